// Stand-in for the app's backend: the job seeker's "job wanted" posts and work records.
// Table "want": id, user_id, province, city, city_code, want_city, classify, classify_name, remark.
// Work records are PublishApi's orders; here the seeker sees them by tab, signs in, gives up, deletes ("hidden")
// and answers pay changes: order leave / overtime / end "state" "" or "0" asked, "1" agreed, "2" disputed.
package com.raltelix.stub;

import static com.raltelix.stub.PublishApi.list;
import static com.raltelix.stub.PublishApi.money;
import static com.raltelix.stub.PublishApi.need;
import static com.raltelix.stub.PublishApi.obj;
import static com.raltelix.stub.PublishApi.page;
import static com.raltelix.stub.PublishApi.pos;
import static com.raltelix.stub.PublishApi.step;
import static com.raltelix.stub.PublishApi.str;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class RecordApi {
    private static final int REFUSED = 400;

    static void register(StubServer s) {
        s.api("Wantjob/job_wanting", r -> {
            Store.User u = r.user();
            if (!"1".equals(str(u.info, "identity"))) throw new Fail(REFUSED, "请切换为求职者身份");
            if (!"1".equals(str(u.info, "if_auth"))) throw new Fail(REFUSED, "请先实名认证");
            JsonObject d = r.data();
            if (str(d, "ad_code").isEmpty() || str(d, "city").isEmpty()) throw new Fail(REFUSED, "请选择意向城市");
            String sort = null;
            for (String[] c : PublishApi.SORTS) if (c[0].equals(str(d, "classify")) && !"0".equals(c[2])) sort = c[1];
            if (sort == null) throw new Fail(REFUSED, "请选择求职意向");
            JsonObject w = str(d, "id").isEmpty() ? new JsonObject() : want(u, str(d, "id"));
            for (String k : new String[]{"province", "city", "want_city", "classify", "remark"}) w.addProperty(k, str(d, k));
            w.addProperty("city_code", str(d, "ad_code"));
            w.addProperty("classify_name", sort);
            if (w.has("id")) return r.ok("修改成功", null);
            w.addProperty("user_id", u.id);
            Store.insert("want", w);
            return r.ok("发布成功", null);
        });
        s.api("Wantjob/job_wabting_list", r -> {
            Store.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : Store.table("want")) if (w.get("user_id").getAsInt() == u.id) rows.add(0, w);
            return r.ok("获取成功", list(page(rows, r.data())));
        });
        s.api("Wantjob/del_job_want", r -> {
            Store.table("want").remove(want(r.user(), str(r.data(), "id")));
            return r.ok("删除成功", null);
        });

        s.api("Showorder/showOrderInfo", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id"));
            JsonObject[] jp = pos(str(o, "pinfo_id"));
            String[] v = view(o);
            JsonObject b = obj("name", str(jp[0], "name"), "city", str(jp[0], "city"), "day", str(jp[1], "day") + " " + str(jp[1], "work_time"),
                    "money", str(jp[1], "money") + "元", "state", str(o, "state"), "status_word_main", v[2],
                    "button_status", "15".equals(v[1]) ? "1" : v[1], "nickname", str(jp[0], "pub_user"), "avatar", str(jp[0], "pub_avatar"),
                    "user_rongid", "zpz" + str(jp[0], "user_id"));
            b.addProperty("id", jp[1].get("id").getAsInt());
            b.addProperty("user_id", jp[0].get("user_id").getAsInt());
            b.add("list", PublishApi.newest(o.getAsJsonArray("log")));
            return r.ok("获取成功", b);
        });
        s.api("Wantjob/delOrderToQzz", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id"));
            if (!"1".equals(view(o)[1])) throw new Fail(REFUSED, "当前状态不能删除");
            o.addProperty("hidden", true);
            return r.ok("删除成功", null);
        });
        s.api("Tiqian/giveOpWork", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id"));
            need(o, "2");
            step(o, "4", "求职者放弃工作");
            return r.ok("已放弃工作", null);
        });

        // an admitted job of today whose workplace is within 500 m
        s.api("Thirdpartylogin/getIsSignInPopUp", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            for (JsonObject o : Store.table("order")) {
                if (o.get("user_id").getAsInt() != u.id || !"2".equals(str(o, "state"))) continue;
                JsonObject[] jp = pos(str(o, "pinfo_id"));
                if (str(jp[1], "date").equals(today()) && near(jp[0], str(d, "latitude"), str(d, "longitude"))) {
                    return r.ok("获取成功", obj("is_show", "1", "id", str(o, "id"), "word", "您已到达" + str(jp[0], "name") + "的工作地点，是否签到？"));
                }
            }
            return r.ok("获取成功", obj("is_show", "2", "id", "", "word", ""));
        });
        // the job's QR: 1 can sign in, 2 signed in, 3 not the day yet, 4 not admitted
        s.api("Home/getScanningSignin", r -> {
            Store.User u = r.user();
            JsonObject[] jp = pos(str(r.data(), "pinfo_id"));
            JsonObject o = PublishApi.active(u.id, str(jp[1], "id"));
            String st = o == null ? "" : str(o, "state"), is = "2".equals(st) ? early(jp[1]) ? "3" : "1"
                    : Arrays.asList("5", "6", "7", "8", "10", "11", "13").contains(st) ? "2" : "4";
            String[] words = {"", "请点击签到", "您已签到", "请于工作当天签到", "您未被录取该岗位"};
            return r.ok("获取成功", obj("zpz_name", str(jp[0], "pub_user"), "zpz_mobile", str(jp[0], "link_tel"),
                    "zpz_avatar", str(jp[0], "pub_avatar"), "work_name", str(jp[0], "name"),
                    "work_time", str(jp[1], "date") + " " + str(jp[1], "work_time"), "signin_time", str(o, "qd_time"),
                    "word", words[Integer.parseInt(is)], "is_page", is));
        });
        s.api("Home/actionSignin", r -> {
            Store.User u = r.user();
            JsonObject[] jp = pos(str(r.data(), "pinfo_id"));
            JsonObject o = PublishApi.active(u.id, str(jp[1], "id"));
            if (o == null) throw new Fail(REFUSED, "您未被录取该岗位");
            need(o, "2");
            if (early(jp[1])) throw new Fail(REFUSED, "未到签到时间");
            o.addProperty("qd_time", PublishApi.now());
            step(o, "5", "已扫码签到，等待招聘者确认");
            return r.ok("签到成功", null);
        });

        s.api("Showorder/showOvertimePay", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id")), x = change(o, "overtime");
            BigDecimal day = new BigDecimal(str(pos(str(o, "pinfo_id"))[1], "money"));
            return r.ok("获取成功", obj("old_money", money(day), "work_time", str(x, "time"),
                    "true_get_money", money(day.add(new BigDecimal(str(x, "money")))), "content", "加班工资" + str(x, "money") + "元",
                    "is_button", "0".equals(str(x, "state")) ? "1" : "2"));
        });
        s.api("workovertime/overtime_ok", r -> answer(r, "overtime", "加班", "6", "7"));
        s.api("Showorder/showLeaveEarly", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id")), x = change(o, "leave");
            boolean set = "11".equals(str(o, "state"));
            return r.ok("获取成功", obj("reason", str(x, "content"), "work_time", str(x, "time"),
                    "old_money", str(pos(str(o, "pinfo_id"))[1], "money"), "true_get_money", str(x, "money"),
                    "content", set ? "招聘者同意早退，结算工资" + str(x, "money") + "元" : "等待招聘者处理",
                    "is_button", set && str(x, "state").isEmpty() ? "1" : "2"));
        });
        s.api("Pub/end_early_money_ok", r -> answer(r, "leave", "早退工资", "11"));
        s.api("Showorder/showAdvanceOver", r -> {
            JsonObject o = order(r.user(), str(r.data(), "id")), x = change(o, "end");
            return r.ok("获取成功", obj("reason", str(x, "content"), "work_time", str(x, "time"),
                    "old_money", str(pos(str(o, "pinfo_id"))[1], "money"), "true_get_money", str(x, "money"), "content", "",
                    "is_button", "0".equals(str(x, "state")) ? "1" : "2"));
        });
        s.api("Tiqian/agreeEarlyEndWork", r -> answer(r, "end", "提前结束工资", "6"));

        s.api("User/bad_agree_log", r -> {
            Store.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.table("order")) {
                if (o.get("user_id").getAsInt() != u.id || !"12".equals(str(o, "state"))) continue;
                JsonObject[] jp = pos(str(o, "pinfo_id"));
                rows.add(0, obj("name", str(jp[0], "name"), "money", str(jp[1], "money"), "nickname", str(jp[0], "pub_user"),
                        "day_text", str(jp[1], "day"), "city", str(jp[0], "city"), "class_name", str(jp[0], "class_name")));
            }
            JsonObject b = PublishApi.person(u);
            b.addProperty("bad_agree_num", String.valueOf(rows.size()));
            b.add("list", list(page(rows, r.data())));
            return r.ok("获取成功", b);
        });
    }

    /** Whether Wantjob/order_log's tab ("6" all applications, "1".."5" RecordApi tabs) lists the order. */
    static boolean shown(JsonObject o, String tab) {
        if ("6".equals(tab)) return true;
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(tab)) throw new Fail(Fail.MISSING, "state错误");
        return !o.has("hidden") && view(o)[0].equals(tab);
    }

    /** The status fields of a record row. */
    static void status(JsonObject o, JsonObject row) {
        String[] v = view(o);
        for (String[] kv : new String[][]{{"button_status", v[1]}, {"status_word_main", v[2]}, {"status_word_vice", v[3]},
                {"colour_status", v[4]}, {"distance_start", ""}}) row.addProperty(kv[0], kv[1]);
    }

    /** Agreed overtime pay, added to the wage on completion. */
    static BigDecimal overtime(JsonObject o) {
        JsonObject x = o.getAsJsonObject("overtime");
        return x != null && "1".equals(str(x, "state")) ? new BigDecimal(str(x, "money")) : BigDecimal.ZERO;
    }

    /**
     * An order as the seeker sees it: {tab (1 applied, 2 admitted, 3 working, 4 settled, 5 disputes and others),
     * button set of PartTimeRecordAdapter, title, note, colour}.
     */
    static String[] view(JsonObject o) {
        String kind = o.has("end") ? "end" : o.has("leave") ? "leave" : o.has("overtime") ? "overtime" : "";
        String ask = kind.isEmpty() ? "" : str(o.getAsJsonObject(kind), "state"), st = str(o, "state");
        String shown = "end".equals(kind) ? "11" : "leave".equals(kind) ? "9" : "7";
        if ("2".equals(ask)) return new String[]{"5", shown, "有异议", "工资有异议，请与招聘者协商", "4"};
        switch (st) {
            case "1":
                return new String[]{"1", "3", "已报名", "等待招聘者录取", "3"};
            case "2":
                return early(pos(str(o, "pinfo_id"))[1]) ? new String[]{"2", "15", "已录取", "工作开始前可放弃", "3"}
                        : new String[]{"2", "4", "待签到", "请按时到岗签到", "3"};
            case "5":
                return new String[]{"3", "2", "待确认签到", "已签到，等待招聘者确认", "3"};
            case "6":
                if ("end".equals(kind)) return new String[]{"3", "12", "提前结束", "招聘者申请提前结束工作，请确认工资", "4"};
                return "overtime".equals(kind) ? new String[]{"3", "8", "工作中", "0".equals(ask) ? "招聘者发起加班，请确认" : "已同意加班", "3"}
                        : new String[]{"3", "6", "工作中", "工作完成后请申请完成", "3"};
            case "7":
                return new String[]{"3", "overtime".equals(kind) ? "7" : "2", "待确认完成", "等待招聘者确认完成", "3"};
            case "8":
                return new String[]{"4", "overtime".equals(kind) ? "7" : "2", "已完成", "工资已结算", "5"};
            case "10":
                return new String[]{"3", "14", "申请早退", "等待招聘者处理", "3"};
            case "11":
                return ask.isEmpty() ? new String[]{"3", "9", "已早退", "请确认早退工资", "4"} : new String[]{"4", "9", "已早退", "工资已结算", "5"};
            case "13":
                return new String[]{"4", "11", "提前结束", "工资已结算", "5"};
            case "12":
                return new String[]{"5", "1", "爽约", "未按时到岗", "4"};
            default:
                return new String[]{"5", "1", "3".equals(st) ? "未录取" : "4".equals(st) ? "已放弃" : "已取消", "", "2"};
        }
    }

    /** The seeker's answer ("1" agree, "2" dispute) to a pay change asked while the order is in one of these states. */
    private static JsonObject answer(Req r, String kind, String what, String... states) {
        Store.User u = r.user();
        JsonObject d = r.data(), o = order(u, str(d, "id")), x = change(o, kind);
        need(o, states);
        String state = str(o, "state");
        if ("1".equals(str(x, "state")) || "2".equals(str(x, "state"))) throw new Fail(REFUSED, "已处理，请勿重复操作");
        String to = str(d, "state");
        if (!"1".equals(to) && !"2".equals(to)) throw new Fail(Fail.MISSING, "state错误");
        x.addProperty("state", to);
        if ("2".equals(to)) {
            step(o, state, "对" + what + "有异议");
            return r.ok("已提交异议", null);
        }
        if ("overtime".equals(kind)) {
            step(o, state, "已同意加班");
        } else {
            step(o, "end".equals(kind) ? "13" : state, "已同意" + what + str(x, "money") + "元，工资已结算");
            WalletApi.log(u, 1, new BigDecimal(str(x, "money")), "兼职工资：" + str(pos(str(o, "pinfo_id"))[0], "name"));
        }
        return r.ok("已同意", null);
    }

    private static JsonObject change(JsonObject o, String kind) {
        if (!o.has(kind)) throw new Fail(REFUSED, "暂无相关申请");
        return o.getAsJsonObject(kind);
    }

    private static JsonObject order(Store.User u, String id) {
        JsonObject o = Store.find("order", id);
        if (o.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
        return o;
    }

    private static JsonObject want(Store.User u, String id) {
        JsonObject w = Store.find("want", id);
        if (w.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
        return w;
    }

    /** A job day after today. */
    private static boolean early(JsonObject p) {
        return str(p, "date").compareTo(today()) > 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean near(JsonObject j, String lat, String lng) {
        if (str(j, "lat").isEmpty() || str(j, "lng").isEmpty()) return false;
        double y = Double.parseDouble(str(j, "lat")), dy = (Double.parseDouble(lat) - y) * 111000,
                dx = (Double.parseDouble(lng) - Double.parseDouble(str(j, "lng"))) * 111000 * Math.cos(Math.toRadians(y));
        return Math.hypot(dx, dy) < 500;
    }
}
