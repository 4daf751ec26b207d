/*
 * Stand-in for the app's HTTP backend, which can't be had here: a small working server on the
 * JDK's HttpServer and Gson, its state in memory and its catalogue read from
 * stubs/server/catalogue.json. It answers every ApiService endpoint under /api/api/ with the
 * envelope {succeed, errCode, message, data}, serves uploads under /images/ and the terms pages.
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** errCode of a request without a valid login token. */
    static final int NOT_LOGGED_IN = 2000;

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private StubServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free one) with the default catalogue. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultCatalogue());
    }

    public static StubServer start(int port, File catalogue) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        State state = new State(catalogue, base);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, state);
        new AccountApi(state).register(server);
        new HealthApi(state).register(server);
        new ServiceApi(state).register(server);
        new ShopApi(state).register(server);
        new ContentApi(state).register(server);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The catalogue file: property server.catalogue, else stubs/server/catalogue.json under basedir or the working dir. */
    static File defaultCatalogue() {
        String path = System.getProperty("server.catalogue");
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/catalogue.json");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's api.baseIp property, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return state.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last verification code sent to this mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            State.Code code = state.codes.get(mobile);
            return code == null ? null : code.code;
        }
    }

    /** Test hook for the meters' feed: a reading that meter sn reports (a new SN becomes a known meter). */
    public void addDeviceReading(String sn, double dataValue, long deviceTime) {
        synchronized (state) {
            state.addReading(sn, dataValue, deviceTime);
        }
    }

    /** Test hook for the IM provider's message feed: a text message between two users. */
    public void addChatMessage(int fromUserId, int toUserId, String text, long time) {
        synchronized (state) {
            state.addChat(fromUserId, toUserId, text, time);
        }
    }

    /** Test hook: the last feedback from this user as {content, picture path under /images/}, or null. */
    public String[] lastFeedback(int userId) {
        synchronized (state) {
            State.Feedback last = null;
            for (State.Feedback f : state.feedbacks) {
                if (f.userId == userId) {
                    last = f;
                }
            }
            return last == null ? null : new String[] {last.content, last.pic};
        }
    }

    /** Test hook for a failed request: the next call to this endpoint (e.g. "GetHelpList") answers a server error. */
    public void failNext(String name) {
        failNext.add(name);
    }

    /** Starts the server on -Dserver.port (default 8080) and runs until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("server.port", "8080"));
        StubServer server = start(port);
        System.out.println("Stub server at " + server.getBaseUrl() + " (run the app with -Dapi.baseIp="
                + server.getBaseUrl() + ")");
        new CountDownLatch(1).await();
    }

    void open(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    void auth(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/api/")) {
                api(ex, path.substring("/api/api/".length()));
            } else if (path.startsWith("/images/")) {
                byte[] bytes;
                synchronized (state) {
                    bytes = state.image(path.substring("/images/".length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, State.contentType(path), bytes);
                }
            } else {
                String html;
                synchronized (state) {
                    html = state.page(path.substring(1));
                }
                if (html == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "no such page".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, envelope(false, 500, "服务器错误: " + e, null));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Route route = routes.get(name);
        if (failNext.remove(name)) {
            sendJson(ex, 500, envelope(false, 500, "服务器错误", null));
            return;
        }
        if (route == null) {
            sendJson(ex, 404, envelope(false, 404, "没有这个接口: " + name, null));
            return;
        }
        Req r = Req.parse(ex);
        JsonObject reply;
        synchronized (state) {
            try {
                if (!route.open) {
                    r.me = state.userByToken(r.token());
                    if (r.me == null) {
                        throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
                    }
                }
                reply = envelope(true, 0, "ok", route.handler.handle(r));
            } catch (ApiError e) {
                reply = envelope(false, e.code, e.getMessage(), e.data);
            }
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + name + " -> " + reply.get("errCode"));
        sendJson(ex, 200, reply);
    }

    private JsonObject envelope(boolean succeed, int errCode, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", succeed);
        o.addProperty("errCode", errCode);
        o.addProperty("message", message);
        JsonElement d = data == null ? JsonNull.INSTANCE : state.out.toJsonTree(data);
        o.add("data", d);
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", State.ENVELOPE.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
