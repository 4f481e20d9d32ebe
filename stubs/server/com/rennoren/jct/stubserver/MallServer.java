/*
 * Answers the app's API and image requests over loopback from an in-memory MallState. listen
 * starts a plain HTTP server, an HTTPS server with a keytool-made certificate and a CONNECT tunnel
 * socket, then points the JVM's proxy properties at them so that unchanged absolute URLs reach
 * this process. Each exchange serves a stored upload, or a grey placeholder PNG for image paths;
 * for any other request it finds the handler by exact "METHOD path" key or by a {name} pattern and
 * runs it while holding the state lock. The constructor registers every route before listen; stop
 * clears the proxy properties and shuts all three listeners down.
 */
package com.rennoren.jct.stubserver;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the mall API server (http://api.mall.example/a/..., network/NetworkApi) and for the
 * image hosts (*.example). Plain JDK HttpServer + Gson, state in memory ({@link MallState}, seeded
 * from stubs/server/seed.json). The app's URLs stay as written: {@link #start()} sets the JVM proxy
 * setting (http.proxyHost/http.proxyPort), which OkHttp and Glide honour, so this server receives
 * the absolute URL and answers by its path. Every API answer is the app's BaseBeanRsp JSON
 * {"code":200,"msg":"...","data":...}; an uploaded file is served back at its path, any other image
 * path on any host gets a plain placeholder PNG.
 */
public class MallServer {

    public static final String SEED = "stubs/server/seed.json";

    private final MallState state;
    private final Map<String, Handler> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getName().equals("password") || f.getName().equals("paymentPwd");
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();
    private final AtomicInteger answered = new AtomicInteger();
    private final byte[] placeholderPng;
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;
    private static SSLContext tls;
    private ExecutorService executor;

    interface Handler {
        Rsp handle(Request req);
    }

    /** One API request: path without the leading slash ("a/goods/list"), decoded query, session token, body. */
    static class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        String token;
        String body;
        /** The body as sent (multipart uploads), and its Content-Type. */
        byte[] bytes;
        String contentType;

        String param(String name) {
            return query.get(name);
        }

        int intParam(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The JSON body (Model's request bodies), or an empty object when there is none. */
        JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** The app's BaseBeanRsp. */
    static class Rsp {
        int code;
        String msg;
        Object data;

        Rsp(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A page of a list (responsebean.BaseRsp subclasses read records and pages). */
    static class Page {
        List<?> records;
        int total;
        int size;
        int current;
        int pages;
    }

    public MallServer(MallState state) throws IOException {
        this.state = state;
        this.placeholderPng = placeholder();
        route("GET", "a/sysMessage/list", this::sysMessageList);
        route("GET", "a/banner/list", this::bannerList);
        route("GET", "a/goods/list", this::goodsList);
        route("GET", "a/user/getUserInfo", this::userInfo);
        route("GET", "a/order/count", this::orderCount);
        route("GET", "a/shopInfo/getInfo", this::shopInfo);
        route("GET", "a/shopInfo/list", this::shopList);
        new AccountRoutes(this);
        new GoodsRoutes(this);
        new AddressRoutes(this);
        new BankRoutes(this);
        new OrderRoutes(this);
        new ProfileRoutes(this);
        new AmountRoutes(this);
        new ShopRoutes(this);
        new TaskRoutes(this);
    }

    /** Seeds from stubs/server/seed.json, listens on an ephemeral port of 127.0.0.1 and points the JVM's HTTP proxy at it. */
    public static MallServer start() throws IOException {
        MallServer server = new MallServer(MallState.load(Paths.get(SEED)));
        server.listen();
        return server;
    }

    public void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::exchange);
        https.setExecutor(executor);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::acceptTunnels);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.clearProperty("http.nonProxyHosts");
    }

    /**
     * The app's https host (api.example, CodePaymentAct's payee image): a certificate for it, made
     * once per JVM by the JDK's keytool, is what this server shows and what the JVM trusts.
     */
    private static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                Path store = Files.createTempDirectory("mall-server").resolve("api.example.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "api.example", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                        "-dname", "CN=api.example", "-ext", "SAN=dns:api.example", "-storetype", "PKCS12",
                        "-keystore", store.toString(), "-storepass", "changeit", "-keypass", "changeit")
                        .inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(store)) {
                    keys.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, "changeit".toCharArray());
                tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                System.setProperty("javax.net.ssl.trustStore", store.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    /** The https proxy (https.proxyHost): each CONNECT is answered and piped through to the https server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                executor.execute(() -> tunnelTo(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnelTo(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            // the CONNECT request's head ends at its first blank line
            for (int last4 = 0; last4 != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last4 = (last4 << 8) | b;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Future<?> back = executor.submit(() -> pipe(target, c));
            pipe(c, target);
            back.get();
        } catch (IOException | InterruptedException | java.util.concurrent.ExecutionException e) {
            // the app closed the connection
        }
    }

    private static Void pipe(Socket from, Socket to) throws IOException {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } finally {
            to.shutdownOutput();
        }
        return null;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public MallState state() {
        return state;
    }

    /** Number of API requests answered so far, images aside (a caller waiting for the app's traffic to settle watches it). */
    public int answered() {
        return answered.get();
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String lower = path.toLowerCase();
            byte[] uploaded;
            synchronized (state) {
                uploaded = state.uploads.get(path.substring(1));
                if (uploaded != null) {
                    state.uploadsRead.add(uri.toString());
                }
            }
            if (uploaded != null) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + uri + " -> uploaded file");
                send(ex, 200, "image/png", uploaded);
                return;
            }
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                    || lower.endsWith(".gif") || lower.endsWith(".webp")) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + uri + " -> placeholder image");
                send(ex, 200, "image/png", placeholderPng);
                return;
            }
            Request req = new Request();
            req.method = ex.getRequestMethod();
            req.path = path.startsWith("/") ? path.substring(1) : path;
            req.token = ex.getRequestHeaders().getFirst("Authorization");
            req.bytes = ex.getRequestBody().readAllBytes();
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            req.body = new String(req.bytes, StandardCharsets.UTF_8);
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    req.query.put(key, value);
                }
            }
            Handler handler = routes.get(req.method + " " + req.path);
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (handler == null && e.getKey().contains("{")) {
                    handler = matchPath(e.getKey(), req) ? e.getValue() : null;
                }
            }
            if (handler == null) {
                System.out.println("[server] " + req.method + " " + uri + " -> 404");
                send(ex, 404, "text/plain;charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            synchronized (state) {
                json = gson.toJson(handler.handle(req));
            }
            System.out.println("[server] " + req.method + " " + uri + " -> "
                    + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Matches "METHOD a/x/{name}" against the request; each {name} segment is put into the query under its name. */
    private static boolean matchPath(String key, Request req) {
        String[] route = key.substring(key.indexOf(' ') + 1).split("/");
        String[] path = req.path.split("/");
        if (!key.startsWith(req.method + " ") || route.length != path.length) {
            return false;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < route.length; i++) {
            if (route[i].startsWith("{")) {
                vars.put(route[i].substring(1, route[i].length() - 1), path[i]);
            } else if (!route[i].equals(path[i])) {
                return false;
            }
        }
        req.query.putAll(vars);
        return true;
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        if (!type.startsWith("image/")) {
            answered.incrementAndGet();
        }
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xD9, 0xD9, 0xD9));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Rsp ok(Object data) {
        return new Rsp(200, "操作成功", data);
    }

    static Rsp fail(int code, String msg) {
        return new Rsp(code, msg, null);
    }

    static Rsp notLoggedIn() {
        return fail(401, "登录已失效, 请重新登录");
    }

    /** One page (1-based current) of the list; pages = ceil(total / size). */
    static Page page(List<?> all, int current, int size) {
        Page p = new Page();
        p.total = all.size();
        p.size = size;
        p.current = current;
        p.pages = (all.size() + size - 1) / size;
        int from = Math.min((current - 1) * size, all.size());
        p.records = new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
        return p;
    }

    /** A field of a JSON body, trimmed; null when it is absent or null. */
    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---------------------------------------------------------------- start path: mall tab, main shell

    /** a/sysMessage/list?appType: the notices of that app, newest first. */
    private Rsp sysMessageList(Request req) {
        int appType = req.intParam("appType", 1);
        List<MallState.Notice> list = new ArrayList<>();
        for (MallState.Notice n : state.notices) {
            if (n.appType == appType) {
                list.add(n);
            }
        }
        return ok(list);
    }

    /** a/banner/list?positionType&appType: the banners of that position and app. */
    private Rsp bannerList(Request req) {
        int positionType = req.intParam("positionType", 1);
        int appType = req.intParam("appType", 1);
        List<MallState.Banner> list = new ArrayList<>();
        for (MallState.Banner b : state.banners) {
            if (b.positionType == positionType && b.appType == appType) {
                list.add(b);
            }
        }
        return ok(list);
    }

    /**
     * a/goods/list?current&size&categoryId&goodsName&sortType[&shopId]: goods of the category (all
     * when absent) whose name contains goodsName, sold by that shop when shopId is given, ordered by sortType (1 综合 = catalogue order, 2 销量
     * high to low, 4 价格 low to high; GoodsClassifyAct), one page.
     */
    private Rsp goodsList(Request req) {
        String categoryId = req.param("categoryId");
        String goodsName = req.param("goodsName");
        String shopId = req.param("shopId");
        List<MallState.Goods> list = new ArrayList<>();
        for (MallState.Goods g : state.goods) {
            if (!isEmpty(categoryId) && !categoryId.equals(g.categoryId)) {
                continue;
            }
            if (!isEmpty(shopId) && !shopId.equals(g.shopId)) {
                continue;
            }
            if (!isEmpty(goodsName) && !g.goodsName.toLowerCase().contains(goodsName.toLowerCase())) {
                continue;
            }
            list.add(g);
        }
        switch (req.intParam("sortType", 1)) {
            case 2:
                list.sort(Comparator.comparingInt((MallState.Goods g) -> Integer.parseInt(g.saleCnt)).reversed());
                break;
            case 4:
                list.sort(Comparator.comparingDouble(g -> Double.parseDouble(g.goodsPrice)));
                break;
            default:
                break;
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    // ---------------------------------------------------------------- start path: me and store tabs (session)

    /** a/user/getUserInfo: the session's user. */
    private Rsp userInfo(Request req) {
        MallState.User user = state.userByToken(req.token);
        return user == null ? notLoggedIn() : ok(user);
    }

    /** a/order/count: the session user's orders counted by status. */
    private Rsp orderCount(Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        int[] cnt = new int[4];
        int all = 0;
        for (MallState.Order o : state.orders) {
            if (user.userId.equals(o.userId)) {
                all++;
                int status = Integer.parseInt(o.orderStatus);
                if (status >= 0 && status < cnt.length) {
                    cnt[status]++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("unPayCnt", String.valueOf(cnt[0]));
        data.addProperty("unShippingCnt", String.valueOf(cnt[1]));
        data.addProperty("unReceiveCnt", String.valueOf(cnt[2]));
        data.addProperty("finishCnt", String.valueOf(cnt[3]));
        data.addProperty("allCnt", String.valueOf(all));
        return ok(data);
    }

    /**
     * a/shopInfo/getInfo[?shopId]: that shop, or without shopId the session user's own shop (data
     * null when none), with its goods and sales counted from the goods it sells.
     */
    private Rsp shopInfo(Request req) {
        String shopId = req.param("shopId");
        String userId = null;
        if (isEmpty(shopId)) {
            MallState.User user = state.userByToken(req.token);
            if (user == null) {
                return notLoggedIn();
            }
            userId = user.userId;
        }
        for (MallState.Shop s : state.shops) {
            if (userId == null ? s.shopId.equals(shopId) : userId.equals(s.userId)) {
                JsonObject o = gson.toJsonTree(s).getAsJsonObject();
                int goodsCnt = 0;
                int saleCnt = 0;
                for (MallState.Goods g : state.goods) {
                    if (s.shopId.equals(g.shopId)) {
                        goodsCnt++;
                        saleCnt += Integer.parseInt(g.saleCnt);
                    }
                }
                o.addProperty("goodsCnt", String.valueOf(goodsCnt));
                o.addProperty("saleCnt", String.valueOf(saleCnt));
                return ok(o);
            }
        }
        return ok(null);
    }

    /**
     * a/shopInfo/list?current&size&lng&lat&shopName&categoryId&sortType: open shops (status 1)
     * matching name and category, each with its distance in km from lng/lat when a location is
     * given (both > 0); sortType 1 nearest first, 2 farthest first (StoreFragment isDistance),
     * otherwise catalogue order.
     */
    private Rsp shopList(Request req) {
        String shopName = req.param("shopName");
        String categoryId = req.param("categoryId");
        double lng = isEmpty(req.param("lng")) ? 0 : Double.parseDouble(req.param("lng"));
        double lat = isEmpty(req.param("lat")) ? 0 : Double.parseDouble(req.param("lat"));
        boolean located = lng > 0 && lat > 0;
        List<JsonObject> list = new ArrayList<>();
        for (MallState.Shop s : state.shops) {
            if (s.status != 1) {
                continue;
            }
            if (!isEmpty(shopName) && !s.shopName.contains(shopName)) {
                continue;
            }
            if (!isEmpty(categoryId) && !categoryId.equals(s.categoryId)) {
                continue;
            }
            JsonObject o = gson.toJsonTree(s).getAsJsonObject();
            if (located && !isEmpty(s.lat) && !isEmpty(s.lng)) {
                double km = distanceKm(lat, lng, Double.parseDouble(s.lat), Double.parseDouble(s.lng));
                o.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
            }
            list.add(o);
        }
        int sortType = req.intParam("sortType", 0);
        if (located && (sortType == 1 || sortType == 2)) {
            Comparator<JsonObject> near = Comparator.comparingDouble(
                    o -> o.has("distance") ? Double.parseDouble(o.get("distance").getAsString()) : Double.MAX_VALUE);
            list.sort(sortType == 1 ? near : near.reversed());
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
