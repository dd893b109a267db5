// Stand-in for the VAS messenger app's backend (the real one can't be had): the REST plumbing.
// Routes are registered without prefix and answered under both "/prod-api/" and "/platform/".
// Every answer is the envelope {"code":200,"msg":"success","data":...} that BaseViewModel reads
// (success = code 200 and data != null); errors are HTTP 200 with another code and a msg.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http implements HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Object> EMPTY = Map.of();
    static final String[] PREFIXES = {"/prod-api/", "/platform/"};

    /** A failed call: answered as HTTP 200 {"code":code,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A body written as it is, without the envelope around it. */
    record Raw(Object body) {}

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, boolean pub, Handler h) {}

    private final StubServer s;
    private final List<Route> routes = new ArrayList<>();

    Http(StubServer s) { this.s = s; }

    static ApiError fail(String msg) { return new ApiError(500, msg); }

    static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    /** Builds a JSON object from key/value pairs; null values are left out when written. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Route needing a valid access token (Authorization header). */
    void on(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), false, h)); }

    /** Route answered without a token: the app's @NoAuth calls and those made before login. */
    void pub(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), true, h)); }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) { s.files.serve(ex); return; }
            String rest = null;
            for (String p : PREFIXES) if (path.startsWith(p)) rest = path.substring(p.length());
            if (rest == null || rest.isEmpty()) { send(ex, 404, obj("code", 404, "msg", "接口不存在: " + path)); return; }
            Req r = new Req(ex, rest);
            Route route = match(r);
            if (route == null) { send(ex, 404, obj("code", 404, "msg", "接口不存在: " + ex.getRequestMethod() + " " + path)); return; }
            r.body();  // read before taking the lock, so a slow upload does not hold up other calls
            Object data;
            synchronized (s.lock) {
                if (!route.pub) {
                    r.token = bearer(r.header("Authorization"));
                    r.user = s.accounts.userByAccessToken(r.token);
                    if (r.user == null) { send(ex, 200, obj("code", 401, "msg", "登录已过期，请重新登录")); return; }
                }
                data = route.h.handle(r);
            }
            if (data instanceof Raw raw) send(ex, 200, raw.body());
            else send(ex, 200, obj("code", 200, "msg", "success", "data", data == null ? EMPTY : data));
        } catch (ApiError e) {
            send(ex, 200, obj("code", e.code, "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, obj("code", 500, "msg", "服务器内部错误: " + e));
        } finally {
            ex.close();
        }
    }

    static String bearer(String h) {
        if (h == null) return null;
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private Route match(Req r) {
        String[] parts = r.path.split("/");
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = rt.parts[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), parts[i]);
                else ok = p.equals(parts[i]);
            }
            if (ok) { r.q.putAll(vars); return rt; }
        }
        return null;
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One request: query and path variables, the JSON body, and the caller once authenticated. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> q;
        Accounts.User user;
        String token;
        private byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, String path) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            this.q = query(ex.getRequestURI().getRawQuery());
        }

        String header(String n) { return ex.getRequestHeaders().getFirst(n); }

        long uid() { return user.id; }

        byte[] body() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return body;
        }

        JsonObject json() throws IOException {
            if (json == null) {
                String t = new String(body(), StandardCharsets.UTF_8).trim();
                JsonElement e;
                try { e = t.isEmpty() ? null : JsonParser.parseString(t); }
                catch (RuntimeException bad) { throw fail("请求体不是有效的 JSON"); }
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** First non-null body field among the names (the app sends some fields under two names). */
        JsonElement field(String... names) throws IOException {
            for (String n : names) {
                JsonElement e = json().get(n);
                if (e != null && !e.isJsonNull()) return e;
            }
            return null;
        }

        String str(String... names) throws IOException {
            JsonElement e = field(names);
            return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Long lng(String... names) throws IOException {
            String v = str(names);
            try { return v == null || v.isBlank() ? null : Long.valueOf(v.trim()); }
            catch (NumberFormatException x) { throw fail("参数格式错误: " + names[0]); }
        }

        Boolean bool(String... names) throws IOException {
            String v = str(names);
            return v == null ? null : Boolean.valueOf(v.trim());
        }

        List<Long> ids(String name) throws IOException {
            List<Long> out = new ArrayList<>();
            JsonElement e = field(name);
            if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) out.add(x.getAsLong());
            return out;
        }

        String qs(String name) {
            String v = q.get(name);
            if (v == null || v.isBlank()) throw fail("缺少参数: " + name);
            return v;
        }

        long ql(String name) {
            try { return Long.parseLong(qs(name).trim()); }
            catch (NumberFormatException x) { throw fail("参数格式错误: " + name); }
        }

        long ql(String name, long dflt) { return q.get(name) == null || q.get(name).isBlank() ? dflt : ql(name); }

        /** Host name the client used to reach us (Host header), for the URLs we hand out. */
        String host() {
            String h = header("Host");
            if (h == null || h.isBlank()) return "127.0.0.1";
            if (h.startsWith("[")) return h.substring(0, h.indexOf(']') + 1);
            int i = h.lastIndexOf(':');
            return i < 0 ? h : h.substring(0, i);
        }

        String baseUrl(StubServer s) { return "http://" + host() + ":" + s.port(); }
    }
}
