// The app's backend stand-in (stubs/server): a small HTTP server with real logic over a made-up
// data set, answering every endpoint of com.talvania.common.api.* and serving the H5 pages that
// H5UrlManager names. The real backend cannot be had; this one plays its part on this machine.
//
// Port: read from `base_url` in src/main/res/values/settings.xml (relative to the working
// directory, the project root); -Dbackend.port=N overrides it, -Dbackend.settings=PATH names
// another settings file. It listens on 127.0.0.1 only. -Dbackend.verbose=true logs every request.
//
// Envelope: {"code":0,"success":true,"message":"ok","result":...}. A refused request answers
// HTTP 200 with success=false, code 400 and a Chinese message (400 is one of the codes the app
// does not retry). Endpoints that need a user answer HTTP 401 without a known `token` header.
//
// Start: `java -cp <classes>:<resources>:gson-2.10.1.jar com.talvania.stub.server.BackendServer`
// (blocks), or BackendServer.ensureRunning() from a JVM (daemon threads; no-op when the port is
// taken). BackendServer.lastSmsCode(phone) gives the latest SMS code sent by a stand-in running in
// this JVM (a server in another process prints its codes on its console only).
package com.talvania.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String SETTINGS = "src/main/res/values/settings.xml";
    static final int REFUSED = 400;
    private static final boolean VERBOSE = Boolean.getBoolean("backend.verbose");

    /** Thrown by a handler to refuse a request: HTTP 200, success=false, the message is shown to the user. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message, null, false, false);
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, boolean needsUser, Handler handler) {}

    final Data data;
    final Accounts accounts = new Accounts();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    /** Binds 127.0.0.1:port (0 = any free port); call start() to serve. */
    public BackendServer(int port) throws IOException {
        data = new Data();
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void start() {
        http.start();
        System.out.println("[backend] stand-in listening on http://localhost:" + port() + "/");
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(configuredPort());
        server.start();
        new CountDownLatch(1).await(); // serve until the process is killed
    }

    /** Starts the stand-in in this JVM on daemon threads, unless something already listens on the port. */
    public static synchronized void ensureRunning() {
        int port = configuredPort();
        if (isListening(port)) return;
        try {
            BackendServer server = new BackendServer(port);
            Thread starter = new Thread(server::start, "backend-stand-in-start");
            starter.setDaemon(true); // the server's dispatcher thread inherits this
            starter.start();
            starter.join();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The latest SMS code a stand-in running in this JVM sent to that phone (used or not), or null.
     * Kept as the system property backend.smsCode.PHONE, so it is seen from any class loader.
     */
    public static String lastSmsCode(String phone) {
        return System.getProperty(Accounts.SMS_PROPERTY + phone);
    }

    /** The latest push-message request (its JSON body) a stand-in in this JVM stored for that phone's user, or null. */
    public static String lastPushMessage(String phone) {
        return System.getProperty(Accounts.PUSH_PROPERTY + phone);
    }

    /** The port of `base_url` in the app's settings.xml, unless -Dbackend.port is given. */
    public static int configuredPort() {
        String override = System.getProperty("backend.port");
        if (override != null && !override.isBlank()) return Integer.parseInt(override.trim());
        Path settings = Path.of(System.getProperty("backend.settings", SETTINGS));
        try {
            Matcher m = Pattern.compile("<string\\s+name=\"base_url\"[^>]*>\\s*([^<\\s]+)\\s*</string>")
                    .matcher(Files.readString(settings));
            if (!m.find()) throw new IllegalStateException("no base_url in " + settings.toAbsolutePath());
            URI uri = URI.create(m.group(1));
            return uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + settings.toAbsolutePath()
                    + " (run from the project root, or pass -Dbackend.port)", e);
        }
    }

    private static boolean isListening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- routing -------------------------------------------------------------------------

    void get(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route("GET", needsUser, handler));
    }

    void post(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route("POST", needsUser, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status = 500;
        try {
            if (path.equals("/h5") || path.startsWith("/h5/")) {
                H5Pages.Page page = H5Pages.render(data, path.substring(Math.min(path.length(), 4)),
                        parseQuery(ex.getRequestURI().getRawQuery()), host(ex));
                send(ex, status = page.status(), page.contentType(), page.body());
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(ex, status = 404, envelope(404, false, "接口不存在: " + path, null));
            } else if (!route.method.equals(method)) {
                ex.getResponseHeaders().set("Allow", route.method);
                sendJson(ex, status = 405, envelope(405, false, "请求方法不支持", null));
            } else {
                Req req = new Req(ex, parseQuery(ex.getRequestURI().getRawQuery()), readBody(ex), host(ex));
                Object result;
                synchronized (this) { // one request at a time over the in-memory state
                    req.user = accounts.userByToken(req.token);
                    if (route.needsUser && req.user == null) {
                        sendJson(ex, status = 401, envelope(401, false, "请重新登录", null));
                        return;
                    }
                    result = route.handler.handle(req);
                }
                sendJson(ex, status = 200, envelope(0, true, "ok", result));
            }
        } catch (Refused r) {
            sendJson(ex, status = 200, envelope(REFUSED, false, r.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, status = 500, envelope(500, false, "服务器内部错误", null));
        } finally {
            if (VERBOSE) System.out.println("[backend] " + method + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, boolean success, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("success", success);
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && !host.isBlank() ? host : "localhost:" + ex.getLocalAddress().getPort();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // fall through
        }
        throw new Refused("请求格式错误");
    }

    /** One request: query parameters, JSON body, the `token` header and the user it names. */
    static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        final String host;
        final com.sun.net.httpserver.Headers headers;
        Accounts.User user;

        Req(HttpExchange ex, Map<String, String> query, JsonObject body, String host) {
            this.query = query;
            this.body = body;
            this.headers = ex.getRequestHeaders();
            String t = headers.getFirst("token");
            this.token = t == null ? "" : t.trim();
            this.host = host;
        }

        /** A query parameter, trimmed; "" when absent. */
        String q(String name) {
            return query.getOrDefault(name, "").trim();
        }

        int qInt(String name, int absent) {
            String v = q(name);
            if (v.isEmpty()) return absent;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Refused("参数" + name + "无效");
            }
        }

        /** A body field as a string, trimmed; "" when absent or null. */
        String b(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return "";
            return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }

        boolean has(String name) {
            return body.has(name) && !body.get(name).isJsonNull();
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** An absolute URL for a data path relative to the H5 base (logos, head images). */
        String asset(String relative) {
            if (relative == null || relative.isEmpty() || relative.contains("://")) return relative == null ? "" : relative;
            return "http://" + host + "/h5/" + relative;
        }
    }
}
