package zb.com.randao.www.zhebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zb.com.randao.www.zhebao.ui.activity.GuideActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

/** Job 1: the app starts as Android starts it, from the manifest's launcher. */
public class AppStartTest extends AppTest {

    /** Launches the manifest's launcher, grants what it asks for and lets the splash time run out. */
    Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return splash;
    }

    String firstRecommendedGoods() {
        JsonObject goods = server.mall.table("goods").get(0);
        return goods.get("name").getAsString();
    }

    @Test
    public void firstRunShowsTheGuideThenHomeWithTheServersGoods() throws Exception {
        GuideActivity guide = next(launch());
        ViewPager pages = guide.findViewById(R.id.viewPager_guide);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        settle();
        clickText(guide, "立即体验");

        MainActivity main = next(guide);
        waitFor(() -> texts(main).stream().anyMatch(t -> t.startsWith("2024春季新款")));
        System.out.println("The home screen shows: " + texts(main));
        assertTrue(texts(main).contains("首页"));
    }

    @Test
    public void laterRunOpensHomeDirectly() throws Exception {
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void cartTabWithoutLoginOpensLogin() throws Exception {
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        click(main, R.id.footer_main_shopping);
        assertTrue(next(main) instanceof LoginActivity);
    }
}
