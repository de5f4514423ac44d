/*
 * Checks the markets tab against the fake server's tables: each expected list is built from
 * server.mall under its lock, each shown list is read row by row from a RecyclerView, and the two
 * are compared in order. The test checks city 1's market names and market 1's floors and stalls.
 * It then switches to a second market and taps a stall, expecting the store screen to receive
 * shopId 4.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;

/** The markets tab — a city's markets, the chosen market's floors and stalls, a stall into its store. */
public class MarketsTest extends CatalogueTestBase {

    /** The floors on the right, each with its stalls as the grid shows them (row and number), in order. */
    static List<String> floorsAndStalls(Activity main) {
        RecyclerView right = main.findViewById(R.id.fragment_bazaar_recycle_right);
        List<String> out = new ArrayList<>();
        // Each position is scrolled into view and the looper idled before reading, because a
        // RecyclerView only binds holders for rows it has laid out.
        for (int i = 0; i < right.getAdapter().getItemCount(); i++) {
            right.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = right.findViewHolderForAdapterPosition(i);
            // A skipped row makes the result shorter than the item count, so an equality check
            // against the server list fails instead of passing on partial data.
            if (holder == null) {
                continue; // the list is changing under the scroll
            }
            // Header rows are recognised by holding the head-name view; stall rows become
            // "name-num" so they can equal the server's shopNum string.
            if (holder.itemView.findViewById(R.id.adapter_bazaar_right_head_name) != null) {
                out.add(text(holder.itemView, R.id.adapter_bazaar_right_head_name));
            } else {
                out.add(text(holder.itemView, R.id.adapter_bazaar_right_name) + "-" + text(holder.itemView, R.id.adapter_bazaar_right_num));
            }
        }
        return out;
    }

    /** The same list from the server's tables: the market's floors by their order, each with its stalls. */
    static List<String> floorsAndStallsOf(int marketId) {
        // Reads the tables while holding the lock on server.mall, the same lock every helper here
        // takes.
        synchronized (server.mall) {
            List<String> out = new ArrayList<>();
            List<JsonObject> floors = server.mall.where("floors", f -> num(f, "marketId") == marketId);
            // Ascending by "sort": a floor with sort 1 comes before one with sort 2.
            floors.sort((a, b) -> num(a, "sort") - num(b, "sort"));
            for (JsonObject floor : floors) {
                out.add(floor.get("name").getAsString());
                // Stalls are left in the order where returns them, unsorted, so the assertion also
                // checks the screen's stall order.
                out.addAll(server.mall.where("shops", s -> num(s, "floorId") == num(floor, "id")).stream()
                        .map(s -> s.get("shopNum").getAsString()).collect(Collectors.toList()));
            }
            return out;
        }
    }

    @Test
    public void aMarketsFloorsAndStallsLeadIntoAStore() throws Exception {
        MainActivity main = home();
        click(main, R.id.footer_main_bazaar);
        // The floors load after the tab is clicked, so reading waits for at least one floor
        // header.
        waitFor(() -> !column(main.findViewById(R.id.fragment_bazaar_recycle_right), R.id.adapter_bazaar_right_head_name).isEmpty());
        assertEquals(marketsOf杭州(), column(main.findViewById(R.id.fragment_bazaar_recycle_left), R.id.adapter_bazaar_left_name));
        assertEquals(floorsAndStallsOf(1), floorsAndStalls(main));

        tap(main, "意法服饰城");
        // The right list is replaced only after market 2's floors load, so the comparison is
        // repeated until it matches.
        waitFor(() -> floorsAndStalls(main).equals(floorsAndStallsOf(2)));

        tap(main, "C1");
        StoreDetailsActivity store = next(main);
        // The default -1 tells a missing extra apart from a wrong shop id.
        assertEquals(4, store.getIntent().getIntExtra("shopId", -1));
        waitFor(() -> texts(store).contains("意法服饰城C1-032"));
    }

    static List<String> marketsOf杭州() {
        synchronized (server.mall) {
            return server.mall.where("markets", m -> num(m, "cityId") == 1).stream()
                    .map(m -> m.get("name").getAsString()).collect(Collectors.toList());
        }
    }
}
