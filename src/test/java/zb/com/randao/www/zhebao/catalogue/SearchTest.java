package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.HomeFindActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;

/** Search goods and stores from the home search box, with the history of words searched. */
public class SearchTest extends CatalogueTestBase {

    /** Types the word and presses the keyboard's search key. */
    static void search(HomeFindActivity find, String word) throws Exception {
        EditText edit = find.findViewById(R.id.activity_home_find_edit);
        edit.requestFocus();
        shadowOf(find).setCurrentFocus(edit); // Robolectric keeps the activity's focus apart
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static List<String> found(Activity find, int id) {
        return column(find.findViewById(R.id.fragment_home_find_commodity_wrap), id);
    }

    static List<String> history(Activity find) {
        return column(find.findViewById(R.id.activity_home_find_history), R.id.adapter_home_history_name);
    }

    @Test
    public void aWordFindsTheGoodsAndStoresHoldingItAndIsKeptInTheHistory() throws Exception {
        MainActivity main = home();
        click(main, R.id.fragment_home_find);
        HomeFindActivity find = next(main);

        search(find, "牛仔裤");
        waitFor(() -> !found(find, R.id.adapter_home_find_commodity_item_name).isEmpty());
        List<String> goods = found(find, R.id.adapter_home_find_commodity_item_name);
        assertTrue(goods.stream().allMatch(name -> name.contains("牛仔裤")));
        assertEquals(new HashSet<>(goodsNames(g -> num(g, "cityId") == 1 && g.get("name").getAsString().contains("牛仔裤"))), new HashSet<>(goods));

        // the stores tab: no store of 杭州 deals in 牛仔裤; 童装 finds 童趣屋 (韩版童装)
        click(find, R.id.activity_home_find_store);
        waitFor(() -> "未搜索到内容".equals(toast()));
        search(find, "童装");
        waitFor(() -> !found(find, R.id.adapter_home_find_store_item_name).isEmpty());
        assertEquals(storesOf杭州("童装"), found(find, R.id.adapter_home_find_store_item_name));
        assertEquals(Arrays.asList("童装", "牛仔裤"), history(find));

        // the history is there when the search screen opens again
        HomeFindActivity again = open(HomeFindActivity.class, new Intent(app, HomeFindActivity.class));
        assertEquals(Arrays.asList("童装", "牛仔裤"), history(again));

        // a word that no store deals in leaves no stores of the word before on the list
        search(find, "羽绒服");
        assertTrue(found(find, R.id.adapter_home_find_store_item_name).isEmpty());
    }

    /** What the stores list shows (market and stall number) for the stores of 杭州 whose trade holds the word. */
    static List<String> storesOf杭州(String word) {
        synchronized (server.mall) {
            return server.mall.table("shops").stream()
                    .filter(s -> num(s, "cityId") == 1 && s.get("cateName").getAsString().contains(word))
                    .map(s -> server.mall.byId("markets", num(s, "marketId")).get("name").getAsString() + s.get("shopNum").getAsString())
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void anEmptyWordIsRefused() throws Exception {
        home();
        HomeFindActivity find = open(HomeFindActivity.class, new Intent(app, HomeFindActivity.class));
        search(find, "");
        assertEquals("搜索内容不能为空", toast());
        assertEquals(View.GONE, find.findViewById(R.id.fragment_home_find_commodity_smart).getVisibility());
        assertTrue(history(find).isEmpty());
    }
}
