/*
 * Stand-in for the app's backend: one call as the routes see it (path values, query, JSON body,
 * headers and the user its Authorization header names).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final HttpExchange ex;
    private final Map<String, String> vars;
    private final Map<String, String> query = new HashMap<>();
    private final Store store;
    private byte[] raw;
    private JsonObject body;
    /** Set by the server from the Authorization header before the route runs; null when none. */
    String userId;

    Req(HttpExchange ex, Map<String, String> vars, Store store) {
        this.ex = ex;
        this.vars = vars;
        this.store = store;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A path value, e.g. {seriesId}. */
    String p(String name) {
        return vars.get(name);
    }

    /** A query value, trimmed, "" when absent. */
    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    byte[] bytes() throws IOException {
        if (raw == null) raw = ex.getRequestBody().readAllBytes();
        return raw;
    }

    /** The JSON body ({} when empty). */
    JsonObject body() throws IOException {
        if (body == null) {
            String s = new String(bytes(), StandardCharsets.UTF_8).trim();
            try {
                body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BackendServer.Refused(BackendServer.BAD_REQUEST, "请求体不是JSON对象");
            }
        }
        return body;
    }

    /** A body value as text, trimmed, "" when absent or null. */
    String s(String name) throws IOException {
        JsonElement e = body().get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A number from the body, else from the query, else def. */
    long n(String name, long def) throws IOException {
        String v = body().has(name) ? s(name) : q(name);
        try {
            return v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused(BackendServer.BAD_REQUEST, "参数" + name + "不是数字");
        }
    }

    boolean flag(String name) throws IOException {
        return "true".equals(s(name));
    }

    /** The calling user, or null when the call carries no valid token. */
    JsonObject userOrNull() {
        return userId == null ? null : store.user(userId);
    }

    /** The calling user; calls that need one are refused without it. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new BackendServer.Refused(BackendServer.NOT_LOGGED_IN, "请先登录");
        return u;
    }

    /** One page of the list, by pageNum and pageSize of the body or the query (1 and 20 by default). */
    <T extends JsonElement> BackendServer.Page page(List<T> all) throws IOException {
        int num = (int) Math.max(1, n("pageNum", 1)), size = (int) Math.max(1, n("pageSize", 20));
        int from = Math.min(all.size(), (num - 1) * size);
        return new BackendServer.Page(all.subList(from, Math.min(all.size(), from + size)), all.size(), num, size, null);
    }
}
