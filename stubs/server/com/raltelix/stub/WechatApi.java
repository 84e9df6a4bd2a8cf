// Stand-in for WeChat's sign-in service (api.weixin.qq.com): a code exchanged for an access token and the
// user's openid (sns/oauth2/access_token), then the user info (sns/userinfo). The WeChat user follows from
// the app id and the code: the same code gives the same openid and nickname.
package com.raltelix.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WechatApi {
    /** access_token -> openid */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("/sns/oauth2/access_token", r -> {
            String appid = r.form.getOrDefault("appid", ""), code = r.form.getOrDefault("code", "");
            if (appid.isEmpty()) return error(41002, "appid missing");
            if (r.form.getOrDefault("secret", "").isEmpty()) return error(41004, "appsecret missing");
            if (code.isEmpty()) return error(41008, "missing code");
            if (!"authorization_code".equals(r.form.get("grant_type"))) return error(40002, "invalid grant_type");
            // Unlike WeChat, which takes each code once and checks the secret against the app id,
            // any non-empty secret passes here and a code can be exchanged again.
            String openid = "o" + sha256(appid + "\n" + code).substring(0, 27), token = Store.hex(32);
            tokens.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", Store.hex(32));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            return o;
        });
        s.route("/sns/userinfo", r -> {
            // Tokens here never expire, though expires_in says 7200 seconds.
            String openid = tokens.get(r.form.getOrDefault("access_token", ""));
            if (openid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
            if (!openid.equals(r.form.get("openid"))) return error(40003, "invalid openid");
            return PublishApi.obj("openid", openid, "nickname", "微信用户" + openid.substring(1, 5));
        });
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static String sha256(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
