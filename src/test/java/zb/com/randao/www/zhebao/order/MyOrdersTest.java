/*
 * Covers the order list screens, with orders built and paid by direct server calls and then driven
 * through the UI. twoUnpaidOrders submits one cart of two stores, which yields two orders. The
 * tests open MyDingdanActivity on a status tab, find an order's row by its order number, and press
 * that row's buttons. Each outcome is then checked on the screen and in the server's order status,
 * stock and balance. The statuses seen are 101 unpaid, 102 cancelled, 301 shipped and 401
 * received.
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.DingdanDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.MyDingdanActivity;
import zb.com.randao.www.zhebao.ui.activity.MyDingdanFindActivity;
import zb.com.randao.www.zhebao.ui.activity.ShowLogisticsActivity;

/** My orders — by status, search, details, cancel, pay later, confirm receipt, comment, logistics. */
public class MyOrdersTest extends OrderTestBase {

    /** Two unpaid orders, one a store: 1 T-shirt from shop 1 and 2 shirts from shop 2, submitted together. */
    List<JsonObject> twoUnpaidOrders(User user) throws Exception {
        // Two goods of different stores in one cart.
        addToCart(user, 1, 101, 1);
        addToCart(user, 5, 501, 2);
        // A single submit of both lines makes one order per store.
        submit(user, cartIds(user, 101, 501));
        // The orders come back oldest first; which one holds which store is not fixed, so callers
        // that care check shopId.
        return orders(user);
    }

    @Test
    public void byStatusBySearchAndDetails() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        List<JsonObject> orders = twoUnpaidOrders(user);
        // The first order is left unpaid and the second is paid, so the tabs can tell them apart.
        JsonObject unpaid = orders.get(0);
        JsonObject shipped = orders.get(1);
        // With no seller, paying from the balance moves the order straight to shipped.
        payFromBalance(user, shipped, "135790");

        // Source 0 opens the all tab, where both orders are listed.
        MyDingdanActivity list = myOrders(0);
        waitFor(() -> texts(list).contains(sn(unpaid)) && texts(list).contains(sn(shipped)));
        tap(list, "待付款");
        waitFor(() -> texts(list).contains(sn(unpaid)) && !texts(list).contains(sn(shipped)));
        tap(list, "已发货");
        waitFor(() -> !texts(list).contains(sn(unpaid)) && texts(list).contains(sn(shipped)));
        tap(list, "已取消");
        // Neither order is cancelled, so that tab shows neither.
        waitFor(() -> !texts(list).contains(sn(unpaid)) && !texts(list).contains(sn(shipped)));

        click(list, R.id.activity_my_dingdan_find);
        MyDingdanFindActivity find = forward(list);
        EditText edit = find.findViewById(R.id.activity_my_dingdan_find_edit);
        // typing in it focuses it (Robolectric's activity only knows its focus when told)
        edit.requestFocus();
        // The search only reacts when its field is the activity's current focus, which the shadow
        // must be told.
        shadowOf(find).setCurrentFocus(edit);
        edit.setText(sn(unpaid));
        // The keyboard's search action starts the query by order number.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(find).contains(TEE));
        assertFalse(texts(find).contains(sn(shipped)));

        tap(find, TEE);
        DingdanDetailsActivity details = forward(find);
        // The details load asynchronously; the wait ends once the order number appears in them.
        waitFor(() -> texts(details).contains("订单编号：" + sn(unpaid)));
        List<String> shown = texts(details);
        assertTrue(shown.contains("王小明") && shown.contains("待付款"));
        // The price is shown with two decimals, so the server's value is rescaled to match.
        assertTrue(shown.contains("￥" + unpaid.get("actualPrice").getAsBigDecimal().setScale(2)));
    }

    @Test
    public void cancelOneReturnsItsStockAndTheOtherIsPaidLaterFromTheBalance() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        // Stock is read before submit because the submit already takes the pieces.
        int shirts = stock(501);
        List<JsonObject> orders = twoUnpaidOrders(user);
        // Two shirts were reserved at submit time, before any payment.
        assertEquals(shirts - 2, stock(501));
        // The orders are told apart by shop, because their order in the table is not relied on
        // here.
        JsonObject tee = orders.get(0).get("shopId").getAsInt() == 1 ? orders.get(0) : orders.get(1);
        JsonObject shirt = tee == orders.get(0) ? orders.get(1) : orders.get(0);

        // Source 1 is the unpaid tab.
        MyDingdanActivity list = myOrders(1);
        waitFor(() -> texts(list).contains(sn(shirt)));
        // The row's cancel button, confirmed in the dialog that follows.
        row(list, shirt).findViewById(R.id.adapter_my_dingdan_item_qxdd).performClick();
        clickInDialog("确定");
        waitFor(() -> "取消成功".equals(toast()) && !texts(list).contains(sn(shirt)));
        // 102 is cancelled, and the two shirts are back in stock.
        assertEquals(102, status(shirt));
        assertEquals(shirts, stock(501));

        // a wrong pay password is refused
        row(list, tee).findViewById(R.id.adapter_my_dingdan_item_qfk).performClick();
        // The panel fills its price after a delay, hence the running clock.
        waitRunning(() -> text(list, R.id.activity_shopping_order_pay_type_show_price).equals("￥" + tee.get("actualPrice").getAsBigDecimal().setScale(2)));
        tap(list, "确认支付");
        // Entering six digits sends the payment, with no separate submit.
        type(list, R.id.activity_pay_password_edit_hide, "000000");
        waitFor(() -> "支付密码错误".equals(toast()));
        // After the refusal, the pay panel hides after a delay.
        waitRunning(() -> list.findViewById(R.id.activity_shopping_order_pay_type).getVisibility() == View.GONE);
        assertEquals(1000, money(user), 0.001);
        // Nothing was charged and the order is still unpaid.
        assertEquals(101, status(tee));

        row(list, tee).findViewById(R.id.adapter_my_dingdan_item_qfk).performClick();
        waitRunning(() -> shown(list.getWindow().getDecorView(), "确认支付") != null);
        tap(list, "确认支付");
        type(list, R.id.activity_pay_password_edit_hide, "135790");
        // Paid orders leave the unpaid tab.
        waitFor(() -> "支付成功".equals(toast()) && !texts(list).contains(sn(tee)));
        assertEquals(1000 - tee.get("actualPrice").getAsDouble(), money(user), 0.001);
        // With no seller, the paid order is shipped at once.
        assertEquals(301, status(tee));
    }

    @Test
    public void seeLogisticsConfirmReceiptAndComment() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        addToCart(user, 1, 101, 1);
        submit(user, cartIds(user, 101));
        JsonObject order = orders(user).get(0);
        // The order is paid and therefore shipped, so it appears in the shipped tab.
        payFromBalance(user, order, "135790");

        // Source 3 is the shipped tab.
        MyDingdanActivity list = myOrders(3);
        waitFor(() -> texts(list).contains(sn(order)));
        row(list, order).findViewById(R.id.adapter_my_dingdan_item_ckwl).performClick();
        ShowLogisticsActivity logistics = forward(list);
        // The tracking number is set by the server when it ships, so it is read from there.
        String shipSn = server.mall.byId("orders", order.get("id").getAsInt()).get("shipSn").getAsString();
        waitFor(() -> texts(logistics).stream().anyMatch(t -> t.contains("已揽收，运单号 " + shipSn)));
        // Express 2 in submit is shown as 中通快递.
        assertTrue(texts(logistics).contains("中通快递"));
        logistics.finish();
        backTo(list);

        row(list, order).findViewById(R.id.adapter_my_dingdan_item_qrsh).performClick();
        clickInDialog("确定");
        waitFor(() -> "确认收货成功".equals(toast()));
        // 401 is received, which is what allows commenting.
        assertEquals(401, status(order));

        tap(list, "待评价");
        waitFor(() -> texts(list).contains(sn(order)));
        row(list, order).findViewById(R.id.adapter_my_dingdan_item_pingjia).performClick();
        // The rating dialog is a PopupWindow, not a Dialog, so it is fetched from the app's
        // shadow.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((RatingBar) popup.getContentView().findViewById(R.id.popup_dialog_rating)).setRating(4);
        popup.getContentView().findViewById(R.id.popup_dialog_comit).performClick();
        // Once commented, the order leaves the awaiting-comment tab.
        waitFor(() -> !texts(list).contains(sn(order)));
        // The order carries a commented flag, and the comment row holds the score of 4.
        assertEquals(1, server.mall.byId("orders", order.get("id").getAsInt()).get("comment").getAsInt());
        assertEquals(4, server.mall.where("orderComments", c -> c.get("orderId").getAsInt() == order.get("id").getAsInt())
                .get(0).get("score").getAsInt());
    }
}
