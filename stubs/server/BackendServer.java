/*
 * Stand-in for the app's backend: a small working replacement of its REST server (every endpoint
 * of app/remote/api/*.kt) and of the Qiniu upload host, on the JDK HTTP server and Gson, over
 * in-memory state seeded from seed.json beside this file. This class holds the HTTP plumbing:
 * routing, the app's reply envelope, the start-up for a command line and for tests.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Codes of the app's envelope besides "200" and the ones the app branches on (11021, 11035, 71006). */
    static final String NOT_LOGGED_IN = "401", BAD_REQUEST = "400", NOT_FOUND = "404", REFUSED = "10000";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route's work: returns the entity (any object, or null for none), a Page, or a Raw reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused call: becomes an envelope with this code and msg (and an entity when given). */
    static final class Refused extends RuntimeException {
        final String code;
        final JsonElement entity;

        Refused(String code, String msg) {
            this(code, msg, null);
        }

        Refused(String code, String msg, JsonElement entity) {
            super(msg);
            this.code = code;
            this.entity = entity;
        }
    }

    /** One page of a list reply ("data" with total, pageNum, pageSize); extra is the envelope's extra. */
    record Page(List<? extends JsonElement> data, int total, int pageNum, int pageSize, String extra) {
        static Page all(List<? extends JsonElement> data) {
            return new Page(data, data.size(), 1, data.size(), null);
        }
    }

    /** A reply that is not the app's envelope: media, files, the captcha image, the upload host. */
    record Raw(int status, String type, byte[] data, Map<String, String> headers) {
        Raw(int status, String type, byte[] data) {
            this(status, type, data, Map.of());
        }
    }

    private record Envelope(JsonObject json) {
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        Accounts.routes(this, store);
        Contents.routes(this, store);
        Courses.routes(this, store);
        Exams.routes(this, store);
        Files.routes(this, store);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = any free port), state loaded from the seed. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    /** Standalone start: the port is the first argument (8080 if none). */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + s.baseUrl()
                + " (uploads: POST " + s.baseUrl() + ", files: " + s.baseUrl() + "files/<key>)");
        System.out.println("Seeded user: 13800138000 / Test1234. SMS codes are printed here.");
    }

    /** The base URL the app's Retrofit takes, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed state: users, content, and drops all that calls have changed since. */
    public void reset() {
        reset(null);
    }

    /** Same as reset(), with the top-level sections of patchJson (e.g. {"poster":{...}}) replacing the seed's. */
    public void reset(String patchJson) {
        store.load(patchJson == null ? null : JsonParser.parseString(patchJson).getAsJsonObject());
    }

    /** The last SMS code sent to the phone (what the SMS gateway would have delivered), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Code c = store.sms.get(phone);
            return c == null ? null : c.code();
        }
    }

    /** The code drawn on the last captcha image issued for the uuid, or null. */
    public String imageCode(String uuid) {
        synchronized (store) {
            Store.Code c = store.captchas.get(uuid);
            return c == null ? null : c.code();
        }
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.isEmpty() ? new String[0] : pattern.split("/"), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            Req r = null;
            Route route = null;
            for (Route c : routes) {
                Map<String, String> vars = match(c, ex.getRequestMethod(), parts);
                if (vars != null) {
                    route = c;
                    r = new Req(ex, vars, store);
                    break;
                }
            }
            Object out;
            try {
                if (route == null) throw new Refused(NOT_FOUND, "接口不存在: " + ex.getRequestMethod() + " /" + path);
                synchronized (store) {
                    r.userId = store.tokenUser(ex.getRequestHeaders().getFirst("Authorization"));
                    out = route.handler.handle(r);
                }
            } catch (Refused e) {
                JsonObject o = envelope(e.code, e.getMessage());
                if (e.entity != null) o.add("entity", e.entity);
                out = new Envelope(o);
            } catch (Exception e) {
                e.printStackTrace();
                out = new Envelope(envelope("500", "服务器内部错误: " + e));
            }
            if (out instanceof Raw raw) {
                raw.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                send(ex, raw.status(), raw.type(), raw.data());
                return;
            }
            JsonObject reply;
            if (out instanceof Envelope e) {
                reply = e.json();
            } else if (out instanceof Page p) {
                reply = envelope("200", "操作成功");
                JsonArray data = new JsonArray();
                p.data().forEach(data::add);
                reply.add("data", data);
                reply.addProperty("total", p.total());
                reply.addProperty("pageNum", p.pageNum());
                reply.addProperty("pageSize", p.pageSize());
                reply.addProperty("totalPages", p.pageSize() <= 0 ? 0 : (p.total() + p.pageSize() - 1) / p.pageSize());
                if (p.extra() != null) reply.addProperty("extra", p.extra());
            } else {
                reply = envelope("200", "操作成功");
                if (out != null) reply.add("entity", out instanceof JsonElement j ? j : GSON.toJsonTree(out));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            reply.addProperty("systemTime", System.currentTimeMillis());
            // a copy: entities may be the stored state itself
            String json = GSON.toJson(linked(reply.deepCopy(), host == null ? baseUrl() : "http://" + host + "/"));
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> match(Route c, String method, String[] parts) {
        if (!c.method.equals(method) || c.parts.length != parts.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String want = c.parts[i];
            String got = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), got);
            else if (!want.equals(got)) return null;
        }
        return vars;
    }

    static JsonObject envelope(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "200".equals(code) ? "success" : "fail");
        o.addProperty("errorCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Seed and stored data name this server's own files by path ("/media/x.png"); replies carry full URLs. */
    private static JsonElement linked(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(linked(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, linked(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/") || s.startsWith("/files/")) {
                return new JsonPrimitive(s.replaceAll("(^|,)/(media|files)/", "$1" + base + "$2/"));
            }
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
