/*
 * Server base addresses; BaseUrl is mutable and starts as TEST_URL until code reassigns it.
 */
package zb.com.randao.www.zhebao.config;

public class Urlconfig {
    public static final String TEST_URL="https://test.mall.example/api/";
    public static final String PRODUCT_URL = "https://203.0.113.10:8091/api/";
    public static final String BASE_URL_TAG="BASE_URL_TAG";
    public static String BaseUrl=TEST_URL;
}
