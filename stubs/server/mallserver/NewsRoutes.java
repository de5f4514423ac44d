/*
 * Stand-in for the mall server that the app talks to (see MallServer): the information (资讯) part
 * that ZXApiServer calls — categories, post lists, a post with its comments and replies, publishing,
 * reports, comments, replies and likes. Tables: newsCategories, news, newsComments, newsReplies,
 * newsFootprints, newsReports (seeded from seed-news.json). Category 1 holds the platform rules,
 * whose content is HTML (news.type 1).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class NewsRoutes {

    /** footprint type of a like (点赞); isFootprint is 2 when the user has liked the post. */
    static final int LIKE = 2;

    private final Mall mall;

    private NewsRoutes(Mall mall) {
        this.mall = mall;
    }

    static void register(MallServer s) {
        NewsRoutes r = new NewsRoutes(s.mall);
        s.route("pc/informationCategory/findList", r::categories);
        s.route("pc/informationCategory/findPublish", r::publishCategories);
        s.route("app/information/findList/{page}/{size}", r::list);
        s.route("app/information/findPcList/{page}/{size}", r::pcList);
        s.route("app/information/findDetail/{page}/{size}", r::detail);
        s.route("app/information/publish", r::publish);
        s.route("app/information/report", r::report);
        s.route("information/comments/add", r::addComment);
        s.route("information/comments/replayAdd", r::addReply);
        s.route("pc/footprint/add", r::footprint);
    }

    // ------------------------------------------------------------------ 分类

    /** 全部资讯分类，按 sort。 */
    private Object categories(Req req) {
        return categoryJson(false);
    }

    /** 可以发帖的分类（规则类等由平台发布的除外）。 */
    private Object publishCategories(Req req) {
        return categoryJson(true);
    }

    private JsonArray categoryJson(boolean publishOnly) {
        List<JsonObject> rows = mall.where("newsCategories", c -> !publishOnly || ShopRoutes.bool(c, "publish"));
        rows.sort(Comparator.comparingInt((JsonObject c) -> Mall.num(c, "sort")).thenComparingInt(ShopRoutes::id));
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ShopRoutes.id(c));
            o.addProperty("title", Mall.str(c, "title"));
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ 列表

    /** 资讯列表：informationCategoryId、keywords（标题或内容）、platform，新的在前，路径带页码和条数。 */
    private Object list(Req req) {
        return page(req, filtered(req, null));
    }

    /** PC 发布的资讯（规则类）：同上，另按 type（1 为 html 内容）筛。 */
    private Object pcList(Req req) {
        return page(req, filtered(req, req.integer("type")));
    }

    private List<JsonObject> filtered(Req req, Integer type) {
        Integer category = req.integer("informationCategoryId");
        String keywords = req.str("keywords");
        List<JsonObject> rows = mall.where("news", n -> visible(n)
                && (category == null || Mall.num(n, "informationCategoryId") == category)
                && (type == null || Mall.num(n, "type") == type)
                && (ShopRoutes.blank(keywords) || ShopRoutes.nz(Mall.str(n, "title")).contains(keywords.trim())
                || ShopRoutes.nz(Mall.str(n, "content")).contains(keywords.trim())));
        rows.sort(Comparator.comparing((JsonObject n) -> ShopRoutes.nz(Mall.str(n, "createTime")))
                .thenComparingInt(ShopRoutes::id).reversed());
        return rows;
    }

    private JsonObject page(Req req, List<JsonObject> rows) {
        JsonArray records = new JsonArray();
        for (JsonObject n : Mall.page(rows, req.integer("page", 1), req.integer("size", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ShopRoutes.id(n));
            o.addProperty("title", Mall.str(n, "title"));
            o.addProperty("content", Mall.str(n, "content"));
            o.add("imgStr", images(n));
            o.addProperty("username", authorName(n));
            o.addProperty("headImg", authorHead(n));
            o.addProperty("createTime", Mall.str(n, "createTime"));
            o.addProperty("againstNum", Mall.num(n, "againstNum"));
            o.addProperty("commentNum", mall.where("newsComments", c -> Mall.num(c, "informationId") == ShopRoutes.id(n)).size());
            o.addProperty("browseNum", Mall.num(n, "browseNum"));
            records.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    // ------------------------------------------------------------------ 详情

    /** 资讯详情：informationId；评论按页（路径的页码、条数），新的在前，带各自的回复。第一页计一次浏览。 */
    private Object detail(Req req) {
        JsonObject n = post(req.need("informationId"));
        JsonObject user = mall.userOrNull(req);
        int page = req.integer("page", 1);
        if (page <= 1) {
            n.addProperty("browseNum", Mall.num(n, "browseNum") + 1);
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", ShopRoutes.id(n));
        info.addProperty("title", Mall.str(n, "title"));
        info.addProperty("content", Mall.str(n, "content"));
        info.add("imgStr", images(n));
        info.addProperty("username", authorName(n));
        info.addProperty("createTime", Mall.str(n, "createTime"));
        info.addProperty("browseNum", Mall.num(n, "browseNum"));
        info.addProperty("againstNum", Mall.num(n, "againstNum"));
        info.addProperty("isFootprint", user != null && liked(user, n) ? LIKE : 1);

        List<JsonObject> comments = mall.where("newsComments", c -> Mall.num(c, "informationId") == ShopRoutes.id(n));
        comments.sort(Comparator.comparing((JsonObject c) -> ShopRoutes.nz(Mall.str(c, "createTime")))
                .thenComparingInt(ShopRoutes::id).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject c : Mall.page(comments, page, req.integer("size", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ShopRoutes.id(c));
            o.addProperty("informationId", Mall.num(c, "informationId"));
            o.addProperty("userId", Mall.num(c, "userId"));
            o.addProperty("username", personName(Mall.num(c, "userId"), Mall.str(c, "username")));
            o.addProperty("headImg", personHead(Mall.num(c, "userId"), Mall.str(c, "headImg")));
            o.addProperty("content", Mall.str(c, "content"));
            o.addProperty("createTime", Mall.str(c, "createTime"));
            List<JsonObject> replies = mall.where("newsReplies", r -> Mall.num(r, "commentId") == ShopRoutes.id(c));
            replies.sort(Comparator.comparing((JsonObject r) -> ShopRoutes.nz(Mall.str(r, "createTime"))).thenComparingInt(ShopRoutes::id));
            JsonArray replyList = new JsonArray();
            for (JsonObject r : replies) {
                JsonObject ro = new JsonObject();
                ro.addProperty("replyUserName", personName(Mall.num(r, "userId"), Mall.str(r, "replyUserName")));
                ro.addProperty("headImg", personHead(Mall.num(r, "userId"), Mall.str(r, "headImg")));
                ro.addProperty("replyContent", Mall.str(r, "replyContent"));
                ro.addProperty("createTime", Mall.str(r, "createTime"));
                replyList.add(ro);
            }
            o.add("replyList", replyList);
            records.add(o);
        }
        JsonObject page0 = new JsonObject();
        page0.add("records", records);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", Mall.num(n, "againstNum"));
        answer.add("information", info);
        answer.add("commentsIPage", page0);
        return answer;
    }

    // ------------------------------------------------------------------ 发布、举报、评论、点赞

    /** 发帖：informationCategoryId（可发帖的分类）、title、content、imgStr（图片地址数组）、platform。发布即可见。 */
    private Object publish(Req req) {
        JsonObject user = mall.user(req);
        Integer categoryId = req.integer("informationCategoryId");
        JsonObject category = categoryId == null ? null : mall.byId("newsCategories", categoryId);
        if (category == null || !ShopRoutes.bool(category, "publish")) {
            throw ShopRoutes.bad("请选择帖子标签");
        }
        String title = req.str("title");
        String content = req.str("content");
        if (ShopRoutes.blank(title)) {
            throw ShopRoutes.bad("请填写标题");
        }
        if (ShopRoutes.blank(content)) {
            throw ShopRoutes.bad("请填写帖子内容");
        }
        JsonArray imgs = new JsonArray();
        JsonElement e = req.json("imgStr");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) {
                    imgs.add(x.getAsString().trim());
                }
            }
        } else if (e != null && e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) {
                if (!x.trim().isEmpty()) {
                    imgs.add(x.trim());
                }
            }
        }
        JsonObject n = new JsonObject();
        n.addProperty("informationCategoryId", categoryId);
        n.addProperty("title", title.trim());
        n.addProperty("content", content.trim());
        n.add("imgStr", imgs);
        n.addProperty("userId", ShopRoutes.id(user));
        n.addProperty("username", displayName(user));
        n.addProperty("headImg", Mall.str(user, "headUrl"));
        n.addProperty("platform", req.integer("platform", 2));
        n.addProperty("type", 0);
        n.addProperty("status", 1);
        n.addProperty("browseNum", 0);
        n.addProperty("againstNum", 0);
        n.addProperty("createTime", ShopRoutes.now());
        mall.insert("news", n);
        return null;
    }

    /** 举报：informationId、description、mobile、imgUrl（逗号连接的地址）。 */
    private Object report(Req req) {
        JsonObject user = mall.user(req);
        JsonObject n = post(req.need("informationId"));
        String description = req.str("description");
        if (ShopRoutes.blank(description)) {
            throw ShopRoutes.bad("请填写举报内容");
        }
        JsonArray imgs = new JsonArray();
        for (String x : ShopRoutes.nz(req.str("imgUrl")).split(",")) {
            if (!x.trim().isEmpty()) {
                imgs.add(x.trim());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("informationId", ShopRoutes.id(n));
        r.addProperty("userId", ShopRoutes.id(user));
        r.addProperty("description", description.trim());
        r.addProperty("mobile", req.str("mobile"));
        r.add("imgUrl", imgs);
        r.addProperty("createTime", ShopRoutes.now());
        mall.insert("newsReports", r);
        return null;
    }

    /** 评论：informationId、content。 */
    private Object addComment(Req req) {
        JsonObject user = mall.user(req);
        JsonObject n = post(req.need("informationId"));
        String content = req.str("content");
        if (ShopRoutes.blank(content)) {
            throw ShopRoutes.bad("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("informationId", ShopRoutes.id(n));
        c.addProperty("userId", ShopRoutes.id(user));
        c.addProperty("username", displayName(user));
        c.addProperty("headImg", Mall.str(user, "headUrl"));
        c.addProperty("content", content.trim());
        c.addProperty("createTime", ShopRoutes.now());
        mall.insert("newsComments", c);
        return null;
    }

    /** 回复评论：informationId、commentId、replyContent、replyUserId（被回复的评论人）。 */
    private Object addReply(Req req) {
        JsonObject user = mall.user(req);
        JsonObject comment = mall.need("newsComments", req.need("commentId"), "评论");
        Integer informationId = req.integer("informationId");
        if (informationId != null && informationId != Mall.num(comment, "informationId")) {
            throw new MallServer.ApiError(404, "评论不存在");
        }
        post(String.valueOf(Mall.num(comment, "informationId")));
        String content = req.str("replyContent");
        if (ShopRoutes.blank(content)) {
            throw ShopRoutes.bad("请输入回复内容");
        }
        JsonObject r = new JsonObject();
        r.addProperty("commentId", ShopRoutes.id(comment));
        r.addProperty("informationId", Mall.num(comment, "informationId"));
        r.addProperty("userId", ShopRoutes.id(user));
        r.addProperty("replyUserName", displayName(user));
        r.addProperty("headImg", Mall.str(user, "headUrl"));
        r.addProperty("toUserId", req.integer("replyUserId", Mall.num(comment, "userId")));
        r.addProperty("replyContent", content.trim());
        r.addProperty("createTime", ShopRoutes.now());
        mall.insert("newsReplies", r);
        return null;
    }

    /** 足迹：informationId、type（2 点赞，每人每帖一次，点赞数加一）。 */
    private Object footprint(Req req) {
        JsonObject user = mall.user(req);
        JsonObject n = post(req.need("informationId"));
        int type = req.integer("type", LIKE);
        if (type == LIKE && liked(user, n)) {
            throw ShopRoutes.bad("您已经点过赞了");
        }
        JsonObject f = new JsonObject();
        f.addProperty("informationId", ShopRoutes.id(n));
        f.addProperty("userId", ShopRoutes.id(user));
        f.addProperty("type", type);
        f.addProperty("createTime", ShopRoutes.now());
        mall.insert("newsFootprints", f);
        if (type == LIKE) {
            n.addProperty("againstNum", Mall.num(n, "againstNum") + 1);
        }
        return null;
    }

    // ------------------------------------------------------------------ 小工具

    private JsonObject post(String id) {
        JsonObject n = mall.byId("news", id);
        if (n == null || !visible(n)) {
            throw new MallServer.ApiError(404, "资讯不存在");
        }
        return n;
    }

    private static boolean visible(JsonObject n) {
        return !n.has("status") || Mall.num(n, "status") == 1;
    }

    private boolean liked(JsonObject user, JsonObject n) {
        return !mall.where("newsFootprints", f -> Mall.num(f, "informationId") == ShopRoutes.id(n)
                && Mall.num(f, "userId") == ShopRoutes.id(user) && Mall.num(f, "type") == LIKE).isEmpty();
    }

    private static JsonArray images(JsonObject n) {
        JsonElement e = n.get("imgStr");
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private String authorName(JsonObject n) {
        return personName(Mall.num(n, "userId"), Mall.str(n, "username"));
    }

    private String authorHead(JsonObject n) {
        return personHead(Mall.num(n, "userId"), Mall.str(n, "headImg"));
    }

    /** The current name of a user who still exists, else the name kept with the row. */
    private String personName(int userId, String kept) {
        JsonObject u = userId == 0 ? null : mall.byId("users", userId);
        return u == null ? kept : displayName(u);
    }

    private String personHead(int userId, String kept) {
        JsonObject u = userId == 0 ? null : mall.byId("users", userId);
        return u == null || Mall.str(u, "headUrl") == null ? kept : Mall.str(u, "headUrl");
    }

    /** 昵称，没有时用户名，再没有时打码的手机号。 */
    static String displayName(JsonObject user) {
        for (String f : new String[]{"nickname", "userName"}) {
            if (!ShopRoutes.blank(Mall.str(user, f))) {
                return Mall.str(user, f);
            }
        }
        String mobile = ShopRoutes.nz(Mall.str(user, "mobile"));
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
    }
}
