/*
 * Exercises the cart tab against the server's cart rows, where lines are grouped by store and
 * invalid goods are kept apart. The main test fills the cart for one user and has a second user
 * buy out one size so that it turns invalid. It then changes a count, selects a store and checks
 * out, deletes the invalid line and deletes through edit mode. A finally block cancels the second
 * user's order so the bought-out stock returns. The second test shows that goods shipped from
 * different cities are refused together, both by the screen's selection and by the server's
 * checkOut.
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.ShoppingOrderActivity;

/** The cart tab — lines by store, counts, delete, invalid goods, check out. */
public class CartTest extends OrderTestBase {

    static final String KNIT = "男士半高领针织打底衫";

    /**
     * Reads a cart line's piece count straight from the server table; it throws if the id has no
     * row.
     */
    int number(int cartId) {
        return server.mall.byId("carts", cartId).get("number").getAsInt();
    }

    @Test
    public void listByStoreChangeCountDeleteSeeInvalidAndCheckOut() throws Exception {
        User user = loggedInUser();
        addToCart(user, 1, 101, 2);   // 白色 S
        addToCart(user, 1, 102, 1);   // 白色 M
        addToCart(user, 5, 501, 1);   // another store
        addToCart(user, 19, 1905, 1); // sold out below
        User other = otherUser();
        // The other user takes the whole stock of 1905, so this user's line for it becomes sold
        // out and shows as invalid.
        addToCart(other, 19, 1905, stock(1905));
        // The order is kept so the finally block can cancel it and give the stock back for later
        // tests.
        JsonObject soldOut = submit(other, cartIds(other, 1905));
        try {
            MainActivity main = cartTab();
            List<String> shown = texts(main);
            assertTrue(shown.contains(SHIRT));
            assertTrue(shown.contains("尺码：S") && shown.contains("尺码：M"));
            // the sold-out goods stand apart below, under 失效
            RecyclerView list = main.findViewById(R.id.fragment_shopping_wrap);
            // A RecyclerView lays out only the rows in view, so the list is scrolled to its end
            // before the invalid section's texts are read.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            shown = texts(main);
            assertTrue(shown.contains("失效") && shown.contains(KNIT) && shown.contains("颜色：灰色;尺寸：XL"));
            // The store rows are scrolled back into view, because sizeRow and storeRow look only
            // at views that are laid out.
            list.scrollToPosition(0);
            settle();

            // one more M
            int m = cartIds(user, 102).get(0);
            sizeRow(main, TEE, "M").findViewById(R.id.adapter_commodity_size_item_num_jia).performClick();
            // The plus button saves the new count to the server; the wait ends once that line
            // holds 2.
            waitFor(() -> number(m) == 2);

            // select the first store and check out
            storeRow(main, TEE).findViewById(R.id.adapter_shopping_store_item_check).performClick();
            settle();
            // After the extra M, the store's lines hold 2 S and 2 M, so 4 pieces; the total of
            // ￥156.0 is those 4 at 39 each.
            assertEquals("结算(4)", text(main, R.id.fragment_shopping_bottom_all_num));
            assertEquals("￥156.0", text(main, R.id.fragment_shopping_bottom_all_price));
            // deleting the sold-out goods leaves the chosen lines chosen and in the cart
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            // The text of the invalid goods is located, then the search climbs to the row that
            // holds its clean button.
            ancestorWith(shown(main.getWindow().getDecorView(), KNIT), R.id.adapter_shopping_recycle_item_clean)
                    .findViewById(R.id.adapter_shopping_recycle_item_clean).performClick();
            waitFor(() -> cartIds(user, 1905).isEmpty() && !texts(main).contains(KNIT));
            list.scrollToPosition(0);
            settle();
            assertTrue(texts(main).contains(TEE));
            // The count is unchanged, which shows that the invalid delete did not touch the lines
            // already chosen.
            assertEquals("结算(4)", text(main, R.id.fragment_shopping_bottom_all_num));
            click(main, R.id.fragment_shopping_bottom_all_num);
            ShoppingOrderActivity order = forward(main);
            // Compared as sets, because the order of the ids in the intent is not fixed.
            assertEquals(new HashSet<>(cartIds(user, 101, 102)), new HashSet<>(order.getIntent().getIntegerArrayListExtra("ids")));
            // One goods in two sizes: one kind and four pieces.
            waitFor(() -> texts(order).contains("共1种4件商品"));
            order.finish();
            backTo(main);

            // edit: nothing is chosen yet, so the delete takes nothing away
            tap(main, "编辑");
            click(main, R.id.fragment_shopping_bottom_compile_del);
            assertEquals("请选择要删除的商品", toast());
            // With nothing chosen, the delete is refused and both TEE lines stay on the server.
            assertEquals(2, cartIds(user, 101, 102).size());
            // then delete the other store's line
            sizeRow(main, SHIRT, "M").findViewById(R.id.adapter_shopping_size_item_check).performClick();
            click(main, R.id.fragment_shopping_bottom_compile_del);
            // The line of product 501 is gone from the server and its goods from the screen.
            waitFor(() -> cartIds(user, 501).isEmpty() && !texts(main).contains(SHIRT));
            tap(main, "完成");
            assertTrue(texts(main).contains(TEE));
        } finally {
            // Runs even when an assertion fails, so the stock taken by the other user is always
            // handed back.
            call("order/cancel", other, "{\"id\":" + soldOut.get("id").getAsInt() + "}");
        }
    }

    @Test
    public void goodsShippedFromTwoCitiesCantBeCheckedOutTogether() throws Exception {
        User user = loggedInUser();
        // The city comments give where each goods ships from; the two differ, and that difference
        // is what this test needs.
        addToCart(user, 1, 101, 1);   // 杭州
        addToCart(user, 20, 2001, 1); // 广州
        MainActivity main = cartTab();
        String dress = "欧美风气质V领收腰连衣裙";
        // The second store's goods must be laid out before its row can be found.
        waitFor(() -> texts(main).contains(dress));

        click(main, R.id.fragment_shopping_bottom_check_all);
        assertEquals("不同发货地的商品不能下单到同一订单中哦!", toast());
        // Selecting everything is refused outright, so nothing is chosen and the count stays at 0.
        assertEquals("结算(0)", text(main, R.id.fragment_shopping_bottom_all_num));

        storeRow(main, TEE).findViewById(R.id.adapter_shopping_store_item_check).performClick();
        storeRow(main, dress).findViewById(R.id.adapter_shopping_store_item_check).performClick();
        settle();
        assertEquals("不同发货地的商品不能下单到同一订单中哦!", toast());
        // The first store stays chosen and the second is refused, which leaves 1 piece.
        assertEquals("结算(1)", text(main, R.id.fragment_shopping_bottom_all_num));

        // The same pair sent to the server directly is also refused; the server's message has no
        // trailing 哦!, unlike the screen's toast.
        JsonObject answer = com.google.gson.JsonParser.parseString(post("cart/checkOut", user.getToken(),
                "{\"cartIdList\":" + cartIds(user, 101, 2001) + "}")).getAsJsonObject();
        assertEquals("不同发货地的商品不能下单到同一订单中", answer.get("msg").getAsString());
    }
}
