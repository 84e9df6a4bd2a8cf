// Stand-in for the app's backend: accounts: register, log in, reset the password, identity, update.
package com.raltelix.stub;

import com.google.gson.JsonObject;

/**
 * Registers stub-server handlers for phone-number accounts: verification codes kept in Store and
 * used up on a match, password and code login, password reset, WeChat open_id binding, identity
 * switching and the update check. Refusals are thrown as Fail with REFUSED and a message for the
 * app. Register and every login handler reply through session, which opens a Store session and
 * hands out chat tokens that the client stub's connect turns into user ids.
 */
final class AccountApi {
    /** A refusal whose message the app shows. */
    static final int REFUSED = 400;

    static void register(StubServer s) {
        s.api("Device/sendsms", r -> {
            JsonObject d = r.data();
            String mobile = mobile(d), type = str(d, "type");
            boolean known = Store.users.containsKey(mobile);
            if (type.equals("register") && known) throw new Fail(REFUSED, "该手机号已注册");
            if ((type.equals("login") || type.equals("forget")) && !known) throw new Fail(REFUSED, "该手机号未注册");
            Store.newCode(mobile);
            return r.ok("验证码已发送", null);
        });
        s.api("Device/register", r -> {
            JsonObject d = r.data();
            String mobile = mobile(d);
            if (Store.users.containsKey(mobile)) throw new Fail(REFUSED, "该手机号已注册");
            checkCode(mobile, d);
            String pw = password(d);
            Store.User u = newUser(mobile, d);
            u.info.addProperty("password", pw);
            return login(r, u, "注册成功");
        });
        s.api("Device/pwlogin", r -> {
            JsonObject d = r.data();
            Store.User u = account(mobile(d));
            if (!need(d, "password").equals(str(u.info, "password"))) throw new Fail(REFUSED, "密码错误");
            return login(r, u, "登录成功");
        });
        s.api("Device/codelogin", r -> {
            JsonObject d = r.data();
            Store.User u = account(mobile(d));
            checkCode(u.mobile, d);
            return login(r, u, "登录成功");
        });
        s.api("Device/forgetpw", r -> {
            JsonObject d = r.data();
            Store.User u = account(mobile(d));
            checkCode(u.mobile, d);
            u.info.addProperty("password", password(d));
            return r.ok("密码重置成功", null);
        });
        // WeChat login, type "1": the account whose info "wx_openid" is the open_id
        s.api("Thirdpartylogin/getWxAndIosBphone", r -> {
            String openid = openid(r.data());
            JsonObject d = new JsonObject();
            d.addProperty("is_phone", byOpenid(openid) != null ? "1" : "2");
            d.addProperty("open_id", openid);
            return r.ok("获取成功", d);
        });
        s.api("Thirdpartylogin/wxAndIosLogin", r -> {
            Store.User u = byOpenid(openid(r.data()));
            if (u == null) throw new Fail(REFUSED, "该微信未绑定手机号");
            return login(r, u, "登录成功");
        });
        s.api("Thirdpartylogin/wxAndIosBindPhone", r -> {
            JsonObject d = r.data();
            String openid = openid(d), mobile = mobile(d);
            if (byOpenid(openid) != null) throw new Fail(REFUSED, "该微信已绑定手机号");
            Store.User u = Store.users.get(mobile);
            if (u != null && !str(u.info, "wx_openid").isEmpty()) throw new Fail(REFUSED, "该手机号已绑定其他微信");
            checkCode(mobile, d);
            if (u == null) u = newUser(mobile, d);
            u.info.addProperty("wx_openid", openid);
            u.info.addProperty("wx_turename", str(d, "open_name"));
            d = new JsonObject();
            d.addProperty("is_phone", "1");
            d.addProperty("open_id", openid);
            return r.ok("绑定成功", d);
        });
        s.api("Login/changeidentity", r -> {
            Store.User u = r.user();
            String identity = need(r.data(), "identity");
            if (!identity.equals("1") && !identity.equals("2")) throw new Fail(REFUSED, "身份错误");
            u.info.addProperty("identity", Integer.parseInt(identity));
            return r.ok("切换成功", null);
        });
        // the newest version is a setting (default the installed one); no fields, device key
        s.api("Device/getapptoupdate", r -> {
            r.key = Store.DEVICE;
            String v = System.getProperty("stub.app.version", "3.0.14");
            JsonObject d = new JsonObject();
            d.addProperty("isforcedupdate", System.getProperty("stub.app.forced", "0"));
            d.addProperty("androideditionnew", v);
            d.addProperty("androidurl", "https://app.company.example/download/chengxin-" + v + ".apk");
            d.addProperty("editiocontent", "新版本" + v + "已发布，请更新");
            return r.ok("获取成功", d);
        });
    }

    private static JsonObject login(Req r, Store.User u, String msg) {
        return r.ok(msg, session(u));
    }

    /** A new session, as the reply the app reads as LoginBean; chat tokens are "<rongid>@qzz" / "<rongid>@zpz". */
    static JsonObject session(Store.User u) {
        String rongid = String.valueOf(u.id);
        JsonObject d = new JsonObject();
        d.addProperty("token", Store.login(u));
        d.addProperty("userpubkey", Crypto.publicKey(u.keys));
        d.addProperty("identity", u.info.has("identity") ? u.info.get("identity").getAsInt() : 0);
        d.addProperty("uid", u.id);
        d.addProperty("qzz_rongtoken", rongid + "@qzz");
        d.addProperty("zpz_rongtoken", rongid + "@zpz");
        d.addProperty("rongid", rongid);
        return d;
    }

    private static Store.User newUser(String mobile, JsonObject d) {
        Store.User u = new Store.User(Store.nextId(), mobile);
        u.info.addProperty("identity", 0);
        u.info.addProperty("invite_code", str(d, "invite_code"));
        u.info.addProperty("invite_identity", str(d, "invite_identity"));
        Store.users.put(mobile, u);
        return u;
    }

    private static Store.User account(String mobile) {
        Store.User u = Store.users.get(mobile);
        if (u == null) throw new Fail(REFUSED, "该手机号未注册");
        return u;
    }

    private static Store.User byOpenid(String openid) {
        for (Store.User u : Store.users.values()) {
            if (openid.equals(str(u.info, "wx_openid"))) return u;
        }
        return null;
    }

    private static String openid(JsonObject d) {
        if (!"1".equals(str(d, "type"))) throw new Fail(REFUSED, "不支持的登录方式");
        return need(d, "open_id");
    }

    /** The last code sent to this phone, used up once it matches. */
    private static void checkCode(String mobile, JsonObject d) {
        if (!need(d, "code").equals(Store.codes.get(mobile))) throw new Fail(REFUSED, "验证码错误");
        Store.codes.remove(mobile);
    }

    private static String mobile(JsonObject d) {
        String m = need(d, "mobile");
        if (!m.matches("1\\d{10}")) throw new Fail(REFUSED, "手机号格式错误");
        return m;
    }

    private static String password(JsonObject d) {
        String p = need(d, "password");
        if (p.length() < 6) throw new Fail(REFUSED, "密码长度应大于等于6位");
        return p;
    }

    private static String need(JsonObject d, String key) {
        String v = str(d, key);
        if (v.isEmpty()) throw new Fail(Fail.MISSING, "缺失" + key);
        return v;
    }

    private static String str(JsonObject d, String key) {
        return d.has(key) && !d.get(key).isJsonNull() ? d.get(key).getAsString() : "";
    }
}
