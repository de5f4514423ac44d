/*
 * Checks shop 1's details screen, its categories screen and one category's goods, and collecting
 * then uncollecting the store. store() opens the details activity with shopId 1 and returns once
 * the header shows the market and stall, so each check starts from a loaded store. Expected counts
 * come from server.mall: all of the shop's goods, and those added within the last seven days.
 * collectedStores counts shopCollect rows for the user and shop 1, so the collect test checks the
 * server side as well as the button label.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.StoreCommodityClassifyActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreCommodityClassifyDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;

/** A store — its details, collecting it, its categories and each one's goods. */
public class StoreTest extends CatalogueTestBase {

    /** 衣品汇 (四季青服装大厦 A1-101) as a stall of the markets tab opens it. */
    StoreDetailsActivity store() throws Exception {
        Intent intent = new Intent(app, StoreDetailsActivity.class);
        // This is the extra that a stall tap sends, as MarketsTest asserts on shopId.
        intent.putExtra("shopId", 1);
        StoreDetailsActivity store = open(StoreDetailsActivity.class, intent);
        // The market name joined to the stall number shows up only after the details arrive.
        waitFor(() -> texts(store).contains("四季青服装大厦A1-101"));
        return store;
    }

    static String collectButton(Activity store) {
        // The collect button is looked up from the window's decor view rather than from a list.
        return text(store.getWindow().getDecorView(), R.id.store_details_head_collect);
    }

    /** The categories screen: each header (name and count) followed by its categories. */
    static List<String> categories(Activity classify) {
        RecyclerView list = classify.findViewById(R.id.store_commodity_classify_recycle);
        List<String> out = new ArrayList<>();
        // With no adapter set yet, the result is empty and the caller's waitFor keeps polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue; // the list is changing under the scroll
            }
            // Header rows hold the head-item name view and become "name count"; other rows
            // contribute only their category name.
            if (holder.itemView.findViewById(R.id.adapter_store_commodity_classify_head_item_name) != null) {
                out.add(text(holder.itemView, R.id.adapter_store_commodity_classify_head_item_name) + " "
                        + text(holder.itemView, R.id.adapter_store_commodity_classify_head_item_num));
            } else {
                out.add(text(holder.itemView, R.id.adapter_store_commodity_classify_content_item_name));
            }
        }
        return out;
    }

    @Test
    public void aStoresDetailsCategoriesAndEachOnesGoods() throws Exception {
        home();
        StoreDetailsActivity store = store();
        // The cutoff is taken once from the test's clock, and a good counts as new only if its
        // addTime is strictly after it.
        LocalDateTime weekAgo = LocalDateTime.now().minusDays(7);
        List<String> goods = goodsNames(g -> num(g, "shopId") == 1);
        // addTime is stored with a space between date and time; swapping it for 'T' makes the ISO
        // form that LocalDateTime.parse reads.
        List<String> news = goodsNames(g -> num(g, "shopId") == 1
                && LocalDateTime.parse(g.get("addTime").getAsString().replace(' ', 'T')).isAfter(weekAgo));
        // Waits for the full count first, then compares as sets, so the shown order is not checked
        // and equal names collapse into one.
        waitFor(() -> column(store.findViewById(R.id.store_details_wrap), R.id.adapter_home_commodity_item_name).size() == goods.size());
        assertEquals(new HashSet<>(goods), new HashSet<>(column(store.findViewById(R.id.store_details_wrap), R.id.adapter_home_commodity_item_name)));
        assertEquals(String.valueOf(goods.size()), text(store.getWindow().getDecorView(), R.id.store_details_head_all_num));
        assertEquals(String.valueOf(news.size()), text(store.getWindow().getDecorView(), R.id.store_details_head_new_num));

        click(store, R.id.store_details_classify_commodity);
        StoreCommodityClassifyActivity classify = next(store);
        waitFor(() -> !categories(classify).isEmpty());
        // The literal list is the categories screen as laid out: the 全部宝贝 header, the 女装 header,
        // then that category's four entries.
        assertEquals(Arrays.asList("全部宝贝 4", "女装 4", "T恤", "针织衫", "连衣裙", "半身裙"), categories(classify));

        tap(classify, "连衣裙");
        StoreCommodityClassifyDetailsActivity dresses = next(classify);
        assertEquals("连衣裙", text(dresses.getWindow().getDecorView(), R.id.store_commodity_classify_details_title));
        waitFor(() -> !column(dresses.findViewById(R.id.store_commodity_classify_details_wrap), R.id.adapter_store_commodity_classify_details_item_name).isEmpty());
        // Compared as lists, so the dresses screen must keep the server's order for category id
        // 14.
        assertEquals(goodsNames(g -> num(g, "shopId") == 1 && num(g, "categoryId") == 14),
                column(dresses.findViewById(R.id.store_commodity_classify_details_wrap), R.id.adapter_store_commodity_classify_details_item_name));
    }

    @Test
    public void collectAndUncollectAStore() throws Exception {
        // The user is logged in before home() so the store screen opens with that login.
        User user = loggedInUser();
        home();
        StoreDetailsActivity store = store();
        assertEquals("收藏", collectButton(store));
        click(store, R.id.store_details_head_collect);
        waitFor(() -> "已收藏".equals(collectButton(store)));
        // Exactly one shopCollect row must exist for this user and shop after the first tap.
        assertEquals(1, collectedStores(user));

        // opened again, the store shows it is collected, and a tap takes it back
        StoreDetailsActivity again = store();
        assertEquals("已收藏", collectButton(again));
        click(again, R.id.store_details_head_collect);
        waitFor(() -> "收藏".equals(collectButton(again)));
        assertEquals(0, collectedStores(user));
        // The toast is read after the label has flipped back, once the uncollect request has
        // answered.
        assertTrue("取消收藏成功".equals(toast()));
    }

    static int collectedStores(User user) {
        synchronized (server.mall) {
            // userId(user) turns the app-side user into the server's id for matching rows.
            return server.mall.where("shopCollect", c -> num(c, "userId") == userId(user) && num(c, "shopId") == 1).size();
        }
    }
}
