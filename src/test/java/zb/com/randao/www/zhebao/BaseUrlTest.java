package zb.com.randao.www.zhebao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.presenter.city.CityPresenter;
import zb.com.randao.www.zhebao.service.presenter.city.CityView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.util.SPUtil;

/** The base URL saved under BASE_URL_TAG is where a presenter's request goes once MyApp starts. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlTest {

    @Test
    public void savedBaseUrlIsWhereAPresentersRequestGoes() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            byte[] out = "{\"status\":200,\"msg\":\"ok\",\"obj\":[{\"id\":7,\"name\":\"广州\"}]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            MyApp app = (MyApp) RuntimeEnvironment.getApplication();
            SPUtil.put(app, Urlconfig.BASE_URL_TAG, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
            app.onCreate();

            List<CityResponse> cities = new ArrayList<>();
            new CityPresenter(new CityView() {
                public void getCityList(List<CityResponse> list) {
                    cities.addAll(list);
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
            for (int i = 0; i < 500 && cities.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("[/api/siteCity/list]", asked.toString());
            assertEquals("广州", cities.get(0).getName());
        } finally {
            server.stop(0);
        }
    }
}
