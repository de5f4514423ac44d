/*
 * Checks that H5Activity opens with the expected title and address for a banner tap and for the
 * login screen's user-agreement link. title reads the h5_title text. address asks Robolectric's
 * shadow WebView for the last URL handed to loadUrl, so the check never depends on the page
 * itself.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.H5Activity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;

/** Web pages — a banner's link and the user agreement open in H5Activity with their title. */
public class WebPageTest extends CatalogueTestBase {

    static String title(H5Activity page) {
        return ((TextView) page.findViewById(R.id.h5_title)).getText().toString();
    }

    static String address(H5Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_html)).getLastLoadedUrl();
    }

    @Test
    public void aBannersLinkAndTheUserAgreementOpenAsWebPages() throws Exception {
        MainActivity main = home();
        // The first banner is expected to point at the content of banner row 1 in the server's
        // table.
        HomeTest.showBanner(main.findViewById(R.id.student_banner), 0).performClick();
        H5Activity link = next(main);
        assertEquals("首页轮播详情", title(link));
        assertEquals(server.mall.byId("banners", 1).get("content").getAsString(), address(link));

        // without a login the cart tab opens the login screen, which links the user agreement
        click(main, R.id.footer_main_shopping);
        // This holds only while no user is logged in, as the cart tab then opens login.
        LoginActivity login = next(main);
        click(login, R.id.user_agreement);
        H5Activity agreement = next(login);
        assertEquals("用户协议", title(agreement));
        assertEquals("http://203.0.113.10/h5/userAgreement.html", address(agreement));
    }
}
