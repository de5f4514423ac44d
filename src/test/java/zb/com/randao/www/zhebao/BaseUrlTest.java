/*
 * Checks that the app's base URL equals the test server's address and that a CityPresenter request
 * returns the server's cities table, name for name and in order. The CityView's only working
 * callback collects the city names. Its loading and error callbacks do nothing, so a failed
 * request leaves the list empty and the test waits instead of failing at once.
 */
package zb.com.randao.www.zhebao;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.presenter.city.CityPresenter;
import zb.com.randao.www.zhebao.service.presenter.city.CityView;

/** The base URL saved under BASE_URL_TAG is where a presenter's request goes once MyApp starts. */
public class BaseUrlTest extends AppTest {

    @Test
    public void savedBaseUrlIsWhereAPresentersRequestGoes() throws Exception {
        // The presenter builds its request from Urlconfig.BaseUrl, so this equality must already
        // hold before any request is sent.
        assertEquals(server.baseUrl(), Urlconfig.BaseUrl);
        List<String> cities = new ArrayList<>();
        new CityPresenter(new CityView() {
            public void getCityList(List<CityResponse> list) {
                for (CityResponse city : list) {
                    cities.add(city.getName());
                }
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }

            public void showError(String msg) {
            }

            public void onErrorCode(BaseResponse response) {
            }
        }).getCityList();
        // getCityList answers through the view callback after the request completes, so the list
        // is polled until names arrive rather than read straight away.
        waitFor(() -> !cities.isEmpty());

        List<String> served = new ArrayList<>();
        server.mall.table("cities").forEach(c -> served.add(c.get("name").getAsString()));
        // List equality compares position by position, so the app must keep the server's row order
        // as well as its names.
        assertEquals(served, cities);
    }
}
