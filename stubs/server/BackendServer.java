// Stand-in for the app's backend (the POST API of Service/RetrofitService), which can't be had here:
// a small working server on the JDK's HttpServer, with in-memory state seeded from seed-*.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers {"code":0,"msg":...,"data":...} to the app's POST calls. Each route reads the JSON body
 * (or the query map) and the caller's token header, and computes its answer from the state.
 * Routes are registered by UserRoutes (account, user, home, upload), LiveRoutes (rooms, PK, gifts)
 * and SocialRoutes (calls, groups, posts, messages, VIP, wallet, invites, ranking); StorageRoutes adds
 * the upload-token (STS) service and the object storage (OSS) beside the API.
 */
public class BackendServer {

    /** One call: its path, headers, JSON body (or query parameters) and the calling user. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;

        Request(String path) {
            this.path = path;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String str(String key, String fallback) {
            String s = str(key);
            return s == null ? fallback : s;
        }

        public int num(String key, int fallback) {
            String s = str(key);
            if (s == null || s.isEmpty()) return fallback;
            return (int) Math.round(Double.parseDouble(s));
        }
    }

    public interface Route {
        JsonObject handle(Request request) throws Exception;
    }

    /** A route's refusal: answered as {"code":code,"msg":msg}. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    /** The whole state: users, hosts, rooms, gifts, orders, posts, groups, calls, settings... */
    public final JsonObject state;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public BackendServer(int port) throws IOException {
        state = new JsonObject();
        for (String part : new String[]{"seed-user.json", "seed-live.json", "seed-social.json"}) {
            try (InputStream in = BackendServer.class.getResourceAsStream(part)) {
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) state.add(e.getKey(), e.getValue());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserRoutes.register(this);
        LiveRoutes.register(this);
        SocialRoutes.register(this);
        StorageRoutes.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        server.log("backend stand-in listening on " + server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path prefix answered by its own handler instead of the JSON API. */
    void context(String path, HttpHandler handler) {
        http.createContext("/" + path, handler);
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The named list of the state, made on first use. */
    public JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The first element of a state list whose key equals value, or null. */
    public JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    /** The caller, or Fail 401 when the token header names nobody. */
    public static JsonObject me(Request request) throws Fail {
        if (request.user == null) throw new Fail(401, "请先登录");
        return request.user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = readAll(exchange.getRequestBody());
        JsonObject answer;
        Request request = new Request(path);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String token = request.headers.get("token");
        if (token != null) request.user = find("users", "token", token);
        if ("GET".equals(exchange.getRequestMethod())) {
            servePage(exchange, path);
            return;
        }
        try {
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "unknown path " + path);
            String text = new String(raw, StandardCharsets.UTF_8);
            if (text.startsWith("{")) request.body = JsonParser.parseString(text).getAsJsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    request.body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            synchronized (this) {
                answer = route.handle(request);
            }
        } catch (Fail f) {
            answer = new JsonObject();
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            answer = new JsonObject();
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        log(path + " <- " + new String(raw, StandardCharsets.UTF_8) + " -> " + answer);
        send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Pages and stored files: protocol pages from the state, uploads under files/ and oss/. */
    void servePage(HttpExchange exchange, String path) throws IOException {
        JsonObject pages = state.getAsJsonObject("pages");
        if (pages != null && pages.has(path)) {
            send(exchange, 200, "text/html;charset=UTF-8", pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject file = find("files", "path", path);
        if (file != null) {
            send(exchange, 200, file.get("type").getAsString(), java.util.Base64.getDecoder().decode(file.get("base64").getAsString()));
            return;
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
