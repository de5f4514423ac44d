/*
 * Drives start-up under Robolectric through AppTest's helpers: launch starts the manifest's
 * launcher screen, and next opens whatever screen it started. The stored first-start flag decides
 * whether the guide appears. Goods come from the test mall server, so the assertions read the
 * expected names from its table.
 */
package zb.com.randao.www.zhebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import zb.com.randao.www.zhebao.ui.activity.GuideActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

/** The app starts as Android starts it, from the manifest's launcher. */
public class AppStartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenHomeWithTheServersGoods() throws Exception {
        GuideActivity guide = next(launch());
        ViewPager pages = guide.findViewById(R.id.viewPager_guide);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three guide pages, where the button that enters the app is
        // tapped.
        pages.setCurrentItem(2);
        settle();
        tap(guide, "立即体验");

        MainActivity main = next(guide);
        // The name in the first row of the server's goods table must appear once the home request
        // answers.
        String goods = server.mall.table("goods").get(0).get("name").getAsString();
        waitFor(() -> texts(main).contains(goods));
        System.out.println("The home screen shows: " + texts(main));
        assertTrue(texts(main).contains("首页"));
    }

    @Test
    public void laterRunOpensHomeDirectly() throws Exception {
        // Clearing the first-start flag before launch makes the splash skip the guide.
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void cartTabWithoutLoginOpensLogin() throws Exception {
        // Nobody is logged in here, so the login flag reads false.
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        click(main, R.id.footer_main_shopping);
        assertTrue(next(main) instanceof LoginActivity);
    }
}
