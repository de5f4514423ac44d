/*
 * Sends the presenters' requests straight to the server and checks its rules. refused asserts that
 * a call fails and returns its message, while call asserts success. The tests cover postage by
 * destination, the 2 % service cost and its bounds, and the pay password checks. They also cover
 * the moves allowed between order statuses, stock taken at submit and returned on cancel, and a
 * return's moves from apply to refund. Balances are set with giveMoney, which replaces the amount
 * rather than adding to it.
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.util.MD5Utils;

/**
 * The rules that ordering rests on, as the server applies them to the requests the presenters send:
 * fees and service cost, the pay password, the moves of an order's status and of a return's.
 */
public class OrderRulesTest extends OrderTestBase {

    /** A request that the server refuses; answers its message. */
    static String refused(String path, User user, String json) throws Exception {
        // A token-bearing post; the answer must hold status and msg, or reading them throws.
        JsonObject answer = JsonParser.parseString(post(path, user.getToken(), json)).getAsJsonObject();
        // Any status other than 200 counts as refused; the message includes the whole answer so
        // failures can be read.
        assertTrue(path + ": " + answer, answer.get("status").getAsInt() != 200);
        return answer.get("msg").getAsString();
    }

    static JsonObject fee(JsonArray fees, String express) {
        // A linear search that returns the first entry whose name matches.
        for (JsonElement e : fees) {
            if (e.getAsJsonObject().get("name").getAsString().equals(express)) {
                return e.getAsJsonObject();
            }
        }
        // Null means the express does not deliver to that destination.
        return null;
    }

    static String serviceCost(User user, int goodsId, int number) throws Exception {
        // The answer's obj is a string with two decimals, compared as text by the callers.
        return call("order/getServiceCost", user, "{\"goodsNumberList\":[{\"goodsId\":" + goodsId + ",\"number\":" + number + "}]}")
                .get("obj").getAsString();
    }

    @Test
    public void feesFollowTheDestinationAndTheServiceCostStaysWithinItsBounds() throws Exception {
        User user = loggedInUser();
        // OrderPresenter.getPostFee: the shipping city and the address's province
        JsonArray near = call("express/getPostFee", user, "{\"cityId\":1,\"province\":\"浙江省\"}").getAsJsonArray("obj");
        JsonArray far = call("express/getPostFee", user, "{\"cityId\":1,\"province\":\"新疆维吾尔自治区\"}").getAsJsonArray("obj");
        // Six expresses deliver near; far away two of them drop out, leaving four.
        assertEquals(6, near.size());
        assertEquals("6.00", fee(near, "中通快递").get("firstPrice").getAsString());
        assertEquals("1.00", fee(near, "中通快递").get("nextPrice").getAsString());
        assertEquals("15.00", fee(far, "中通快递").get("firstPrice").getAsString());
        assertEquals("5.00", fee(far, "中通快递").get("nextPrice").getAsString());
        // 韵达 and 申通 don't deliver there
        assertEquals(4, far.size());
        assertTrue(fee(far, "韵达快递") == null);
        // A request without a province is refused.
        assertEquals("请选择收货地址", refused("express/getPostFee", user, "{\"cityId\":1}"));

        // 2 % of the goods, at least 1, at most 200
        assertEquals("7.80", serviceCost(user, 1, 10));
        assertEquals("1.00", serviceCost(user, 12, 1));
        assertEquals("200.00", serviceCost(user, 23, 30));
    }

    @Test
    public void anOrderMovesOnlyAlongItsStatuses() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 100);
        addToCart(user, 1, 104, 2);
        int stock = stock(104);
        int id = submit(user, cartIds(user, 104)).get("id").getAsInt();
        // 78 + 6 + 1 + 1.56
        assertEquals(86.56, server.mall.byId("orders", id).get("actualPrice").getAsDouble(), 0.001);
        // Submitting removes the ordered lines from the cart.
        assertTrue(cartIds(user, 104).isEmpty());
        // The pay password is sent as its MD5 hash; payType 5 is the balance.
        String pay = "{\"id\":" + id + ",\"payType\":5,\"paymentCode\":\"" + MD5Utils.stringToMD5("135790") + "\"}";

        // The password is checked before the balance.
        assertEquals("未设置支付密码，请先设置支付密码", refused("order/prepay", user, pay));
        setPayPassword(user, "135790");
        // A hash of a different password is refused.
        assertEquals("支付密码错误", refused("order/prepay", user, pay.replace(MD5Utils.stringToMD5("135790"), MD5Utils.stringToMD5("135791"))));
        assertEquals("订单待付款，不能确认收货", refused("order/confirm", user, "{\"id\":" + id + "}"));
        assertEquals("订单完成后才能评价", refused("order/comment", user, "{\"orderId\":" + id + ",\"score\":5}"));
        giveMoney(user, 50);
        // giveMoney replaces the balance, so 50 is below the price of 86.56 and the payment is
        // refused.
        assertEquals("余额不足", refused("order/prepay", user, pay));
        giveMoney(user, 100);

        call("order/prepay", user, pay);
        // 100 − 86.56 = 13.44.
        assertEquals(13.44, money(user), 0.001);
        // no seller here: shipped at once by the express chosen
        assertEquals(301, status(server.mall.byId("orders", id)));
        // The two pieces were taken at submit and stay taken once the order is paid.
        assertEquals(stock - 2, stock(104));
        assertEquals("订单已发货，不能取消", refused("order/cancel", user, "{\"id\":" + id + "}"));
        assertEquals("订单已发货，不能付款", refused("order/prepay", user, pay));

        call("order/confirm", user, "{\"id\":" + id + "}");
        call("order/comment", user, "{\"orderId\":" + id + ",\"score\":5}");
        // A second comment on the same order is refused.
        assertEquals("该订单已评价", refused("order/comment", user, "{\"orderId\":" + id + ",\"score\":4}"));
        assertEquals(401, status(server.mall.byId("orders", id)));

        // another one, cancelled: its stock comes back and it can't be paid any more
        addToCart(user, 1, 104, 3);
        int other = submit(user, cartIds(user, 104)).get("id").getAsInt();
        // The 3 of this order come on top of the 2 already taken: stock − 5.
        assertEquals(stock - 5, stock(104));
        call("order/cancel", user, "{\"id\":" + other + "}");
        // Cancelling returns only this order's 3.
        assertEquals(stock - 2, stock(104));
        assertEquals("订单已取消，不能付款", refused("order/prepay", user,
                "{\"id\":" + other + ",\"payType\":5,\"paymentCode\":\"" + MD5Utils.stringToMD5("135790") + "\"}"));
    }

    @Test
    public void aReturnMovesOnlyForward() throws Exception {
        User user = loggedInUser();
        giveMoney(user, 500);
        setPayPassword(user, "135790");
        addToCart(user, 2, 202, 2);
        int id = submit(user, cartIds(user, 202)).get("id").getAsInt();
        // The order's single goods row, which the return names by its id.
        JsonObject og = server.mall.where("orderGoods", g -> g.get("orderId").getAsInt() == id).get(0);
        String apply = "{\"orderId\":" + id + ",\"reason\":\"其他\",\"orderGoodsList\":[{\"orderGoodsId\":" + og.get("id").getAsInt() + ",\"number\":1}]}";
        // An unpaid order cannot be returned.
        assertEquals("订单待付款，不能退货", refused("orderReturnApply/returns", user, apply));
        payFromBalance(user, server.mall.byId("orders", id), "135790");
        double paid = money(user);

        call("orderReturnApply/returns", user, apply);
        int first = lastReturn(user);
        call("orderReturnApply/cancel", user, "{\"id\":" + first + "}");
        // Once a return is cancelled, it takes no logistics.
        assertEquals("退货单已取消，不能填写物流", refused("orderReturnApply/logistics", user, "{\"id\":" + first + ",\"shipSn\":\"SF1\",\"expressId\":1}"));

        // a cancelled return gives its pieces back: both can go now, not three
        assertEquals("法式复古碎花雪纺连衣裙收腰显瘦 最多还能退2件", refused("orderReturnApply/returns", user, apply.replace("\"number\":1", "\"number\":3")));
        call("orderReturnApply/returns", user, apply.replace("\"number\":1", "\"number\":2"));
        int second = lastReturn(user);
        // A tracking number is required.
        assertEquals("快递单号不能为空", refused("orderReturnApply/logistics", user, "{\"id\":" + second + ",\"expressId\":1}"));
        call("orderReturnApply/logistics", user, "{\"id\":" + second + ",\"shipSn\":\"SF1\",\"shipChannel\":\"顺丰速运\",\"expressId\":1}");
        // taken in at once: refunded
        assertEquals(3, server.mall.byId("returns", second).get("status").getAsInt());
        assertEquals(paid + 178, money(user), 0.001);
        // A refunded return can no longer be cancelled.
        assertEquals("退货单退款成功，不能取消", refused("orderReturnApply/cancel", user, "{\"id\":" + second + "}"));
        assertFalse(JsonParser.parseString(post("order/list", user.getToken(), "{}")).toString().contains("\"returns\":1"));
    }

    static int lastReturn(User user) {
        // The newest return is the one with the highest id; getAsInt throws if the user has none.
        int id = serverUser(user).get("id").getAsInt();
        return server.mall.where("returns", r -> r.get("userId").getAsInt() == id).stream()
                .mapToInt(r -> r.get("id").getAsInt()).max().getAsInt();
    }
}
