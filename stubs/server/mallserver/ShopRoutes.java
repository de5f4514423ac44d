/*
 * Stand-in for the mall server that the app talks to (see MallServer): the shopping part — cart,
 * checkout, express fees and service cost, orders (one per shop), paying, returns, collections,
 * wallet, bills, withdrawals, pay accounts and feedback. Every answer is computed from the tables
 * in Mall and the request.
 *
 * Rules this stand-in applies (values in seed-shop.json):
 * - orderRule.closeMinutes: an unpaid order closes itself that long after it was placed (stock
 *   comes back);
 * - there is no seller side, so orderRule.shipAfterSeconds after payment (0 = at once) an order is
 *   shipped with the express the buyer chose and a tracking number made of the express code, the
 *   date and the order id; orderRule.autoConfirmDays after shipping it is received automatically;
 * - returns are accepted as soon as they are applied for; once the buyer has sent the goods back,
 *   orderRule.returnRefundAfterSeconds later (0 = at once) the seller counts as having received
 *   them and the return price goes back to the balance;
 * - express fees: the best matching feeRules row (origin city, destination province) per express,
 *   first piece + each further piece; a row with deliver false means the express can't deliver;
 * - service cost: serviceCostRule.rate of the goods sum (goods price x number), at least min, at
 *   most max (0 = no cap);
 * - Alipay / WeChat are not rebuilt: prepay answers the parameters, payQuery answers "支付成功" only
 *   for orders that are paid (which only the balance can do here).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ShopRoutes {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    // 订单状态
    static final int UNPAID = 101, CANCELLED = 102, CLOSED = 103, PAID = 201, REFUNDED = 203,
            SHIPPED = 301, RECEIVED = 401, AUTO_RECEIVED = 402;
    // 退货状态
    static final int R_APPLIED = 1, R_SENT = 2, R_REFUNDED = 3, R_CANCELLED = 4;
    // 支付方式（app 的 payType）
    static final int PAY_WX = 0, PAY_ALI = 3, PAY_BALANCE = 5;
    // 账单类型
    static final int BILL_RECHARGE = 1, BILL_PAY = 2, BILL_WITHDRAW = 3, BILL_REFUND = 4;

    private static final BigDecimal ZERO = new BigDecimal("0.00");

    private final Mall mall;
    private final Random random = new Random();

    private ShopRoutes(Mall mall) {
        this.mall = mall;
    }

    static void register(MallServer s) {
        ShopRoutes r = new ShopRoutes(s.mall);
        // 购物车与结算
        r.add(s, "cart/add", r::cartAdd);
        r.add(s, "cart/fastAdd", r::cartFastAdd);
        r.add(s, "cart/list", r::cartList);
        r.add(s, "cart/update", r::cartUpdate);
        r.add(s, "cart/delete", r::cartDelete);
        r.add(s, "cart/checkOut", r::checkOut);
        r.add(s, "express/expressList", r::expressList);
        r.add(s, "express/expressQuery", r::expressQuery);
        r.add(s, "express/getPostFee", r::postFee);
        r.add(s, "order/getServiceCost", r::serviceCost);
        r.add(s, "order/submit", r::submit);
        // 支付
        r.add(s, "order/prepay", r::prepay);
        r.add(s, "order/payQuery", r::payQuery);
        r.add(s, "recharge/prepay", r::rechargePrepay);
        r.add(s, "recharge/payQuery", r::rechargeQuery);
        // 订单
        r.add(s, "order/list", r::orderList);
        r.add(s, "order/count", r::orderCount);
        r.add(s, "order/detail", r::orderDetail);
        r.add(s, "order/cancel", r::orderCancel);
        r.add(s, "order/confirm", r::orderConfirm);
        r.add(s, "order/comment", r::orderComment);
        r.add(s, "order/refund", r::orderRefund);
        // 退货
        r.add(s, "orderReturnApply/returns", r::returnApply);
        r.add(s, "orderReturnApply/list", r::returnList);
        r.add(s, "orderReturnApply/detail", r::returnDetail);
        r.add(s, "orderReturnApply/cancel", r::returnCancel);
        r.add(s, "orderReturnApply/logistics", r::returnLogistics);
        // 收藏
        r.add(s, "goodsCollect/add", r::goodsCollectAdd);
        r.add(s, "goodsCollect/del", r::goodsCollectDel);
        r.add(s, "goodsCollect/list", r::goodsCollectList);
        r.add(s, "shopCollect/add", r::shopCollectAdd);
        r.add(s, "shopCollect/del", r::shopCollectDel);
        r.add(s, "shopCollect/list", r::shopCollectList);
        r.add(s, "userIndex/collectCount", r::collectCount);
        // 钱包
        r.add(s, "wallet/detail2", r::wallet);
        r.add(s, "bill/list", r::billList);
        r.add(s, "withdraw/limit", r::withdrawLimit);
        r.add(s, "withdraw/withdraw", r::withdraw);
        r.add(s, "payAccount/bind", r::payAccountBind);
        r.add(s, "payAccount/list", r::payAccountList);
        r.add(s, "payAccount/del", r::payAccountDel);
        // 意见反馈
        r.add(s, "feedback/add", r::feedbackAdd);
    }

    /** Every handler first brings the timed rules (closing, shipping, receiving, refunds) up to now. */
    private void add(MallServer s, String path, MallServer.Handler h) {
        s.route(path, req -> {
            tick();
            return h.handle(req);
        });
    }

    // ------------------------------------------------------------------ 购物车

    /** 加入购物车：同一规格已在购物车里时数量相加。 */
    private Object cartAdd(Req req) {
        JsonObject user = mall.user(req);
        JsonObject goods = liveGoods(req.need("goodsId"));
        List<int[]> wanted = cartEntries(req, goods);
        for (int[] w : wanted) {
            Product p = product(w[0]);
            JsonObject line = null;
            for (JsonObject c : mall.table("carts")) {
                if (Mall.num(c, "userId") == id(user) && Mall.num(c, "productId") == w[0] && !bool(c, "fast")) {
                    line = c;
                }
            }
            int total = w[1] + (line == null ? 0 : Mall.num(line, "number"));
            if (total > Mall.num(p.size, "number")) {
                throw bad(Mall.str(p.size, "size") + " 库存不足，最多可购买" + Mall.num(p.size, "number") + "件");
            }
            if (line == null) {
                newCartLine(user, p, w[1], false);
            } else {
                line.addProperty("number", total);
                line.addProperty("addTime", now());
            }
        }
        return null;
    }

    /** 立即购买：放入只供这次下单用的购物车条目（不出现在购物车列表里），答出条目 id 与发货城市。 */
    private Object cartFastAdd(Req req) {
        JsonObject user = mall.user(req);
        JsonObject goods = liveGoods(req.need("goodsId"));
        List<int[]> wanted = cartEntries(req, goods);
        mall.table("carts").removeIf(c -> Mall.num(c, "userId") == id(user) && bool(c, "fast"));
        JsonArray ids = new JsonArray();
        for (int[] w : wanted) {
            Product p = product(w[0]);
            if (w[1] > Mall.num(p.size, "number")) {
                throw bad(Mall.str(p.size, "size") + " 库存不足，最多可购买" + Mall.num(p.size, "number") + "件");
            }
            ids.add(Mall.num(newCartLine(user, p, w[1], true), "id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("cityId", cityOf(goods));
        o.add("carIdList", ids);
        return o;
    }

    /** cartList [{productId, number}] of one goods; entries with 0 pieces are left out. */
    private List<int[]> cartEntries(Req req, JsonObject goods) {
        JsonElement list = req.json("cartList");
        List<int[]> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                int productId = intOf(o.get("productId"));
                int number = intOf(o.get("number"));
                if (number < 0) {
                    throw bad("购买数量不正确");
                }
                if (number == 0) {
                    continue;
                }
                Product p = product(productId);
                if (p == null || id(p.goods) != id(goods)) {
                    throw new MallServer.ApiError(404, "商品规格不存在");
                }
                out.add(new int[]{productId, number});
            }
        }
        if (out.isEmpty()) {
            throw bad("请选择商品");
        }
        return out;
    }

    private JsonObject newCartLine(JsonObject user, Product p, int number, boolean fast) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", id(user));
        c.addProperty("goodsId", id(p.goods));
        c.addProperty("productId", id(p.size));
        c.addProperty("number", number);
        c.addProperty("fast", fast);
        // 商品失效后购物车仍要显示的内容
        c.addProperty("name", Mall.str(p.goods, "name"));
        c.addProperty("goodsSn", Mall.str(p.goods, "goodsSn"));
        c.addProperty("picUrl", Mall.str(p.goods, "picUrl"));
        c.addProperty("color", Mall.str(p.sku, "color"));
        c.addProperty("size", Mall.str(p.size, "size"));
        c.addProperty("addTime", now());
        return mall.insert("carts", c);
    }

    /** 购物车：有效条目按店铺、商品分组；商品下架、规格不存在或售罄的条目按商品归入失效列表。 */
    private Object cartList(Req req) {
        JsonObject user = mall.user(req);
        List<JsonObject> lines = mall.where("carts", c -> Mall.num(c, "userId") == id(user) && !bool(c, "fast"));
        lines.sort(Comparator.comparingInt((JsonObject c) -> Mall.num(c, "id")).reversed());
        Map<Integer, JsonObject> shops = new LinkedHashMap<>();
        Map<String, JsonObject> goodsGroups = new LinkedHashMap<>();
        Map<Integer, JsonObject> invalid = new LinkedHashMap<>();
        for (JsonObject c : lines) {
            if (invalidReason(c) != null) {
                JsonObject g = invalid.get(Mall.num(c, "goodsId"));
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("id", Mall.num(c, "goodsId"));
                    JsonObject goods = mall.byId("goods", Mall.num(c, "goodsId"));
                    g.addProperty("name", goods != null ? Mall.str(goods, "name") : Mall.str(c, "name"));
                    g.addProperty("goodsSn", goods != null ? Mall.str(goods, "goodsSn") : Mall.str(c, "goodsSn"));
                    g.addProperty("picUrl", goods != null ? Mall.str(goods, "picUrl") : Mall.str(c, "picUrl"));
                    g.add("cartVoList", new JsonArray());
                    invalid.put(Mall.num(c, "goodsId"), g);
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", Mall.num(c, "id"));
                v.addProperty("color", Mall.str(c, "color"));
                v.addProperty("size", Mall.str(c, "size"));
                v.addProperty("number", Mall.num(c, "number"));
                g.getAsJsonArray("cartVoList").add(v);
                continue;
            }
            Product p = product(Mall.num(c, "productId"));
            int shopId = Mall.num(p.goods, "shopId");
            int cityId = cityOf(p.goods);
            JsonObject shop = shops.get(shopId);
            if (shop == null) {
                JsonObject s = mall.byId("shops", shopId);
                shop = new JsonObject();
                shop.addProperty("marketName", marketName(s));
                shop.addProperty("shopNum", s == null ? null : Mall.str(s, "shopNum"));
                shop.addProperty("shipAddr", shipAddr(s, cityId));
                shop.addProperty("cityId", cityId);
                shop.add("cartGoodsVoList", new JsonArray());
                shops.put(shopId, shop);
            }
            String key = shopId + "#" + id(p.goods);
            JsonObject g = goodsGroups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("name", Mall.str(p.goods, "name"));
                g.addProperty("goodsSn", Mall.str(p.goods, "goodsSn"));
                g.addProperty("picUrl", Mall.str(p.goods, "picUrl"));
                g.addProperty("cityId", cityId);
                g.add("cartVoList", new JsonArray());
                goodsGroups.put(key, g);
                shop.getAsJsonArray("cartGoodsVoList").add(g);
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", Mall.num(c, "id"));
            v.addProperty("color", Mall.str(p.sku, "color"));
            v.addProperty("size", Mall.str(p.size, "size"));
            v.addProperty("price", price(p));
            v.addProperty("number", Mall.num(c, "number"));
            v.addProperty("cityId", cityId);
            g.getAsJsonArray("cartVoList").add(v);
        }
        JsonObject o = new JsonObject();
        o.add("shopCartVoList", Mall.array(new ArrayList<>(shops.values())));
        o.add("invalidCartList", Mall.array(new ArrayList<>(invalid.values())));
        return o;
    }

    /** 改数量：超出库存时仍答 200，带上可买件数和提示（app 见 obj 不为空就只提示不改）。 */
    private Object cartUpdate(Req req) {
        JsonObject user = mall.user(req);
        JsonObject line = ownCart(user, req.need("cartId"));
        int number = req.integer("number", 0);
        if (number < 1) {
            throw bad("数量不能小于1");
        }
        String reason = invalidReason(line);
        if (reason != null) {
            throw bad(reason);
        }
        int stock = Mall.num(product(Mall.num(line, "productId")).size, "number");
        if (number > stock) {
            throw okMsg("库存不足，最多可购买" + stock + "件", stock);
        }
        line.addProperty("number", number);
        return null;
    }

    private Object cartDelete(Req req) {
        JsonObject user = mall.user(req);
        Set<Integer> ids = new LinkedHashSet<>(intList(req, "cartIds"));
        if (ids.isEmpty()) {
            throw bad("请选择要删除的商品");
        }
        mall.table("carts").removeIf(c -> Mall.num(c, "userId") == id(user) && ids.contains(Mall.num(c, "id")));
        return null;
    }

    /** 结算：选中的条目、商品总价、种数、件数。 */
    private Object checkOut(Req req) {
        JsonObject user = mall.user(req);
        List<JsonObject> lines = checkoutLines(user, intList(req, "cartIdList"));
        JsonArray list = new JsonArray();
        BigDecimal sum = ZERO;
        int pieces = 0;
        Set<Integer> kinds = new LinkedHashSet<>();
        for (JsonObject c : lines) {
            Product p = product(Mall.num(c, "productId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(c, "id"));
            o.addProperty("goodsId", id(p.goods));
            o.addProperty("goodsSn", Mall.str(p.goods, "goodsSn"));
            o.addProperty("goodsName", Mall.str(p.goods, "name"));
            o.addProperty("picUrl", Mall.str(p.goods, "picUrl"));
            o.addProperty("price", price(p));
            o.addProperty("number", Mall.num(c, "number"));
            o.addProperty("color", Mall.str(p.sku, "color"));
            o.addProperty("size", Mall.str(p.size, "size"));
            list.add(o);
            sum = sum.add(price(p).multiply(BigDecimal.valueOf(Mall.num(c, "number"))));
            pieces += Mall.num(c, "number");
            kinds.add(id(p.goods));
        }
        JsonObject o = new JsonObject();
        o.add("cartList", list);
        o.addProperty("goodsPrice", sum.setScale(2, RoundingMode.HALF_UP));
        o.addProperty("kindCount", kinds.size());
        o.addProperty("totalCount", pieces);
        return o;
    }

    /** The user's cart lines of a checkout, all valid, in stock and from one shipping city. */
    private List<JsonObject> checkoutLines(JsonObject user, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw bad("请选择商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        Integer city = null;
        for (int cartId : new LinkedHashSet<>(ids)) {
            JsonObject c = ownCart(user, cartId);
            String reason = invalidReason(c);
            if (reason != null) {
                throw bad(Mall.str(c, "name") + " " + reason);
            }
            Product p = product(Mall.num(c, "productId"));
            if (Mall.num(c, "number") > Mall.num(p.size, "number")) {
                throw bad(Mall.str(p.goods, "name") + " " + Mall.str(p.size, "size") + " 库存不足，仅剩" + Mall.num(p.size, "number") + "件");
            }
            if (city != null && city != cityOf(p.goods)) {
                throw bad("不同发货地的商品不能下单到同一订单中");
            }
            city = cityOf(p.goods);
            lines.add(c);
        }
        return lines;
    }

    // ------------------------------------------------------------------ 快递、运费、服务费

    private Object expressList(Req req) {
        mall.user(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mall.table("expresses")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(e, "id"));
            o.addProperty("name", Mall.str(e, "name"));
            out.add(o);
        }
        return Mall.array(out);
    }

    /** 运费：按发货城市和收货省份，每家能送达的快递一条（首件、续件）。 */
    private Object postFee(Req req) {
        mall.user(req);
        String province = req.str("province");
        if (province == null || province.trim().isEmpty()) {
            throw bad("请选择收货地址");
        }
        int cityId = req.integer("cityId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mall.table("expresses")) {
            JsonObject rule = feeRule(Mall.num(e, "id"), cityId, province);
            if (rule == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("expressId", Mall.num(e, "id"));
            o.addProperty("name", Mall.str(e, "name"));
            o.addProperty("firstPrice", dec(rule, "firstPrice").toPlainString());
            o.addProperty("nextPrice", dec(rule, "nextPrice").toPlainString());
            o.addProperty("isCheck", false);
            out.add(o);
        }
        if (out.isEmpty()) {
            throw bad("该地区暂无可配送的快递");
        }
        return Mall.array(out);
    }

    /**
     * The feeRules row for an express from a city to a province: a row naming the city beats one
     * for any city (fromCityId 0), a row naming the province beats one for any province; null when
     * none matches or the best one says deliver false.
     */
    private JsonObject feeRule(int expressId, int fromCityId, String province) {
        JsonObject best = null;
        int bestScore = -1;
        for (JsonObject r : mall.table("feeRules")) {
            if (Mall.num(r, "expressId") != expressId) {
                continue;
            }
            int from = Mall.num(r, "fromCityId");
            if (from != 0 && from != fromCityId) {
                continue;
            }
            JsonArray to = r.has("toProvinces") ? r.getAsJsonArray("toProvinces") : new JsonArray();
            boolean named = false;
            for (JsonElement p : to) {
                if (province.trim().startsWith(p.getAsString())) {
                    named = true;
                }
            }
            if (to.size() > 0 && !named) {
                continue;
            }
            int score = (from != 0 ? 2 : 0) + (named ? 1 : 0);
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        return best == null || (best.has("deliver") && !best.get("deliver").getAsBoolean()) ? null : best;
    }

    private static BigDecimal freight(JsonObject rule, int pieces) {
        return dec(rule, "firstPrice").add(dec(rule, "nextPrice").multiply(BigDecimal.valueOf(Math.max(0, pieces - 1))));
    }

    /** 服务费：goodsNumberList [{goodsId, number}]，答一个金额。 */
    private Object serviceCost(Req req) {
        mall.user(req);
        JsonElement list = req.json("goodsNumberList");
        List<int[]> items = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                items.add(new int[]{intOf(o.get("goodsId")), intOf(o.get("number"))});
            }
        }
        return serviceCostOf(items);
    }

    private BigDecimal serviceCostOf(List<int[]> goodsNumbers) {
        BigDecimal sum = ZERO;
        for (int[] gn : goodsNumbers) {
            JsonObject goods = mall.need("goods", gn[0], "商品");
            if (gn[1] < 0) {
                throw bad("数量不正确");
            }
            sum = sum.add(dec(goods, "price").multiply(BigDecimal.valueOf(gn[1])));
        }
        if (sum.signum() == 0) {
            return ZERO;
        }
        JsonObject rule = setting("serviceCostRule");
        BigDecimal cost = sum.multiply(dec4(rule, "rate")).setScale(2, RoundingMode.HALF_UP);
        if (cost.compareTo(dec(rule, "min")) < 0) {
            cost = dec(rule, "min");
        }
        if (dec(rule, "max").signum() > 0 && cost.compareTo(dec(rule, "max")) > 0) {
            cost = dec(rule, "max");
        }
        return cost;
    }

    // ------------------------------------------------------------------ 下单

    /**
     * 提交订单：每个店铺一张待付款订单，库存扣减，购物车条目移除。运费（首件 + 续件 x (总件数-1)）和服务费按整单
     * 算（与结算页显示的一致）再分到各店订单。只有一家店时答该订单；多家店时答一个合并付款单（id 与订单 id 同一序列），
     * 付款时按它付清其中全部订单。
     */
    private Object submit(Req req) {
        JsonObject user = mall.user(req);
        String name = req.str("name");
        String tel = req.str("tel");
        String province = req.str("province");
        String addressDetail = req.str("addressDetail");
        if (blank(name) || blank(tel) || blank(province) || blank(addressDetail)) {
            throw bad("请选择收货地址");
        }
        Integer expressId = req.integer("expressId");
        JsonObject express = expressId == null ? null : mall.byId("expresses", expressId);
        if (express == null) {
            throw bad("请选择快递");
        }
        List<JsonObject> lines = checkoutLines(user, intList(req, "cartIdList"));
        int cityId = cityOf(product(Mall.num(lines.get(0), "productId")).goods);
        JsonObject rule = feeRule(expressId, cityId, province);
        if (rule == null) {
            throw bad(Mall.str(express, "name") + " 不能配送到" + province);
        }

        // 按店铺分组（保持结算顺序）
        Map<Integer, List<JsonObject>> byShop = new LinkedHashMap<>();
        List<int[]> goodsNumbers = new ArrayList<>();
        int pieces = 0;
        BigDecimal goodsSum = ZERO;
        for (JsonObject c : lines) {
            Product p = product(Mall.num(c, "productId"));
            byShop.computeIfAbsent(Mall.num(p.goods, "shopId"), k -> new ArrayList<>()).add(c);
            goodsNumbers.add(new int[]{id(p.goods), Mall.num(c, "number")});
            pieces += Mall.num(c, "number");
            goodsSum = goodsSum.add(price(p).multiply(BigDecimal.valueOf(Mall.num(c, "number"))));
        }
        BigDecimal serviceTotal = serviceCostOf(goodsNumbers);
        BigDecimal serviceLeft = serviceTotal;

        String now = now();
        String closeTime = fmt(System.currentTimeMillis() + 60000L * ruleInt("closeMinutes", 60));
        List<JsonObject> orders = new ArrayList<>();
        int shopIndex = 0;
        for (Map.Entry<Integer, List<JsonObject>> e : byShop.entrySet()) {
            shopIndex++;
            JsonObject order = new JsonObject();
            order.addProperty("userId", id(user));
            order.addProperty("shopId", e.getKey());
            order.addProperty("cityId", cityId);
            order.addProperty("status", UNPAID);
            order.addProperty("batchId", 0);
            order.addProperty("consignee", name);
            order.addProperty("mobile", tel);
            order.addProperty("province", province);
            order.addProperty("city", req.str("city"));
            order.addProperty("county", req.str("county"));
            order.addProperty("addressDetail", addressDetail);
            order.addProperty("expressId", expressId);
            order.addProperty("addTime", now);
            order.addProperty("closeTime", closeTime);
            order.addProperty("comment", 0);
            insertShared("orders", order);
            order.addProperty("orderSn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id(order)));

            BigDecimal shopGoods = ZERO;
            int shopPieces = 0;
            for (JsonObject c : e.getValue()) {
                Product p = product(Mall.num(c, "productId"));
                int n = Mall.num(c, "number");
                JsonObject og = new JsonObject();
                og.addProperty("orderId", id(order));
                og.addProperty("goodsId", id(p.goods));
                og.addProperty("productId", id(p.size));
                og.addProperty("goodsSn", Mall.str(p.goods, "goodsSn"));
                og.addProperty("name", Mall.str(p.goods, "name"));
                og.addProperty("picUrl", Mall.str(p.goods, "picUrl"));
                og.addProperty("color", Mall.str(p.sku, "color"));
                og.addProperty("size", Mall.str(p.size, "size"));
                og.addProperty("price", price(p));
                og.addProperty("actualPrice", price(p));
                og.addProperty("number", n);
                mall.insert("orderGoods", og);
                p.size.addProperty("number", Mall.num(p.size, "number") - n);
                shopGoods = shopGoods.add(price(p).multiply(BigDecimal.valueOf(n)));
                shopPieces += n;
            }
            // 首件运费算在第一家店的订单上，其余件按续件价
            BigDecimal freight = shopIndex == 1
                    ? freight(rule, shopPieces)
                    : dec(rule, "nextPrice").multiply(BigDecimal.valueOf(shopPieces));
            // 服务费按商品金额比例分摊，最后一家拿余数
            BigDecimal service = shopIndex == byShop.size() || goodsSum.signum() == 0
                    ? serviceLeft
                    : serviceTotal.multiply(shopGoods).divide(goodsSum, 2, RoundingMode.DOWN);
            serviceLeft = serviceLeft.subtract(service);
            order.addProperty("goodsPrice", shopGoods.setScale(2, RoundingMode.HALF_UP));
            order.addProperty("freightPrice", freight.setScale(2, RoundingMode.HALF_UP));
            order.addProperty("servicePrice", service.setScale(2, RoundingMode.HALF_UP));
            order.addProperty("actualPrice", shopGoods.add(freight).add(service).setScale(2, RoundingMode.HALF_UP));
            orders.add(order);
        }
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject c : lines) {
            used.add(Mall.num(c, "id"));
        }
        mall.table("carts").removeIf(c -> used.contains(Mall.num(c, "id")));

        JsonObject answer = new JsonObject();
        if (orders.size() == 1) {
            answer.addProperty("id", id(orders.get(0)));
            answer.addProperty("actualPrice", dec(orders.get(0), "actualPrice"));
            return answer;
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("userId", id(user));
        JsonArray ids = new JsonArray();
        BigDecimal total = ZERO;
        for (JsonObject o : orders) {
            ids.add(id(o));
            total = total.add(dec(o, "actualPrice"));
        }
        batch.add("orderIds", ids);
        batch.addProperty("actualPrice", total);
        batch.addProperty("addTime", now);
        insertShared("orderBatches", batch);
        for (JsonObject o : orders) {
            o.addProperty("batchId", id(batch));
        }
        answer.addProperty("id", id(batch));
        answer.addProperty("actualPrice", total);
        return answer;
    }

    /** Orders and payment batches share one id sequence, so a prepay id names exactly one of them. */
    private void insertShared(String table, JsonObject row) {
        int max = 0;
        for (String t : new String[]{"orders", "orderBatches"}) {
            for (JsonObject r : mall.table(t)) {
                max = Math.max(max, Mall.num(r, "id"));
            }
        }
        row.addProperty("id", max + 1);
        mall.table(table).add(row);
    }

    // ------------------------------------------------------------------ 支付

    /** order/prepay：payType 5 余额（带 paymentCode），3 支付宝，0 微信。 */
    private Object prepay(Req req) {
        JsonObject user = mall.user(req);
        int payType = req.integer("payType", -1);
        List<JsonObject> orders = payableOrders(user, req.need("id"));
        BigDecimal total = ZERO;
        for (JsonObject o : orders) {
            total = total.add(dec(o, "actualPrice"));
        }
        if (payType == PAY_BALANCE) {
            payByBalance(user, orders, total, req.str("paymentCode"));
            throw okMsg("支付成功", null);
        }
        if (payType != PAY_ALI && payType != PAY_WX) {
            throw bad("不支持的支付方式");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject o : orders) {
            ids.add(id(o));
        }
        JsonObject payment = newPayment(user, "order", ids, payType, total);
        return payType == PAY_ALI
                ? aliAnswer(payment, "折宝订单" + Mall.str(orders.get(0), "orderSn"))
                : wxAnswer(payment);
    }

    /** The unpaid orders an id names: one order, or the still unpaid orders of a payment batch. */
    private List<JsonObject> payableOrders(JsonObject user, String id) {
        List<JsonObject> orders = new ArrayList<>();
        JsonObject order = mall.byId("orders", id);
        JsonObject batch = mall.byId("orderBatches", id);
        if (order != null && Mall.num(order, "userId") == id(user)) {
            if (Mall.num(order, "status") != UNPAID) {
                throw bad("订单" + statusText(order) + "，不能付款");
            }
            orders.add(order);
        } else if (batch != null && Mall.num(batch, "userId") == id(user)) {
            for (JsonElement e : batch.getAsJsonArray("orderIds")) {
                JsonObject o = mall.byId("orders", e.getAsInt());
                if (o != null && Mall.num(o, "status") == UNPAID) {
                    orders.add(o);
                }
            }
            if (orders.isEmpty()) {
                throw bad("订单已支付或已关闭");
            }
        } else {
            throw new MallServer.ApiError(404, "订单不存在");
        }
        return orders;
    }

    /** 余额付款：先用赠送金额再用余额，订单改为已付款（按规则发货），记一笔消费账单。 */
    private void payByBalance(JsonObject user, List<JsonObject> orders, BigDecimal total, String paymentCode) {
        checkPayPassword(user, paymentCode);
        BigDecimal give = dec(user, "giveMoney");
        BigDecimal money = dec(user, "money");
        if (give.add(money).compareTo(total) < 0) {
            throw bad("余额不足");
        }
        long now = System.currentTimeMillis();
        StringBuilder sns = new StringBuilder();
        for (JsonObject o : orders) {
            BigDecimal price = dec(o, "actualPrice");
            BigDecimal fromGive = give.min(price);
            BigDecimal fromMoney = price.subtract(fromGive);
            give = give.subtract(fromGive);
            money = money.subtract(fromMoney);
            o.addProperty("paidGiveMoney", fromGive);
            o.addProperty("paidMoney", fromMoney);
            o.addProperty("refundedMoney", ZERO);
            o.addProperty("refundedGiveMoney", ZERO);
            o.addProperty("payType", PAY_BALANCE);
            o.addProperty("payTime", fmt(now));
            o.addProperty("status", PAID);
            for (JsonObject og : orderGoods(o)) {
                JsonObject goods = mall.byId("goods", Mall.num(og, "goodsId"));
                if (goods != null) {
                    goods.addProperty("sales", Mall.num(goods, "sales") + Mall.num(og, "number"));
                }
            }
            sns.append(sns.length() == 0 ? "" : ",").append(Mall.str(o, "orderSn"));
        }
        user.addProperty("giveMoney", give);
        user.addProperty("money", money);
        addBill(user, BILL_PAY, "购物消费", total.negate(), sns.toString());
        tick();
    }

    private void checkPayPassword(JsonObject user, String paymentCode) {
        String code = Mall.str(user, "paymentCode");
        if (Mall.num(user, "isPayment") == 0 || blank(code)) {
            throw bad("未设置支付密码，请先设置支付密码");
        }
        if (paymentCode == null || !code.equalsIgnoreCase(paymentCode.trim())) {
            throw bad("支付密码错误");
        }
    }

    private JsonObject newPayment(JsonObject user, String kind, JsonArray targets, int payType, BigDecimal money) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", id(user));
        p.addProperty("kind", kind);
        p.add("targets", targets);
        p.addProperty("payType", payType);
        p.addProperty("money", money.setScale(2, RoundingMode.HALF_UP));
        p.addProperty("addTime", now());
        mall.insert("payments", p);
        p.addProperty("unifyPayId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%08d", id(p)));
        return p;
    }

    /** 支付宝 app 支付的订单串（参数按名排序；签名只是占位，支付宝不在本服务里）。 */
    private JsonObject aliAnswer(JsonObject payment, String subject) {
        JsonObject pay = setting("payConfig");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Mall.str(payment, "unifyPayId"));
        biz.addProperty("total_amount", dec(payment, "money").toPlainString());
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new java.util.TreeMap<>();
        params.put("app_id", Mall.str(pay, "alipayAppId"));
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", Mall.str(pay, "notifyUrl"));
        params.put("sign_type", "RSA2");
        params.put("timestamp", now());
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(urlEncode(e.getValue()));
        }
        // Alipay's RSA2 sign type means a SHA256withRSA signature over this sorted string, made
        // with the app's private key. Here the string is only hashed with SHA-256 and
        // Base64-encoded, with no key, so the sign does not match what Alipay computes for these
        // parameters.
        encoded.append("&sign=").append(urlEncode(java.util.Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()))));
        JsonObject o = new JsonObject();
        o.addProperty("unifyPayId", Mall.str(payment, "unifyPayId"));
        o.addProperty("aliPayResult", encoded.toString());
        return o;
    }

    /** 微信 app 支付参数（prepayId、签名为本服务生成的占位值）。 */
    private JsonObject wxAnswer(JsonObject payment) {
        JsonObject pay = setting("payConfig");
        JsonObject w = new JsonObject();
        w.addProperty("appId", Mall.str(pay, "wxAppId"));
        w.addProperty("partnerId", Mall.str(pay, "wxPartnerId"));
        w.addProperty("prepayId", "wx" + Mall.str(payment, "unifyPayId"));
        w.addProperty("nonceStr", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String toSign = "appid=" + Mall.str(w, "appId") + "&noncestr=" + Mall.str(w, "nonceStr") + "&package=Sign=WXPay"
                + "&partnerid=" + Mall.str(w, "partnerId") + "&prepayid=" + Mall.str(w, "prepayId")
                + "&timestamp=" + Mall.str(w, "timeStamp") + "&key=" + Mall.str(pay, "wxKey");
        w.addProperty("sign", hex(digest("MD5", toSign)).toUpperCase());
        JsonObject o = new JsonObject();
        o.addProperty("unifyPayId", Mall.str(payment, "unifyPayId"));
        o.add("wxPayResult", w);
        return o;
    }

    /** 支付结果：订单都已付款（只有余额能付）时 msg 为“支付成功”，否则 200 带未支付的说明。 */
    private Object payQuery(Req req) {
        JsonObject user = mall.user(req);
        JsonObject p = payment(user, req.need("unifyPayId"), "order");
        boolean paid = true;
        for (JsonElement e : p.getAsJsonArray("targets")) {
            JsonObject o = mall.byId("orders", e.getAsInt());
            int status = o == null ? CLOSED : Mall.num(o, "status");
            if (status == UNPAID || status == CANCELLED || status == CLOSED) {
                paid = false;
            }
        }
        if (paid) {
            throw okMsg("支付成功", null);
        }
        throw okMsg("未查询到支付结果，订单未支付", null);
    }

    private JsonObject payment(JsonObject user, String unifyPayId, String kind) {
        for (JsonObject p : mall.table("payments")) {
            if (unifyPayId.equals(Mall.str(p, "unifyPayId")) && Mall.num(p, "userId") == id(user) && kind.equals(Mall.str(p, "kind"))) {
                return p;
            }
        }
        throw new MallServer.ApiError(404, "支付单不存在");
    }

    /** 钱包充值：money、payType（3 支付宝 0 微信），答调起支付的参数。 */
    private Object rechargePrepay(Req req) {
        JsonObject user = mall.user(req);
        Double amount = req.number("money");
        if (amount == null || amount <= 0) {
            throw bad("请输入正确的充值金额");
        }
        int payType = req.integer("payType", -1);
        if (payType != PAY_ALI && payType != PAY_WX) {
            throw bad("不支持的充值方式");
        }
        BigDecimal money = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        JsonObject r = new JsonObject();
        r.addProperty("userId", id(user));
        r.addProperty("money", money);
        r.addProperty("payType", payType);
        r.addProperty("status", 0);
        r.addProperty("addTime", now());
        mall.insert("recharges", r);
        JsonArray targets = new JsonArray();
        targets.add(id(r));
        JsonObject payment = newPayment(user, "recharge", targets, payType, money);
        r.addProperty("unifyPayId", Mall.str(payment, "unifyPayId"));
        return payType == PAY_ALI ? aliAnswer(payment, "折宝钱包充值") : wxAnswer(payment);
    }

    private Object rechargeQuery(Req req) {
        JsonObject user = mall.user(req);
        JsonObject p = payment(user, req.need("unifyPayId"), "recharge");
        JsonObject r = mall.byId("recharges", p.getAsJsonArray("targets").get(0).getAsInt());
        if (r != null && Mall.num(r, "status") == 1) {
            throw okMsg("支付成功", null);
        }
        throw okMsg("未查询到支付结果，充值未到账", null);
    }

    // ------------------------------------------------------------------ 订单

    /** showType：0 全部 1 待付款 2 配货中 3 已发货 4 已完成 5 已取消 6 待评价；orderSn goodsSn consignee mobile 模糊，st et 为下单时间范围。 */
    private Object orderList(Req req) {
        JsonObject user = mall.user(req);
        int showType = req.integer("showType", 0);
        String orderSn = req.str("orderSn");
        String goodsSn = req.str("goodsSn");
        String consignee = req.str("consignee");
        String mobile = req.str("mobile");
        String st = req.str("st");
        String et = req.str("et");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mall.table("orders")) {
            if (Mall.num(o, "userId") != id(user) || !inShowType(o, showType)) {
                continue;
            }
            if (!contains(Mall.str(o, "orderSn"), orderSn) || !contains(Mall.str(o, "consignee"), consignee)
                    || !contains(Mall.str(o, "mobile"), mobile)) {
                continue;
            }
            if (!blank(goodsSn) && orderGoods(o).stream().noneMatch(g -> contains(Mall.str(g, "goodsSn"), goodsSn))) {
                continue;
            }
            String addTime = Mall.str(o, "addTime");
            if (!blank(st) && addTime.compareTo(st.trim()) < 0) {
                continue;
            }
            if (!blank(et) && addTime.compareTo(et.trim().length() <= 10 ? et.trim() + " 23:59:59" : et.trim()) > 0) {
                continue;
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> Mall.num(o, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject r = new JsonObject();
            r.addProperty("id", id(o));
            r.addProperty("orderSn", Mall.str(o, "orderSn"));
            r.addProperty("orderStatusText", statusText(o));
            r.addProperty("addTime", Mall.str(o, "addTime"));
            r.addProperty("actualPrice", dec(o, "actualPrice"));
            r.addProperty("freightPrice", dec(o, "freightPrice"));
            r.addProperty("servicePrice", dec(o, "servicePrice"));
            r.addProperty("shipChannel", Mall.str(o, "shipChannel"));
            r.addProperty("shipSn", Mall.str(o, "shipSn"));
            r.add("orderHandleOption", handleOption(o, true));
            r.add("orderGoodsList", orderGoodsJson(o, false));
            out.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", Mall.array(out));
        return answer;
    }

    private boolean inShowType(JsonObject o, int showType) {
        int s = Mall.num(o, "status");
        switch (showType) {
            case 1:
                return s == UNPAID;
            case 2:
                return s == PAID;
            case 3:
                return s == SHIPPED;
            case 4:
                return s == RECEIVED || s == AUTO_RECEIVED;
            case 5:
                return s == CANCELLED || s == CLOSED || s == REFUNDED;
            case 6:
                return (s == RECEIVED || s == AUTO_RECEIVED) && Mall.num(o, "comment") == 0;
            default:
                return true;
        }
    }

    /** 订单数：unpaidCount 待付款，waitCount 配货中（已付款待发货），shipCount 已发货待收货（与“我的”页角标一致）。 */
    private Object orderCount(Req req) {
        JsonObject user = mall.user(req);
        int unpaid = 0, wait = 0, ship = 0;
        for (JsonObject o : mall.table("orders")) {
            if (Mall.num(o, "userId") != id(user)) {
                continue;
            }
            int s = Mall.num(o, "status");
            unpaid += s == UNPAID ? 1 : 0;
            wait += s == PAID ? 1 : 0;
            ship += s == SHIPPED ? 1 : 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("unpaidCount", unpaid);
        c.addProperty("shipCount", ship);
        c.addProperty("waitCount", wait);
        return c;
    }

    private Object orderDetail(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("id"));
        JsonObject d = new JsonObject();
        d.addProperty("orderSn", Mall.str(o, "orderSn"));
        d.addProperty("orderStatusText", statusText(o));
        d.addProperty("consignee", Mall.str(o, "consignee"));
        d.addProperty("mobile", Mall.str(o, "mobile"));
        d.addProperty("address", nz(Mall.str(o, "province")) + nz(Mall.str(o, "city")) + nz(Mall.str(o, "county")) + nz(Mall.str(o, "addressDetail")));
        d.addProperty("goodsPrice", dec(o, "goodsPrice"));
        d.addProperty("freightPrice", dec(o, "freightPrice"));
        d.addProperty("servicePrice", dec(o, "servicePrice"));
        d.addProperty("actualPrice", dec(o, "actualPrice"));
        d.addProperty("addTime", Mall.str(o, "addTime"));
        d.addProperty("closeTime", Mall.str(o, "closeTime"));
        d.addProperty("shipTime", Mall.str(o, "shipTime"));
        d.addProperty("confirmTime", Mall.str(o, "confirmTime"));
        d.addProperty("endTime", Mall.str(o, "endTime"));
        d.add("orderHandleOption", handleOption(o, false));
        d.add("orderGoodsList", orderGoodsJson(o, true));
        return d;
    }

    private Object orderCancel(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("id"));
        if (Mall.num(o, "status") != UNPAID) {
            throw bad("订单" + statusText(o) + "，不能取消");
        }
        o.addProperty("status", CANCELLED);
        o.addProperty("endTime", now());
        restoreStock(o);
        return null;
    }

    private Object orderConfirm(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("id"));
        if (Mall.num(o, "status") != SHIPPED) {
            throw bad("订单" + statusText(o) + "，不能确认收货");
        }
        o.addProperty("status", RECEIVED);
        o.addProperty("confirmTime", now());
        return null;
    }

    /** 评价：orderId、score（1-5 星），已完成且未评价的订单。 */
    private Object orderComment(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("orderId"));
        int s = Mall.num(o, "status");
        if (s != RECEIVED && s != AUTO_RECEIVED) {
            throw bad("订单完成后才能评价");
        }
        if (Mall.num(o, "comment") != 0) {
            throw bad("该订单已评价");
        }
        int score = req.integer("score", 0);
        if (score < 1 || score > 5) {
            throw bad("请选择评分");
        }
        JsonObject c = new JsonObject();
        c.addProperty("orderId", id(o));
        c.addProperty("userId", id(user));
        c.addProperty("shopId", Mall.num(o, "shopId"));
        c.addProperty("score", score);
        c.addProperty("addTime", now());
        mall.insert("orderComments", c);
        o.addProperty("comment", 1);
        return null;
    }

    /** 退款：已付款未发货的订单，全额退回余额，库存回补。 */
    private Object orderRefund(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("orderId"));
        if (Mall.num(o, "status") != PAID) {
            throw bad("订单" + statusText(o) + "，不能退款");
        }
        refund(user, o, dec(o, "actualPrice"), "订单退款 " + Mall.str(o, "orderSn"));
        o.addProperty("status", REFUNDED);
        o.addProperty("endTime", now());
        restoreStock(o);
        for (JsonObject og : orderGoods(o)) {
            unsell(Mall.num(og, "goodsId"), Mall.num(og, "number"));
        }
        return null;
    }

    private JsonObject handleOption(JsonObject o, boolean list) {
        int s = Mall.num(o, "status");
        boolean received = s == RECEIVED || s == AUTO_RECEIVED;
        JsonObject h = new JsonObject();
        if (list) {
            h.addProperty("cancel", s == UNPAID ? 1 : 0);
        }
        h.addProperty("pay", s == UNPAID ? 1 : 0);
        h.addProperty("confirm", s == SHIPPED ? 1 : 0);
        h.addProperty("refund", s == PAID ? 1 : 0);
        h.addProperty("returns", canReturn(o) ? 1 : 0);
        if (list) {
            h.addProperty("express", (s == SHIPPED || received) && Mall.str(o, "shipSn") != null ? 1 : 0);
        }
        h.addProperty("comment", received && Mall.num(o, "comment") == 0 ? 1 : 0);
        return h;
    }

    /** Shipped, or received within orderRule.returnDays, and some pieces not yet in a return. */
    private boolean canReturn(JsonObject o) {
        int s = Mall.num(o, "status");
        if (s == RECEIVED || s == AUTO_RECEIVED) {
            long until = millis(Mall.str(o, "confirmTime")) + 86400000L * ruleInt("returnDays", 7);
            if (System.currentTimeMillis() > until) {
                return false;
            }
        } else if (s != SHIPPED) {
            return false;
        }
        for (JsonObject og : orderGoods(o)) {
            if (Mall.num(og, "number") > returnedNumber(og)) {
                return true;
            }
        }
        return false;
    }

    private static String statusText(JsonObject o) {
        switch (Mall.num(o, "status")) {
            case UNPAID:
                return "待付款";
            case CANCELLED:
                return "已取消";
            case CLOSED:
                return "已取消（超时未付款）";
            case PAID:
                return "配货中";
            case REFUNDED:
                return "已退款";
            case SHIPPED:
                return "已发货";
            case RECEIVED:
                return "已完成";
            case AUTO_RECEIVED:
                return "已完成（自动收货）";
            default:
                return "未知";
        }
    }

    private JsonArray orderGoodsJson(JsonObject o, boolean withReturns) {
        JsonArray a = new JsonArray();
        for (JsonObject og : orderGoods(o)) {
            JsonObject g = new JsonObject();
            g.addProperty("id", id(og));
            g.addProperty("goodsId", Mall.num(og, "goodsId"));
            g.addProperty("goodsSn", Mall.str(og, "goodsSn"));
            g.addProperty("name", Mall.str(og, "name"));
            g.addProperty("picUrl", Mall.str(og, "picUrl"));
            g.addProperty("color", Mall.str(og, "color"));
            g.addProperty("size", Mall.str(og, "size"));
            g.addProperty("price", dec(og, "price"));
            g.addProperty("actualPrice", dec(og, "actualPrice"));
            g.addProperty("number", Mall.num(og, "number"));
            if (withReturns) {
                g.addProperty("returnNumber", returnedNumber(og));
            }
            a.add(g);
        }
        return a;
    }

    private List<JsonObject> orderGoods(JsonObject order) {
        return mall.where("orderGoods", g -> Mall.num(g, "orderId") == id(order));
    }

    /** Pieces of an order line in returns that are not cancelled. */
    private int returnedNumber(JsonObject orderGoods) {
        int n = 0;
        for (JsonObject rg : mall.table("returnGoods")) {
            if (Mall.num(rg, "orderGoodsId") == id(orderGoods)) {
                JsonObject r = mall.byId("returns", Mall.num(rg, "returnId"));
                if (r != null && Mall.num(r, "status") != R_CANCELLED) {
                    n += Mall.num(rg, "number");
                }
            }
        }
        return n;
    }

    private JsonObject ownOrder(JsonObject user, String id) {
        JsonObject o = mall.byId("orders", id);
        if (o == null || Mall.num(o, "userId") != id(user)) {
            throw new MallServer.ApiError(404, "订单不存在");
        }
        return o;
    }

    private void restoreStock(JsonObject order) {
        for (JsonObject og : orderGoods(order)) {
            Product p = product(Mall.num(og, "productId"));
            if (p != null) {
                p.size.addProperty("number", Mall.num(p.size, "number") + Mall.num(og, "number"));
            }
        }
    }

    private void unsell(int goodsId, int number) {
        JsonObject goods = mall.byId("goods", goodsId);
        if (goods != null) {
            goods.addProperty("sales", Math.max(0, Mall.num(goods, "sales") - number));
        }
    }

    /** Pays money back to the balance: first what the order took from the cash balance, then gift money. */
    private void refund(JsonObject user, JsonObject order, BigDecimal amount, String note) {
        BigDecimal cashLeft = dec(order, "paidMoney").subtract(dec(order, "refundedMoney"));
        BigDecimal toCash = cashLeft.max(ZERO).min(amount);
        BigDecimal toGive = amount.subtract(toCash);
        order.addProperty("refundedMoney", dec(order, "refundedMoney").add(toCash));
        order.addProperty("refundedGiveMoney", dec(order, "refundedGiveMoney").add(toGive));
        user.addProperty("money", dec(user, "money").add(toCash));
        user.addProperty("giveMoney", dec(user, "giveMoney").add(toGive));
        addBill(user, BILL_REFUND, "退款", amount, note);
    }

    // ------------------------------------------------------------------ 定时规则

    /** Applies the timed rules of orderRule to every order and return, up to now. */
    private void tick() {
        long now = System.currentTimeMillis();
        int shipAfter = ruleInt("shipAfterSeconds", 0);
        int confirmDays = ruleInt("autoConfirmDays", 7);
        for (JsonObject o : mall.table("orders")) {
            int s = Mall.num(o, "status");
            if (s == UNPAID && now >= millis(Mall.str(o, "closeTime"))) {
                o.addProperty("status", CLOSED);
                o.addProperty("endTime", Mall.str(o, "closeTime"));
                restoreStock(o);
            } else if (s == PAID && shipAfter >= 0 && now >= millis(Mall.str(o, "payTime")) + shipAfter * 1000L) {
                ship(o, millis(Mall.str(o, "payTime")) + shipAfter * 1000L);
            } else if (s == SHIPPED && confirmDays > 0 && now >= millis(Mall.str(o, "shipTime")) + confirmDays * 86400000L) {
                o.addProperty("status", AUTO_RECEIVED);
                o.addProperty("confirmTime", fmt(millis(Mall.str(o, "shipTime")) + confirmDays * 86400000L));
            }
        }
        int refundAfter = ruleInt("returnRefundAfterSeconds", 0);
        for (JsonObject r : mall.table("returns")) {
            if (Mall.num(r, "status") == R_SENT && now >= millis(Mall.str(r, "shipTime")) + refundAfter * 1000L) {
                finishReturn(r, fmt(millis(Mall.str(r, "shipTime")) + refundAfter * 1000L));
            }
        }
    }

    /** 发货：用买家选的快递，单号 = 快递代码 + 日期 + 订单号。 */
    private void ship(JsonObject o, long at) {
        JsonObject express = mall.byId("expresses", Mall.num(o, "expressId"));
        o.addProperty("status", SHIPPED);
        o.addProperty("shipTime", fmt(at));
        o.addProperty("shipChannel", express == null ? "快递" : Mall.str(express, "name"));
        o.addProperty("shipSn", (express == null ? "ZB" : Mall.str(express, "code"))
                + new SimpleDateFormat("yyMMdd").format(new Date(at)) + String.format("%06d", id(o)));
    }

    /** 商家收到退货：退款到余额，库存回补。 */
    private void finishReturn(JsonObject r, String at) {
        JsonObject user = mall.byId("users", Mall.num(r, "userId"));
        JsonObject order = mall.byId("orders", Mall.num(r, "orderId"));
        if (user == null || order == null) {
            return;
        }
        r.addProperty("status", R_REFUNDED);
        r.addProperty("refundTime", at);
        refund(user, order, dec(r, "returnPrice"), "退货退款 " + Mall.str(order, "orderSn"));
        for (JsonObject rg : mall.where("returnGoods", g -> Mall.num(g, "returnId") == id(r))) {
            JsonObject og = mall.byId("orderGoods", Mall.num(rg, "orderGoodsId"));
            if (og == null) {
                continue;
            }
            Product p = product(Mall.num(og, "productId"));
            if (p != null) {
                p.size.addProperty("number", Mall.num(p.size, "number") + Mall.num(rg, "number"));
            }
            unsell(Mall.num(og, "goodsId"), Mall.num(rg, "number"));
        }
    }

    // ------------------------------------------------------------------ 物流

    /** 物流跟踪：type 1 订单（id 为订单 id），type 2 退货单；节点按时间倒序。 */
    private Object expressQuery(Req req) {
        JsonObject user = mall.user(req);
        int type = req.integer("type", 1);
        long now = System.currentTimeMillis();
        List<String[]> nodes = new ArrayList<>();
        if (type == 2) {
            JsonObject r = ownReturn(user, req.need("id"));
            if (Mall.str(r, "shipSn") == null) {
                throw bad("暂无物流信息");
            }
            nodes.add(new String[]{Mall.str(r, "shipTime"), "买家已寄回，" + Mall.str(r, "shipChannel") + " 运单号 " + Mall.str(r, "shipSn")});
            if (Mall.num(r, "status") == R_REFUNDED) {
                nodes.add(new String[]{Mall.str(r, "refundTime"), "商家已签收退货，退款￥" + dec(r, "returnPrice") + " 已退回余额"});
            }
        } else {
            JsonObject o = ownOrder(user, req.need("id"));
            if (Mall.str(o, "shipSn") == null) {
                throw bad("暂无物流信息");
            }
            JsonObject shop = mall.byId("shops", Mall.num(o, "shopId"));
            long shipped = millis(Mall.str(o, "shipTime"));
            nodes.add(new String[]{Mall.str(o, "shipTime"), "【" + nz(shipAddr(shop, Mall.num(o, "cityId"))) + "】" + Mall.str(o, "shipChannel")
                    + " 已揽收，运单号 " + Mall.str(o, "shipSn")});
            long confirm = millis(Mall.str(o, "confirmTime"));
            long moving = shipped + 2 * 3600000L;
            if (now >= moving && confirm >= moving) {
                nodes.add(new String[]{fmt(moving), "运输中，发往 " + nz(Mall.str(o, "province")) + nz(Mall.str(o, "city"))});
            }
            long delivering = shipped + 24 * 3600000L;
            if (now >= delivering && confirm >= delivering) {
                nodes.add(new String[]{fmt(delivering), "【" + nz(Mall.str(o, "city")) + "】派送中，请保持电话畅通 " + nz(Mall.str(o, "mobile"))});
            }
            if (Mall.str(o, "confirmTime") != null) {
                nodes.add(new String[]{Mall.str(o, "confirmTime"), "已签收，签收人：" + nz(Mall.str(o, "consignee"))});
            }
        }
        JsonArray a = new JsonArray();
        for (int i = nodes.size() - 1; i >= 0; i--) {
            JsonObject n = new JsonObject();
            n.addProperty("context", nodes.get(i)[1]);
            n.addProperty("ftime", nodes.get(i)[0]);
            a.add(n);
        }
        return a;
    }

    // ------------------------------------------------------------------ 退货

    /** 申请退货：orderId、reason、message（可选）、orderGoodsList [{orderGoodsId, number}]，可带 picUrls。 */
    private Object returnApply(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = ownOrder(user, req.need("orderId"));
        if (!canReturn(o)) {
            throw bad("订单" + statusText(o) + "，不能退货");
        }
        String reason = req.str("reason");
        if (blank(reason)) {
            throw bad("请选择退货原因");
        }
        JsonElement list = req.json("orderGoodsList");
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                int n = intOf(g.get("number"));
                if (n > 0) {
                    wanted.merge(intOf(g.get("orderGoodsId")), n, Integer::sum);
                }
            }
        }
        if (wanted.isEmpty()) {
            throw bad("请选择要退的商品");
        }
        BigDecimal price = ZERO;
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            JsonObject og = mall.byId("orderGoods", w.getKey());
            if (og == null || Mall.num(og, "orderId") != id(o)) {
                throw new MallServer.ApiError(404, "订单商品不存在");
            }
            int left = Mall.num(og, "number") - returnedNumber(og);
            if (w.getValue() > left) {
                throw bad(Mall.str(og, "name") + " 最多还能退" + left + "件");
            }
            price = price.add(dec(og, "actualPrice").multiply(BigDecimal.valueOf(w.getValue())));
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", id(user));
        r.addProperty("orderId", id(o));
        r.addProperty("orderSn", Mall.str(o, "orderSn"));
        r.addProperty("status", R_APPLIED);
        r.addProperty("reason", reason);
        r.addProperty("message", req.str("message"));
        JsonElement pics = req.json("picUrls");
        r.add("picUrls", pics != null && pics.isJsonArray() ? pics : new JsonArray());
        r.addProperty("returnPrice", price.setScale(2, RoundingMode.HALF_UP));
        r.addProperty("addTime", now());
        mall.insert("returns", r);
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            JsonObject rg = new JsonObject();
            rg.addProperty("returnId", id(r));
            rg.addProperty("orderGoodsId", w.getKey());
            rg.addProperty("number", w.getValue());
            mall.insert("returnGoods", rg);
        }
        return null;
    }

    private Object returnList(Req req) {
        JsonObject user = mall.user(req);
        List<JsonObject> rows = mall.where("returns", r -> Mall.num(r, "userId") == id(user));
        rows.sort(Comparator.comparingInt((JsonObject r) -> Mall.num(r, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(r));
            o.addProperty("orderSn", Mall.str(r, "orderSn"));
            o.addProperty("statusText", returnStatusText(r));
            o.addProperty("addTime", Mall.str(r, "addTime"));
            o.addProperty("returnPrice", dec(r, "returnPrice"));
            o.addProperty("shipChannel", Mall.str(r, "shipChannel"));
            o.addProperty("shipSn", Mall.str(r, "shipSn"));
            JsonObject h = new JsonObject();
            h.addProperty("cancel", Mall.num(r, "status") == R_APPLIED ? 1 : 0);
            h.addProperty("logistics", Mall.num(r, "status") == R_APPLIED ? 1 : 0);
            h.addProperty("express", Mall.str(r, "shipSn") != null ? 1 : 0);
            o.add("returnHandleOption", h);
            o.add("orderReturnGoodsVoList", returnGoodsJson(r));
            out.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", Mall.array(out));
        return answer;
    }

    private Object returnDetail(Req req) {
        JsonObject user = mall.user(req);
        JsonObject r = ownReturn(user, req.need("id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(r));
        o.addProperty("statusText", returnStatusText(r));
        o.addProperty("addTime", Mall.str(r, "addTime"));
        o.addProperty("returnPrice", dec(r, "returnPrice"));
        o.addProperty("reason", Mall.str(r, "reason"));
        o.addProperty("handleNote", Mall.str(r, "handleNote"));
        o.addProperty("shipChannel", Mall.str(r, "shipChannel"));
        o.addProperty("shipSn", Mall.str(r, "shipSn"));
        JsonObject h = new JsonObject();
        h.addProperty("cancel", Mall.num(r, "status") == R_APPLIED ? 1 : 0);
        o.add("returnHandleOption", h);
        o.add("orderReturnGoodsVoList", returnGoodsJson(r));
        return o;
    }

    private Object returnCancel(Req req) {
        JsonObject user = mall.user(req);
        JsonObject r = ownReturn(user, req.need("id"));
        if (Mall.num(r, "status") != R_APPLIED) {
            throw bad("退货单" + returnStatusText(r) + "，不能取消");
        }
        r.addProperty("status", R_CANCELLED);
        r.addProperty("cancelTime", now());
        return null;
    }

    /** 填写寄回物流：id、shipSn、shipChannel、expressId。 */
    private Object returnLogistics(Req req) {
        JsonObject user = mall.user(req);
        JsonObject r = ownReturn(user, req.need("id"));
        if (Mall.num(r, "status") != R_APPLIED) {
            throw bad("退货单" + returnStatusText(r) + "，不能填写物流");
        }
        String shipSn = req.str("shipSn");
        if (blank(shipSn)) {
            throw bad("快递单号不能为空");
        }
        Integer expressId = req.integer("expressId");
        JsonObject express = expressId == null ? null : mall.byId("expresses", expressId);
        String channel = express != null ? Mall.str(express, "name") : req.str("shipChannel");
        if (blank(channel)) {
            throw bad("快递公司不能为空");
        }
        r.addProperty("expressId", express == null ? 0 : id(express));
        r.addProperty("shipChannel", channel);
        r.addProperty("shipSn", shipSn.trim());
        r.addProperty("shipTime", now());
        r.addProperty("status", R_SENT);
        tick();
        return null;
    }

    private static String returnStatusText(JsonObject r) {
        switch (Mall.num(r, "status")) {
            case R_APPLIED:
                return "待寄回";
            case R_SENT:
                return "已寄回，待商家收货";
            case R_REFUNDED:
                return "退款成功";
            case R_CANCELLED:
                return "已取消";
            default:
                return "未知";
        }
    }

    private JsonArray returnGoodsJson(JsonObject r) {
        JsonArray a = new JsonArray();
        for (JsonObject rg : mall.where("returnGoods", g -> Mall.num(g, "returnId") == id(r))) {
            JsonObject og = mall.byId("orderGoods", Mall.num(rg, "orderGoodsId"));
            if (og == null) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", Mall.str(og, "name"));
            g.addProperty("goodsSn", Mall.str(og, "goodsSn"));
            g.addProperty("picUrl", Mall.str(og, "picUrl"));
            g.addProperty("color", Mall.str(og, "color"));
            g.addProperty("size", Mall.str(og, "size"));
            g.addProperty("price", dec(og, "actualPrice"));
            g.addProperty("returnNumber", Mall.num(rg, "number"));
            a.add(g);
        }
        return a;
    }

    private JsonObject ownReturn(JsonObject user, String id) {
        JsonObject r = mall.byId("returns", id);
        if (r == null || Mall.num(r, "userId") != id(user)) {
            throw new MallServer.ApiError(404, "退货单不存在");
        }
        return r;
    }

    // ------------------------------------------------------------------ 收藏

    private Object goodsCollectAdd(Req req) {
        JsonObject user = mall.user(req);
        JsonObject goods = mall.need("goods", req.need("goodsId"), "商品");
        if (mall.where("goodsCollect", c -> Mall.num(c, "userId") == id(user) && Mall.num(c, "goodsId") == id(goods)).isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", id(user));
            c.addProperty("goodsId", id(goods));
            c.addProperty("addTime", now());
            mall.insert("goodsCollect", c);
        }
        return null;
    }

    private Object goodsCollectDel(Req req) {
        JsonObject user = mall.user(req);
        Set<Integer> ids = new LinkedHashSet<>(intList(req, "goodsIdList"));
        if (ids.isEmpty()) {
            throw bad("请选择要取消收藏的商品");
        }
        mall.table("goodsCollect").removeIf(c -> Mall.num(c, "userId") == id(user) && ids.contains(Mall.num(c, "goodsId")));
        return null;
    }

    /** 收藏的商品：cityId 为 0 或缺省时不按城市筛，新收藏在前，分页。 */
    private Object goodsCollectList(Req req) {
        JsonObject user = mall.user(req);
        int cityId = req.integer("cityId", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = mall.where("goodsCollect", c -> Mall.num(c, "userId") == id(user));
        mine.sort(Comparator.comparingInt((JsonObject c) -> Mall.num(c, "id")).reversed());
        for (JsonObject c : mine) {
            JsonObject goods = mall.byId("goods", Mall.num(c, "goodsId"));
            if (goods == null || (cityId != 0 && cityOf(goods) != cityId)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", id(goods));
            o.addProperty("name", Mall.str(goods, "name"));
            o.addProperty("picUrl", Mall.str(goods, "picUrl"));
            o.addProperty("price", dec(goods, "price"));
            rows.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", Mall.array(Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))));
        return answer;
    }

    private Object shopCollectAdd(Req req) {
        JsonObject user = mall.user(req);
        JsonObject shop = mall.need("shops", req.need("shopId"), "档口");
        if (mall.where("shopCollect", c -> Mall.num(c, "userId") == id(user) && Mall.num(c, "shopId") == id(shop)).isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", id(user));
            c.addProperty("shopId", id(shop));
            c.addProperty("addTime", now());
            mall.insert("shopCollect", c);
        }
        return null;
    }

    private Object shopCollectDel(Req req) {
        JsonObject user = mall.user(req);
        Set<Integer> ids = new LinkedHashSet<>(intList(req, "shopIdList"));
        if (ids.isEmpty()) {
            throw bad("请选择要取消收藏的档口");
        }
        mall.table("shopCollect").removeIf(c -> Mall.num(c, "userId") == id(user) && ids.contains(Mall.num(c, "shopId")));
        return null;
    }

    /** 收藏的档口：主营取档口的 cateName，没有时取其商品最多的分类名。 */
    private Object shopCollectList(Req req) {
        JsonObject user = mall.user(req);
        int cityId = req.integer("cityId", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = mall.where("shopCollect", c -> Mall.num(c, "userId") == id(user));
        mine.sort(Comparator.comparingInt((JsonObject c) -> Mall.num(c, "id")).reversed());
        for (JsonObject c : mine) {
            JsonObject shop = mall.byId("shops", Mall.num(c, "shopId"));
            if (shop == null || (cityId != 0 && Mall.num(shop, "cityId") != cityId)) {
                continue;
            }
            List<JsonObject> goods = mall.where("goods", g -> Mall.num(g, "shopId") == id(shop) && !removed(g));
            JsonObject o = new JsonObject();
            o.addProperty("shopId", id(shop));
            o.addProperty("headUrl", Mall.str(shop, "headUrl"));
            o.addProperty("marketName", marketName(shop));
            o.addProperty("shopNum", Mall.str(shop, "shopNum"));
            o.addProperty("cateName", Mall.str(shop, "cateName") != null ? Mall.str(shop, "cateName") : mainCategory(goods));
            o.addProperty("goodsCount", goods.size());
            rows.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", Mall.array(Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))));
        return answer;
    }

    private String mainCategory(List<JsonObject> goods) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            counts.merge(Mall.num(g, "categoryId"), 1, Integer::sum);
        }
        return counts.entrySet().stream().max(Map.Entry.comparingByValue())
                .map(e -> mall.byId("categories", e.getKey()))
                .map(c -> Mall.str(c, "name")).orElse(null);
    }

    private Object collectCount(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = new JsonObject();
        o.addProperty("goodsCount", mall.where("goodsCollect", c -> Mall.num(c, "userId") == id(user)
                && mall.byId("goods", Mall.num(c, "goodsId")) != null).size());
        o.addProperty("shopCount", mall.where("shopCollect", c -> Mall.num(c, "userId") == id(user)
                && mall.byId("shops", Mall.num(c, "shopId")) != null).size());
        return o;
    }

    // ------------------------------------------------------------------ 钱包

    private Object wallet(Req req) {
        JsonObject user = mall.user(req);
        JsonObject o = new JsonObject();
        o.addProperty("money", dec(user, "money"));
        o.addProperty("giveMoney", dec(user, "giveMoney"));
        o.addProperty("freezeMoney", dec(user, "freezeMoney"));
        return o;
    }

    /** 账单：type 0 全部（1 充值 2 消费 3 提现 4 退款），month 可选（yyyy-MM），新的在前，分页。 */
    private Object billList(Req req) {
        JsonObject user = mall.user(req);
        int type = req.integer("type", 0);
        String month = req.str("month");
        List<JsonObject> rows = mall.where("bills", b -> Mall.num(b, "userId") == id(user)
                && (type == 0 || Mall.num(b, "type") == type)
                && (blank(month) || Mall.str(b, "addTime").startsWith(month.trim())));
        rows.sort(Comparator.comparingInt((JsonObject b) -> Mall.num(b, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("typeText", Mall.str(b, "typeText"));
            o.addProperty("money", dec(b, "money"));
            o.addProperty("addTime", Mall.str(b, "addTime"));
            out.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", Mall.array(out));
        return answer;
    }

    private void addBill(JsonObject user, int type, String typeText, BigDecimal money, String note) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", id(user));
        b.addProperty("type", type);
        b.addProperty("typeText", typeText);
        b.addProperty("money", money.setScale(2, RoundingMode.HALF_UP));
        b.addProperty("note", note);
        b.addProperty("addTime", now());
        mall.insert("bills", b);
    }

    private Object withdrawLimit(Req req) {
        mall.user(req);
        JsonObject rule = setting("withdrawRule");
        JsonObject o = new JsonObject();
        o.addProperty("withdrawCommission", dec4(rule, "commission").stripTrailingZeros().toPlainString());
        o.addProperty("withdrawLimit", dec(rule, "limit").stripTrailingZeros().toPlainString());
        o.addProperty("withdrawDate", Mall.str(rule, "days"));
        return o;
    }

    /** 提现：payAccountId、money、paymentCode。只能提现金余额（不含赠送金额），按规则的日子、下限、上限。 */
    private Object withdraw(Req req) {
        JsonObject user = mall.user(req);
        JsonObject rule = setting("withdrawRule");
        Double amount = req.number("money");
        if (amount == null || amount <= 0) {
            throw bad("请输入提现金额");
        }
        BigDecimal money = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        Integer accountId = req.integer("payAccountId");
        JsonObject account = accountId == null ? null : mall.byId("payAccounts", accountId);
        if (account == null || Mall.num(account, "userId") != id(user)) {
            throw bad("请选择提现账户");
        }
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        boolean dayOk = false;
        for (String d : nz(Mall.str(rule, "days")).split(",")) {
            dayOk |= d.trim().equals(today);
        }
        if (!dayOk) {
            throw bad("每月" + nz(Mall.str(rule, "days")).replace(",", "号、") + "号可提现");
        }
        if (money.compareTo(dec(rule, "min")) < 0) {
            throw bad("提现金额不能小于" + dec(rule, "min").stripTrailingZeros().toPlainString());
        }
        if (money.compareTo(dec(rule, "limit")) > 0) {
            throw bad("单次提现不能超过" + dec(rule, "limit").stripTrailingZeros().toPlainString());
        }
        if (money.compareTo(dec(user, "money")) > 0) {
            throw bad("可提现余额不足");
        }
        checkPayPassword(user, req.str("paymentCode"));
        BigDecimal commission = money.multiply(dec4(rule, "commission")).setScale(2, RoundingMode.HALF_UP);
        user.addProperty("money", dec(user, "money").subtract(money));
        JsonObject w = new JsonObject();
        w.addProperty("userId", id(user));
        w.addProperty("payAccountId", id(account));
        w.addProperty("money", money);
        w.addProperty("commission", commission);
        w.addProperty("actualMoney", money.subtract(commission));
        w.addProperty("status", "处理中");
        w.addProperty("addTime", now());
        mall.insert("withdraws", w);
        addBill(user, BILL_WITHDRAW, "提现", money.negate(), (Mall.num(account, "type") == 1 ? "支付宝 " : "银行卡 ") + Mall.str(account, "payAccount"));
        throw okMsg("提现申请已提交，预计3-5个工作日到账", null);
    }

    /** 绑定提现账户：type 1 支付宝 2 银行卡，captcha 为发到用户手机号的验证码。 */
    private Object payAccountBind(Req req) {
        JsonObject user = mall.user(req);
        int type = req.integer("type", 0);
        if (type != 1 && type != 2 && type != 3) {
            throw bad("账户类型不正确");
        }
        String account = req.str("payAccount");
        String realName = req.str("realName");
        if (blank(account) || blank(realName)) {
            throw bad(type == 2 ? "请填写银行卡号和姓名" : "请填写账号和姓名");
        }
        if (type == 2 && !account.replace(" ", "").matches("\\d{12,19}")) {
            throw bad("银行卡号格式不正确");
        }
        String captcha = req.str("captcha");
        if (blank(captcha)) {
            throw bad("请输入验证码");
        }
        mall.checkCaptcha(Mall.str(user, "mobile"), captcha.trim());
        String normalized = type == 2 ? account.replace(" ", "") : account.trim();
        if (!mall.where("payAccounts", a -> Mall.num(a, "userId") == id(user) && Mall.num(a, "type") == type
                && normalized.equals(Mall.str(a, "payAccount"))).isEmpty()) {
            throw bad("该账户已绑定");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", id(user));
        a.addProperty("type", type);
        a.addProperty("payAccount", normalized);
        a.addProperty("realName", realName.trim());
        a.addProperty("addTime", now());
        mall.insert("payAccounts", a);
        return null;
    }

    /** 提现账户：type 0 全部。 */
    private Object payAccountList(Req req) {
        JsonObject user = mall.user(req);
        int type = req.integer("type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mall.where("payAccounts", a -> Mall.num(a, "userId") == id(user) && (type == 0 || Mall.num(a, "type") == type))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(a));
            o.addProperty("type", Mall.num(a, "type"));
            o.addProperty("payAccount", Mall.str(a, "payAccount"));
            o.addProperty("realName", Mall.str(a, "realName"));
            out.add(o);
        }
        return Mall.array(out);
    }

    private Object payAccountDel(Req req) {
        JsonObject user = mall.user(req);
        Set<Integer> ids = new LinkedHashSet<>(intList(req, "idList"));
        if (ids.isEmpty()) {
            throw bad("请选择要删除的账户");
        }
        mall.table("payAccounts").removeIf(a -> Mall.num(a, "userId") == id(user) && ids.contains(Mall.num(a, "id")));
        return null;
    }

    // ------------------------------------------------------------------ 意见反馈

    private Object feedbackAdd(Req req) {
        JsonObject user = mall.user(req);
        String content = req.str("content");
        if (blank(content)) {
            throw bad("请填写反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", id(user));
        f.addProperty("mobile", req.str("mobile") != null ? req.str("mobile") : Mall.str(user, "mobile"));
        f.addProperty("feedType", req.integer("feedType", 0));
        f.addProperty("content", content.trim());
        JsonElement pics = req.json("picUrls");
        f.add("picUrls", pics != null && pics.isJsonArray() ? pics : new JsonArray());
        f.addProperty("addTime", now());
        mall.insert("feedbacks", f);
        return null;
    }

    // ------------------------------------------------------------------ 商品、店铺

    /** A product (size) with its colour (sku) and goods, found by the product id. */
    private static class Product {
        JsonObject goods;
        JsonObject sku;
        JsonObject size;
    }

    private Product product(int productId) {
        for (JsonObject g : mall.table("goods")) {
            JsonElement skus = g.get("skuList");
            if (skus == null || !skus.isJsonArray()) {
                continue;
            }
            for (JsonElement sku : skus.getAsJsonArray()) {
                JsonElement sizes = sku.getAsJsonObject().get("sizeList");
                if (sizes == null || !sizes.isJsonArray()) {
                    continue;
                }
                for (JsonElement size : sizes.getAsJsonArray()) {
                    if (Mall.num(size.getAsJsonObject(), "id") == productId) {
                        Product p = new Product();
                        p.goods = g;
                        p.sku = sku.getAsJsonObject();
                        p.size = size.getAsJsonObject();
                        return p;
                    }
                }
            }
        }
        return null;
    }

    private static BigDecimal price(Product p) {
        return p.size.has("price") && !p.size.get("price").isJsonNull() ? dec(p.size, "price") : dec(p.goods, "price");
    }

    /** Goods taken off the shelf: isOnSale false or deleted true. */
    private static boolean removed(JsonObject goods) {
        return (goods.has("isOnSale") && !goods.get("isOnSale").isJsonNull() && !goods.get("isOnSale").getAsBoolean())
                || bool(goods, "deleted");
    }

    private JsonObject liveGoods(String goodsId) {
        JsonObject goods = mall.need("goods", goodsId, "商品");
        if (removed(goods)) {
            throw bad("商品已下架");
        }
        return goods;
    }

    /** Why a cart line can't be bought any more, or null. */
    private String invalidReason(JsonObject line) {
        JsonObject goods = mall.byId("goods", Mall.num(line, "goodsId"));
        if (goods == null || removed(goods)) {
            return "商品已下架";
        }
        Product p = product(Mall.num(line, "productId"));
        if (p == null || id(p.goods) != id(goods)) {
            return "规格已下架";
        }
        if (Mall.num(p.size, "number") <= 0) {
            return "已售罄";
        }
        return null;
    }

    private JsonObject ownCart(JsonObject user, Object cartId) {
        JsonObject c = mall.byId("carts", cartId);
        if (c == null || Mall.num(c, "userId") != id(user)) {
            throw new MallServer.ApiError(404, "购物车商品不存在");
        }
        return c;
    }

    private int cityOf(JsonObject goods) {
        int city = Mall.num(goods, "cityId");
        if (city == 0) {
            JsonObject shop = mall.byId("shops", Mall.num(goods, "shopId"));
            city = shop == null ? 0 : Mall.num(shop, "cityId");
        }
        return city;
    }

    private String marketName(JsonObject shop) {
        JsonObject market = shop == null ? null : mall.byId("markets", Mall.num(shop, "marketId"));
        return market == null ? null : Mall.str(market, "name");
    }

    /** 发货地：城市名 + 市场名。 */
    private String shipAddr(JsonObject shop, int cityId) {
        JsonObject city = mall.byId("cities", cityId);
        String market = marketName(shop);
        String s = nz(city == null ? null : Mall.str(city, "name")) + nz(market);
        return s.isEmpty() ? (shop == null ? null : Mall.str(shop, "address")) : s;
    }

    // ------------------------------------------------------------------ 小工具

    /** A 200 answer with this msg (the app reads msg on some successes, e.g. "支付成功"). */
    static MallServer.DataError okMsg(String msg, Object obj) {
        return new MallServer.DataError(200, msg, obj);
    }

    static MallServer.ApiError bad(String msg) {
        return new MallServer.ApiError(400, msg);
    }

    private JsonObject setting(String name) {
        JsonElement e = mall.setting(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private int ruleInt(String name, int def) {
        JsonObject rule = setting("orderRule");
        return rule.has(name) ? rule.get(name).getAsInt() : def;
    }

    static int id(JsonObject row) {
        return Mall.num(row, "id");
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean contains(String value, String part) {
        return blank(part) || (value != null && value.contains(part.trim()));
    }

    /** A money amount with 2 decimals (0.00 when absent). */
    static BigDecimal dec(JsonObject o, String name) {
        return dec4(o, name).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal dec4(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return BigDecimal.ZERO;
        }
    }

    private static int intOf(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            throw bad("参数格式不正确: " + e);
        }
    }

    /** A JSON array of ids in the body (numbers or numeric strings). */
    static List<Integer> intList(Req req, String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = req.json(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(intOf(x));
            }
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    /** A time of ours in milliseconds; a missing time counts as far in the future (and still leaves room to add days). */
    static long millis(String time) {
        if (time == null) {
            return Long.MAX_VALUE / 4;
        }
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE / 4;
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
