// Stand-in for the app's backend: HTTPS on 127.0.0.1:443 (or -Dstub.ip) with a route table and the app's envelope,
// and plain HTTP on port 80 of the same address (avatars).
package com.raltelix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * RongCloud's server API: sends a system message {from, to, text, extra}. RongCloud's stand-in (io.rong) lives in
     * the app's sandbox, which hands over its sending (StubServerRule.start); until then nothing is sent.
     */
    static volatile Consumer<String[]> rongcloud = m -> { };
    /** Content served as it is (uploads, pages): path, or path?query for one query, -> {content type, bytes}. */
    public static final Map<String, Object[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the one server of this JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        StubServer s = new StubServer();
        DeviceApi.register(s);
        AccountApi.register(s);
        JobApi.register(s);
        RecordApi.register(s);
        PublishApi.register(s);
        TalentApi.register(s);
        WalletApi.register(s);
        ShopApi.register(s);
        CouponApi.register(s);
        MessageApi.register(s);
        ProfileApi.register(s);
        OcrApi.register(s);
        WechatApi.register(s);
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", s::serve);
        // one thread: handlers run one at a time and need no locks
        Executor one = Executors.newSingleThreadExecutor(run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(one);
        https.start();
        // plain HTTP as well, for the avatars, whose URLs are http:// (the profile screen takes only those as whole URLs)
        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
        http.createContext("/", s::serve);
        http.setExecutor(one);
        http.start();
        server = s;
    }

    /** The key store is made by the build next to the trust store that the JVM settings name. */
    private static SSLContext tls() throws Exception {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        File dir = trust != null ? new File(trust).getParentFile() : new File("target/stub-tls");
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "stub.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext c = SSLContext.getInstance("TLS"); // no provider name: Robolectric puts Conscrypt first
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    /** Any path, e.g. "/api/Device/getkey", without checks. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** An ApiService path under /api/ that needs a known device id (header token). */
    public void api(String name, Handler h) {
        route("/api/" + name, r -> {
            r.device();
            return h.handle(r);
        });
    }

    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        served++;
        String path = ex.getRequestURI().getPath();
        Handler h = routes.get(path);
        int status = h == null ? 404 : 200;
        String body = "";
        try {
            if (h != null) {
                JsonObject reply;
                try {
                    reply = h.handle(new Req(ex));
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), null);
                    if (path.startsWith("/v1/")) status = f.code; // the OCR vendor's service refuses by HTTP status
                }
                body = GSON.toJson(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        Object[] file = files.getOrDefault(path + "?" + ex.getRequestURI().getRawQuery(), files.get(path));
        if (file != null) status = 200;
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path
                + " -> " + status + " " + (body.length() > 200 ? body.substring(0, 200) + "..." : body));
        byte[] bytes = file != null ? (byte[]) file[1] : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? (String) file[0] : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // For tests (called through the system class loader, so only JDK types).

    private static volatile int served;

    /** How many requests the stand-in has taken so far. */
    public static int served() {
        return served;
    }

    public static void rongcloud(Consumer<String[]> send) {
        rongcloud = send;
    }

    public static String lastCode(String mobile) {
        return Store.codes.get(mobile);
    }

    /**
     * A session for tests: the account of this mobile (made if new, with this identity and real-name
     * state) logged in. Returns {device public key, device id, token, user public key, user id, the two chat
     * tokens, chat id}.
     */
    public static String[] session(String mobile, int identity, boolean auth) {
        Store.User u = Store.users.computeIfAbsent(mobile, m -> new Store.User(Store.nextId(), m));
        u.info.addProperty("identity", identity);
        u.info.addProperty("if_auth", auth ? 1 : 0);
        JsonObject s = AccountApi.session(u);
        return new String[]{Crypto.publicKey(Store.DEVICE), Store.newDevice(), s.get("token").getAsString(),
                Crypto.publicKey(u.keys), String.valueOf(u.id), s.get("qzz_rongtoken").getAsString(),
                s.get("zpz_rongtoken").getAsString(), s.get("rongid").getAsString()};
    }

    /** The rows of a table, as JSON. */
    public static String rows(String table) {
        return GSON.toJson(Store.table(table));
    }

    /** The JSON text of a request's data field, read as a request with this token would be read. */
    public static String read(String data, String token) {
        Map<String, String> form = new HashMap<>();
        form.put("data", data);
        form.put("token", token);
        return new Req(null, form).json();
    }

    /** A 200 reply carrying this JSON, encrypted for a request with this token. */
    public static String reply(String json, String token) {
        Map<String, String> form = new HashMap<>();
        form.put("token", token);
        return GSON.toJson(new Req(null, form).ok("ok", GSON.fromJson(json, JsonElement.class)));
    }
}
