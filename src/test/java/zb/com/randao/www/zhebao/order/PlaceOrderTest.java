package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.AddAddressActivity;
import zb.com.randao.www.zhebao.ui.activity.AddressListActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.ShoppingOrderActivity;

/** From the cart to an order — address, express, fees, service cost, submit, pay. */
public class PlaceOrderTest extends OrderTestBase {

    /** A user with money and a pay password whose cart holds 1 T-shirt (shop 1) and 1 shirt (shop 2). */
    User shopper() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        addToCart(user, 1, 101, 1);
        addToCart(user, 5, 501, 1);
        return user;
    }

    /** From the cart tab: one more shirt, select all, check out, add an address, choose 顺丰 and then 中通. */
    ShoppingOrderActivity orderScreen(User user) throws Exception {
        MainActivity main = cartTab();
        sizeRow(main, SHIRT, "M").findViewById(R.id.adapter_commodity_size_item_num_jia).performClick();
        int shirts = cartIds(user, 501).get(0);
        waitFor(() -> server.mall.byId("carts", shirts).get("number").getAsInt() == 2);
        click(main, R.id.fragment_shopping_bottom_check_all);
        click(main, R.id.fragment_shopping_bottom_all_num);
        ShoppingOrderActivity order = forward(main);
        waitFor(() -> texts(order).contains("共2种3件商品") && text(order, R.id.shopping_order_serve_price).equals("￥3.54"));
        assertEquals("￥177.00", text(order, R.id.shopping_order_commodity_price));

        tap(order, "添加收货地址");
        AddressListActivity list = forward(order);
        tap(list, "新增收货地址");
        AddAddressActivity add = forward(list);
        type(add, R.id.add_address_name, "王小明");
        type(add, R.id.add_address_phone, "13912345678");
        type(add, R.id.add_address_text, "文三路90号");
        click(add, R.id.add_address_city);
        clickInDialog("确定");
        tap(add, "使用地址");
        assertTrue(add.isFinishing() && list.isFinishing());
        backTo(order);
        assertTrue(texts(order).contains("浙江省杭州市江干区文三路90号"));

        tap(order, "配送方式");
        waitRunning(() -> texts(order).contains("顺丰速运"));
        tap(order, "顺丰速运");
        // first piece 12, two more at 2
        assertEquals("￥16.00", text(order, R.id.shopping_order_freight_price));
        assertEquals("￥196.54", text(order, R.id.shopping_order_real_price));
        waitRunning(() -> order.findViewById(R.id.activity_shopping_order_delivery_select).getVisibility() == View.GONE);
        tap(order, "配送方式");
        waitRunning(() -> texts(order).contains("中通快递"));
        tap(order, "中通快递");
        // first piece 6, two more at 1
        assertEquals("￥8.00", text(order, R.id.shopping_order_freight_price));
        assertEquals("￥188.54", text(order, R.id.shopping_order_real_price));
        return order;
    }

    @Test
    public void cartToTwoOrdersPaidFromTheBalance() throws Exception {
        User user = shopper();
        ShoppingOrderActivity order = orderScreen(user);
        tap(order, "提交订单");
        waitRunning(() -> text(order, R.id.activity_shopping_order_pay_type_show_price).equals("￥188.54"));

        // one order a store, as the screen showed them
        List<JsonObject> orders = orders(user);
        assertEquals(2, orders.size());
        assertEquals(101, orders.get(0).get("status").getAsInt());
        assertEquals(101, orders.get(1).get("status").getAsInt());
        assertEquals(177, orders.get(0).get("goodsPrice").getAsDouble() + orders.get(1).get("goodsPrice").getAsDouble(), 0.001);
        assertEquals(188.54, orders.get(0).get("actualPrice").getAsDouble() + orders.get(1).get("actualPrice").getAsDouble(), 0.001);

        tap(order, "确认支付");
        type(order, R.id.activity_pay_password_edit_hide, "135790");
        waitFor(() -> "支付成功".equals(toast()));
        assertTrue(order.isFinishing());
        assertEquals(1000 - 188.54, money(user), 0.001);
        // paid, and shipped at once by the server's rule
        assertEquals(301, orders(user).get(0).get("status").getAsInt());
        assertEquals(301, orders(user).get(1).get("status").getAsInt());
    }

    /**
     * The order screen as the cart opens it for one line (1 T-shirt L), with a saved address chosen from
     * the list and 中通, submitted: the pay panel is up.
     */
    ShoppingOrderActivity submitted(User user) throws Exception {
        addToCart(user, 1, 103, 1);
        MyApp.CheckCityId = 1;
        ShoppingOrderActivity order = show(ShoppingOrderActivity.class, new Intent(app, ShoppingOrderActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(cartIds(user, 103))));
        tap(order, "添加收货地址");
        AddressListActivity list = forward(order);
        waitFor(() -> texts(list).contains("王小明"));
        tap(list, "王小明");
        backTo(order);
        tap(order, "配送方式");
        waitRunning(() -> texts(order).contains("中通快递"));
        tap(order, "中通快递");
        tap(order, "提交订单");
        // 39 + 6 + 1.00 service (the least it can be)
        waitRunning(() -> text(order, R.id.activity_shopping_order_pay_type_show_price).equals("￥46.00"));
        return order;
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 1000);
        setPayPassword(user, "135790");
        saveAddress(user, "王小明");
        ShoppingOrderActivity order = submitted(user);
        tap(order, "确认支付");
        type(order, R.id.activity_pay_password_edit_hide, "135791");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertEquals(1000, money(user), 0.001);
        assertEquals(101, orders(user).get(0).get("status").getAsInt());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        User user = loggedInUser();
        saveAddress(user, "王小明");
        ShoppingOrderActivity order = submitted(user);
        tap(order, "支付宝");
        tap(order, "确认支付");
        // the served SDK answers at once here, and not paid; the server then finds the order unpaid
        waitFor(() -> "未查询到支付结果，订单未支付".equals(toast()));
        assertTrue(order.isFinishing());
        assertEquals(101, orders(user).get(0).get("status").getAsInt());

        ShoppingOrderActivity again = submitted(user);
        tap(again, "微信");
        tap(again, "确认支付");
        // the served SDK finds no WeChat app: the pay panel closes; WeChat's pay answer, given here in its place,
        // makes the screen ask the server, which never reports a WeChat payment paid
        waitFor(() -> again.findViewById(R.id.activity_shopping_order_pay_type).getVisibility() == View.GONE);
        PayResp answer = new PayResp();
        assertTrue(weChatAnswers(again, answer, "WXPayEntryActivity").isFinishing());
        waitFor(() -> again.isFinishing() && "未查询到支付结果，订单未支付".equals(toast()));
        assertEquals(2, orders(user).size());
        assertEquals(101, orders(user).get(1).get("status").getAsInt());
    }
}
