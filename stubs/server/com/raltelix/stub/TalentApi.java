// Stand-in for the app's backend: talents, invitations and insurance.
// Reads table "want" (RecordApi: user_id, province, city, city_code, want_city, classify, classify_name, remark),
// "invite" (JobApi), "reserve" {user_id, qzz_id} (PublishApi's Login/onekey) and "payment" (PublishApi): a paid
// overtime payment carries insurance (its bx_money) for each worker in its user_str, one policy each.
// Writes table "market_visit" {user_id}: a visit to the talent market (ShopApi's task 人才市场).
package com.raltelix.stub;

import static com.raltelix.stub.PublishApi.list;
import static com.raltelix.stub.PublishApi.obj;
import static com.raltelix.stub.PublishApi.page;
import static com.raltelix.stub.PublishApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class TalentApi {
    private static final int REFUSED = 400;
    /** Order states that hold a worker on the job's day. */
    private static final List<String> BUSY = Arrays.asList("2", "5", "6", "7", "10");

    static void register(StubServer s) {
        // one market tab per second-level job category
        s.api("Pub/job_centre", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (String[] c : PublishApi.SORTS) if (!"0".equals(c[2])) list.add(obj("classify", c[0], "classify_name", c[1]));
            return r.ok("获取成功", list);
        });
        // the posts of a category, newest first; state "2": only seekers with no work on day "time" (seconds)
        s.api("Pub/want_list", r -> {
            Store.User me = r.user();
            Store.insert("market_visit", obj("user_id", String.valueOf(me.id)));
            JsonObject d = r.data();
            String day = null;
            if ("2".equals(str(d, "state"))) {
                try {
                    day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(str(d, "time")) * 1000));
                } catch (NumberFormatException e) {
                    throw new Fail(Fail.MISSING, "请选择日期");
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : Store.table("want")) {
                Store.User u = PublishApi.user(w.get("user_id").getAsInt());
                if (!str(w, "classify").equals(str(d, "classify")) || day != null && busy(u, day)) continue;
                JsonObject o = talent(u);
                for (String k : new String[]{"city", "city_code", "want_city", "classify", "classify_name", "remark"}) o.addProperty(k, str(w, k));
                o.addProperty("empty_time_text", day == null ? "" : day);
                o.addProperty("is_button", u == me ? "2" : "1");
                rows.add(0, o);
            }
            return r.ok("获取成功", list(page(rows, d)));
        });
        // my paid jobs of the talent's category and city, with their days still recruiting
        s.api("Pub/get_my_pub_in_recruit", r -> {
            Store.User me = r.user();
            JsonObject d = r.data();
            JsonArray list = new JsonArray();
            for (JsonObject j : Store.table("job")) {
                if (j.get("user_id").getAsInt() != me.id || !"1".equals(str(j, "paid")) || !str(j, "classify").equals(str(d, "classify"))
                        || !city(str(j, "ad_code")).equals(city(str(d, "city_code")))) continue;
                JsonArray days = new JsonArray();
                for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                    JsonObject p = e.getAsJsonObject();
                    if (PublishApi.tab(p) != 1) continue;
                    JsonObject day = obj("day", str(p, "day"));
                    day.addProperty("id", p.get("id").getAsInt());
                    days.add(day);
                }
                if (days.size() == 0) continue;
                JsonObject o = obj("name", str(j, "name"));
                o.add("day_list", days);
                list.add(o);
            }
            return r.ok("获取成功", list);
        });
        s.api("User/invite_log", r -> {
            Store.User me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : Store.table("invite")) {
                if (i.get("pub_id").getAsInt() != me.id) continue;
                JsonObject[] jp = PublishApi.pos(str(i, "pinfo_id"));
                JsonObject o = talent(PublishApi.user(i.get("user_id").getAsInt()));
                o.addProperty("name", str(jp[0], "name"));
                o.addProperty("classify_name", str(jp[0], "class_name"));
                o.addProperty("city", str(jp[0], "city"));
                o.addProperty("day_text", str(jp[1], "day"));
                o.addProperty("state", i.get("state").getAsInt());
                rows.add(0, o);
            }
            return r.ok("获取成功", list(page(rows, r.data())));
        });

        s.api("Login/reserve_list", r -> {
            Store.User me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Store.table("reserve")) {
                if (!str(t, "user_id").equals(String.valueOf(me.id))) continue;
                JsonObject o = PublishApi.person(PublishApi.user(Integer.parseInt(str(t, "qzz_id"))));
                o.addProperty("id", t.get("id").getAsInt());
                rows.add(0, o);
            }
            return r.ok("获取成功", list(page(rows, r.data())));
        });
        s.api("Login/unreserve_qzz", r -> {
            Store.User me = r.user();
            List<JsonObject> gone = new ArrayList<>();
            for (String id : str(r.data(), "ids").split(",")) {
                JsonObject t = Store.find("reserve", id.trim());
                if (!str(t, "user_id").equals(String.valueOf(me.id))) throw new Fail(REFUSED, "无权操作");
                gone.add(t);
            }
            Store.table("reserve").removeAll(gone);
            return r.ok("取消储备成功", null);
        });

        s.api("User/my_insure", r -> policies(r, false));
        s.api("User/zpz_insure", r -> policies(r, true));
    }

    /** The policies of the recruiter's paid overtimes, or of those covering this seeker, newest first; each one's page is served at its epolicyAddress. */
    private static JsonObject policies(Req r, boolean recruiter) {
        Store.User me = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pay : Store.table("payment")) {
            if (!"overtime".equals(str(pay, "kind")) || !"1".equals(str(pay, "paid"))
                    || recruiter && pay.get("user_id").getAsInt() != me.id) continue;
            JsonObject[] jp = PublishApi.pos(str(pay, "ref"));
            for (String w : str(pay, "user_str").split(",")) {
                if (!recruiter && !w.equals(String.valueOf(me.id))) continue;
                String name = str(jp[0], "name") + " " + str(jp[1], "day") + " 加班" + str(pay, "time") + " 意外险";
                String no = str(pay, "id") + "-" + w, who = PublishApi.name(PublishApi.user(Integer.parseInt(w)));
                rows.add(0, obj("name", recruiter ? name + "（" + who + "）" : name,
                        "epolicyAddress", "https://app.company.example/api/User/epolicy?no=" + no));
                ProfileApi.page("/api/User/epolicy?no=" + no, "电子保单", "保单号：" + no + "<br>" + name + "<br>被保险人：" + who);
            }
        }
        return r.ok("获取成功", list(page(rows, r.data())));
    }

    /** The seeker as the recruiter's lists show one: person, user_id and no-show count. */
    private static JsonObject talent(Store.User u) {
        JsonObject o = PublishApi.person(u);
        o.addProperty("user_id", u.id);
        o.addProperty("shuangyue", String.valueOf(PublishApi.history(u, Collections.singletonList("12"))));
        return o;
    }

    private static boolean busy(Store.User u, String day) {
        for (JsonObject o : Store.table("order")) {
            if (o.get("user_id").getAsInt() == u.id && BUSY.contains(str(o, "state"))
                    && day.equals(str(PublishApi.pos(str(o, "pinfo_id"))[1], "date"))) return true;
        }
        return false;
    }

    /** "210603" and "210600" are both in city "2106". */
    private static String city(String code) {
        return code.length() < 4 ? code : code.substring(0, 4);
    }
}
