/*
 * Checks the home feed against the server's tables: banners, the category picker, paging of
 * recommended goods, stalls, choosing a city, and the update prompt. Each test enters through
 * home(). Several compare the recommended list with goodsNames filtered by city and top category.
 * The paging and update tests add rows to server.mall and remove them in finally, so later tests
 * find the tables unchanged. Screens opened by a tap are taken with next, and a result is handed
 * back by hand through receiveResult.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.CityActivity;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.RichActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;

/** The home feed — banners, categories, recommended goods with paging, stalls, city, new version. */
public class HomeTest extends CatalogueTestBase {

    static List<String> recommended(Activity main) {
        return column(main.findViewById(R.id.fragment_home_wrap), R.id.adapter_home_commodity_item_name);
    }

    /**
     * Lets the banner turn, its scroll drawn as the screen's frames draw it, until it rests on the
     * banner at this index (in the server's order); answers the page on the screen then.
     */
    static View showBanner(BannerView banner, int index) {
        // The pager's adapter holds two extra pages around the real ones, so its count minus 2 is
        // the number of banners.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int banners = pager.getAdapter().getCount() - 2;
        // A one-element array, so the listener can update the state the loop reads.
        int[] scrolling = {ViewPager.SCROLL_STATE_IDLE};
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrolling[0] = state;
            }
        });
        // At most 200 steps of 100 ms, about 20 s of looper time, before the test fails.
        for (int i = 0; i < 200; i++) {
            // Maps pager position p to banner (p - 1 + banners) % banners. With 3 banners the
            // positions are 0..4: 0 gives 2, 1 gives 0, and 4 gives 0 again. A match counts only
            // while the pager is idle.
            if (scrolling[0] == ViewPager.SCROLL_STATE_IDLE && (pager.getCurrentItem() - 1 + banners) % banners == index) {
                for (int c = 0; c < pager.getChildCount(); c++) {
                    // The page whose left edge equals the scroll offset is the one filling the
                    // screen.
                    if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                        return pager.getChildAt(c);
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Steps the scroller forward as a drawn frame would; without this, idling alone does
            // not move the pager.
            pager.computeScroll();
        }
        throw new AssertionError("the banner never showed banner " + index);
    }

    @Test
    public void bannersTurnAndOpenTheirPage() throws Exception {
        MainActivity main = home();
        assertNull("no update prompt while the server has no newer version", ShadowDialog.getLatestDialog());
        BannerView banner = main.findViewById(R.id.student_banner);
        // 杭州's 女装 banners: a link, a rich text, a notice; they turn every 3 s and come round
        showBanner(banner, 2);
        // Banner index 1 must open the rich page carrying banner row 2's content. It is reached
        // after index 2, so the banner has to come round.
        showBanner(banner, 1).performClick();
        RichActivity rich = next(main);
        assertEquals(server.mall.byId("banners", 2).get("content").getAsString(), rich.getIntent().getStringExtra("content"));
    }

    @Test
    public void aChosenCategoryShowsItsGoods() throws Exception {
        MainActivity main = home();
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 1 && topCategory(g) == 1)), new HashSet<>(recommended(main)));
        // confirming the picker without a new choice keeps the goods of the category shown
        tap(main, "切换类型");
        // Confirming the picker with no new choice must leave the same set of goods.
        click(main, R.id.tv_sure);
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 1 && topCategory(g) == 1)), new HashSet<>(recommended(main)));

        tap(main, "切换类型");
        // The picker's view becomes visible when 切换类型 is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_refund_camera).getVisibility());
        tap(main, "男装");
        click(main, R.id.tv_sure);
        // TEE disappearing shows the 男装 list has replaced the 女装 one.
        waitFor(() -> !recommended(main).contains(TEE));
        assertEquals("男装", ((TextView) main.findViewById(R.id.fragment_home_change_name)).getText().toString());
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 1 && topCategory(g) == 2)), new HashSet<>(recommended(main)));
        waitFor(() -> texts(main).contains("男装热卖"));

        // the best sellers of the chosen category, most sold first
        tap(main, "热销榜");
        CommodityLibraryDetailsActivity best = next(main);
        List<JsonObject> men = new ArrayList<>();
        synchronized (server.mall) {
            men.addAll(server.mall.where("goods", g -> num(g, "cityId") == 1 && topCategory(g) == 2));
        }
        // Sorts by sales, most first; List.sort is stable, so goods with equal sales keep table
        // order.
        men.sort((a, b) -> num(b, "sales") - num(a, "sales"));
        List<String> bySales = men.stream().map(g -> g.get("name").getAsString()).collect(Collectors.toList());
        // Uses equals rather than sets, so the order by sales is checked too.
        waitFor(() -> column(best.findViewById(R.id.activity_commodity_library_details_wrap), R.id.adapter_home_commodity_item_name).equals(bySales));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilOneIsEmpty() throws Exception {
        // 杭州 has 8 女装 goods; 4 less sold ones make 12: a page of 10 and one of 2
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            added.add(addGoods("春季女装新款" + i, 1));
        }
        try {
            MainActivity main = home();
            SmartRefreshLayout smart = main.findViewById(R.id.fragment_home_smart);
            // Only the first page of 10 shows before any pull.
            assertEquals(10, recommended(main).size());
            pullUp(main, smart);
            waitFor(() -> recommended(main).size() == 12);

            // page 3 is empty: nothing changes, and the next pull asks for page 3 again
            pullUp(main, smart);
            assertEquals(12, recommended(main).size());
            // 8 + 4 + 9 = 21 goods in all, so with pages of 10 the third page holds exactly one,
            // the first of the sales-0 goods added.
            for (int i = 5; i <= 13; i++) {
                added.add(addGoods("春季女装新款" + i, 0));
            }
            pullUp(main, smart);
            waitFor(() -> recommended(main).size() == 13);
            assertEquals("春季女装新款5", recommended(main).get(12));
        } finally {
            // Removes the added rows even when the test fails, so other tests see the original
            // goods table.
            synchronized (server.mall) {
                server.mall.table("goods").removeAll(added);
            }
        }
    }

    /**
     * Adds a 女装 good (category 11) of city 1, market 1 and shop 1 with the given sales. The row
     * insert returns is kept, so removeAll can find it later.
     */
    JsonObject addGoods(String name, int sales) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("picUrl", "http://127.0.0.1/none.png");
        g.addProperty("price", 50.0);
        g.addProperty("categoryId", 11);
        g.addProperty("shopId", 1);
        g.addProperty("marketId", 1);
        g.addProperty("cityId", 1);
        g.addProperty("sales", sales);
        g.addProperty("clicks", 0);
        synchronized (server.mall) {
            return server.mall.insert("goods", g);
        }
    }

    @Test
    public void aRecommendedStallOpensItsStore() throws Exception {
        MainActivity main = home();
        waitFor(() -> texts(main).contains("人气女装档口"));
        tap(main, "A1-118");
        StoreDetailsActivity store = next(main);
        // The stall A1-118 must open the store screen with shopId 2.
        assertEquals(2, store.getIntent().getIntExtra("shopId", -1));
        waitFor(() -> texts(store).contains("四季青服装大厦A1-118"));
    }

    @Test
    public void aCityChosenReloadsHomeForThatCity() throws Exception {
        MainActivity main = home();
        click(main, R.id.fragment_home_dingwei);
        CityActivity cities = next(main);
        waitFor(() -> texts(cities).contains("广州"));
        tap(cities, "广州");
        assertTrue(cities.isFinishing());
        // Hands CityActivity's result code and intent back to the main screen, since this is not
        // delivered on its own here.
        shadowOf(main).receiveResult(new Intent(main, CityActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        waitFor(() -> recommended(main).contains("欧美风气质V领收腰连衣裙"));
        assertEquals("广州", ((TextView) main.findViewById(R.id.fragment_home_dingwei_name)).getText().toString());
        // The home now lists city 2's 女装, and the location label reads 广州.
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 2 && topCategory(g) == 1)), new HashSet<>(recommended(main)));
    }

    @Test
    public void aNewerVersionOnTheServerPromptsAnUpdate() throws Exception {
        JsonObject newer = new JsonObject();
        newer.addProperty("type", 1);
        newer.addProperty("version", 1.1);
        newer.addProperty("require", 0);
        newer.addProperty("message", "1.1 版本：首页改版");
        newer.addProperty("url", "http://127.0.0.1/download/zhebao-1.1.apk");
        synchronized (server.mall) {
            // A version row above the running one is added before home() opens, so the check at
            // start finds it.
            server.mall.insert("appVersions", newer);
        }
        try {
            MainActivity main = home();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt != null && prompt.isShowing());
            assertEquals("1.1 版本：首页改版", ((TextView) prompt.findViewById(R.id.dialog_common_content)).getText().toString());
            // OK must start an ACTION_VIEW intent for the row's url and close the dialog.
            prompt.findViewById(R.id.dialog_common_ok).performClick();
            Intent browser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://127.0.0.1/download/zhebao-1.1.apk", browser.getDataString());
            assertFalse(prompt.isShowing());
        } finally {
            synchronized (server.mall) {
                // Removes the added version so later tests see no update prompt.
                server.mall.table("appVersions").remove(newer);
            }
        }
    }
}
