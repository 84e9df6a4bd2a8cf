// Stand-in for the app's backend: its state, in memory.
package com.raltelix.stub;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The device key pair; its public half goes out with every device id. */
    public static final KeyPair DEVICE = Crypto.newKeys();
    public static final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** token -> user */
    public static final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** mobile -> account */
    public static final Map<String, User> users = new ConcurrentHashMap<>();
    /** mobile -> last SMS code sent */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Records by table name ("job", "order", ...): JSON objects, each with a numeric "id". */
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static int lastId = 1000;

    public static final class User {
        public final int id;
        /** Changed only by Login/changemobile, which re-keys users. */
        public String mobile;
        /** Its own key pair; the public half is "userpubkey". */
        public final KeyPair keys = Crypto.newKeys();
        /** Everything else the account holds (password, identity, nickname, if_auth, ...). */
        public final JsonObject info = new JsonObject();

        public User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static String newDevice() {
        String id = hex(16);
        devices.add(id);
        return id;
    }

    /** A new session of this user; returns its token. */
    public static String login(User u) {
        String token = hex(16);
        sessions.put(token, u);
        return token;
    }

    public static synchronized int nextId() {
        return ++lastId;
    }

    public static synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores the row under a new "id" and returns it. */
    public static JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId());
        table(table).add(row);
        return row;
    }

    /** The row with this id, or a refusal. */
    public static JsonObject find(String table, String id) {
        for (JsonObject row : table(table)) {
            if (row.get("id").getAsString().equals(id)) return row;
        }
        throw new Fail(Fail.MISSING, "记录不存在");
    }

    /** A random 6-digit SMS code, logged and kept as the phone's last code. */
    public static String newCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stub] SMS code for " + mobile + ": " + code);
        return code;
    }
}
