// Stand-in for the app's backend: the job seeker's "job wanted" posts and work records.
// Table "want": user_id, province, city, city_code, want_city, classify, classify_name, remark.
package com.raltelix.stub;

import static com.raltelix.stub.PublishApi.str;

import com.google.gson.JsonObject;

final class RecordApi {
    private static final int REFUSED = 400;

    static void register(StubServer s) {
        // a new post, or with "id" an edit of one of mine
        s.api("Wantjob/job_wanting", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            if (!"1".equals(str(u.info, "identity"))) throw new Fail(REFUSED, "请切换为求职者身份");
            if (!"1".equals(str(u.info, "if_auth"))) throw new Fail(REFUSED, "请先实名认证");
            String sort = null;
            for (String[] c : PublishApi.SORTS) if (c[0].equals(str(d, "classify")) && !"0".equals(c[2])) sort = c[1];
            if (sort == null) throw new Fail(REFUSED, "请选择求职意向");
            if (str(d, "ad_code").isEmpty() || str(d, "city").isEmpty()) throw new Fail(REFUSED, "请选择意向城市");
            boolean edit = !str(d, "id").isEmpty();
            JsonObject w = edit ? Store.find("want", str(d, "id")) : new JsonObject();
            if (edit && w.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
            for (String k : new String[]{"province", "city", "want_city", "classify", "remark"}) w.addProperty(k, str(d, k));
            w.addProperty("city_code", str(d, "ad_code"));
            w.addProperty("classify_name", sort);
            if (!edit) {
                w.addProperty("user_id", u.id);
                Store.insert("want", w);
            }
            return r.ok(edit ? "修改成功" : "发布成功", null);
        });
    }
}
