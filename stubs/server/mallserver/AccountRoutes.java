/*
 * Part of the stand-in for the mall server that the app talks to (see MallServer): accounts —
 * captchas, registration, sign-in (by password, by captcha; WeChat only as far as binding a phone),
 * login and pay passwords, the profile, file uploads and the address book. Passwords arrive as the
 * MD5 hex the app computes and are kept as sent. State lives in Mall's tables.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern TEL = Pattern.compile("[0-9+\\- ]{7,20}");
    private static final int MAX_ADDRESSES = 20;
    private static final int MAX_UPLOAD = 10 * 1024 * 1024;

    private AccountRoutes() {
    }

    static void register(MallServer s) {
        Mall mall = s.mall;

        // 获取验证码：type 1 绑定/支付密码/收款账号，2 注册，3 验证码登录，4 找回登录密码
        s.route("auth/captcha", req -> {
            String mobile = mobile(req.need("mobile"));
            int type = req.integer("type", 0);
            JsonObject user = byMobile(mall, mobile);
            if (type == 2 && user != null) {
                throw new MallServer.ApiError(400, "该手机号已注册");
            }
            if ((type == 3 || type == 4) && user == null) {
                throw new MallServer.ApiError(400, "该手机号未注册");
            }
            mall.issueCaptcha(mobile, String.valueOf(type));
            return null;
        });

        // 校验验证码：通过后这个验证码还能在下一步（设置支付密码）用一次
        s.route("auth/verifyCaptcha", req -> {
            String mobile = mobile(req.need("mobile"));
            String code = req.need("code");
            mall.checkCaptcha(mobile, code);
            JsonObject verified = new JsonObject();
            verified.addProperty("mobile", mobile);
            verified.addProperty("code", code);
            mall.insert("verifiedCaptchas", verified);
            return null;
        });

        // 手机号注册
        s.route("auth/register", req -> {
            String mobile = mobile(req.need("mobile"));
            String password = req.need("password");
            String captcha = need(req, "captcha", "请输入验证码");
            if (byMobile(mall, mobile) != null) {
                throw new MallServer.ApiError(400, "该手机号已注册");
            }
            useCaptcha(mall, mobile, captcha);
            return login(mall, newUser(mall, mobile, password, null));
        });

        // 手机号登录：mobile + password（MD5），或 mobile + captcha
        s.route("auth/login", req -> {
            String mobile = mobile(req.need("mobile"));
            String password = req.str("password");
            String captcha = req.str("captcha");
            JsonObject user = byMobile(mall, mobile);
            if (user == null) {
                throw new MallServer.ApiError(400, "该手机号未注册");
            }
            if (captcha != null && !captcha.isEmpty()) {
                useCaptcha(mall, mobile, captcha);
            } else if (password == null || password.isEmpty()) {
                throw new MallServer.ApiError(400, "请输入密码");
            } else if (!password.equalsIgnoreCase(String.valueOf(Mall.str(user, "password")))) {
                throw new MallServer.ApiError(400, "密码错误");
            }
            return login(mall, user);
        });

        // 第三方登录：code 对应的用户已绑定手机号则登录；否则 502，带一个新的 sign 供绑定手机号
        s.route("auth/otherLogin", req -> {
            String code = req.need("code");
            for (JsonObject u : mall.table("users")) {
                if (code.equals(Mall.str(u, "openId"))) {
                    return login(mall, u);
                }
            }
            JsonObject pending = new JsonObject();
            String sign = mall.newToken();
            pending.addProperty("sign", sign);
            pending.addProperty("openId", code);
            pending.addProperty("loginType", req.integer("loginType", 0));
            pending.addProperty("addTime", now());
            mall.insert("wxSigns", pending);
            JsonObject obj = new JsonObject();
            obj.addProperty("sign", sign);
            throw new MallServer.DataError(502, "请先绑定手机号", obj);
        });

        // 绑定手机号（微信登录）：uuid 为 otherLogin 给的 sign；手机号没注册则建号
        s.route("auth/bindPhone", req -> {
            String mobile = mobile(req.need("mobile"));
            String password = req.need("password");
            String captcha = need(req, "captcha", "请输入验证码");
            String sign = need(req, "uuid", "微信授权已失效，请重新登录");
            JsonObject pending = null;
            for (JsonObject p : mall.table("wxSigns")) {
                if (sign.equals(Mall.str(p, "sign"))) {
                    pending = p;
                }
            }
            if (pending == null) {
                throw new MallServer.ApiError(400, "微信授权已失效，请重新登录");
            }
            String openId = Mall.str(pending, "openId");
            JsonObject user = byMobile(mall, mobile);
            if (user != null && Mall.str(user, "openId") != null && !Mall.str(user, "openId").equals(openId)) {
                throw new MallServer.ApiError(400, "该手机号已绑定其他微信");
            }
            useCaptcha(mall, mobile, captcha);
            mall.table("wxSigns").remove(pending);
            if (user == null) {
                user = newUser(mall, mobile, password, openId);
            } else {
                user.addProperty("openId", openId);
                if (Mall.str(user, "password") == null || Mall.str(user, "password").isEmpty()) {
                    user.addProperty("password", password);
                }
            }
            return login(mall, user);
        });

        // 设置/修改登录密码：mobile + captcha 找回（不要 token），或 token + oldPassword 修改
        s.route("auth/reset", req -> {
            String password = need(req, "password", "请输入新密码");
            String captcha = req.str("captcha");
            JsonObject user;
            if (captcha != null && !captcha.isEmpty()) {
                String mobile = mobile(req.need("mobile"));
                user = byMobile(mall, mobile);
                if (user == null) {
                    throw new MallServer.ApiError(400, "该手机号未注册");
                }
                useCaptcha(mall, mobile, captcha);
            } else {
                user = mall.user(req);
                String old = req.str("oldPassword");
                String current = Mall.str(user, "password");
                if (current != null && !current.isEmpty()) {
                    if (old == null || old.isEmpty()) {
                        throw new MallServer.ApiError(400, "请输入原密码");
                    }
                    if (!old.equalsIgnoreCase(current)) {
                        throw new MallServer.ApiError(400, "原密码错误");
                    }
                }
            }
            user.addProperty("password", password);
            return null;
        });

        // 设置/修改支付密码：没设过的直接设；设过的要 mobile + captcha（可先经 verifyCaptcha）
        s.route("auth/paymentCode", req -> {
            JsonObject user = mall.user(req);
            String password = need(req, "password", "请输入支付密码");
            String mobile = req.str("mobile");
            String captcha = req.str("captcha");
            boolean isSet = Mall.str(user, "paymentCode") != null && !Mall.str(user, "paymentCode").isEmpty();
            if (isSet || captcha != null && !captcha.isEmpty()) {
                if (captcha == null || captcha.isEmpty()) {
                    throw new MallServer.ApiError(400, "修改支付密码需要手机验证码");
                }
                if (mobile != null && !mobile.isEmpty() && !mobile.equals(Mall.str(user, "mobile"))) {
                    throw new MallServer.ApiError(400, "手机号与当前账号不一致");
                }
                useCaptcha(mall, Mall.str(user, "mobile"), captcha);
            }
            user.addProperty("paymentCode", password);
            user.addProperty("isPayment", 1);
            return null;
        });

        // 个人信息
        s.route("user/info", req -> {
            JsonObject user = mall.user(req);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", Mall.str(user, "mobile"));
            o.addProperty("nickname", Mall.str(user, "nickname"));
            o.addProperty("userName", Mall.str(user, "userName"));
            o.addProperty("headUrl", Mall.str(user, "headUrl"));
            o.addProperty("isPayment", Mall.num(user, "isPayment"));
            return o;
        });

        // 修改个人信息：只改给了的字段
        s.route("user/profile", req -> {
            JsonObject user = mall.user(req);
            String nickname = req.str("nickname");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty()) {
                    throw new MallServer.ApiError(400, "昵称不能为空");
                }
                if (nickname.length() > 20) {
                    throw new MallServer.ApiError(400, "昵称不能超过20个字");
                }
            }
            for (String f : new String[]{"headUrl", "qq", "aliWw"}) {
                if (req.str(f) != null) {
                    user.addProperty(f, req.str(f).trim());
                }
            }
            if (nickname != null) {
                user.addProperty("nickname", nickname);
            }
            return null;
        });

        // 上传文件：multipart 里名为 file 的部分；回答它能取回的完整地址
        s.route("file/upload/{type}", req -> {
            mall.user(req);
            String contentType = req.contentType == null ? "" : req.contentType;
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!contentType.toLowerCase().startsWith("multipart/") || !m.find()) {
                throw new MallServer.ApiError(400, "请用 multipart/form-data 上传文件");
            }
            Part part = filePart(req.raw, m.group(1));
            if (part == null) {
                throw new MallServer.ApiError(400, "没有上传文件");
            }
            if (part.data.length == 0) {
                throw new MallServer.ApiError(400, "文件为空");
            }
            if (part.data.length > MAX_UPLOAD) {
                throw new MallServer.ApiError(400, "文件不能超过10M");
            }
            String path = mall.keepFile(part.fileName, part.data);
            String host = req.host() == null || req.host().isEmpty() ? "127.0.0.1" : req.host();
            return "http://" + host + "/" + path;
        });

        // 地址簿：新加的在前
        s.route("address/list", req -> {
            JsonObject user = mall.user(req);
            List<JsonObject> rows = mall.where("addresses", a -> Mall.num(a, "userId") == Mall.num(user, "id"));
            rows.sort(Comparator.comparingInt((JsonObject a) -> Mall.num(a, "id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject a : rows) {
                out.add(address(a));
            }
            return out;
        });

        s.route("address/add", req -> {
            JsonObject user = mall.user(req);
            String name = need(req, "name", "收货人不能为空").trim();
            if (name.length() > 10) {
                throw new MallServer.ApiError(400, "收货人字数不能超过10个");
            }
            String tel = need(req, "tel", "手机号码不能为空").trim();
            if (!TEL.matcher(tel).matches()) {
                throw new MallServer.ApiError(400, "手机号码格式不正确");
            }
            String province = req.str("province");
            String city = req.str("city");
            String county = req.str("county");
            if (empty(province) || empty(city) || empty(county)) {
                throw new MallServer.ApiError(400, "所在地区不能为空");
            }
            String detail = need(req, "addressDetail", "详细地址不能为空").trim();
            if (mall.where("addresses", a -> Mall.num(a, "userId") == Mall.num(user, "id")).size() >= MAX_ADDRESSES) {
                throw new MallServer.ApiError(400, "最多保存" + MAX_ADDRESSES + "个地址");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", Mall.num(user, "id"));
            a.addProperty("name", name);
            a.addProperty("province", province.trim());
            a.addProperty("city", city.trim());
            a.addProperty("county", county.trim());
            a.addProperty("addressDetail", detail);
            a.addProperty("tel", tel);
            a.addProperty("addTime", now());
            return address(mall.insert("addresses", a));
        });

        // 删除地址：idList 里的都得是自己的
        s.route("address/delete", req -> {
            JsonObject user = mall.user(req);
            JsonElement list = req.json("idList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new MallServer.ApiError(400, "请选择要删除的地址");
            }
            List<JsonObject> doomed = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = mall.byId("addresses", e.getAsString());
                if (a == null || Mall.num(a, "userId") != Mall.num(user, "id")) {
                    throw new MallServer.ApiError(404, "地址不存在");
                }
                doomed.add(a);
            }
            mall.table("addresses").removeAll(doomed);
            return null;
        });
    }

    // ---------- 帮助方法 ----------

    private static String mobile(String mobile) {
        String m = mobile.trim();
        if (!MOBILE.matcher(m).matches()) {
            throw new MallServer.ApiError(400, "手机号格式不正确");
        }
        return m;
    }

    private static String need(Req req, String name, String msg) {
        String v = req.str(name);
        if (empty(v)) {
            throw new MallServer.ApiError(400, msg);
        }
        return v;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return CatalogueRoutes.TIME.format(LocalDateTime.now());
    }

    private static JsonObject byMobile(Mall mall, String mobile) {
        for (JsonObject u : mall.table("users")) {
            if (mobile.equals(Mall.str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A code issued for the mobile, or one that auth/verifyCaptcha already checked; either is used up. */
    private static void useCaptcha(Mall mall, String mobile, String code) {
        List<JsonObject> verified = mall.table("verifiedCaptchas");
        for (JsonObject v : verified) {
            if (mobile.equals(Mall.str(v, "mobile")) && code.equals(Mall.str(v, "code"))) {
                verified.remove(v);
                return;
            }
        }
        mall.checkCaptcha(mobile, code);
    }

    private static JsonObject newUser(Mall mall, String mobile, String password, String openId) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("token", (String) null);
        u.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("userName", mobile);
        u.addProperty("headUrl", "");
        u.addProperty("isPayment", 0);
        u.addProperty("paymentCode", (String) null);
        u.addProperty("money", 0.0);
        u.addProperty("giveMoney", 0.0);
        u.addProperty("freezeMoney", 0.0);
        u.addProperty("openId", openId);
        u.addProperty("qq", "");
        u.addProperty("aliWw", "");
        u.addProperty("addTime", now());
        return mall.insert("users", u);
    }

    /** UserResponse for a signed-in user; the user keeps one token, made at the first sign-in. */
    private static JsonObject login(Mall mall, JsonObject user) {
        if (empty(Mall.str(user, "token"))) {
            user.addProperty("token", mall.newToken());
        }
        JsonObject info = new JsonObject();
        info.addProperty("mobile", Mall.str(user, "mobile"));
        info.addProperty("nickname", Mall.str(user, "nickname"));
        info.addProperty("userName", Mall.str(user, "userName"));
        JsonObject o = new JsonObject();
        o.addProperty("token", Mall.str(user, "token"));
        o.addProperty("sign", (String) null);
        o.add("userInfo", info);
        return o;
    }

    private static JsonObject address(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "userId", "province", "city", "county", "addressDetail", "tel", "addTime"}) {
            JsonElement e = a.get(f);
            o.add(f, e == null ? null : e.deepCopy());
        }
        return o;
    }

    /** One uploaded file out of a multipart body. */
    private static final class Part {
        String fileName;
        byte[] data;
    }

    /** The first part with a filename (preferring the one named "file"). */
    private static Part filePart(byte[] raw, String boundary) {
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        Part found = null;
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body.substring(start, headersEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher disposition = Pattern.compile("(?i)content-disposition:[^\\r\\n]*").matcher(headers);
            if (disposition.find()) {
                String line = disposition.group();
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                if (file.find()) {
                    Part p = new Part();
                    p.fileName = file.group(1).isEmpty() ? "upload" : file.group(1).replaceAll(".*[/\\\\]", "");
                    p.data = body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                    boolean named = name.find() && "file".equals(name.group(1));
                    if (named) {
                        return p;
                    }
                    if (found == null) {
                        found = p;
                    }
                }
            }
            at = next + 2;
        }
        return found;
    }
}
