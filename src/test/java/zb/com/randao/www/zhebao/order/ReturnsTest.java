/*
 * Drives the after-sale (return) screens and checks both what they show and the rows the test
 * server keeps in its "returns" table. Most tests start from a paid order of one store built
 * through server calls in shippedOrder; the paging test builds eleven of its own. A return is then
 * applied for either through the screens or through applyForAll, which posts the body the app's
 * presenter sends. The user field must be set before returns() or applyForAll run, since both read
 * it. OrderTestBase helpers open screens (show), follow the screen each tap starts (forward), and
 * wait on the looper (waitFor, waitRunning).
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.DingdanDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.LogisticsActivity;
import zb.com.randao.www.zhebao.ui.activity.MyDingdanActivity;
import zb.com.randao.www.zhebao.ui.activity.MySaleDingdanActivity;
import zb.com.randao.www.zhebao.ui.activity.PriceReturnActivity;
import zb.com.randao.www.zhebao.ui.activity.SaleDingdanDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.SalesReturnActivity;
import zb.com.randao.www.zhebao.ui.activity.SelectLogisticsActivity;
import zb.com.randao.www.zhebao.ui.activity.ShowLogisticsActivity;

/** Returns — apply (whole order or some pieces), list, details, cancel, send back with an express. */
public class ReturnsTest extends OrderTestBase {

    /**
     * The dress's title, used both to find its row on a screen and to tap it open.
     */
    static final String DRESS = "法式复古碎花雪纺连衣裙收腰显瘦";

    /**
     * Set by shippedOrder or at the start of a test; returns() and applyForAll read it.
     */
    User user;

    /** A shipped order of one store: 1 T-shirt at 39 and 2 dresses at 89, paid from the balance. */
    JsonObject shippedOrder() throws Exception {
        // The order is 1 T-shirt at 39 plus 2 dresses at 89, so its goods come to 39 + 2 × 89 =
        // 217, the sum every full return below expects.
        user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        addToCart(user, 1, 101, 1);
        addToCart(user, 2, 201, 2);
        submit(user, cartIds(user, 101, 201));
        // Both cart lines belong to one store, so submitting them makes exactly one order, which
        // is the first one listed.
        JsonObject order = orders(user).get(0);
        payFromBalance(user, order, "135790");
        // Status 301 means paid and shipped at once by the server's rule, which is the state a
        // return can be applied for from.
        assertEquals(301, status(order));
        return order;
    }

    List<JsonObject> returns() {
        // The return rows hold the server's user id, not the app's User, so the id is looked up on
        // the server record first.
        int id = serverUser(user).get("id").getAsInt();
        return server.mall.where("returns", r -> r.get("userId").getAsInt() == id);
    }

    /** Applies for the return of the whole order as SalesReturnPresenter sends it. */
    void applyForAll(JsonObject order) throws Exception {
        // Builds the goods array from every orderGoods row of this order, each with its full
        // number, so the whole order is returned; the comma goes only before the second and later
        // entries, giving e.g. {"orderGoodsId":7,"number":1},{"orderGoodsId":8,"number":2}.
        StringBuilder goods = new StringBuilder();
        for (JsonObject og : server.mall.where("orderGoods", g -> g.get("orderId").getAsInt() == order.get("id").getAsInt())) {
            goods.append(goods.length() == 0 ? "" : ",").append("{\"orderGoodsId\":").append(og.get("id").getAsInt())
                    .append(",\"number\":").append(og.get("number").getAsInt()).append("}");
        }
        call("orderReturnApply/returns", user, "{\"orderId\":" + order.get("id").getAsInt() + ",\"reason\":\"不想要了\",\"orderGoodsList\":[" + goods + "]}");
    }

    /** As the 我的 tab opens the after-sale list. */
    MySaleDingdanActivity afterSales() throws Exception {
        return show(MySaleDingdanActivity.class, new Intent(app, MySaleDingdanActivity.class));
    }

    static View saleRow(Activity a, JsonObject order) {
        // Finds the view showing the order's number and walks up to the ancestor that holds the
        // cancel-return button, which is that order's row; its other buttons are then looked up
        // inside it.
        return ancestorWith(shown(a.getWindow().getDecorView(), sn(order)), R.id.adapter_my_sale_dingdan_item_qxth);
    }

    @Test
    public void applyForTheOrderWithAReasonThenSeeItListedAndInDetail() throws Exception {
        JsonObject order = shippedOrder();
        MyDingdanActivity list = myOrders(3);
        waitFor(() -> texts(list).contains(sn(order)));
        row(list, order).findViewById(R.id.adapter_my_dingdan_item_th).performClick();
        // The return button asks for confirmation in a dialog before the return screen starts.
        clickInDialog("确定");
        SalesReturnActivity apply = forward(list);
        assertTrue(texts(apply).contains("共2种3件商品"));
        // The screen totals the whole order: 39 + 2 × 89 = 217.
        assertEquals("￥217.00", text(apply, R.id.activity_sales_return_price_text));
        tap(apply, "提交");
        // Submitting with no reason chosen is refused with this toast.
        assertEquals("请选择退货原因", toast());
        tap(apply, "退货原因");
        waitRunning(() -> texts(apply).contains("尺码不合适"));
        tap(apply, "尺码不合适");
        type(apply, R.id.activity_sales_return_explain_text, "偏小");
        tap(apply, "提交");
        waitFor(() -> "退货成功".equals(toast()));
        // The server row keeps the chosen reason, the typed explanation as its message, and the
        // full 217 as the refund.
        JsonObject applied = returns().get(0);
        assertEquals("尺码不合适", applied.get("reason").getAsString());
        assertEquals("偏小", applied.get("message").getAsString());
        assertEquals(217, applied.get("returnPrice").getAsDouble(), 0.001);

        MySaleDingdanActivity sales = afterSales();
        // A fresh return waits for the goods to be sent back, shown as 待寄回.
        waitFor(() -> texts(sales).contains(sn(order)) && texts(sales).contains("待寄回"));
        assertTrue(texts(sales).contains("3件商品 总金额"));
        tap(sales, DRESS);
        SaleDingdanDetailsActivity detail = forward(sales);
        waitFor(() -> texts(detail).contains("￥217.00"));
        assertTrue(texts(detail).contains("待寄回"));
    }

    @Test
    public void sendTheGoodsBackWithAnExpressAndGetTheMoneyBack() throws Exception {
        JsonObject order = shippedOrder();
        applyForAll(order);
        // Read after applying, so the later difference is the refund alone.
        double before = money(user);

        MySaleDingdanActivity sales = afterSales();
        waitFor(() -> texts(sales).contains(sn(order)));
        // The waybill button on the return's row opens the screen for the express and its number.
        saleRow(sales, order).findViewById(R.id.adapter_my_sale_dingdan_item_wldh).performClick();
        LogisticsActivity logistics = forward(sales);
        tap(logistics, "提交");
        // An empty waybill number is refused before anything is sent.
        assertEquals("快递单号不能为空", toast());
        click(logistics, R.id.activity_logistics_name);
        SelectLogisticsActivity express = forward(logistics);
        waitFor(() -> texts(express).contains("顺丰速运"));
        tap(express, "顺丰速运");
        // Hands the chosen express back to the logistics screen as a finished activity's result
        // would.
        returnResult(express, logistics);
        assertEquals("顺丰速运", text(logistics, R.id.activity_logistics_name_text));
        type(logistics, R.id.activity_logistics_card, "SF1234567890");
        tap(logistics, "提交");
        waitFor(logistics::isFinishing);
        // The list gets the logistics screen's result and reloads, which brings the refunded
        // state.
        returnResult(logistics, sales);

        // the seller takes the goods in at once here: the money is back on the balance
        waitFor(() -> texts(sales).contains("退款成功"));
        // The refund equals the return's price, 217.
        assertEquals(before + 217, money(user), 0.001);
        // The track button carries the order list's item id even on the after-sale row.
        saleRow(sales, order).findViewById(R.id.adapter_my_dingdan_item_ckwl).performClick();
        ShowLogisticsActivity track = forward(sales);
        // The tracking line is built from the express, its waybill number and the ship time the
        // server stored on the return.
        waitFor(() -> texts(track).contains("买家已寄回，顺丰速运 运单号 SF1234567890 | " + returns().get(0).get("shipTime").getAsString()));
        assertTrue(texts(track).stream().anyMatch(t -> t.startsWith("商家已签收退货，退款￥217.00 已退回余额")));
    }

    /** The 退货 of one goods on the order details: the screen for the pieces of that goods. */
    PriceReturnActivity returnOf(DingdanDetailsActivity details, String goods) throws Exception {
        waitFor(() -> texts(details).contains(goods));
        // Walks up from the goods' title to the ancestor holding its 退货 button, so the button of
        // that goods and not of another is clicked.
        ancestorWith(shown(details.getWindow().getDecorView(), goods), R.id.adapter_my_dingdan_item_content_th)
                .findViewById(R.id.adapter_my_dingdan_item_content_th).performClick();
        return forward(details);
    }

    /**
     * Chooses the 其他 reason and submits one return, waiting for the success toast.
     */
    void giveReason(PriceReturnActivity apply) throws Exception {
        tap(apply, "退货原因");
        waitRunning(() -> texts(apply).contains("其他"));
        tap(apply, "其他");
        tap(apply, "提交");
        waitFor(() -> "退货成功".equals(toast()));
    }

    @Test
    public void returnSomePiecesFromTheOrderDetailsThenCancel() throws Exception {
        JsonObject order = shippedOrder();
        // as the order list opens the details (source 3)
        DingdanDetailsActivity details = show(DingdanDetailsActivity.class, new Intent(app, DingdanDetailsActivity.class)
                .putExtra("id", order.get("id").getAsInt()).putExtra("type", 3));
        PriceReturnActivity tee = returnOf(details, TEE);
        // One T-shirt at 39 is the whole of that goods.
        assertEquals("￥39.00", text(tee, R.id.activity_sales_return_price_text));
        giveReason(tee);
        backTo(details);

        PriceReturnActivity dresses = returnOf(details, DRESS);
        assertEquals("￥89.00", text(dresses, R.id.activity_sales_return_price_text));
        // The plus button raises the pieces from 1 to 2, so the price doubles: 2 × 89 = 178.
        click(dresses, R.id.adapter_commodity_size_item_num_jia);
        assertEquals("￥178.00", text(dresses, R.id.activity_sales_return_price_text));
        giveReason(dresses);
        // Rows are in the order applied for: the T-shirt first, the dresses second.
        assertEquals(39, returns().get(0).get("returnPrice").getAsDouble(), 0.001);
        assertEquals(178, returns().get(1).get("returnPrice").getAsDouble(), 0.001);

        MySaleDingdanActivity sales = afterSales();
        // Each partial return gets its own row: 2 dresses and 1 T-shirt.
        waitFor(() -> texts(sales).contains("2件商品 总金额") && texts(sales).contains("1件商品 总金额"));
        // the newest first: cancel the return of the dresses
        saleRow(sales, order).findViewById(R.id.adapter_my_sale_dingdan_item_qxth).performClick();
        clickInDialog("确定");
        waitFor(() -> "取消成功".equals(toast()) && texts(sales).contains("已取消"));
        // The cancelled dress return now has status 4, while the T-shirt return keeps status 1.
        assertEquals(4, returns().get(1).get("status").getAsInt());
        assertEquals(1, returns().get(0).get("status").getAsInt());
    }

    @Test
    public void cancelAReturnOnTheSecondPageOfTheList() throws Exception {
        user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        // Eleven one-T-shirt orders, each bought, paid from the balance and returned whole, make
        // eleven returns.
        for (int i = 0; i < 11; i++) {
            addToCart(user, 1, 103, 1);
            JsonObject order = submit(user, cartIds(user, 103));
            payFromBalance(user, order, "135790");
            applyForAll(order);
        }
        MySaleDingdanActivity sales = afterSales();
        RecyclerView list = sales.findViewById(R.id.my_sale_dingdan_wrap);
        // The first page holds 10 rows, so the eleventh return is not loaded yet.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        settle();
        // Pulling up at the end of the list loads page 2, which holds the one remaining return.
        pullUp(sales.findViewById(R.id.my_sale_dingdan_smart));
        waitRunning(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        settle();
        // the oldest return, the one row of page 2
        saleRow(sales, orders(user).get(0)).findViewById(R.id.adapter_my_sale_dingdan_item_qxth).performClick();
        clickInDialog("确定");
        waitFor(() -> "取消成功".equals(toast()) && texts(sales).contains("已取消"));
        // After the cancel the list still holds both pages' 11 rows.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
