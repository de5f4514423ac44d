/*
 * Part of the stand-in mall server (see MallServer): one request as the handlers read it.
 */
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Req {
    String token;
    Map<String, String> query;
    String contentType;
    String host;
    byte[] raw;
    private JsonObject body;

    /** The JSON body (an empty object when there is none). */
    public JsonObject body() {
        if (body == null) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement e = s.isEmpty() || (contentType != null && contentType.startsWith("multipart")) ? null : JsonParser.parseString(s);
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return body;
    }

    /** A value from the query, the path or the JSON body, in that order; null when absent. */
    public String str(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement e = body().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new MallServer.ApiError(400, "缺少参数 " + name);
        }
        return v;
    }

    public Integer integer(String name) {
        String v = str(name);
        return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
    }

    public int integer(String name, int def) {
        Integer v = integer(name);
        return v == null ? def : v;
    }

    public Double number(String name) {
        String v = str(name);
        return v == null || v.isEmpty() ? null : Double.parseDouble(v);
    }

    public JsonElement json(String name) {
        return body().get(name);
    }

    public String token() {
        return token;
    }

    /** The Host header (host:port) the request was sent to, for URLs that point back at this server. */
    public String host() {
        return host;
    }
}
