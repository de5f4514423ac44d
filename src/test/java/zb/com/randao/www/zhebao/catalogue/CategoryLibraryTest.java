/*
 * Checks the category library screens against the fake server's tables. Each test starts from
 * home(). It then either walks from the library's grid into one category's goods, or opens the
 * goods screen or the new-goods screen directly with an intent. What the lists show is compared
 * with what groupsOf, goodsNames or todays compute from server.mall while holding its lock. Lists
 * are read by scrolling every item into view, and the filter panel gets timed idling of the main
 * looper so its slides finish between steps.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryActivity;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.NowNewActivity;

/** The category library — groups of categories, then goods filtered and sorted; today's new goods. */
public class CategoryLibraryTest extends CatalogueTestBase {

    /**
     * Reads the item names of the list with the given id through column, which scrolls each
     * position into view so items off screen are read too.
     */
    static List<String> names(Activity screen, int list) {
        return column(screen.findViewById(list), R.id.adapter_home_commodity_item_name);
    }

    /**
     * Drops the first character of each price text and parses the rest, so "￥39.0" becomes 39.0; a
     * text without that leading sign would parse wrongly or throw NumberFormatException.
     */
    static List<Double> prices(Activity screen) {
        return column(screen.findViewById(R.id.activity_commodity_library_details_wrap), R.id.adapter_home_commodity_item_price)
                .stream().map(p -> Double.valueOf(p.substring(1))).collect(Collectors.toList());
    }

    /** The library's grid: each group's name followed by its categories, as the server groups them. */
    static List<String> groupsOf(int topCategory) {
        // Holds the server's lock so the categories table cannot change while the expected grid is
        // built.
        synchronized (server.mall) {
            List<String> out = new ArrayList<>();
            // Visits the children of the top category, those whose pid equals it, in table order.
            for (JsonObject c : server.mall.where("categories", c -> num(c, "pid") == topCategory)) {
                String group = c.get("groupName").getAsString();
                if (!out.contains(group)) {
                    out.add(group);
                }
                // Inserts the category after its group name and after any categories already under
                // that group, that is just before the next group name or at the end. Example: with
                // out = [A, c1, B, c2], a third category of A starts at index 1, skips c1, stops
                // at B (index 2), giving [A, c1, c3, B, c2].
                int at = out.indexOf(group) + 1;
                while (at < out.size() && !isGroupName(out.get(at))) {
                    at++;
                }
                out.add(at, c.get("name").getAsString());
            }
            return out;
        }
    }

    /**
     * True when any category row carries this text as its groupName; rows without that field are
     * skipped by the has check. Called from inside groupsOf's synchronized block.
     */
    static boolean isGroupName(String text) {
        return server.mall.table("categories").stream().anyMatch(c -> c.has("groupName") && c.get("groupName").getAsString().equals(text));
    }

    /**
     * Reads the library grid cell by cell, in the same order groupsOf builds, so the two lists can
     * be compared with equals.
     */
    static List<String> grid(Activity library) {
        RecyclerView list = library.findViewById(R.id.commodity_library_recycle);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                // A skipped position leaves the result one entry short, so it cannot equal
                // groupsOf on that pass.
                continue; // the list is changing under the scroll
            }
            // A row counts as a group heading when its view holds the heading's name id; otherwise
            // the content name id is read.
            boolean head = holder.itemView.findViewById(R.id.adapter_commodity_library_head_item_name) != null;
            out.add(text(holder.itemView, head ? R.id.adapter_commodity_library_head_item_name : R.id.adapter_commodity_library_content_item_name));
        }
        return out;
    }

    @Test
    public void groupsOfCategoriesLeadToTheGoodsOfOne() throws Exception {
        MainActivity main = home();
        tap(main, "商品库");
        CommodityLibraryActivity library = next(main);
        // The library first shows top category 1; the change button switches it to 2, and its
        // label must then read 男装.
        waitFor(() -> grid(library).equals(groupsOf(1)));
        click(library, R.id.commodity_library_change);
        waitFor(() -> grid(library).equals(groupsOf(2)));
        assertEquals("男装", text(library.getWindow().getDecorView(), R.id.commodity_library_change_name));

        tap(library, "T恤");
        CommodityLibraryDetailsActivity goods = next(library);
        assertEquals("T恤", text(goods.getWindow().getDecorView(), R.id.activity_commodity_library_details_title));
        waitFor(() -> !names(goods, R.id.activity_commodity_library_details_wrap).isEmpty());
        // Compared as sets, because only membership is checked here. The expected goods are those
        // of city 1 with categoryId 21.
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 1 && num(g, "categoryId") == 21)),
                new HashSet<>(names(goods, R.id.activity_commodity_library_details_wrap)));
    }

    @Test
    public void goodsAreFilteredByMarketCategoryAndTimeAndSortedByPriceBothWays() throws Exception {
        home();
        // as the library opens 女装's 连衣裙
        Intent intent = new Intent(app, CommodityLibraryDetailsActivity.class);
        intent.putExtra("pid", 1);
        intent.putExtra("cid", 14);
        intent.putExtra("name", "连衣裙");
        CommodityLibraryDetailsActivity goods = open(CommodityLibraryDetailsActivity.class, intent);
        int list = R.id.activity_commodity_library_details_wrap;
        waitFor(() -> !names(goods, list).isEmpty());

        // every 女装 (分类 全部) of 四季青服装大厦
        openFilter(goods);
        // 全部 widens the filter to every category under top category 1, and the market list narrows
        // it to marketId 1, matching market1.
        tapIn(goods.findViewById(R.id.activity_commodity_library_details_screen_show_classify_recycle), "全部");
        tapIn(goods.findViewById(R.id.activity_commodity_library_details_screen_show_classify_bazaar_recycle), "四季青服装大厦");
        confirmFilter(goods);
        List<String> market1 = goodsNames(g -> num(g, "cityId") == 1 && topCategory(g) == 1 && num(g, "marketId") == 1);
        waitFor(() -> new HashSet<>(names(goods, list)).equals(new HashSet<>(market1)));

        click(goods, R.id.activity_commodity_library_details_price);
        // The size check keeps a partly loaded list from passing; the first price tap must give
        // non-decreasing prices.
        waitFor(() -> prices(goods).size() == market1.size() && ascending(prices(goods)));
        click(goods, R.id.activity_commodity_library_details_price);
        // The second tap must reverse the order. The !ascending part requires at least one strict
        // drop, so a list of equal prices fails here.
        waitFor(() -> prices(goods).size() == market1.size() && ascending(reversed(prices(goods))) && !ascending(prices(goods)));

        // of those, the ones put on sale within 2 days
        openFilter(goods);
        tapIn(goods.findViewById(R.id.activity_commodity_library_details_screen_show_time), "2日内");
        confirmFilter(goods);
        // since is taken after the filter is confirmed. addTime's space is swapped for T so
        // LocalDateTime.parse accepts it.
        LocalDateTime since = LocalDateTime.now().minusDays(2);
        List<String> recent = goodsNames(g -> market1.contains(g.get("name").getAsString())
                && LocalDateTime.parse(g.get("addTime").getAsString().replace(' ', 'T')).isAfter(since));
        // Guards the data itself: at least one good must fall inside the two days and at least one
        // outside, or the time filter would prove nothing.
        assertTrue(recent.size() > 0 && recent.size() < market1.size());
        waitFor(() -> new HashSet<>(names(goods, list)).equals(new HashSet<>(recent)));
    }

    /**
     * Non-decreasing check; an empty or one-element list counts as ascending.
     */
    static boolean ascending(List<Double> prices) {
        for (int i = 1; i < prices.size(); i++) {
            if (prices.get(i) < prices.get(i - 1)) {
                return false;
            }
        }
        return true;
    }

    static List<Double> reversed(List<Double> prices) {
        // Reverses a copy, so the caller's list is left in its order.
        List<Double> out = new ArrayList<>(prices);
        java.util.Collections.reverse(out);
        return out;
    }

    static void openFilter(Activity goods) throws Exception {
        click(goods, R.id.activity_commodity_library_details_to_screen);
        // Lets the filter panel open for 500 ms before its lists are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Confirms the filter; the screen reloads half a second later, when the panel has slid away. */
    static void confirmFilter(Activity goods) throws Exception {
        click(goods, R.id.activity_commodity_library_details_screen_show_confirm);
        // 600 ms runs past the half-second delay, so the reload has been triggered before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void nowNewShowsTodaysGoodsOfTheChosenCategory() throws Exception {
        home();
        NowNewActivity now = open(NowNewActivity.class, new Intent(app, NowNewActivity.class));
        // 女装, its first category (T恤): today's goods of 杭州
        waitFor(() -> names(now, R.id.now_new_wrap).equals(todays(11)));
        click(now, R.id.fragment_now_new_change);
        waitFor(() -> names(now, R.id.now_new_wrap).equals(todays(21)));
        assertEquals("男装", text(now.getWindow().getDecorView(), R.id.fragment_now_new_name));
    }

    static List<String> todays(int categoryId) {
        // "Today" is the local date as an ISO prefix such as 2000-01-31, matched against the start
        // of addTime.
        String today = java.time.LocalDate.now().toString();
        List<String> out = goodsNames(g -> num(g, "cityId") == 1 && num(g, "categoryId") == categoryId
                && g.get("addTime").getAsString().startsWith(today));
        // An empty expectation would let a blank screen pass, so at least one of today's goods
        // must exist.
        assertTrue(!out.isEmpty());
        return out;
    }
}
