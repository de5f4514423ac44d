/*
 * Walks from home's 风格馆 to one style's detail screen, whose stalls and goods lists are fragments
 * inside FenggeDetailActivity. fragment() locates each one so its views can be read. The test
 * checks the style titles and the style's stall numbers. It compares the goods as a set against
 * city 1's goods in shops 1 and 2, then goes back to the stalls and taps A1-118, expecting shopId
 * 2.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.fenggeguan.FengGeActivity;
import zb.com.randao.www.zhebao.ui.activity.fenggeguan.FenggeDetailActivity;
import zb.com.randao.www.zhebao.ui.fragment.DangKouFragment;
import zb.com.randao.www.zhebao.ui.fragment.StyleGoodsFragment;

/** The style street — a city's styles of the chosen category, then a style's stalls and goods. */
public class StyleStreetTest extends CatalogueTestBase {

    /**
     * Returns the first attached support fragment of the given class, or null when none is
     * attached, in which case the callers' getView() throws.
     */
    static <T extends Fragment> T fragment(FenggeDetailActivity style, Class<T> cls) {
        for (Fragment f : style.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aStylesStallsAndGoods() throws Exception {
        MainActivity main = home();
        tap(main, "风格馆");
        FengGeActivity styles = next(main);
        waitFor(() -> !column(styles.findViewById(R.id.rv_fengge), R.id.tv_title).isEmpty());
        // 杭州's styles of 女装
        assertEquals(Arrays.asList("韩系甜美", "文艺森系"), column(styles.findViewById(R.id.rv_fengge), R.id.tv_title));

        tap(styles, "韩系甜美");
        FenggeDetailActivity style = next(styles);
        DangKouFragment stalls = fragment(style, DangKouFragment.class);
        waitFor(() -> !column(stalls.getView().findViewById(R.id.rv_fengge), R.id.tv_title).isEmpty());
        // Compared in order: the two stalls of this style as the list shows them.
        assertEquals(Arrays.asList("A1-101", "A1-118"), column(stalls.getView().findViewById(R.id.rv_fengge), R.id.tv_title));

        click(style, R.id.tv_goods);
        // Looked up only after the goods tab has been tapped.
        StyleGoodsFragment goods = fragment(style, StyleGoodsFragment.class);
        waitFor(() -> !column(goods.getView().findViewById(R.id.rv_fengge), R.id.adapter_home_commodity_item_name).isEmpty());
        // Shops 1 and 2 are the two stalls listed above, A1-101 (shop 1, as store() in StoreTest
        // opens it) and A1-118 (asserted as shop 2 below).
        List<String> ofStyle = goodsNames(g -> num(g, "cityId") == 1 && (num(g, "shopId") == 1 || num(g, "shopId") == 2));
        assertEquals(new HashSet<>(ofStyle), new HashSet<>(column(goods.getView().findViewById(R.id.rv_fengge), R.id.adapter_home_commodity_item_name)));

        // Switches back to the stalls tab so the A1-118 row is the one tapped.
        click(style, R.id.tv_dangkou);
        tap(style, "A1-118");
        StoreDetailsActivity store = next(style);
        assertEquals(2, store.getIntent().getIntExtra("shopId", -1));
    }
}
