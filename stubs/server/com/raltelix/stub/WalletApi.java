// Stand-in for the app's backend: wallet, withdrawals and salary flow.
package com.raltelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class WalletApi {
    private static final int REFUSED = 400;
    private static final String[] WAY = {"", "微信", "支付宝"};

    static void register(StubServer s) {
        salary(s);
        // state 1: the money log, 2: the withdrawals
        s.api("User/money_log", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            boolean log = !"2".equals(str(d, "state"));
            JsonArray list = new JsonArray();
            for (JsonObject row : page(mine(log ? "money_log" : "withdrawal", u), d)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", log ? str(row, "title") : "提现到" + WAY[row.get("state").getAsInt()]);
                o.addProperty("money", str(row, "money"));
                o.addProperty("create_time", str(row, "create_time"));
                o.addProperty("state", log ? row.get("state").getAsInt() : 2);
                list.add(o);
            }
            JsonObject w = new JsonObject();
            w.addProperty("money", money(balance(u)));
            w.add("list", list);
            return r.ok("获取成功", w);
        });
        s.api("User/getUserWithdrawalInfo", r -> {
            JsonObject i = r.user().info, o = new JsonObject();
            o.addProperty("is_wx", str(i, "wx_openid").isEmpty() ? "2" : "1");
            o.addProperty("wx_openid", str(i, "wx_openid"));
            o.addProperty("wx_truename", str(i, "wx_turename"));
            o.addProperty("is_ali", str(i, "ali_account").isEmpty() ? "2" : "1");
            o.addProperty("ali_account", str(i, "ali_account"));
            o.addProperty("ali_truename", str(i, "ali_truename"));
            return r.ok("获取成功", o);
        });
        // state 1 WeChat (openid, nickname), 2 Alipay (account, real name); confirmed by the SMS code
        s.api("User/bind", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String state = str(d, "state"), id = str(d, "openid"), name = str(d, "name");
            if (!"1".equals(state) && !"2".equals(state)) throw new Fail(Fail.MISSING, "缺失state");
            if (id.isEmpty()) throw new Fail(Fail.MISSING, "1".equals(state) ? "缺失openid" : "请输入支付宝账号");
            if ("2".equals(state) && name.isEmpty()) throw new Fail(REFUSED, "请输入支付宝姓名");
            code(u, d);
            u.info.addProperty("1".equals(state) ? "wx_openid" : "ali_account", id);
            u.info.addProperty("1".equals(state) ? "wx_turename" : "ali_truename", name);
            return r.ok("绑定成功", null);
        });
        s.api("Withdrawal/getUserMobile", r -> {
            String m = r.user().mobile;
            JsonObject o = new JsonObject();
            o.addProperty("mobile", m);
            o.addProperty("show_mobile", m.substring(0, 3) + "****" + m.substring(7));
            return r.ok("获取成功", o);
        });
        // token only: "1" a withdrawal password is set, "2" none
        s.api("Withdrawal/getUserSetPass", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_withdrawal_password", str(r.user().info, "withdrawal_password").isEmpty() ? "2" : "1");
            return r.ok("获取成功", o);
        });
        s.api("Withdrawal/setWithdrawalPassword", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String pw = str(d, "password");
            if (!pw.matches("\\d{6}")) throw new Fail(REFUSED, "提现密码为6位数字");
            code(u, d);
            u.info.addProperty("withdrawal_password", pw);
            return r.ok("提现密码设置成功", null);
        });
        // A request only: the stand-in records it as pending and takes the amount from the balance.
        s.api("User/withdrawal", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String state = str(d, "state"), pw = str(d, "withdrawal_password");
            if (!"1".equals(state) && !"2".equals(state)) throw new Fail(Fail.MISSING, "缺失state");
            if (!"1".equals(str(u.info, "if_auth"))) throw new Fail(REFUSED, "请先实名认证");
            String account = str(u.info, "1".equals(state) ? "wx_openid" : "ali_account");
            if (account.isEmpty()) throw new Fail(REFUSED, "请先绑定" + WAY[Integer.parseInt(state)]);
            BigDecimal m;
            try {
                m = new BigDecimal(str(d, "money"));
            } catch (NumberFormatException e) {
                throw new Fail(REFUSED, "请输入正确的提现金额");
            }
            if (m.signum() <= 0 || m.scale() > 2) throw new Fail(REFUSED, "请输入正确的提现金额");
            if (m.compareTo(balance(u)) > 0) throw new Fail(REFUSED, "余额不足");
            // the WeChat screen sends no password; a password sent, and any Alipay withdrawal, is checked
            if ("2".equals(state) || !pw.isEmpty()) {
                if (str(u.info, "withdrawal_password").isEmpty()) throw new Fail(REFUSED, "请先设置提现密码");
                if (!pw.equals(str(u.info, "withdrawal_password"))) throw new Fail(REFUSED, "提现密码错误");
            }
            JsonObject w = new JsonObject();
            w.addProperty("user_id", u.id);
            w.addProperty("state", Integer.parseInt(state));
            w.addProperty("account", account);
            w.addProperty("money", money(m));
            w.addProperty("status", "审核中");
            w.addProperty("create_time", now());
            Store.insert("withdrawal", w);
            log(u, 2, m, "提现到" + WAY[Integer.parseInt(state)]);
            return r.ok("提现申请已提交", null);
        });
    }

    /** The salary flow: the recruiter's paid job days, what was paid in and what went out as wages. */
    private static void salary(StubServer s) {
        s.api("Tiqian/getSalaryFlowList", r -> {
            Store.User u = r.user();
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : Store.table("job")) {
                if (j.get("user_id").getAsInt() != u.id || !"1".equals(str(j, "paid"))) continue;
                for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                    Flow f = new Flow(j, e.getAsJsonObject());
                    total = total.add(f.wages);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(f.p, "id"));
                    o.addProperty("name", str(j, "name"));
                    o.addProperty("work_time", str(f.p, "day") + " " + str(f.p, "work_time"));
                    o.addProperty("create_time", f.time);
                    o.addProperty("actual_money_word", "实付：￥" + money(f.paid));
                    o.addProperty("release_money_word", "已发放：￥" + money(f.wages));
                    rows.add(0, o);
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("total_salary_money", money(total));
            b.add("list", StubServer.GSON.toJsonTree(page(rows, r.data())));
            return r.ok("获取成功", b);
        });
        s.api("Tiqian/getSalaryDetails", r -> {
            Flow f = flow(r);
            JsonObject b = new JsonObject();
            b.addProperty("id", str(f.p, "id"));
            b.addProperty("work_word", str(f.j, "name") + " " + str(f.p, "day") + " " + str(f.p, "work_time"));
            b.addProperty("type_word", str(f.j, "class_name"));
            b.addProperty("create_time", f.time);
            String[][] m = {{"yzf_money", money(f.prepay)}, {"fw_money", "0.00"}, {"jbgz_money", money(f.overtime)},
                    {"jbfw_money", money(f.fee)}, {"sjyr_money", money(f.employed)}, {"gz_money", money(f.wages)}};
            for (String[] x : m) b.addProperty(x[0], x[1]);
            b.add("list", f.lines);
            b.add("list_personnel", f.people);
            return r.ok("获取成功", b);
        });
        // the report: a CSV file served at a new random address
        s.api("Tiqian/getExcelUrl", r -> {
            Flow f = flow(r);
            StringBuilder csv = new StringBuilder("\uFEFF" + str(f.j, "name") + "," + str(f.p, "day") + " " + str(f.p, "work_time") + "\n");
            for (JsonElement e : f.lines) csv.append(str(e.getAsJsonObject(), "word")).append(',').append(str(e.getAsJsonObject(), "content")).append('\n');
            csv.append("姓名,签到时间,完成时间,状态,工资\n");
            for (JsonElement e : f.people) {
                JsonObject o = e.getAsJsonObject();
                for (String k : new String[]{"qzz_name", "qd_time", "over_time", "state_word"}) csv.append(str(o, k)).append(',');
                csv.append(str(o, "money")).append('\n');
            }
            String path = "/download/liushui-" + Store.hex(8) + ".csv";
            StubServer.files.put(path, new Object[]{"text/csv; charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8)});
            JsonObject o = new JsonObject();
            o.addProperty("download_url", "https://app.company.example" + path);
            return r.ok("获取成功", o);
        });
    }

    /** A job day ("id") of the requesting recruiter, paid. */
    private static Flow flow(Req r) {
        Store.User u = r.user();
        JsonObject[] jp = PublishApi.pos(str(r.data(), "id"));
        if (jp[0].get("user_id").getAsInt() != u.id || !"1".equals(str(jp[0], "paid"))) throw new Fail(REFUSED, "流水不存在");
        return new Flow(jp[0], jp[1]);
    }

    /** The money of one job day: prepaid wages, paid overtime, wages paid out, and its workers. */
    private static final class Flow {
        final JsonObject j, p;
        final String time;
        BigDecimal prepay, overtime = BigDecimal.ZERO, fee = BigDecimal.ZERO, employed = BigDecimal.ZERO, wages = BigDecimal.ZERO, paid;
        final JsonArray lines = new JsonArray(), people = new JsonArray();

        Flow(JsonObject j, JsonObject p) {
            this.j = j;
            this.p = p;
            time = str(p.getAsJsonArray("log").get(0).getAsJsonObject(), "create_time");
            BigDecimal day = new BigDecimal(str(p, "money"));
            prepay = day.multiply(new BigDecimal(str(p, "num")));
            line("预付工资", prepay);
            for (JsonObject pay : Store.table("payment")) {
                if (!"overtime".equals(str(pay, "kind")) || !str(p, "id").equals(str(pay, "ref")) || !"1".equals(str(pay, "paid"))) continue;
                BigDecimal gz = new BigDecimal(str(pay, "wage")).multiply(BigDecimal.valueOf(str(pay, "user_str").split(",").length));
                overtime = overtime.add(gz);
                fee = fee.add(new BigDecimal(str(pay, "money")).subtract(gz));
                line("加班费（" + str(pay, "time") + "）", new BigDecimal(str(pay, "money")));
            }
            paid = prepay.add(overtime).add(fee);
            if (p.get("offline").getAsBoolean()) {
                line("岗位下架退款", prepay);
                paid = paid.subtract(prepay);
            }
            for (JsonObject o : PublishApi.orders(str(p, "id"))) {
                String st = str(o, "state");
                if (Arrays.asList("1", "3", "4", "14").contains(st)) continue;
                Store.User w = null;
                for (Store.User x : Store.users.values()) if (x.id == o.get("user_id").getAsInt()) w = x;
                JsonArray log = o.getAsJsonArray("log"), words = new JsonArray();
                for (JsonElement e : log) words.add(str(e.getAsJsonObject(), "create_time") + " " + str(e.getAsJsonObject(), "content"));
                JsonObject last = log.get(log.size() - 1).getAsJsonObject();
                boolean done = "8".equals(st);
                if (Arrays.asList("6", "7", "8", "10", "11", "13").contains(st)) employed = employed.add(day);
                if (done) {
                    wages = wages.add(day);
                    line("发放工资：" + PublishApi.name(w), day);
                }
                JsonObject a = new JsonObject();
                a.addProperty("qzz_name", PublishApi.name(w));
                a.addProperty("order_id", str(o, "id"));
                a.addProperty("qd_time", str(o, "qd_time"));
                a.addProperty("over_time", done ? str(last, "create_time") : "");
                a.addProperty("state_word", str(last, "content"));
                a.addProperty("money", money(done ? day : BigDecimal.ZERO));
                a.add("word_list", words);
                people.add(a);
            }
        }

        private void line(String word, BigDecimal m) {
            JsonObject o = new JsonObject();
            o.addProperty("word", word);
            o.addProperty("content", money(m) + "元");
            lines.add(o);
        }
    }

    /** Adds (state 1) or takes (state 2) money from the user's balance and writes it in the money log. */
    static void log(Store.User u, int state, BigDecimal m, String title) {
        u.info.addProperty("balance", money(state == 1 ? balance(u).add(m) : balance(u).subtract(m)));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("title", title);
        row.addProperty("money", money(m));
        row.addProperty("state", state);
        row.addProperty("create_time", now());
        Store.insert("money_log", row);
    }

    static BigDecimal balance(Store.User u) {
        return u.info.has("balance") ? u.info.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The SMS code last sent to the user's phone; it is used up. */
    private static void code(Store.User u, JsonObject d) {
        String code = Store.codes.get(u.mobile);
        if (code == null || !code.equals(str(d, "code"))) throw new Fail(REFUSED, "验证码错误");
        Store.codes.remove(u.mobile);
    }

    /** The user's rows of a table, newest first. */
    private static List<JsonObject> mine(String table, Store.User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.table(table)) {
            if (row.get("user_id").getAsInt() == u.id) rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }

    private static List<JsonObject> page(List<JsonObject> rows, JsonObject d) {
        int limit = Integer.parseInt(str(d, "limit").isEmpty() ? "10" : str(d, "limit"));
        int from = (Math.max(1, Integer.parseInt(str(d, "page").isEmpty() ? "1" : str(d, "page"))) - 1) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }
}
