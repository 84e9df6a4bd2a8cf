// Stand-in for the app's backend: chat users and complaints.
package com.raltelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageApi {
    static void register(StubServer s) {
        // data {id: RongCloud user id} -> {nickname, avatar}
        s.api("User/find_userinfo_by_rongcloud_id", r -> {
            r.user();
            Store.User u = byRongId(field(r.data(), "id"));
            JsonObject d = new JsonObject();
            d.addProperty("nickname", u.info.has("nickname") ? u.info.get("nickname").getAsString() : u.mobile);
            d.addProperty("avatar", u.info.has("avatar") ? u.info.get("avatar").getAsString() : "");
            return r.ok("获取成功", d);
        });
        // data {user_id: the partner's RongCloud id, remark: reason}
        s.api("User/add_complaint", r -> {
            Store.User me = r.user();
            JsonObject d = r.data();
            Store.User target = byRongId(field(d, "user_id"));
            String remark = field(d, "remark");
            if (remark.isEmpty()) throw new Fail(Fail.MISSING, "缺失remark");
            if (target == me) throw new Fail(Fail.MISSING, "不能投诉自己");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", target.id);
            row.addProperty("from_id", me.id);
            row.addProperty("remark", remark);
            Store.insert("complaint", row);
            return r.ok("投诉成功", null);
        });
    }

    private static String field(JsonObject d, String name) {
        JsonElement e = d.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A RongCloud user id is the role ("qzz" seeker, "zpz" recruiter) and the user id. */
    static Store.User byRongId(String rongId) {
        for (Store.User u : Store.users.values()) {
            if (rongId.equals("qzz" + u.id) || rongId.equals("zpz" + u.id)) return u;
        }
        throw new Fail(Fail.MISSING, "用户不存在");
    }
}
