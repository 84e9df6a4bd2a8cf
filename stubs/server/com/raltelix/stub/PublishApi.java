// Stand-in for the app's backend: the recruiter's jobs, their payment, applicants and workers, and the
// seeker's steps they rest on (apply, sign in, report done, ask to leave early, cancel).
// Table "job": id, user_id, name, classify, class_name, province, city, area, address, address_info, lat, lng,
//   ad_code, link_tel, if_recruit, position_img[], label_ids, label_arr[names], remark_list[], max_money, pub_user,
//   pub_avatar, work_time_str, is_buy_bx, paid "1"/"0", pos_info_list[{id,day,date,work_time,num,money,remark,
//   offline,log[]}], bm_info_list[{id,work_time}].
// Table "order": id, user_id (seeker), pub_id, job_id, pinfo_id, positioninfo_id, state, qd_time, log[], and
//   leave / overtime / end {time,content,money,state} when asked. Table "payment": id, user_id, kind, ref, money, paid.
// order.state: 1 applied, 2 admitted, 3 rejected, 4 released, 5 signed in, 6 sign-in confirmed, 7 completion
//   reported, 8 completed, 10 early leave asked, 11 left early, 12 no-show, 13 ended early, 14 cancelled.
package com.raltelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class PublishApi {
    private static final int REFUSED = 400, PAID = 888;
    /** Job categories: {id, name, parent id} ("0" for the first level), and labels {id, name}: stubs/server/reference.json. */
    static final String[][] SORTS = JobApi.rows("sorts", "id", "name", "pid"), LABELS = JobApi.rows("labels", "id", "name");
    private static final List<String> WORKING = Arrays.asList("5", "6", "7", "10"), ENDED = Arrays.asList("8", "11", "12", "13"),
            ADMITTED = Arrays.asList("2", "5", "6", "7", "8", "10", "11", "12", "13");
    private static final String[] WORD = {"", "已报名", "待签到", "未录取", "已放弃", "待确认签到", "工作中", "待确认完成",
            "已完成", "", "申请早退", "已早退", "爽约", "提前结束", "已取消"};

    static void register(StubServer s) {
        s.api("Device/getclassify", r -> {
            String pid = str(r.data(), "pid");
            JsonArray list = new JsonArray();
            for (String[] c : SORTS) {
                if (c[2].equals(pid.isEmpty() ? "0" : pid)) list.add(obj("id", c[0], "name", c[1], "image", ""));
            }
            return r.ok("获取成功", list);
        });
        s.api("Home/getWorkLabel", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (String[] l : LABELS) list.add(obj("label_id", l[0], "label_name", l[1]));
            return r.ok("获取成功", list);
        });
        s.api("Pub/getCityPositionRule", r -> {
            r.user();
            return r.ok("获取成功", obj("city", str(r.data(), "city"), "position_hour", "4", "is_release_today", "1", "time", ""));
        });
        s.api("Pub/getHistoryTemplateShow", r -> r.ok("获取成功", obj("is_show", jobs(r.user()).isEmpty() ? "2" : "1")));
        // the recruiter's earlier jobs, newest first, as templates
        s.api("Pub/getHistoryTemplateList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject j : jobs(u)) {
                if (str(d, "classify").isEmpty() || str(d, "classify").equals(str(j, "classify"))) mine.add(0, j);
            }
            JsonArray list = new JsonArray();
            for (JsonObject j : page(mine, d)) {
                JsonObject t = obj("id", str(j, "id"), "name_word", str(j, "name") + "（" + str(j, "work_time_str") + "）",
                        "address_str", str(j, "address_info"), "ad_code", str(j, "ad_code"), "link_tel", str(j, "link_tel"));
                for (String k : new String[]{"name", "lat", "lng", "address", "province", "city", "area", "classify",
                        "class_name", "if_recruit", "work_time_str"}) t.addProperty(k, str(j, k));
                t.addProperty("classify_name", str(j, "class_name"));
                t.add("position_img", j.get("position_img"));
                t.add("remark_list", j.get("remark_list"));
                JsonArray labels = new JsonArray();
                for (String id : str(j, "label_ids").split(",")) {
                    for (String[] l : LABELS) if (l[0].equals(id)) labels.add(obj("label_id", l[0], "label_name", l[1]));
                }
                t.add("label_arr", labels);
                list.add(t);
            }
            return r.ok("获取成功", list);
        });
        s.api("Pub/expect_payment", PublishApi::publish);
        // type 1: the pay ways of a publish payment (id = its order id); type 2: of an overtime (id = the job day)
        s.api("Pub/geiMemberPayType", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            if ("2".equals(str(d, "type"))) mine(u, str(d, "id"));
            else payment(u, str(d, "id"));
            JsonArray list = new JsonArray();
            list.add(obj("type", "1", "pay_title", "微信支付"));
            list.add(obj("type", "2", "pay_title", "支付宝支付"));
            list.add(obj("type", "3", "pay_title", "余额支付（可用" + money(WalletApi.balance(u)) + "元）"));
            return r.ok("获取成功", list);
        });
        s.api("Pub/pay", PublishApi::pay);
        s.api("workovertime/please_work", PublishApi::pay);

        s.api("Pub/my_pub", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            List<JsonObject> rows = new ArrayList<>(), js = jobs(u);
            Collections.reverse(js);
            for (JsonObject j : js) {
                for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                    JsonObject p = e.getAsJsonObject();
                    if (String.valueOf(tab(p)).equals(str(d, "state"))) rows.add(row(j, p));
                }
            }
            return r.ok("获取成功", list(page(rows, d)));
        });
        s.api("Home/getWorkQrcode", r -> {
            JsonObject[] jp = mine(r.user(), str(r.data(), "id"));
            return r.ok("获取成功", obj("work_name", str(jp[0], "name"), "work_time", str(jp[1], "day") + " " + str(jp[1], "work_time"),
                    "work_qrcode", "str={\"type\":\"work_signin\",\"pinfo_id\":\"" + str(jp[1], "id") + "\"}"));
        });
        // a job day as the seeker's detail shows it; guests may read it
        s.api("Device/job_info", r -> {
            JsonObject[] jp = pos(str(r.data(), "id"));
            JsonObject j = jp[0], p = jp[1], d = new JsonObject();
            String token = r.form.get("token");
            Store.User me = token == null ? null : Store.sessions.get(token);
            for (String k : new String[]{"name", "class_name", "province", "city", "area", "address", "lat", "lng", "user_id"}) {
                d.addProperty(k, str(j, k));
            }
            for (String k : new String[]{"day", "money", "num", "work_time", "remark"}) d.addProperty(k, str(p, k));
            d.add("position_img_arr", j.get("position_img"));
            d.addProperty("user_name", str(j, "pub_user"));
            d.addProperty("avatar", str(j, "pub_avatar"));
            d.addProperty("user_rongid", "zpz" + str(j, "user_id"));
            d.addProperty("mobile", str(j, "link_tel"));
            d.addProperty("follow", JobApi.follows(me, str(j, "user_id")) ? 1 : 0);
            JsonObject applied = me == null ? null : active(me.id, str(p, "id"));
            String why = applied != null ? "已报名" : tab(p) != 1 || !"1".equals(str(j, "paid")) ? "停止报名" : "";
            d.addProperty("is_ljbm", why.isEmpty() ? "1" : "2");
            d.addProperty("word_name", why);
            d.addProperty("sign_up_num", count(str(p, "id"), null));
            d.addProperty("enroll", count(str(p, "id"), ADMITTED));
            r.key = Store.DEVICE;
            return r.ok("获取成功", d);
        });

        // the seeker applies to one or more job days ("id":"a,b"); direct-admit jobs admit at once
        s.api("Wantjob/sign_up", r -> {
            Store.User u = r.user();
            if (!"1".equals(str(u.info, "identity"))) throw new Fail(REFUSED, "请切换为求职者身份");
            if (!"1".equals(str(u.info, "if_auth"))) throw new Fail(REFUSED, "请先实名认证");
            if (JobApi.banUntil(u) != null) throw new Fail(REFUSED, "您有爽约记录，" + JobApi.banUntil(u) + "前不能报名");
            List<JsonObject[]> days = new ArrayList<>();
            for (String id : str(r.data(), "id").split(",")) {
                JsonObject[] jp = pos(id.trim());
                if (!"1".equals(str(jp[0], "paid")) || tab(jp[1]) != 1) throw new Fail(REFUSED, "该岗位已停止报名");
                if (jp[0].get("user_id").getAsInt() == u.id) throw new Fail(REFUSED, "不能报名自己发布的岗位");
                if (active(u.id, str(jp[1], "id")) != null) throw new Fail(REFUSED, "您已报名该岗位");
                days.add(jp);
            }
            for (JsonObject[] jp : days) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", u.id);
                o.addProperty("pub_id", jp[0].get("user_id").getAsInt());
                o.addProperty("job_id", str(jp[0], "id"));
                o.addProperty("pinfo_id", str(jp[1], "id"));
                o.addProperty("positioninfo_id", jp[1].get("id").getAsInt());
                o.addProperty("state", "1");
                o.add("log", new JsonArray());
                Store.insert("order", o);
                step(o, "1", "报名成功");
                log(jp[1], name(u) + "报名了该岗位");
                if ("1".equals(str(jp[0], "if_recruit")) && count(str(jp[1], "id"), ADMITTED) < num(jp[1])) step(o, "2", "已被直接录取");
            }
            return r.ok("报名成功", null);
        });
        // the seeker's steps (5 sign in, 7 report done, 10 ask to leave early, 14 cancel) and the recruiter's 6
        s.api("Pub/change_order_state", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), o = Store.find("order", str(d, "id"));
            String to = str(d, "state");
            if ("6".equals(to)) {
                own(u, o, "5");
                step(o, "6", "招聘者确认签到");
                return r.ok("确认签到成功", null);
            }
            if (o.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
            switch (to) {
                case "5":
                    need(o, "2");
                    o.addProperty("qd_time", now());
                    step(o, "5", "已签到，等待招聘者确认");
                    return r.ok("签到成功", null);
                case "7":
                    need(o, "6");
                    step(o, "7", "已申请工作完成");
                    return r.ok("已申请工作完成", null);
                case "10":
                    need(o, "6");
                    if (str(d, "remark").isEmpty()) throw new Fail(REFUSED, "请输入早退原因");
                    o.add("leave", obj("time", str(d, "remark_time"), "content", str(d, "remark"), "money", ""));
                    step(o, "10", "申请早退：" + str(d, "remark"));
                    return r.ok("早退申请已提交", null);
                case "14":
                    need(o, "1");
                    step(o, "14", "已取消报名");
                    return r.ok("取消报名成功", null);
                default:
                    throw new Fail(Fail.MISSING, "状态错误");
            }
        });

        // state "1" every applicant, "2" the admitted ones
        s.api("Pub/get_signup_or_enroll", r -> {
            JsonObject d = r.data();
            String pid = str(mine(r.user(), str(d, "id"))[1], "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(pid)) {
                String st = str(o, "state");
                if ("14".equals(st) || "2".equals(str(d, "state")) && !ADMITTED.contains(st)) continue;
                Store.User w = user(o.get("user_id").getAsInt());
                JsonObject a = person(w);
                a.addProperty("id", o.get("id").getAsInt());
                a.addProperty("order_id", o.get("id").getAsInt());
                a.addProperty("user_id", w.id);
                a.addProperty("state", "1".equals(st) ? 1 : ADMITTED.contains(st) ? 3 : 2);
                a.addProperty("shuangyue_num", String.valueOf(history(w, Collections.singletonList("12"))));
                a.addProperty("enroll_num", String.valueOf(history(w, ADMITTED)));
                rows.add(a);
            }
            return r.ok("获取成功", list(page(rows, d)));
        });
        s.api("Pub/enorll", r -> {
            JsonObject d = r.data(), o = Store.find("order", str(d, "id"));
            JsonObject[] jp = own(r.user(), o, "1");
            if ("2".equals(str(d, "state"))) {
                step(o, "3", "未被录取");
                return r.ok("已放弃", null);
            }
            if (count(str(jp[1], "id"), ADMITTED) >= num(jp[1])) throw new Fail(REFUSED, "录取人数已满");
            step(o, "2", "已被录取");
            return r.ok("录取成功", null);
        });
        s.api("Tiqian/zpzGiveOpWork", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            own(r.user(), o, "2");
            step(o, "4", "招聘者已放弃录取");
            return r.ok("放弃成功", null);
        });
        // a worker's jobs: state 1 admitted, 2 completed
        s.api("User/get_qzz_enorll_or_ok_order_list", r -> {
            r.user();
            JsonObject d = r.data();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.table("order")) {
                if (!str(o, "user_id").equals(str(d, "user_id"))) continue;
                String st = str(o, "state");
                if ("2".equals(str(d, "state")) ? !"8".equals(st) : !ADMITTED.contains(st) || "8".equals(st)) continue;
                JsonObject[] jp = pos(str(o, "pinfo_id"));
                JsonObject row = obj("position_id", str(jp[1], "id"), "work_time", str(jp[1], "work_time"), "name", str(jp[0], "name"),
                        "class_name", str(jp[0], "class_name"), "city", str(jp[0], "city"), "day_text", str(jp[1], "day"));
                row.addProperty("id", o.get("id").getAsInt());
                row.addProperty("positioninfo_id", jp[1].get("id").getAsInt());
                rows.add(0, row);
            }
            return r.ok("获取成功", list(page(rows, d)));
        });

        s.api("Tiqian/getRecruitmentDetails", r -> {
            JsonObject d = r.data();
            JsonObject[] jp = mine(r.user(), str(d, "pinfo_id"));
            JsonObject b = summary(jp);
            String[] slots = str(jp[1], "work_time").split(",");
            b.addProperty("jb_start_time", slots[slots.length - 1].replaceAll(".*~", ""));
            String pid = str(jp[1], "id");
            b.addProperty("dqd_num_word", "待签到 " + count(pid, Arrays.asList("2", "5")) + "人");
            b.addProperty("yqd_num_word", "已签到 " + count(pid, Arrays.asList("6", "7", "10")) + "人");
            b.addProperty("ywc_num_word", "已完成 " + count(pid, ENDED) + "人");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(pid)) {
                if (!ADMITTED.contains(str(o, "state"))) continue;
                Store.User w = user(o.get("user_id").getAsInt());
                JsonObject a = person(w);
                a.addProperty("id", str(o, "id"));
                a.addProperty("user_id", String.valueOf(w.id));
                a.addProperty("true_name", str(a, "nickname"));
                a.addProperty("sex", "女".equals(str(a, "sex")) ? "02" : "01");
                a.addProperty("state", str(o, "state"));
                a.addProperty("status_word_main", WORD[Integer.parseInt(str(o, "state"))]);
                a.addProperty("button_status", button(o));
                a.addProperty("user_rongid", "qzz" + w.id);
                rows.add(a);
            }
            b.add("list", list(page(rows, d)));
            return r.ok("获取成功", b);
        });
        s.api("Pub/bad_agree", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            own(r.user(), o, "2", "5");
            step(o, "12", "未按时到岗，记爽约一次");
            return r.ok("已标记爽约", null);
        });
        s.api("Pub/work_ok", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            complete(own(r.user(), o, "6", "7"), o);
            return r.ok("确认完成成功", null);
        });
        s.api("Tiqian/getTaOrderLog", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            own(r.user(), o);
            Store.User w = user(o.get("user_id").getAsInt());
            JsonObject info = person(w);
            info.addProperty("user_id", w.id);
            info.addProperty("true_name", str(info, "nickname"));
            info.addProperty("user_rongid", "qzz" + w.id);
            JsonObject d = new JsonObject();
            d.add("user_info", info);
            d.add("list", newest(o.getAsJsonArray("log")));
            return r.ok("获取成功", d);
        });
        // the worker's early leave, early end or overtime, whichever the order holds
        s.api("Tiqian/showReasonToZpz", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            JsonObject p = own(r.user(), o)[1];
            JsonObject x = o.has("leave") ? o.getAsJsonObject("leave") : o.has("end") ? o.getAsJsonObject("end") : o.getAsJsonObject("overtime");
            if (x == null) throw new Fail(REFUSED, "暂无申请");
            return r.ok("获取成功", obj("content", str(x, "content"), "time", str(x, "time"), "old_money", str(p, "money"),
                    "new_money", str(x, "money")));
        });
        s.api("Pub/get_end_early", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            own(r.user(), o, "10");
            return r.ok("获取成功", obj("remark", str(o.getAsJsonObject("leave"), "content")));
        });
        s.api("Pub/end_early_ok", r -> {
            JsonObject d = r.data(), o = Store.find("order", str(d, "id"));
            JsonObject p = own(r.user(), o, "10")[1];
            BigDecimal m = amount(str(d, "money"), "请输入正确的结算工资");
            if (m.compareTo(new BigDecimal(str(p, "money"))) > 0) throw new Fail(REFUSED, "结算工资不能高于岗位工资");
            o.getAsJsonObject("leave").addProperty("money", money(m));
            step(o, "11", "招聘者同意早退，结算工资" + money(m) + "元");
            return r.ok("已同意早退", null);
        });
        s.api("Pub/can_not_end_early", r -> {
            JsonObject o = Store.find("order", str(r.data(), "id"));
            own(r.user(), o, "10");
            o.remove("leave");
            step(o, "6", "招聘者拒绝早退");
            return r.ok("已拒绝早退", null);
        });

        // workers for a one-key action or a picker: 1 sign-in, 3 completion, 2 reserve, 4 overtime, 5 early end
        s.api("Tiqian/getOnekeyUserList", r -> {
            JsonObject d = r.data();
            JsonArray list = new JsonArray();
            for (JsonObject o : picked(mine(r.user(), str(d, "pinfo_id")), str(d, "state"), null)) {
                JsonObject a = person(user(o.get("user_id").getAsInt()));
                a.addProperty("user_id", str(o, "user_id"));
                a.addProperty("true_name", str(a, "nickname"));
                a.addProperty("qd_time", str(o, "qd_time"));
                list.add(a);
            }
            return r.ok("获取成功", list);
        });
        s.api("Login/onekey", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String type = str(d, "state");
            JsonObject[] jp = mine(u, str(d, "pinfo_id"));
            for (JsonObject o : picked(jp, type, str(d, "user_str"))) {
                if ("1".equals(type)) step(o, "6", "招聘者确认签到");
                if ("3".equals(type)) complete(jp, o);
                if ("2".equals(type)) {
                    boolean kept = false;
                    for (JsonObject t : Store.table("reserve")) {
                        kept |= t.get("user_id").getAsInt() == u.id && str(t, "qzz_id").equals(str(o, "user_id"));
                    }
                    if (!kept) Store.insert("reserve", obj("user_id", String.valueOf(u.id), "qzz_id", str(o, "user_id")));
                }
            }
            return r.ok("1".equals(type) ? "确认签到成功" : "3".equals(type) ? "确认完成成功" : "人才储备成功", null);
        });
        s.api("workovertime/get_canworktimes", r -> {
            JsonObject p = mine(r.user(), str(r.data(), "id"))[1];
            return r.ok("获取成功", obj("work_time", str(p, "work_time")));
        });
        // an overtime order for the chosen workers; it takes effect once paid
        s.api("workovertime/please_last", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            JsonObject[] jp = mine(u, str(d, "pinfo_id"));
            BigDecimal m = amount(str(d, "money"), "请输入正确的加班工资");
            if (str(d, "jb_start_time").isEmpty() || str(d, "jb_end_time").isEmpty()) throw new Fail(REFUSED, "请选择加班时间");
            int n = picked(jp, "4", str(d, "user_str")).size();
            BigDecimal gz = m.multiply(BigDecimal.valueOf(n)), bx = BigDecimal.valueOf(n);
            JsonObject pay = obj("kind", "overtime", "ref", str(jp[1], "id"), "money", money(gz.add(bx)), "paid", "0",
                    "user_str", str(d, "user_str"), "time", str(d, "jb_start_time") + "~" + str(d, "jb_end_time"), "wage", money(m));
            pay.addProperty("user_id", u.id);
            Store.insert("payment", pay);
            return r.ok("获取成功", obj("gz_money", money(gz), "bx_money", money(bx), "pay_money", money(gz.add(bx)),
                    "order_id", str(pay, "id")));
        });
        s.api("Tiqian/earlyEndWork", r -> {
            JsonObject d = r.data();
            JsonObject[] jp = mine(r.user(), str(d, "pinfo_id"));
            if (str(d, "tqjs_content").isEmpty()) throw new Fail(REFUSED, "请描述提前结束工作原因");
            if (str(d, "tqjs_time").isEmpty()) throw new Fail(REFUSED, "请选择兼职结束时间");
            BigDecimal m = amount(str(d, "money"), "请输入正确的结算工资");
            if (m.compareTo(new BigDecimal(str(jp[1], "money"))) > 0) throw new Fail(REFUSED, "结算工资不能高于岗位工资");
            for (JsonObject o : picked(jp, "5", str(d, "user_str"))) {
                o.add("end", obj("time", str(d, "tqjs_time"), "content", str(d, "tqjs_content"), "money", money(m), "state", "0"));
                step(o, "6", "招聘者申请提前结束工作（" + str(d, "tqjs_time") + "），结算工资" + money(m) + "元");
            }
            return r.ok("提前结束工作申请已发送", null);
        });

        s.api("Tiqian/getOtherDetails", r -> {
            JsonObject[] jp = mine(r.user(), str(r.data(), "pinfo_id"));
            JsonObject b = summary(jp);
            String pid = str(jp[1], "id");
            b.addProperty("ybm_num", String.valueOf(count(pid, null)));
            b.addProperty("yfq_num", String.valueOf(count(pid, Arrays.asList("3", "4", "14"))));
            b.addProperty("sjlu_num", String.valueOf(count(pid, ADMITTED)));
            b.addProperty("is_xiajia", tab(jp[1]) == 1 ? "1" : "2");
            b.add("list", newest(jp[1].getAsJsonArray("log")));
            return r.ok("获取成功", b);
        });
        // offline: applicants are turned away and the day's unused prepayment goes back to the balance
        s.api("Pub/del_pub", r -> {
            Store.User u = r.user();
            JsonObject[] jp = mine(u, str(r.data(), "id"));
            if (tab(jp[1]) != 1) throw new Fail(REFUSED, "岗位已开始工作，不能下架");
            for (JsonObject o : orders(str(jp[1], "id"))) {
                if ("1".equals(str(o, "state")) || "2".equals(str(o, "state"))) step(o, "3", "岗位已下架");
            }
            jp[1].addProperty("offline", true);
            log(jp[1], "岗位已下架");
            if ("1".equals(str(jp[0], "paid"))) {
                WalletApi.log(u, 1, new BigDecimal(str(jp[1], "money")).multiply(new BigDecimal(str(jp[1], "num"))), "岗位下架退款");
            }
            return r.ok("下架成功", null);
        });
    }

    /** Pub/expect_payment: the job (unpaid) with one day per date, and its payment. */
    private static JsonObject publish(Req r) {
        Store.User u = r.user();
        if (!"2".equals(str(u.info, "identity"))) throw new Fail(REFUSED, "请切换为招聘者身份");
        JsonObject d = r.data();
        String sort = null;
        for (String[] c : SORTS) if (c[0].equals(str(d, "sortId")) && !"0".equals(c[2])) sort = c[1];
        if (sort == null) throw new Fail(REFUSED, "请选择职位分类");
        if (str(d, "title").isEmpty()) throw new Fail(REFUSED, "请输入标题");
        if (str(d, "work_address").isEmpty()) throw new Fail(REFUSED, "请选择工作地点");
        if (str(d, "phone").isEmpty()) throw new Fail(REFUSED, "请输入电话号码");
        JsonArray dates = d.has("dates") ? d.getAsJsonArray("dates") : new JsonArray();
        if (dates.size() == 0) throw new Fail(REFUSED, "请选择日期");
        JsonObject j = obj("name", str(d, "title"), "classify", str(d, "sortId"), "class_name", sort, "province", str(d, "selectedProvince"),
                "city", str(d, "selectedCity"), "area", str(d, "selectedArea"), "address", str(d, "work_address"), "lat", str(d, "lat"),
                "lng", str(d, "lng"), "ad_code", str(d, "cityCode"), "link_tel", str(d, "phone"), "if_recruit", str(d, "direct_admit"),
                "label_ids", str(d, "label_str"), "pub_user", name(u), "pub_avatar", str(u.info, "avatar"), "paid", "0");
        j.addProperty("user_id", u.id);
        j.addProperty("address_info", str(d, "selectedCity") + str(d, "selectedArea") + str(d, "work_address"));
        j.addProperty("is_buy_bx", 2);
        JsonArray imgs = new JsonArray(), labels = new JsonArray(), remarks = new JsonArray(), days = new JsonArray(), bm = new JsonArray();
        for (String img : str(d, "position_img").split(",")) if (!img.isEmpty()) imgs.add(img);
        for (String id : str(d, "label_str").split(",")) for (String[] l : LABELS) if (l[0].equals(id)) labels.add(l[1]);
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, max = BigDecimal.ZERO;
        for (JsonElement e : dates) {
            JsonObject x = e.getAsJsonObject();
            String date = date(str(x, "date"));
            List<String> slots = new ArrayList<>();
            if (x.has("work_time")) for (JsonElement t : x.getAsJsonArray("work_time")) slots.add(t.getAsString());
            if (slots.isEmpty()) throw new Fail(REFUSED, "请选择" + date + "的上班时间");
            int num;
            try {
                num = Integer.parseInt(str(x, "people_num"));
            } catch (NumberFormatException ex) {
                num = 0;
            }
            if (num < 1) throw new Fail(REFUSED, "请输入" + date + "的招聘人数");
            BigDecimal m = amount(str(x, "work_salary"), "请输入" + date + "的薪资");
            BigDecimal sum = m.multiply(BigDecimal.valueOf(num));
            total = total.add(sum);
            max = max.max(m);
            JsonObject p = obj("day", date.length() == 10 ? date.substring(5) : date, "date", date, "work_time", String.join(",", slots),
                    "num", String.valueOf(num), "money", money(m), "remark", str(x, "work_content"));
            p.addProperty("id", Store.nextId());
            p.addProperty("offline", false);
            p.add("log", new JsonArray());
            log(p, "发布岗位");
            days.add(p);
            bm.add(obj("id", str(p, "id"), "work_time", str(p, "day") + " " + str(p, "work_time")));
            if (!str(x, "work_content").isEmpty()) remarks.add(str(x, "work_content"));
            JsonArray kv = new JsonArray();
            kv.add(obj("key", "上班时间", "value", str(p, "work_time")));
            kv.add(obj("key", "招聘人数", "value", num + "人"));
            kv.add(obj("key", "薪资", "value", money(m) + "元/人"));
            JsonObject line = obj("day", date, "allmoney", money(sum));
            line.add("list", kv);
            lines.add(line);
        }
        j.add("position_img", imgs);
        j.add("label_arr", labels);
        j.add("remark_list", remarks);
        j.add("pos_info_list", days);
        j.add("bm_info_list", bm);
        j.addProperty("max_money", money(max));
        String first = str(days.get(0).getAsJsonObject(), "day"), last = str(days.get(days.size() - 1).getAsJsonObject(), "day");
        j.addProperty("work_time_str", (first.equals(last) ? first : first + "至" + last) + " " + str(days.get(0).getAsJsonObject(), "work_time"));
        Store.insert("job", j);
        JsonObject pay = obj("kind", "job", "ref", str(j, "id"), "money", money(total), "paid", "0");
        pay.addProperty("user_id", u.id);
        Store.insert("payment", pay);
        JsonObject out = obj("order_id", str(pay, "id"), "money", money(total));
        out.add("list", lines);
        return r.ok("提交成功，请支付", out);
    }

    /** Pub/pay and workovertime/please_work: WeChat and Alipay hand out an order that stays unpaid; 3 pays from the balance. */
    private static JsonObject pay(Req r) {
        Store.User u = r.user();
        JsonObject d = r.data(), pay = payment(u, str(d, "order_id"));
        switch (str(d, "type")) {
            case "1":
                // Unlike a real WeChat Pay order, the prepay id, nonce and sign here are random
                // hex made on the spot rather than issued by WeChat Pay and signed with a merchant
                // key. No WeChat payment can complete, and this branch leaves the payment row at
                // paid "0".
                return r.ok("获取成功", obj("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + Store.hex(12),
                        "noncestr", Store.hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Store.hex(16)));
            case "2":
                // Unlike a real Alipay order string, this body carries only the payment id and
                // amount, with no app id and no signature. Alipay cannot complete it, and the
                // payment row stays at paid "0".
                return r.ok("获取成功", obj("body", "out_trade_no=" + str(pay, "id") + "&total_amount=" + str(pay, "money")));
            case "3":
                BigDecimal m = new BigDecimal(str(pay, "money"));
                List<JsonObject> workers = "job".equals(str(pay, "kind")) ? null : picked(pos(str(pay, "ref")), "4", str(pay, "user_str"));
                if (WalletApi.balance(u).compareTo(m) < 0) throw new Fail(REFUSED, "余额不足");
                WalletApi.log(u, 2, m, workers == null ? "发布岗位" : "加班费");
                pay.addProperty("paid", "1");
                if (workers == null) {
                    JsonObject j = Store.find("job", str(pay, "ref"));
                    j.addProperty("paid", "1");
                    for (JsonElement e : j.getAsJsonArray("pos_info_list")) log(e.getAsJsonObject(), "支付成功，开始招聘");
                } else {
                    for (JsonObject o : workers) {
                        o.add("overtime", obj("time", str(pay, "time"), "content", "", "money", str(pay, "wage"), "state", "0"));
                        step(o, "6", "招聘者发起加班（" + str(pay, "time") + "），加班工资" + str(pay, "wage") + "元");
                    }
                }
                return StubServer.envelope(PAID, "支付成功", null);
            default:
                throw new Fail(Fail.MISSING, "请选择支付方式");
        }
    }

    private static JsonObject payment(Store.User u, String id) {
        JsonObject pay = Store.find("payment", id);
        if (pay.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "订单不存在");
        if ("1".equals(str(pay, "paid"))) throw new Fail(REFUSED, "订单已支付");
        return pay;
    }

    /** The tab of a job day: 1 recruiting, 2 working, 3 finished, 4 offline. */
    static int tab(JsonObject p) {
        if (p.get("offline").getAsBoolean()) return 4;
        boolean work = false, ended = false, due = false;
        for (JsonObject o : orders(str(p, "id"))) {
            String st = str(o, "state");
            work |= WORKING.contains(st);
            ended |= ENDED.contains(st);
            due |= "2".equals(st);
        }
        return work || ended && due ? 2 : ended ? 3 : 1;
    }

    private static JsonObject row(JsonObject j, JsonObject p) {
        String pid = str(p, "id");
        int t = tab(p);
        JsonObject o = obj("classify", str(j, "classify"), "city", str(j, "city"), "name", str(j, "name"), "money", str(p, "money") + "元/人",
                "num", str(p, "num"), "class_name", str(j, "class_name"), "enroll", String.valueOf(count(pid, ADMITTED)),
                "lq_bm_button", t == 1 ? "1" : "2", "is_bmnum", String.valueOf(count(pid, Collections.singletonList("1"))),
                "is_red_ts", "2", "is_red_word", "1".equals(str(j, "paid")) ? "" : "未支付", "ck_button", "1",
                "work_time", str(p, "work_time"), "day_text", str(p, "day"));
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("pinfo_id", p.get("id").getAsInt());
        String[][] counts = {{"dqd_num", "2"}, {"yqd_num", "6"}, {"dqr_num", "5"}, {"ysy_num", "12"}, {"gzwc_num", "8"}, {"dqrwc_num", "7"}};
        for (String[] c : counts) o.addProperty(c[0], String.valueOf(count(pid, Collections.singletonList(c[1]))));
        return o;
    }

    private static JsonObject summary(JsonObject[] jp) {
        JsonObject b = obj("name", str(jp[0], "name"), "city", str(jp[0], "city"), "money", str(jp[1], "money") + "元/人",
                "work_time", str(jp[1], "day") + " " + str(jp[1], "work_time"), "day_text", str(jp[1], "day"));
        b.addProperty("id", jp[1].get("id").getAsInt());
        b.addProperty("pinfo_id", jp[1].get("id").getAsInt());
        return b;
    }

    /** The DYY row action: 1 no-show, 2 confirm sign-in, 3 early-leave reason, 4/5/6 view pay, 7 confirm done, 8/9 view a request. */
    private static String button(JsonObject o) {
        switch (str(o, "state")) {
            case "2": return "1";
            case "5": return "2";
            case "7": return "7";
            case "10": return "3";
            case "11": return "4";
            case "13": return "6";
            case "6": return o.has("end") ? "8" : o.has("overtime") ? "1".equals(str(o.getAsJsonObject("overtime"), "state")) ? "5" : "9" : "";
            default: return "";
        }
    }

    /** Orders of a job day for a one-key type; with user_str, exactly those workers (else a refusal). */
    private static List<JsonObject> picked(JsonObject[] jp, String type, String users) {
        List<String> states = "1".equals(type) ? Collections.singletonList("5") : "3".equals(type) ? Arrays.asList("6", "7")
                : "2".equals(type) ? Collections.singletonList("8") : Collections.singletonList("6");
        List<JsonObject> out = new ArrayList<>();
        List<String> want = users == null ? null : new ArrayList<>(Arrays.asList(users.split(",")));
        for (JsonObject o : orders(str(jp[1], "id"))) {
            if (states.contains(str(o, "state")) && (want == null || want.remove(str(o, "user_id")))) out.add(o);
        }
        if (want != null && (!want.isEmpty() || out.isEmpty())) throw new Fail(REFUSED, "请选择人员");
        return out;
    }

    /** Completion: the worker is paid the day's wage. */
    private static void complete(JsonObject[] jp, JsonObject o) {
        step(o, "8", "招聘者确认工作完成");
        WalletApi.log(user(o.get("user_id").getAsInt()), 1, new BigDecimal(str(jp[1], "money")).add(RecordApi.overtime(o)), "兼职工资：" + str(jp[0], "name"));
    }

    /** The job and the day with this id. */
    static JsonObject[] pos(String id) {
        for (JsonObject j : Store.table("job")) {
            for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{j, e.getAsJsonObject()};
            }
        }
        throw new Fail(Fail.MISSING, "岗位不存在");
    }

    /** A job day of this recruiter. */
    private static JsonObject[] mine(Store.User u, String id) {
        JsonObject[] jp = pos(id);
        if (jp[0].get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
        return jp;
    }

    /** The job day of an order of this recruiter, the order being in one of these states (any when none given). */
    private static JsonObject[] own(Store.User u, JsonObject o, String... states) {
        if (o.get("pub_id").getAsInt() != u.id) throw new Fail(REFUSED, "无权操作");
        if (states.length > 0) need(o, states);
        return pos(str(o, "pinfo_id"));
    }

    static void need(JsonObject o, String... states) {
        if (!Arrays.asList(states).contains(str(o, "state"))) throw new Fail(REFUSED, "当前状态不能进行此操作");
    }

    /** A timeline step to this state; the other side is told by a system message, whose extra reloads its open details. */
    static void step(JsonObject o, String state, String text) {
        o.addProperty("state", state);
        o.getAsJsonArray("log").add(obj("create_time", now(), "content", text, "is_red", "12".equals(state) ? "1" : "0"));
        String seeker = "qzz" + o.get("user_id").getAsInt(), pub = "zpz" + o.get("pub_id").getAsInt();
        StubServer.rongcloud.accept(Req.acting.id == o.get("user_id").getAsInt()
                ? new String[]{seeker, pub, text, obj("type", "2", "pinfo_id", str(o, "pinfo_id")).toString()}
                : new String[]{pub, seeker, text, obj("type", "1", "order_id", str(o, "id")).toString()});
    }

    private static void log(JsonObject p, String text) {
        p.getAsJsonArray("log").add(obj("create_time", now(), "content", text, "is_red", "0"));
    }

    private static List<JsonObject> jobs(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : Store.table("job")) if (j.get("user_id").getAsInt() == u.id) out.add(j);
        return out;
    }

    static List<JsonObject> orders(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.table("order")) if (str(o, "pinfo_id").equals(pid)) out.add(o);
        return out;
    }

    /** The seeker's live (not turned away or cancelled) order for this job day. */
    static JsonObject active(int uid, String pid) {
        for (JsonObject o : orders(pid)) {
            if (o.get("user_id").getAsInt() == uid && !Arrays.asList("3", "4", "14").contains(str(o, "state"))) return o;
        }
        return null;
    }

    private static int count(String pid, List<String> states) {
        int n = 0;
        for (JsonObject o : orders(pid)) if (states == null ? !"14".equals(str(o, "state")) : states.contains(str(o, "state"))) n++;
        return n;
    }

    static int history(Store.User w, List<String> states) {
        int n = 0;
        for (JsonObject o : Store.table("order")) if (o.get("user_id").getAsInt() == w.id && states.contains(str(o, "state"))) n++;
        return n;
    }

    private static int num(JsonObject p) {
        return Integer.parseInt(str(p, "num"));
    }

    static Store.User user(int id) {
        for (Store.User u : Store.users.values()) if (u.id == id) return u;
        throw new Fail(Fail.MISSING, "用户不存在");
    }

    static String name(Store.User u) {
        String n = str(u.info, "true_name").isEmpty() ? str(u.info, "nickname") : str(u.info, "true_name");
        return n.isEmpty() ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : n;
    }

    /** nickname, avatar (a default one when none), mobile, age and sex (from the ID card, when verified). */
    static JsonObject person(Store.User w) {
        String card = str(w.info, "id_card");
        boolean id = card.length() == 18;
        String avatar = str(w.info, "avatar").isEmpty() ? "https://images.example/avatar/default.png" : str(w.info, "avatar");
        return obj("nickname", name(w), "avatar", avatar, "mobile", w.mobile,
                "age", id ? String.valueOf(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(card.substring(6, 10))) : "",
                "sex", id ? (card.charAt(16) - '0') % 2 == 1 ? "男" : "女" : "");
    }

    /** "2025年5月20" (the date picker's form) as "2025-05-20". */
    private static String date(String s) {
        String[] p = s.split("[年月日]");
        return p.length < 3 ? s : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static BigDecimal amount(String s, String msg) {
        try {
            BigDecimal m = new BigDecimal(s);
            if (m.signum() > 0 && m.scale() <= 2) return m;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail(REFUSED, msg);
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    static JsonArray newest(JsonArray log) {
        JsonArray a = new JsonArray();
        for (int i = log.size() - 1; i >= 0; i--) a.add(log.get(i));
        return a;
    }

    static List<JsonObject> page(List<JsonObject> rows, JsonObject d) {
        int limit = str(d, "limit").isEmpty() ? 10 : Integer.parseInt(str(d, "limit"));
        int from = (Math.max(1, str(d, "page").isEmpty() ? 1 : Integer.parseInt(str(d, "page"))) - 1) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }
}
