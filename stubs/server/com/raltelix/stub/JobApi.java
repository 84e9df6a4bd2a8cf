// Stand-in for the app's backend: the job seeker's job feed, search, follows, reports, invitations and applications.
// Reference data (provinces, cities, areas, salary ranges, job categories, labels): stubs/server/reference.json.
// Table "follow": user_id (follower), pub_id. Table "report": user_id, pinfo_id. Table "search": word, num.
// Table "invite": user_id (seeker), pub_id, pinfo_id, state 0 pending / 1 accepted / 2 refused, time.
package com.raltelix.stub;

import static com.raltelix.stub.PublishApi.list;
import static com.raltelix.stub.PublishApi.now;
import static com.raltelix.stub.PublishApi.obj;
import static com.raltelix.stub.PublishApi.page;
import static com.raltelix.stub.PublishApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class JobApi {
    private static final int REFUSED = 400;
    private static final JsonObject DATA = load();

    static void register(StubServer s) {
        s.api("Device/getcity", r -> {
            String pid = str(r.data(), "pid");
            JsonArray list = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("0".equals(pid) ? "provinces" : "cities")) {
                JsonObject c = e.getAsJsonObject();
                if ("0".equals(pid) || pid.equals(str(c, "pid"))) list.add(obj("adcode", str(c, "adcode"), "shortname", str(c, "shortname")));
            }
            if (list.size() == 0) throw new Fail(Fail.MISSING, "省份不存在");
            return r.ok("获取成功", list);
        });
        // type 1: the job categories in two levels; type 2: the city's areas and the salary ranges
        s.api("Home/getIndexType", r -> {
            JsonObject d = r.data();
            if ("1".equals(str(d, "type"))) {
                JsonArray list = new JsonArray();
                for (String[] f : PublishApi.SORTS) {
                    if (!"0".equals(f[2])) continue;
                    JsonArray z = new JsonArray();
                    for (String[] c : PublishApi.SORTS) {
                        if (!c[2].equals(f[0])) continue;
                        JsonObject o = obj("classify_name", c[1]);
                        o.addProperty("classify_id", Integer.parseInt(c[0]));
                        z.add(o);
                    }
                    JsonObject g = obj("f_name", f[1]);
                    g.add("z_list", z);
                    list.add(g);
                }
                return r.ok("获取成功", list);
            }
            if (!"2".equals(str(d, "type"))) throw new Fail(Fail.MISSING, "type错误");
            JsonArray areas = new JsonArray();
            for (JsonElement e : DATA.getAsJsonArray("areas")) {
                if (city(str(e.getAsJsonObject(), "area_code")).equals(city(str(d, "city_code")))) areas.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("work_address", areas);
            o.add("work_money", DATA.getAsJsonArray("money"));
            return r.ok("获取成功", o);
        });
        // open, paid jobs of the city, filtered and sorted; guests may read it
        s.api("Home/homeindex", r -> {
            JsonObject d = r.data();
            Store.User me = Store.sessions.get(String.valueOf(r.form.get("token")));
            String word = str(d, "work_name").trim();
            if (!word.isEmpty()) searched(word);
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : Store.table("job")) {
                if (city(str(j, "ad_code")).equals(city(str(d, "city_code"))) && (word.isEmpty() || str(j, "name").contains(word)
                        || str(j, "class_name").contains(word)) && match(j, d)) jobs.add(0, j);
            }
            if ("1".equals(str(d, "sort_type"))) jobs.sort((a, b) -> new BigDecimal(str(b, "max_money")).compareTo(new BigDecimal(str(a, "max_money"))));
            return r.ok("获取成功", rows(jobs, me, d));
        });
        s.api("Device/search_hot", r -> {
            List<JsonObject> words = new ArrayList<>(Store.table("search"));
            words.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) list.add(str(w, "word"));
            r.key = Store.DEVICE;
            return r.ok("获取成功", list);
        });
        s.api("Pub/getUserForbiddenState", r -> {
            Store.User u = r.user();
            String until = banUntil(u);
            JsonObject o = obj("signup_status", until == null ? "0" : "1", "release_status", "0", "recruitme_status", "0",
                    "jobinvitation_status", "0", "makecall_status", "0", "chat_status", "0", "user_id", String.valueOf(u.id),
                    "over_time", until == null ? "" : until, "message", until == null ? "" : "您有爽约记录，" + until + "前不能报名");
            o.addProperty("surplus_time", until == null ? "0" : String.valueOf((parse(until) - System.currentTimeMillis()) / 86400000 + 1));
            return r.ok("获取成功", o);
        });

        s.api("Wantjob/add_follow", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            Store.User pub = user(str(d, "user_id"));
            if (pub.id == u.id) throw new Fail(REFUSED, "不能关注自己");
            JsonObject f = follow(u.id, pub.id);
            if ("1".equals(str(d, "state"))) {
                if (f != null) throw new Fail(REFUSED, "已关注该发布者");
                f = new JsonObject();
                f.addProperty("user_id", u.id);
                f.addProperty("pub_id", pub.id);
                Store.insert("follow", f);
                return r.ok("关注成功", null);
            }
            if (!"0".equals(str(d, "state"))) throw new Fail(Fail.MISSING, "state错误");
            if (f == null) throw new Fail(REFUSED, "未关注该发布者");
            Store.table("follow").remove(f);
            return r.ok("取消关注成功", null);
        });
        s.api("Wantjob/follow_list", r -> {
            Store.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Store.table("follow")) {
                if (f.get("user_id").getAsInt() != u.id) continue;
                Store.User pub = user(str(f, "pub_id"));
                rows.add(0, obj("user_id", String.valueOf(pub.id), "nickname", PublishApi.name(pub), "avatar", str(pub.info, "avatar")));
            }
            return r.ok("获取成功", list(page(rows, r.data())));
        });
        s.api("Wantjob/pub_list", r -> {
            JsonObject d = r.data();
            int pub = user(str(d, "user_id")).id;
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject j : Store.table("job")) if (j.get("user_id").getAsInt() == pub) jobs.add(0, j);
            return r.ok("获取成功", rows(jobs, r.user(), d));
        });
        s.api("User/setEportingPositions", r -> {
            Store.User u = r.user();
            String pid = str(PublishApi.pos(str(r.data(), "id"))[1], "id");
            for (JsonObject o : Store.table("report")) {
                if (o.get("user_id").getAsInt() == u.id && str(o, "pinfo_id").equals(pid)) throw new Fail(REFUSED, "您已举报过该岗位");
            }
            JsonObject o = obj("pinfo_id", pid);
            o.addProperty("user_id", u.id);
            Store.insert("report", o);
            return r.ok("举报成功，我们会尽快核实", null);
        });

        // the recruiter invites a seeker to one of the recruiter's open job days
        s.api("Pub/invite_qzz", r -> {
            Store.User u = r.user();
            if (!"2".equals(str(u.info, "identity"))) throw new Fail(REFUSED, "请切换为招聘者身份");
            JsonObject d = r.data();
            JsonObject[] jp = open(str(d, "positioninfo_id"));
            if (jp[0].get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
            Store.User w = user(str(d, "user_id"));
            String pid = str(jp[1], "id");
            if (PublishApi.active(w.id, pid) != null) throw new Fail(REFUSED, "该求职者已报名该岗位");
            for (JsonObject i : Store.table("invite")) {
                if (i.get("user_id").getAsInt() == w.id && str(i, "pinfo_id").equals(pid) && "0".equals(str(i, "state"))) {
                    throw new Fail(REFUSED, "已邀请过该求职者");
                }
            }
            JsonObject i = obj("pinfo_id", pid, "time", now());
            i.addProperty("user_id", w.id);
            i.addProperty("pub_id", u.id);
            i.addProperty("state", 0);
            Store.insert("invite", i);
            return r.ok("工作邀请已发送", null);
        });
        s.api("Wantjob/invite_list", r -> {
            Store.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : Store.table("invite")) {
                if (i.get("user_id").getAsInt() != u.id) continue;
                JsonObject[] jp = PublishApi.pos(str(i, "pinfo_id"));
                Store.User pub = user(str(i, "pub_id"));
                JsonObject o = obj("user_id", String.valueOf(pub.id), "name", str(jp[0], "name"), "money", str(jp[1], "money"),
                        "nickname", PublishApi.name(pub), "avatar", str(pub.info, "avatar"), "mobile", str(jp[0], "link_tel"),
                        "day_text", str(jp[1], "day"), "city", str(jp[0], "city"), "class_name", str(jp[0], "class_name"));
                o.addProperty("id", i.get("id").getAsInt());
                o.addProperty("positioninfo_id", jp[1].get("id").getAsInt());
                o.addProperty("state", i.get("state").getAsInt());
                rows.add(0, o);
            }
            return r.ok("获取成功", list(page(rows, r.data())));
        });
        // id: the invitation (list) or its job day (detail); accepting applies the seeker to the job day
        s.api("Wantjob/invite_back", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), i = null;
            for (JsonObject x : Store.table("invite")) {
                if (x.get("user_id").getAsInt() == u.id && (str(x, "id").equals(str(d, "id"))
                        || i == null && str(x, "pinfo_id").equals(str(d, "id")) && "0".equals(str(x, "state")))) i = x;
            }
            if (i == null) throw new Fail(Fail.MISSING, "邀请不存在");
            if (!"0".equals(str(i, "state"))) throw new Fail(REFUSED, "该邀请已处理");
            String to = str(d, "state");
            if ("1".equals(to)) {
                if (!"1".equals(str(u.info, "if_auth"))) throw new Fail(REFUSED, "请先实名认证");
                JsonObject[] jp = open(str(i, "pinfo_id"));
                if (PublishApi.active(u.id, str(jp[1], "id")) == null) {
                    JsonObject o = obj("job_id", str(jp[0], "id"), "pinfo_id", str(jp[1], "id"), "state", "1");
                    o.addProperty("user_id", u.id);
                    o.addProperty("pub_id", jp[0].get("user_id").getAsInt());
                    o.addProperty("positioninfo_id", jp[1].get("id").getAsInt());
                    o.add("log", new JsonArray());
                    Store.insert("order", o);
                    o.getAsJsonArray("log").add(obj("create_time", now(), "content", "接受工作邀请，报名成功", "is_red", "0"));
                    jp[1].getAsJsonArray("log").add(obj("create_time", now(), "content", PublishApi.name(u) + "接受邀请报名了该岗位", "is_red", "0"));
                }
            } else if (!"2".equals(to)) {
                throw new Fail(Fail.MISSING, "state错误");
            }
            i.addProperty("state", Integer.parseInt(to));
            return r.ok("1".equals(to) ? "工作邀请已接受" : "工作邀请已拒绝", null);
        });

        // state "6": every application of the seeker, newest first; "1".."5": a record tab (RecordApi.view)
        s.api("Wantjob/order_log", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.table("order")) {
                if (o.get("user_id").getAsInt() != u.id || !RecordApi.shown(o, str(d, "state"))) continue;
                JsonObject[] jp = PublishApi.pos(str(o, "pinfo_id"));
                JsonObject row = obj("name", str(jp[0], "name"), "money", str(jp[1], "money"), "nickname", str(jp[0], "pub_user"),
                        "day_text", str(jp[1], "day"), "work_time", str(jp[1], "work_time"), "city", str(jp[0], "city"),
                        "class_name", str(jp[0], "class_name"), "mobile", str(jp[0], "link_tel"), "user_id", str(jp[0], "user_id"),
                        "avatar", str(jp[0], "pub_avatar"));
                row.addProperty("id", o.get("id").getAsInt());
                row.addProperty("positioninfo_id", jp[1].get("id").getAsInt());
                RecordApi.status(o, row);
                rows.add(0, row);
            }
            return r.ok("获取成功", list(page(rows, d)));
        });
    }

    /** Rows of a table in reference.json, as arrays of these keys' values (PublishApi's SORTS and LABELS). */
    static String[][] rows(String table, String... keys) {
        JsonArray a = DATA.getAsJsonArray(table);
        String[][] out = new String[a.size()][];
        for (int i = 0; i < out.length; i++) {
            out[i] = new String[keys.length];
            for (int k = 0; k < keys.length; k++) out[i][k] = str(a.get(i).getAsJsonObject(), keys[k]);
        }
        return out;
    }

    /** The end of the seeker's sign-up ban (7 days after the last no-show), or null. */
    static String banUntil(Store.User u) {
        String last = null;
        for (JsonObject o : Store.table("order")) {
            if (o.get("user_id").getAsInt() != u.id || !"12".equals(str(o, "state"))) continue;
            for (JsonElement e : o.getAsJsonArray("log")) {
                String t = str(e.getAsJsonObject(), "create_time");
                if ("1".equals(str(e.getAsJsonObject(), "is_red")) && (last == null || t.compareTo(last) > 0)) last = t;
            }
        }
        if (last == null) return null;
        String until = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(parse(last) + 7 * 86400000L));
        return parse(until) > System.currentTimeMillis() ? until : null;
    }

    /** A feed row per job with open days: every open day, and bm_info_list the days this user may still apply to. */
    private static JsonArray rows(List<JsonObject> jobs, Store.User me, JsonObject d) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : jobs) {
            JsonArray days = new JsonArray(), bm = new JsonArray();
            for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                JsonObject p = e.getAsJsonObject();
                if (!"1".equals(str(j, "paid")) || PublishApi.tab(p) != 1) continue;
                JsonObject day = obj("day", str(p, "day"));
                day.addProperty("id", p.get("id").getAsInt());
                days.add(day);
                if (me == null || PublishApi.active(me.id, str(p, "id")) == null) {
                    bm.add(obj("id", str(p, "id"), "work_time", str(p, "day") + " " + str(p, "work_time")));
                }
            }
            if (days.size() == 0) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "city", "class_name", "max_money", "pub_user", "pub_avatar", "work_time_str", "address_info"}) {
                o.addProperty(k, str(j, k));
            }
            o.add("is_buy_bx", j.get("is_buy_bx"));
            o.add("label_arr", j.get("label_arr"));
            o.add("pos_info_list", days);
            o.add("bm_info_list", bm);
            rows.add(o);
        }
        return list(page(rows, d));
    }

    /** The feed's filters: category (or its parent), area, salary range and a day between the two dates (seconds). */
    private static boolean match(JsonObject j, JsonObject d) {
        String c = str(d, "classify");
        if (!c.isEmpty() && !"0".equals(c) && !c.equals(str(j, "classify"))) {
            boolean parent = false;
            for (String[] s : PublishApi.SORTS) parent |= s[0].equals(str(j, "classify")) && s[2].equals(c);
            if (!parent) return false;
        }
        String area = str(d, "area_code");
        if (!area.isEmpty()) {
            boolean in = area.equals(str(j, "ad_code"));
            for (JsonElement e : DATA.getAsJsonArray("areas")) {
                in |= area.equals(str(e.getAsJsonObject(), "area_code")) && str(e.getAsJsonObject(), "area").equals(str(j, "area"));
            }
            if (!in) return false;
        }
        String[] m = (str(d, "money") + " ").split("-");
        BigDecimal max = new BigDecimal(str(j, "max_money"));
        if (m.length == 2 && (max.compareTo(new BigDecimal(m[0])) < 0 || !m[1].trim().isEmpty() && max.compareTo(new BigDecimal(m[1].trim())) >= 0)) {
            return false;
        }
        String from = str(d, "work_start_time"), to = str(d, "work_end_time");
        if (from.isEmpty() && to.isEmpty()) return true;
        for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
            long t = parse(str(e.getAsJsonObject(), "date") + " 00:00") / 1000;
            if ((from.isEmpty() || t >= Long.parseLong(from)) && (to.isEmpty() || t <= Long.parseLong(to))) return true;
        }
        return false;
    }

    /** The city of an area code: "210603" and "210600" are both in "210600". */
    private static String city(String code) {
        return code.length() == 6 ? code.substring(0, 4) + "00" : code;
    }

    private static void searched(String word) {
        for (JsonObject w : Store.table("search")) {
            if (str(w, "word").equals(word)) {
                w.addProperty("num", w.get("num").getAsInt() + 1);
                return;
            }
        }
        JsonObject w = obj("word", word);
        w.addProperty("num", 1);
        Store.insert("search", w);
    }

    /** A job day that is paid for and still recruiting. */
    private static JsonObject[] open(String id) {
        JsonObject[] jp = PublishApi.pos(id);
        if (!"1".equals(str(jp[0], "paid")) || PublishApi.tab(jp[1]) != 1) throw new Fail(REFUSED, "该岗位已停止招聘");
        return jp;
    }

    private static JsonObject follow(int uid, int pub) {
        for (JsonObject f : Store.table("follow")) {
            if (f.get("user_id").getAsInt() == uid && f.get("pub_id").getAsInt() == pub) return f;
        }
        return null;
    }

    /** Whether this user follows that publisher (Device/job_info's "follow"). */
    static boolean follows(Store.User u, String pub) {
        return u != null && follow(u.id, Integer.parseInt(pub)) != null;
    }

    /** Pending invitations of this seeker (Login/mine's "invite_num"). */
    static int invites(Store.User u) {
        int n = 0;
        for (JsonObject i : Store.table("invite")) if (i.get("user_id").getAsInt() == u.id && "0".equals(str(i, "state"))) n++;
        return n;
    }

    private static Store.User user(String id) {
        for (Store.User u : Store.users.values()) if (String.valueOf(u.id).equals(id)) return u;
        throw new Fail(Fail.MISSING, "用户不存在");
    }

    private static long parse(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(t).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject load() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/reference.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
