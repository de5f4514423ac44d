/*
 * Application that keeps a static reference to itself and holds static state shared between
 * screens. At startup it replaces Urlconfig.BaseUrl with the address stored under BASE_URL_TAG,
 * and falls back to the built-in value when none is stored.
 */
package zb.com.randao.www.zhebao.ui;

import android.app.Application;

import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.util.SPUtil;

public class MyApp extends Application {

    private static MyApp myApp;

    public static boolean isBar = false;        //是否有虚拟导航栏
    public static boolean isExit = false;       //回到首页时是否退出
    public static boolean isWX = false;         //是否微信登录回调
    public static String code;                  //微信登录 code
    public static CityResponse cityResponse;    //当前城市
    public static int CheckCityId = -1;         //购物车选中商品所在城市
    public static String address;               //选中的收货地址（json）
    public static int PayType = 0;              //支付来源页面

    @Override
    public void onCreate() {
        super.onCreate();
        // getMyApplication returns null until this line has run.
        myApp = this;
        // 服务器地址：切换后保存在 BASE_URL_TAG 下
        Urlconfig.BaseUrl = (String) SPUtil.get(this, Urlconfig.BASE_URL_TAG, Urlconfig.BaseUrl);
    }

    public static MyApp getMyApplication() {
        return myApp;
    }
}
