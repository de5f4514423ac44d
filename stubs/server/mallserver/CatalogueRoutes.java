/*
 * Part of the stand-in for the mall server that the app talks to (see MallServer): the catalogue —
 * cities, markets and their floors, shops, the category tree, goods and their search, the home page
 * (banners, navigation, modules, recommendations), styles, the stall ranking, contact ways, the app
 * version and the login config. Every answer is computed from the tables in Mall (seeded from
 * seed-catalogue.json) and the request.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class CatalogueRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Goods added within this many days count as a shop's new goods (StoreResponse.goodsNewCount). */
    private static final int NEW_DAYS = 7;

    private CatalogueRoutes() {
    }

    static void register(MallServer s) {
        Mall mall = s.mall;
        stampAddTimes(mall);

        // ---------- 首页 ----------

        // 轮播图：cityId、pid（首页分类，-2 表示没有分类）、platform、location（可不传）
        s.route("banner/list", req -> {
            Integer cityId = req.integer("cityId");
            Integer pid = req.integer("pid");
            Integer platform = req.integer("platform");
            Integer location = req.integer("location");
            List<JsonObject> rows = mall.where("banners", b ->
                    (cityId == null || Mall.num(b, "cityId") == 0 || Mall.num(b, "cityId") == cityId)
                            && (Mall.num(b, "pid") == 0 || (pid != null && Mall.num(b, "pid") == pid))
                            && (platform == null || Mall.num(b, "platform") == 0 || Mall.num(b, "platform") == platform)
                            && (location == null || Mall.num(b, "location") == location));
            rows.sort(bySort());
            return shaped(rows, "imgUrl", "type", "content");
        });

        // 首页分类：一级分类
        s.route("category/indexList", req -> shaped(topCategories(mall), "id", "pid", "name", "imgUrl"));

        // 分类列表：pid 为上级分类（0 或不传为一级分类，-1 为全部二级分类）
        s.route("category/list", req -> {
            Integer pid = req.integer("pid");
            List<JsonObject> rows;
            if (pid == null || pid == 0) {
                rows = topCategories(mall);
            } else if (pid < 0) {
                rows = mall.where("categories", c -> Mall.num(c, "pid") != 0);
                rows.sort(byParentThenSort(mall));
            } else {
                rows = mall.where("categories", c -> Mall.num(c, "pid") == pid);
                rows.sort(bySort());
            }
            return shaped(rows, "id", "pid", "name", "imgUrl");
        });

        // 商品库：一级分类下的二级分类，按分组名分组
        s.route("category/categoryGroupList", req -> {
            Integer pid = req.integer("pid");
            List<JsonObject> leaves = mall.where("categories", c -> Mall.num(c, "pid") != 0
                    && (pid == null || pid <= 0 || Mall.num(c, "pid") == pid));
            leaves.sort(byParentThenSort(mall));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject c : leaves) {
                String group = Mall.str(c, "groupName");
                JsonObject item = new JsonObject();
                item.addProperty("id", Mall.num(c, "id"));
                item.addProperty("pid", Mall.num(c, "pid"));
                item.addProperty("name", Mall.str(c, "name"));
                item.addProperty("pic", Mall.str(c, "imgUrl"));
                groups.computeIfAbsent(group == null ? "其他" : group, k -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("groupName", e.getKey());
                g.add("categoryList", e.getValue());
                out.add(g);
            }
            return out;
        });

        // 首页模块：categoryId 的模块加上通用模块（categoryId 0），条目取自当前的商品/档口/风格
        s.route("homeModule/list", req -> {
            Integer categoryId = req.integer("categoryId");
            List<JsonObject> modules = mall.where("homeModules", m -> Mall.num(m, "categoryId") == 0
                    || (categoryId != null && Mall.num(m, "categoryId") == categoryId));
            modules.sort(bySort());
            JsonArray out = new JsonArray();
            for (JsonObject m : modules) {
                JsonObject o = new JsonObject();
                int type = Mall.num(m, "type");
                o.addProperty("type", type);
                o.addProperty("title", Mall.str(m, "title"));
                o.addProperty("imgUrl", Mall.str(m, "imgUrl"));
                JsonArray goodsList = new JsonArray();
                JsonArray shopList = new JsonArray();
                JsonArray styleList = new JsonArray();
                for (int id : ids(m, "goodsIds")) {
                    JsonObject g = mall.byId("goods", id);
                    if (g != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("goodsId", id);
                        item.addProperty("name", Mall.str(g, "name"));
                        item.addProperty("picUrl", Mall.str(g, "picUrl"));
                        item.addProperty("price", Mall.dbl(g, "price"));
                        goodsList.add(item);
                    }
                }
                for (int id : ids(m, "shopIds")) {
                    JsonObject shop = mall.byId("shops", id);
                    if (shop != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("shopId", id);
                        item.addProperty("shopNum", Mall.str(shop, "shopNum"));
                        item.addProperty("headUrl", Mall.str(shop, "headUrl"));
                        shopList.add(item);
                    }
                }
                for (int id : ids(m, "styleIds")) {
                    JsonObject style = mall.byId("styles", id);
                    if (style != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("styleId", id);
                        item.addProperty("name", Mall.str(style, "name"));
                        item.addProperty("picUrl", Mall.str(style, "picUrl"));
                        styleList.add(item);
                    }
                }
                o.add("goodsList", goodsList);
                o.add("shopList", shopList);
                o.add("styleList", styleList);
                out.add(o);
            }
            return out;
        });

        // 首页推荐商品：城市内（pid 分类下）按销量、浏览量排，分页
        s.route("goods/recommend", req -> {
            Integer cityId = req.integer("cityId");
            Integer pid = req.integer("pid");
            List<JsonObject> rows = mall.where("goods", g -> (cityId == null || Mall.num(g, "cityId") == cityId)
                    && (pid == null || pid <= 0 || inCategory(mall, g, pid)));
            rows.sort(byPopularity());
            return recommendRows(mall, Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
        });

        // 商品详情页的相似商品：同城、同二级分类在前，再同一级分类，不含自己
        s.route("goods/detailRecommend", req -> {
            JsonObject goods = mall.need("goods", req.need("goodsId"), "商品");
            int categoryId = Mall.num(goods, "categoryId");
            int parent = parentOf(mall, categoryId);
            List<JsonObject> rows = mall.where("goods", g -> Mall.num(g, "id") != Mall.num(goods, "id")
                    && Mall.num(g, "cityId") == Mall.num(goods, "cityId")
                    && (Mall.num(g, "categoryId") == categoryId || (parent > 0 && inCategory(mall, g, parent))));
            rows.sort(Comparator.comparingInt((JsonObject g) -> Mall.num(g, "categoryId") == categoryId ? 0 : 1)
                    .thenComparing(byPopularity()));
            return recommendRows(mall, Mall.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
        });

        // 首页导航
        s.route("navigation/list", req -> {
            List<JsonObject> rows = new ArrayList<>(mall.table("navigations"));
            rows.sort(bySort());
            return shaped(rows, "title", "linkType", "imgUrl", "linkUrl");
        });

        // 推荐档口：cityId、pid（分类）、platform、type；id 为店铺ID（文本）
        s.route("recommend/list", req -> {
            Integer cityId = req.integer("cityId");
            Integer pid = req.integer("pid");
            Integer type = req.integer("type");
            List<JsonObject> rows = mall.where("recommendStalls", r -> (cityId == null || Mall.num(r, "cityId") == cityId)
                    && (pid == null || pid <= 0 || Mall.num(r, "categoryId") == pid)
                    && (type == null || !r.has("type") || Mall.num(r, "type") == type));
            rows.sort(bySort());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject shop = mall.byId("shops", Mall.num(r, "shopId"));
                if (shop == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(Mall.num(shop, "id")));
                o.addProperty("name", marketName(mall, shop) + Mall.str(shop, "shopNum"));
                o.addProperty("imgUrl", Mall.str(shop, "headUrl"));
                out.add(o);
            }
            return out;
        });

        // ---------- 城市、市场 ----------

        s.route("siteCity/list", req -> shaped(new ArrayList<>(mall.table("cities")), "id", "name"));

        s.route("market/list", req -> {
            Integer cityId = req.integer("cityId");
            return shaped(mall.where("markets", m -> cityId == null || Mall.num(m, "cityId") == cityId), "id", "name");
        });

        // 市场楼层及其档口
        s.route("market/floorList", req -> {
            JsonObject market = mall.need("markets", req.need("marketId"), "市场");
            JsonObject user = mall.userOrNull(req);
            List<JsonObject> floors = mall.where("floors", f -> Mall.num(f, "marketId") == Mall.num(market, "id"));
            floors.sort(bySort());
            JsonArray out = new JsonArray();
            for (JsonObject f : floors) {
                JsonArray shops = new JsonArray();
                for (JsonObject shop : mall.where("shops", sh -> Mall.num(sh, "floorId") == Mall.num(f, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("headUrl", Mall.str(shop, "headUrl"));
                    o.addProperty("shopId", Mall.num(shop, "id"));
                    o.addProperty("shopNum", Mall.str(shop, "shopNum"));
                    o.addProperty("smallTitle", Mall.str(shop, "shopName"));
                    o.addProperty("saleService", Mall.num(shop, "saleService"));
                    o.addProperty("isCollect", shopCollected(mall, user, shop) ? 1 : 0);
                    shops.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", Mall.str(f, "name"));
                o.add("shopVoList", shops);
                out.add(o);
            }
            return out;
        });

        // ---------- 商品 ----------

        // 商品搜索：条件见 FindPresenter / CommodityLibraryPresenter 等（没给的条件不参与）
        s.route("search/goods", req -> {
            List<JsonObject> rows = searchGoods(mall, req);
            JsonArray page = new JsonArray();
            for (JsonObject g : Mall.page(rows, Math.max(1, req.integer("pageNum", 1)), Math.min(100, req.integer("pageSize", 10)))) {
                JsonObject shop = mall.byId("shops", Mall.num(g, "shopId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", Mall.num(g, "id"));
                o.addProperty("name", Mall.str(g, "name"));
                o.addProperty("picUrl", Mall.str(g, "picUrl"));
                o.addProperty("price", Mall.dbl(g, "price"));
                o.addProperty("marketName", shop == null ? "" : marketName(mall, shop));
                o.addProperty("shopNum", shop == null ? "" : Mall.str(shop, "shopNum"));
                page.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("rows", page);
            return out;
        });

        // 商品详情；isCollect 看 token 的用户是否收藏了它
        s.route("goods/detail", req -> {
            JsonObject g = mall.need("goods", req.need("id"), "商品");
            JsonObject user = mall.userOrNull(req);
            JsonObject shop = mall.byId("shops", Mall.num(g, "shopId"));
            JsonObject goods = new JsonObject();
            goods.addProperty("name", Mall.str(g, "name"));
            goods.addProperty("goodsSn", Mall.str(g, "goodsSn"));
            goods.addProperty("picUrl", Mall.str(g, "picUrl"));
            goods.add("galleryList", g.has("galleryList") ? g.get("galleryList").deepCopy() : new JsonArray());
            goods.addProperty("videoUrl", Mall.str(g, "videoUrl"));
            goods.addProperty("price", Mall.dbl(g, "price"));
            goods.addProperty("addTime", Mall.str(g, "addTime"));
            goods.addProperty("detail", Mall.str(g, "detail"));
            boolean collected = user != null && !mall.where("goodsCollect", c -> same(c, "userId", user, "id")
                    && same(c, "goodsId", g, "id")).isEmpty();
            goods.addProperty("isCollect", collected ? 1 : 0);
            JsonObject shopBean = new JsonObject();
            if (shop != null) {
                shopBean.addProperty("shopId", Mall.num(shop, "id"));
                shopBean.addProperty("tel", Mall.str(shop, "tel"));
                shopBean.addProperty("saleService", Mall.num(shop, "saleService"));
            }
            JsonArray attributes = new JsonArray();
            if (g.has("attributes")) {
                for (JsonElement a : g.getAsJsonArray("attributes")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("attribute", Mall.str(a.getAsJsonObject(), "attribute"));
                    o.addProperty("value", Mall.str(a.getAsJsonObject(), "value"));
                    attributes.add(o);
                }
            }
            JsonArray skuList = new JsonArray();
            if (g.has("skuList")) {
                for (JsonElement e : g.getAsJsonArray("skuList")) {
                    JsonObject sku = e.getAsJsonObject();
                    JsonArray sizes = new JsonArray();
                    for (JsonElement z : sku.getAsJsonArray("sizeList")) {
                        JsonObject size = z.getAsJsonObject();
                        JsonObject o = new JsonObject();
                        o.addProperty("id", Mall.num(size, "id"));
                        o.addProperty("size", Mall.str(size, "size"));
                        o.addProperty("price", Mall.dbl(size, "price"));
                        o.addProperty("number", Mall.num(size, "number"));
                        o.addProperty("num", 0);
                        sizes.add(o);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("color", Mall.str(sku, "color"));
                    o.addProperty("imgUrl", Mall.str(sku, "imgUrl"));
                    o.addProperty("num", 0);
                    o.add("sizeList", sizes);
                    skuList.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("goods", goods);
            out.add("shop", shopBean);
            out.add("goodsAttributeList", attributes);
            out.add("skuList", skuList);
            return out;
        });

        // 商品浏览：浏览量加一，回答新的浏览量（文本）
        s.route("goods/click", req -> {
            JsonObject g = mall.need("goods", req.need("goodsId"), "商品");
            int clicks = Mall.num(g, "clicks") + 1;
            g.addProperty("clicks", clicks);
            return String.valueOf(clicks);
        });

        // ---------- 档口 ----------

        // 档口搜索：城市内，关键字匹配店名、档口号、市场、主营
        s.route("shop/search", req -> {
            Integer cityId = req.integer("cityId");
            List<String> terms = terms(req.str("keyword"));
            List<JsonObject> shops = mall.where("shops", sh -> (cityId == null || Mall.num(sh, "cityId") == cityId)
                    && matchesAll(terms, Mall.str(sh, "shopName"), Mall.str(sh, "shopNum"), marketName(mall, sh),
                    Mall.str(sh, "cateName")));
            JsonArray rows = new JsonArray();
            for (JsonObject sh : Mall.page(shops, Math.max(1, req.integer("pageNum", 1)), Math.min(100, req.integer("pageSize", 10)))) {
                JsonObject o = new JsonObject();
                o.addProperty("shopId", Mall.num(sh, "id"));
                o.addProperty("headUrl", Mall.str(sh, "headUrl"));
                o.addProperty("marketName", marketName(mall, sh));
                o.addProperty("shopNum", Mall.str(sh, "shopNum"));
                o.addProperty("cateName", Mall.str(sh, "cateName"));
                o.addProperty("goodsCount", goodsOf(mall, sh).size());
                rows.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("rows", rows);
            return out;
        });

        // 档口详情；isCollect 看 token 的用户是否收藏了它
        s.route("shop/detail", req -> {
            JsonObject shop = mall.need("shops", req.need("shopId"), "档口");
            JsonObject user = mall.userOrNull(req);
            JsonObject market = mall.byId("markets", Mall.num(shop, "marketId"));
            JsonObject floor = mall.byId("floors", Mall.num(shop, "floorId"));
            JsonObject city = mall.byId("cities", Mall.num(shop, "cityId"));
            List<JsonObject> goods = goodsOf(mall, shop);
            LocalDateTime since = LocalDateTime.now().minusDays(NEW_DAYS);
            JsonObject o = new JsonObject();
            o.addProperty("smallTitle", Mall.str(shop, "shopName"));
            o.addProperty("saleService", Mall.num(shop, "saleService"));
            o.addProperty("appBanner", Mall.str(shop, "appBanner"));
            o.addProperty("tel", Mall.str(shop, "tel"));
            o.addProperty("aliWw", Mall.str(shop, "aliWw"));
            o.addProperty("qq", Mall.str(shop, "qq"));
            o.addProperty("cityName", city == null ? "" : Mall.str(city, "name"));
            o.addProperty("shopNum", Mall.str(shop, "shopNum"));
            o.addProperty("headUrl", Mall.str(shop, "headUrl"));
            o.addProperty("cateName", Mall.str(shop, "cateName"));
            o.addProperty("marketName", market == null ? "" : Mall.str(market, "name"));
            o.addProperty("floorName", floor == null ? "" : Mall.str(floor, "name"));
            o.addProperty("banner", Mall.str(shop, "appBanner"));
            o.addProperty("score", shop.has("score") ? shop.get("score").getAsBigDecimal() : null);
            o.addProperty("goodsCount", goods.size());
            o.addProperty("goodsNewCount", goods.stream().filter(g -> {
                LocalDateTime t = time(Mall.str(g, "addTime"));
                return t != null && !t.isBefore(since);
            }).count());
            o.addProperty("isCollect", shopCollected(mall, user, shop) ? 1 : 0);
            return o;
        });

        // 档口的分类：档口商品所在的一级分类（带商品数），其下为有商品的二级分类
        s.route("shop/shopCate", req -> {
            JsonObject shop = mall.need("shops", req.need("shopId"), "档口");
            Map<Integer, List<JsonObject>> byTop = new LinkedHashMap<>();
            List<JsonObject> goods = goodsOf(mall, shop);
            for (JsonObject g : goods) {
                int cid = Mall.num(g, "categoryId");
                int top = parentOf(mall, cid) > 0 ? parentOf(mall, cid) : cid;
                byTop.computeIfAbsent(top, k -> new ArrayList<>()).add(g);
            }
            List<JsonObject> tops = topCategories(mall);
            JsonArray out = new JsonArray();
            for (JsonObject top : tops) {
                List<JsonObject> inTop = byTop.get(Mall.num(top, "id"));
                if (inTop == null) {
                    continue;
                }
                List<JsonObject> children = mall.where("categories", c -> Mall.num(c, "pid") == Mall.num(top, "id")
                        && inTop.stream().anyMatch(g -> Mall.num(g, "categoryId") == Mall.num(c, "id")));
                children.sort(bySort());
                JsonArray childList = new JsonArray();
                for (JsonObject c : children) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Mall.num(c, "id"));
                    o.addProperty("name", Mall.str(c, "name"));
                    childList.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Mall.num(top, "id"));
                o.addProperty("name", Mall.str(top, "name"));
                o.addProperty("goodsCount", inTop.size());
                o.add("childList", childList);
                out.add(o);
            }
            return out;
        });

        // ---------- 风格馆 ----------

        // 风格列表：cityId、pid（一级分类，≤0 为全部）
        s.route("style/list", req -> {
            Integer cityId = req.integer("cityId");
            Integer pid = req.integer("pid");
            List<JsonObject> rows = mall.where("styles", st -> (cityId == null || cityId <= 0 || Mall.num(st, "cityId") == cityId)
                    && (pid == null || pid <= 0 || Mall.num(st, "categoryId") == pid));
            rows.sort(bySort());
            return shaped(rows, "id", "name", "picUrl");
        });

        // 风格下的档口，分页
        s.route("shop/appStyleShop", req -> {
            JsonObject style = mall.need("styles", req.need("styleId"), "风格");
            List<JsonObject> shops = new ArrayList<>();
            for (int id : ids(style, "shopIds")) {
                JsonObject shop = mall.byId("shops", id);
                if (shop != null) {
                    shops.add(shop);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject sh : Mall.page(shops, Math.max(1, req.integer("pageNum", 1)), Math.min(100, req.integer("pageSize", 10)))) {
                JsonObject o = new JsonObject();
                o.addProperty("shopId", Mall.num(sh, "id"));
                o.addProperty("headUrl", Mall.str(sh, "headUrl"));
                o.addProperty("shopNum", Mall.str(sh, "shopNum"));
                o.addProperty("cateName", Mall.str(sh, "cateName"));
                rows.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("rows", rows);
            return out;
        });

        // ---------- 档口排行 ----------

        // 按档口商品交易额（销量×价格，id 分类下）排名；upDown 为名次，keyword 只筛选不改名次。
        // 销量没有日期，type（1 本周 2 本月）两种排名相同；cityId（app 不传）给了就只排该城市
        s.route("ranking/appList", req -> {
            Integer categoryId = req.integer("id");
            Integer cityId = given(req.integer("cityId"));
            List<String> terms = terms(req.str("keyword"));
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject shop : mall.table("shops")) {
                if (cityId != null && Mall.num(shop, "cityId") != cityId) {
                    continue;
                }
                List<JsonObject> goods = goodsOf(mall, shop).stream()
                        .filter(g -> categoryId == null || categoryId <= 0 || inCategory(mall, g, categoryId))
                        .collect(Collectors.toList());
                if (goods.isEmpty()) {
                    continue;
                }
                BigDecimal turnover = BigDecimal.ZERO;
                for (JsonObject g : goods) {
                    turnover = turnover.add(BigDecimal.valueOf(Mall.dbl(g, "price")).multiply(BigDecimal.valueOf(Mall.num(g, "sales"))));
                }
                JsonObject o = new JsonObject();
                o.addProperty("shopId", Mall.num(shop, "id"));
                o.addProperty("headUrl", Mall.str(shop, "headUrl"));
                o.addProperty("marketName", marketName(mall, shop));
                o.addProperty("shopNum", Mall.str(shop, "shopNum"));
                o.addProperty("exponent", turnover.setScale(2, RoundingMode.HALF_UP));
                ranked.add(o);
            }
            ranked.sort(Comparator.comparing((JsonObject o) -> o.get("exponent").getAsBigDecimal()).reversed()
                    .thenComparingInt(o -> Mall.num(o, "shopId")));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).addProperty("upDown", i + 1);
            }
            List<JsonObject> found = ranked.stream().filter(o -> {
                JsonObject shop = mall.byId("shops", Mall.num(o, "shopId"));
                return matchesAll(terms, Mall.str(o, "shopNum"), Mall.str(o, "marketName"), Mall.str(shop, "shopName"));
            }).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            out.add("rows", Mall.array(Mall.page(found, Math.max(1, req.integer("pageNum", 1)), Math.min(100, req.integer("pageSize", 10)))));
            return out;
        });

        // ---------- 其它 ----------

        // 联系方式：platform 为平台
        s.route("contactWay/list", req -> {
            Integer platform = req.integer("platform");
            List<JsonObject> rows = mall.where("contactWays", c -> platform == null || Mall.num(c, "platform") == platform);
            rows.sort(bySort());
            return shaped(rows, "contactName", "tel");
        });

        // 版本信息：type 为平台（1 Android）
        s.route("app/getVersion", req -> {
            int type = req.integer("type", 1);
            List<JsonObject> rows = mall.where("appVersions", v -> Mall.num(v, "type") == type);
            if (rows.isEmpty()) {
                throw new MallServer.ApiError(404, "没有该平台的版本信息");
            }
            rows.sort(Comparator.comparingDouble((JsonObject v) -> Mall.dbl(v, "version")).reversed());
            JsonObject v = rows.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("version", Mall.dbl(v, "version"));
            o.addProperty("require", Mall.num(v, "require"));
            o.addProperty("message", Mall.str(v, "message"));
            o.addProperty("url", Mall.str(v, "url"));
            return o;
        });

        // 登录方式：1 强制登录，0 不强制
        s.route("loginConfig/get", req -> {
            JsonElement e = mall.setting("loginConfig");
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        });
    }

    // ---------- 商品搜索 ----------

    /** All goods that pass the request's filters, in the order it asks for. */
    static List<JsonObject> searchGoods(Mall mall, Req req) {
        Integer cityId = req.integer("cityId");
        Integer pid = given(req.integer("pid"));
        Integer cid = given(req.integer("cid"));
        Integer scid = given(req.integer("scid"));
        Integer shopId = given(req.integer("shopId"));
        Integer marketId = given(req.integer("marketId"));
        Integer styleId = given(req.integer("styleId"));
        Double sp = req.number("sp");
        Double ep = req.number("ep");
        LocalDateTime st = time(req.str("st"));
        LocalDateTime et = time(req.str("et"));
        if (req.str("st") != null && !req.str("st").isEmpty() && st == null
                || req.str("et") != null && !req.str("et").isEmpty() && et == null) {
            throw new MallServer.ApiError(400, "时间格式应为 yyyy-MM-dd HH:mm:ss");
        }
        List<String> terms = terms(req.str("keyword"));
        List<Integer> styleShops = null;
        if (styleId != null) {
            styleShops = ids(mall.need("styles", styleId, "风格"), "shopIds");
        }
        List<Integer> inStyle = styleShops;
        List<JsonObject> rows = mall.where("goods", g -> {
            if (cityId != null && cityId > 0 && Mall.num(g, "cityId") != cityId) {
                return false;
            }
            if (pid != null && !inCategory(mall, g, pid) || cid != null && !inCategory(mall, g, cid)
                    || scid != null && !inCategory(mall, g, scid)) {
                return false;
            }
            if (shopId != null && Mall.num(g, "shopId") != shopId || marketId != null && Mall.num(g, "marketId") != marketId) {
                return false;
            }
            if (inStyle != null && !inStyle.contains(Mall.num(g, "shopId"))) {
                return false;
            }
            double price = Mall.dbl(g, "price");
            if (sp != null && price < sp || ep != null && price > ep) {
                return false;
            }
            LocalDateTime added = time(Mall.str(g, "addTime"));
            if (st != null && (added == null || added.isBefore(st)) || et != null && (added == null || added.isAfter(et))) {
                return false;
            }
            if (terms.isEmpty()) {
                return true;
            }
            JsonObject shop = mall.byId("shops", Mall.num(g, "shopId"));
            JsonObject category = mall.byId("categories", Mall.num(g, "categoryId"));
            return matchesAll(terms, Mall.str(g, "name"), Mall.str(g, "goodsSn"),
                    shop == null ? null : Mall.str(shop, "shopName"), shop == null ? null : Mall.str(shop, "shopNum"),
                    shop == null ? null : marketName(mall, shop), category == null ? null : Mall.str(category, "name"));
        });
        String sort = req.str("sort");
        boolean asc = "asc".equalsIgnoreCase(req.str("order"));
        Comparator<JsonObject> order;
        if (sort == null || sort.isEmpty()) {
            order = byPopularity(); // 综合
        } else {
            switch (sort) {
                case "addTime":
                    order = Comparator.comparing((JsonObject g) -> Mall.str(g, "addTime"), Comparator.nullsFirst(Comparator.naturalOrder()));
                    break;
                case "price":
                    order = Comparator.comparingDouble((JsonObject g) -> Mall.dbl(g, "price"));
                    break;
                case "popular":
                case "clicks":
                    order = Comparator.comparingInt((JsonObject g) -> Mall.num(g, "clicks"));
                    break;
                case "monthSale":
                case "sales":
                    order = Comparator.comparingInt((JsonObject g) -> Mall.num(g, "sales"));
                    break;
                default:
                    throw new MallServer.ApiError(400, "不支持的排序字段 " + sort);
            }
            if (!asc) {
                order = order.reversed();
            }
            order = order.thenComparingInt(g -> Mall.num(g, "id"));
        }
        rows.sort(order);
        return rows;
    }

    /** -1 (and 0) mean "not set" for the ids the presenters send. */
    private static Integer given(Integer id) {
        return id == null || id <= 0 ? null : id;
    }

    // ---------- 帮助方法 ----------

    /** Seeds give goods an age in days (ageDays) instead of a fixed time, so "today's new goods" stay new. */
    private static void stampAddTimes(Mall mall) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime today = LocalDate.now().atStartOfDay();
        for (JsonObject g : mall.table("goods")) {
            if (!g.has("ageDays")) {
                continue;
            }
            int days = g.get("ageDays").getAsInt();
            g.remove("ageDays");
            if (g.has("addTime")) {
                continue;
            }
            LocalDateTime t = now.minusDays(days).minusMinutes(Mall.num(g, "id"));
            if (days == 0 && t.isBefore(today)) {
                t = today;
            }
            g.addProperty("addTime", TIME.format(t));
        }
    }

    static LocalDateTime time(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDateTime.parse(s.trim(), TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Copies of the rows with only the named fields (the entity's JSON names). */
    private static JsonArray shaped(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                JsonElement e = r.get(f);
                o.add(f, e == null ? null : e.deepCopy());
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject recommendRows(Mall mall, List<JsonObject> page) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : page) {
            JsonObject shop = mall.byId("shops", Mall.num(g, "shopId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Mall.num(g, "id"));
            o.addProperty("name", Mall.str(g, "name"));
            o.addProperty("picUrl", Mall.str(g, "picUrl"));
            o.addProperty("price", Mall.dbl(g, "price"));
            o.addProperty("shopNum", shop == null ? "" : Mall.str(shop, "shopNum"));
            rows.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("rows", rows);
        return out;
    }

    private static List<JsonObject> topCategories(Mall mall) {
        List<JsonObject> rows = mall.where("categories", c -> Mall.num(c, "pid") == 0);
        rows.sort(bySort());
        return rows;
    }

    private static int parentOf(Mall mall, int categoryId) {
        JsonObject c = mall.byId("categories", categoryId);
        return c == null ? 0 : Mall.num(c, "pid");
    }

    /** The goods' own category is the given one or lies under it. */
    static boolean inCategory(Mall mall, JsonObject goods, int categoryId) {
        int cid = Mall.num(goods, "categoryId");
        return cid == categoryId || parentOf(mall, cid) == categoryId;
    }

    private static List<JsonObject> goodsOf(Mall mall, JsonObject shop) {
        return mall.where("goods", g -> Mall.num(g, "shopId") == Mall.num(shop, "id"));
    }

    private static String marketName(Mall mall, JsonObject shop) {
        JsonObject market = mall.byId("markets", Mall.num(shop, "marketId"));
        return market == null ? "" : Mall.str(market, "name");
    }

    private static boolean shopCollected(Mall mall, JsonObject user, JsonObject shop) {
        return user != null && !mall.where("shopCollect", c -> same(c, "userId", user, "id") && same(c, "shopId", shop, "id")).isEmpty();
    }

    private static boolean same(JsonObject a, String fa, JsonObject b, String fb) {
        String x = Mall.str(a, fa);
        String y = Mall.str(b, fb);
        return x != null && y != null && (x.equals(y) || numeric(x) != null && numeric(x).equals(numeric(y)));
    }

    private static Double numeric(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Integer> ids(JsonObject row, String field) {
        List<Integer> out = new ArrayList<>();
        if (row.has(field) && row.get(field).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    private static List<String> terms(String keyword) {
        List<String> out = new ArrayList<>();
        if (keyword != null) {
            for (String t : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
                if (!t.isEmpty()) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** Every term occurs in at least one of the texts. */
    private static boolean matchesAll(List<String> terms, String... texts) {
        for (String t : terms) {
            boolean found = false;
            for (String text : texts) {
                if (text != null && text.toLowerCase(Locale.ROOT).contains(t)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<JsonObject> bySort() {
        return Comparator.comparingInt((JsonObject r) -> Mall.num(r, "sort")).thenComparingInt(r -> Mall.num(r, "id"));
    }

    private static Comparator<JsonObject> byParentThenSort(Mall mall) {
        return Comparator.comparingInt((JsonObject c) -> {
            JsonObject parent = mall.byId("categories", Mall.num(c, "pid"));
            return parent == null ? 0 : Mall.num(parent, "sort");
        }).thenComparing(bySort());
    }

    /** 综合: sales first, then clicks, then the newest. */
    private static Comparator<JsonObject> byPopularity() {
        return Comparator.comparingInt((JsonObject g) -> Mall.num(g, "sales")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject g) -> Mall.num(g, "clicks")).reversed())
                .thenComparing(Comparator.comparingInt((JsonObject g) -> Mall.num(g, "id")).reversed());
    }
}
