/*
 * Checks the stall ranking screen against takings computed from the server's goods: price × sales,
 * summed per shop for goods whose top category is 1, ranked from the largest. The test opens the
 * screen from home and compares the whole ranking. It then searches "A1" and expects only the rows
 * containing "A1-", in the same order and with their overall ranks. Finally it taps the first of
 * those rows and expects shopId 1.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.stall.StallRankingActivity;

/** The stall ranking — stalls by their sales of the chosen category, searchable. */
public class StallRankingTest extends CatalogueTestBase {

    /** Each row as shown: stall, then its rank. */
    static List<String> rows(Activity ranking) {
        RecyclerView list = ranking.findViewById(R.id.rv_stall);
        List<String> out = new ArrayList<>();
        // While no adapter is set the loop ends at once, and the empty result keeps the waitFor in
        // the test polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue; // the list is changing under the scroll
            }
            View row = holder.itemView;
            out.add(text(row, R.id.tv_stall_title) + " " + text(row, R.id.tv_stall_paiwei));
        }
        return out;
    }

    /** The stalls selling 女装, by their takings (price × pieces sold) from the most. */
    static List<String> byTakings() {
        // A TreeMap keyed by shop id gives an ascending key order; the later stable sort keeps
        // equal takings in that order.
        Map<Integer, BigDecimal> takings = new TreeMap<>();
        synchronized (server.mall) {
            for (JsonObject g : server.mall.table("goods")) {
                if (topCategory(g) == 1) {
                    // merge keeps a running total per shop: goods at 59.00 × 10 sold and 30.00 × 2
                    // sold in shop 1 give 590.00 + 60.00 = 650.00.
                    takings.merge(num(g, "shopId"), g.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num(g, "sales"))), BigDecimal::add);
                }
            }
            // b is compared to a, so the largest takings come first.
            List<Integer> shops = takings.keySet().stream().sorted((a, b) -> takings.get(b).compareTo(takings.get(a))).collect(Collectors.toList());
            List<String> out = new ArrayList<>();
            for (int i = 0; i < shops.size(); i++) {
                JsonObject shop = server.mall.byId("shops", shops.get(i));
                // Rank is position + 1; the stall part (market name plus shopNum) matches
                // tv_stall_title, and " 排位: n" matches the space plus tv_stall_paiwei that rows
                // adds.
                out.add(server.mall.byId("markets", num(shop, "marketId")).get("name").getAsString() + shop.get("shopNum").getAsString() + " 排位: " + (i + 1));
            }
            return out;
        }
    }

    @Test
    public void stallsRankedBySalesAndFoundByName() throws Exception {
        MainActivity main = home();
        tap(main, "档口排行");
        StallRankingActivity ranking = next(main);
        waitFor(() -> !rows(ranking).isEmpty());
        List<String> all = byTakings();
        assertEquals(all, rows(ranking));

        EditText edit = ranking.findViewById(R.id.activity_home_find_edit);
        edit.requestFocus();
        shadowOf(ranking).setCurrentFocus(edit); // Robolectric keeps the activity's focus apart
        edit.setText("A1");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Filtering the full ranking keeps each stall's overall rank, so the search is expected
        // not to renumber its results.
        List<String> a1 = all.stream().filter(r -> r.contains("A1-")).collect(Collectors.toList());
        waitFor(() -> rows(ranking).equals(a1));

        // Only the stall text before the first space is tapped, since that is what the row's title
        // shows.
        tap(ranking, a1.get(0).split(" ")[0]);
        StoreDetailsActivity store = next(ranking);
        assertEquals(1, store.getIntent().getIntExtra("shopId", -1));
    }
}
