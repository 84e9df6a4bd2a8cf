// Stand-in for the app's backend: one request, its fields, device, session and encrypted data.
package com.raltelix.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    public final Map<String, String> form;
    private final Headers headers;
    /** The file parts of a multipart request, by field name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Key pair of the reply: the one that read the data, else the session's, else the device's. */
    public KeyPair key;
    /** The user of the request being handled (they run one at a time), set by user(): the side that acts. */
    static Store.User acting;

    Req(HttpExchange ex) throws IOException {
        this(ex.getRequestHeaders(), new HashMap<>());
        parse(ex.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            try (InputStream in = ex.getRequestBody()) {
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            parse(buf.toString("UTF-8"));
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(ex.getRequestBody(), type.substring(type.indexOf("boundary=") + 9));
        }
    }

    private void multipart(InputStream in, String boundary) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        for (String part : buf.toString("ISO-8859-1").split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find() || !part.endsWith("\r\n")) continue;
            byte[] body = part.substring(h + 4, part.length() - 2).getBytes("ISO-8859-1");
            if (part.substring(0, h).contains("filename=")) files.put(name.group(1), body);
            else form.put(name.group(1), new String(body, "UTF-8"));
        }
    }

    Req(Headers headers, Map<String, String> form) {
        this.headers = headers;
        this.form = form;
    }

    private void parse(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            form.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** A required field. */
    public String param(String name) {
        String v = form.get(name);
        if (v == null || v.isEmpty()) throw new Fail(Fail.MISSING, "缺失" + name);
        return v;
    }

    /** The device id the app sends as header "token". */
    public String device() {
        String id = headers == null ? null : headers.getFirst("token");
        if (id == null || id.isEmpty()) throw new Fail(Fail.MISSING, "缺失device_id");
        if (!Store.devices.contains(id)) throw new Fail(Fail.DEVICE_NOT_EXIST, "设备不存在");
        return id;
    }

    private Store.User session() {
        String token = form.get("token");
        return token == null ? null : Store.sessions.get(token);
    }

    /** The logged-in user of field "token". */
    public Store.User user() {
        Store.User u = session();
        if (u == null) throw new Fail(Fail.LOGIN_INVALID, "登录失效，请重新登录");
        return acting = u;
    }

    /** The JSON text in field "data": the session's user key is tried first, then the device key. */
    public String json() {
        String data = param("data");
        Store.User u = session();
        for (KeyPair k : u != null ? new KeyPair[]{u.keys, Store.DEVICE} : new KeyPair[]{Store.DEVICE}) {
            try {
                String s = Crypto.open(data, k);
                key = k;
                return s;
            } catch (Exception e) {
                // not this key
            }
        }
        throw new Fail(Fail.MISSING, "data解密失败");
    }

    public JsonObject data() {
        return JsonParser.parseString(json()).getAsJsonObject();
    }

    /** A 200 reply; payload (any object, turned into JSON) goes encrypted in pieces, null stays null. */
    public JsonObject ok(String msg, Object payload) {
        if (payload == null) return StubServer.envelope(200, msg, null);
        Store.User u = session();
        KeyPair k = key != null ? key : u != null ? u.keys : Store.DEVICE;
        return StubServer.envelope(200, msg, Crypto.seal(StubServer.GSON.toJson(payload), k));
    }
}
