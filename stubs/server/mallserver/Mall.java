/*
 * Part of the stand-in mall server (see MallServer): its whole state, in memory. Tables are lists of
 * JSON objects whose field names are the ones the app's entity classes read; the seed files
 * (seed-*.json beside this class) fill the first ones, requests change them.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Mall {

    static final String[] SEEDS = {"seed-catalogue.json", "seed-shop.json", "seed-news.json"};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonElement> settings = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    public Mall() {
        for (String name : SEEDS) {
            InputStream in = Mall.class.getResourceAsStream(name);
            if (in == null) {
                continue;
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } else {
                    settings.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** A table by name; an unknown name starts empty. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A seed value that is not a table (e.g. the login config, the app version). */
    public JsonElement setting(String name) {
        return settings.get(name);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject byId(String table, Object id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsString().equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    public JsonObject need(String table, Object id, String what) {
        JsonObject row = byId(table, id);
        if (row == null) {
            throw new MallServer.ApiError(404, what + "不存在");
        }
        return row;
    }

    /** Adds a row with the next id of its table. */
    public JsonObject insert(String table, JsonObject row) {
        int id = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        for (JsonObject r : table(table)) {
            if (r.has("id")) {
                id = Math.max(id, r.get("id").getAsInt());
            }
        }
        lastIds.put(table, id + 1);
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** The user that the token header names; 401 without a valid one. */
    public JsonObject user(Req req) {
        String token = req.token();
        if (token != null && !token.isEmpty()) {
            for (JsonObject u : table("users")) {
                if (token.equals(str(u, "token"))) {
                    return u;
                }
            }
        }
        throw new MallServer.ApiError(401, "请先登录");
    }

    /** The user of a token, or null without one (for lists that only mark what a user collected). */
    public JsonObject userOrNull(Req req) {
        try {
            return user(req);
        } catch (MallServer.ApiError e) {
            return null;
        }
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Issues a 6-digit code for a mobile and a use; printed as the text message would bring it. */
    public String issueCaptcha(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile + "#" + type, code);
        System.out.println("[mall server] 验证码 " + code + " 发往 " + mobile + " (type " + type + ")");
        return code;
    }

    /** Checks a code issued for this mobile (any use); a used code is gone. */
    public void checkCaptcha(String mobile, String code) {
        for (Map.Entry<String, String> e : captchas.entrySet()) {
            if (e.getKey().startsWith(mobile + "#") && e.getValue().equals(code)) {
                captchas.remove(e.getKey());
                return;
            }
        }
        throw new MallServer.ApiError(400, "验证码错误");
    }

    /** Keeps an uploaded file; answers the path it is served back from. */
    public String keepFile(String name, byte[] data) {
        String key = newToken().substring(0, 12) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return "files/" + key;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    /** One page of a list: pageNum from 1. */
    public static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (from >= all.size() || pageSize <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static double dbl(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
