/*
 * Checks the collections screen for stores and for goods, with the collections made by server
 * calls as the store and goods screens make them. The 我的 tab shows the counts, which open
 * MyCollectActivity. Management mode there selects a row and deletes it, and the results are
 * checked on the screen and in the server tables. Goods come back ten to a page, and the next page
 * is loaded by pulling up the list.
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MyCollectActivity;

/** My collections — goods and stores listed by page, un-collect. */
public class CollectTest extends OrderTestBase {

    /**
     * Set at the start of each test; collected reads it, so it must be assigned before the first
     * count.
     */
    User user;

    /** The 我的 tab of the main screen, after the home tab has chosen the city. */
    MainActivity myTab() throws Exception {
        MainActivity main = show(MainActivity.class, new Intent(app, MainActivity.class));
        // The tab is opened only after the home tab has loaded the city list into
        // MyApp.cityResponse.
        waitFor(() -> MyApp.cityResponse != null);
        click(main, R.id.footer_main_my);
        return main;
    }

    long collected(String table) {
        int id = serverUser(user).get("id").getAsInt();
        // Counts the rows of the given collect table that belong to this user, read from the
        // server.
        return server.mall.where(table, c -> c.get("userId").getAsInt() == id).size();
    }

    int rows(MyCollectActivity collect) {
        // The adapter's item count, which includes rows not laid out on screen.
        return ((RecyclerView) collect.findViewById(R.id.activity_my_collect_wrap)).getAdapter().getItemCount();
    }

    @Test
    public void aCollectedStoreIsCountedAndListedUntilRemoved() throws Exception {
        user = loggedInUser();
        // as the store screen collects (StorePresenter)
        call("shopCollect/add", user, "{\"shopId\":1}");
        call("shopCollect/add", user, "{\"shopId\":2}");
        MainActivity main = myTab();
        // The 我的 tab shows the count of collected stores once its request answers.
        waitFor(() -> "2".equals(text(main, R.id.my_collect_stall_num)));

        click(main, R.id.my_collect_stall);
        MyCollectActivity collect = forward(main);
        // The rows are matched by the ending of their text, so the test does not rely on how the
        // rest of the line is formatted.
        waitFor(() -> texts(collect).stream().anyMatch(t -> t.endsWith("A1-101")) && texts(collect).stream().anyMatch(t -> t.endsWith("A1-118")));

        tap(collect, "管理");
        // Finds the A1-118 row's text, climbs to the row holding a check box, and ticks it.
        ancestorWith(shown(collect.getWindow().getDecorView(), texts(collect).stream().filter(t -> t.endsWith("A1-118")).findFirst().get()),
                R.id.adapter_home_find_store_item_check).findViewById(R.id.adapter_home_find_store_item_check).performClick();
        tap(collect, "删除");
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(texts(collect).stream().anyMatch(t -> t.endsWith("A1-118")));
        assertTrue(texts(collect).stream().anyMatch(t -> t.endsWith("A1-101")));
        // One store row is left for this user on the server.
        assertEquals(1, collected("shopCollect"));

        collect.finish();
        backTo(main);
        // Resuming the tab reloads its counts, so the count falls from 2 to 1.
        waitFor(() -> "1".equals(text(main, R.id.my_collect_stall_num)));
    }

    @Test
    public void collectedGoodsComeByPagesAndCanBeRemoved() throws Exception {
        user = loggedInUser();
        // twelve goods of 杭州, as the goods details screen collects them (CommodityDetailsPresenter)
        for (int goodsId = 1; goodsId <= 12; goodsId++) {
            // Goods ids 1 to 12 are collected in ascending order, so goods 12 is the newest.
            call("goodsCollect/add", user, "{\"goodsId\":" + goodsId + "}");
        }
        MainActivity main = myTab();
        waitFor(() -> "12".equals(text(main, R.id.my_collect_commodity_num)));
        click(main, R.id.my_collect_commodity);
        MyCollectActivity collect = forward(main);
        // The first page holds 10 of the 12 rows.
        waitFor(() -> rows(collect) == 10);
        // the newest first
        assertTrue(texts(collect).contains("男童纯棉短袖T恤夏季"));

        RecyclerView list = collect.findViewById(R.id.activity_my_collect_wrap);
        // The last loaded row is scrolled into view so that the pull below starts at the end of
        // the list.
        list.scrollToPosition(9);
        settle();
        pullUp(collect.findViewById(R.id.activity_my_collect_smart));
        // The next page is posted with a delay, so the screen's clock must run; 10 + 2 gives 12
        // rows.
        waitRunning(() -> rows(collect) == 12);
        list.scrollToPosition(11);
        settle();
        // TEE was collected first, so with the newest first it is the last row.
        assertTrue(texts(collect).contains(TEE));
        // 管理 shows every loaded row once
        tap(collect, "管理");
        // Management mode does not add or drop rows: all 12 loaded rows are still there, once
        // each.
        assertEquals(12, rows(collect));

        collect.finish();
        backTo(main);

        // open them again to remove one
        click(main, R.id.my_collect_commodity);
        MyCollectActivity again = forward(main);
        // A new screen starts again from the first page of 10.
        waitFor(() -> rows(again) == 10);
        tap(again, "管理");
        ancestorWith(shown(again.getWindow().getDecorView(), "男童纯棉短袖T恤夏季"), R.id.adapter_commodity_collect_item_check)
                .findViewById(R.id.adapter_commodity_collect_item_check).performClick();
        tap(again, "删除");
        // The deleted row leaves the first page with 9 rows.
        waitFor(() -> "取消收藏成功".equals(toast()) && rows(again) == 9);
        assertFalse(texts(again).contains("男童纯棉短袖T恤夏季"));
        // The server drops from 12 collected goods to 11.
        assertEquals(11, collected("goodsCollect"));
    }
}
