// Stand-in for the app's backend: points (check-in, tasks, history), the shop, orders, refunds, addresses and the shop password.
package com.raltelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class ShopApi {
    private static final int REFUSED = 400, NO_SHOP_PASSWORD = 2400, WRONG_SHOP_PASSWORD = 2500;
    /** Categories, goods, tasks, rules, refund types, return address: reference data (stubs/server/shop.json). */
    private static final JsonObject DATA = load();
    /** Order status -1 refund asked, 0 unpaid, 1 paid, 2 shipped, 3 done, 4 cancelled; index status + 1. */
    private static final String[] WORDS = {"退款中", "待付款", "待发货", "待收货", "已完成", "已取消"};
    private static final String[] BUTTONS = {"5", "1", "2", "3", "4", "4"};
    /** The order list tabs 1..4 (0 is all): the status they show. */
    private static final int[] TABS = {0, 0, 1, 2, -1};
    private static final String[] TIMES = {"order_pay_time", "order_fh_time", "order_wc_time", "order_tksh_time"};

    static void register(StubServer s) {
        s.api("Home/getTaskInfo", r -> {
            Store.User u = r.user();
            JsonArray groups = tasks(u);
            boolean signed = today().equals(str(u.info, "signin_date"));
            JsonObject d = new JsonObject();
            d.addProperty("integral_number", String.valueOf(points(u)));
            d.addProperty("is_signin", signed ? "2" : "1");
            d.addProperty("signin_word", signed ? "今日已签到" : "签到领" + DATA.get("signin_points").getAsInt() + "积分");
            d.add("task_list", groups);
            return r.ok("获取成功", d);
        });
        s.api("Home/setSignIn", r -> {
            Store.User u = r.user();
            if (today().equals(str(u.info, "signin_date"))) throw no("今日已签到");
            u.info.addProperty("signin_date", today());
            int n = DATA.get("signin_points").getAsInt();
            addPoints(u, n, "每日签到");
            return r.ok("签到成功，积分+" + n, null);
        });
        s.api("Home/getPointsRule", r -> {
            r.user();
            JsonObject d = new JsonObject();
            d.add("word", DATA.get("rule"));
            return r.ok("获取成功", d);
        });
        s.api("Home/getIntegralDetail", r -> {
            Store.User u = r.user();
            tasks(u);
            return r.ok("获取成功", page(mine("points", u), r.data()));
        });

        s.api("Shop/getShopTypeList", r -> {
            r.user();
            return r.ok("获取成功", DATA.get("types"));
        });
        s.api("Shop/getGoodsList", r -> {
            r.user();
            JsonObject d = r.data();
            String type = need(d, "type_id");
            if (!type.equals("0") && find(DATA.getAsJsonArray("types"), "type_id", type) == null) throw no("分类不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement g : DATA.getAsJsonArray("goods")) {
                if (type.equals("0") || type.equals(str(g.getAsJsonObject(), "type_id"))) list.add(card(g.getAsJsonObject()));
            }
            return r.ok("获取成功", page(list, d));
        });
        s.api("Shop/searchGoodsList", r -> {
            r.user();
            JsonObject d = r.data();
            String word = need(d, "commodity_name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement g : DATA.getAsJsonArray("goods")) {
                if (str(g.getAsJsonObject(), "commodity_name").contains(word)) list.add(card(g.getAsJsonObject()));
            }
            return r.ok("获取成功", page(list, d));
        });
        s.api("Shop/getGoodsDetails", r -> {
            r.user();
            JsonObject g = goods(need(r.data(), "goods_id")), d = card(g);
            JsonArray images = new JsonArray();
            for (JsonElement url : g.getAsJsonArray("images")) {
                JsonObject i = new JsonObject();
                i.addProperty("type", "1");
                i.add("url", url);
                images.add(i);
            }
            d.add("commodity_img_arr", images);
            d.add("list", g.get("list"));
            return r.ok("获取成功", d);
        });
        s.api("Shop/redeemNow", r -> {
            Store.User u = r.user();
            JsonObject g = goods(need(r.data(), "goods_id")), d = card(g);
            tasks(u);
            BigDecimal money = new BigDecimal(str(g, "commodity_money")), balance = WalletApi.balance(u);
            boolean enough = points(u) >= g.get("commodity_integral").getAsInt();
            d.addProperty("commodity_num", "1");
            d.addProperty("is_integral", enough ? "1" : "2");
            d.addProperty("is_integral_word", "可用积分" + points(u));
            d.addProperty("is_money", balance.compareTo(money) >= 0 ? "1" : "2");
            d.addProperty("is_money_word", money.signum() > 0 ? "账户余额" + yuan(balance) + "元" : "");
            d.addProperty("is_button", enough ? "1" : "2");
            d.addProperty("put_id", "0");
            for (JsonObject a : mine("address", u)) {
                if ("1".equals(str(a, "is_mo"))) address(a, d);
            }
            return r.ok("获取成功", d);
        });

        s.api("Shoporder/payShopOrder", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), g = goods(need(d, "goods_id"));
            String put = str(d, "put_id");
            if (put.isEmpty() || put.equals("0")) throw no("请选择收货地址");
            JsonObject a = mine("address", put, u);
            password(u, str(d, "shop_password"));
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u.id);
            o.addProperty("order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Store.nextId());
            for (String k : new String[]{"goods_id", "commodity_name", "commodity_logo", "commodity_integral", "commodity_money", "commodity_money_type"}) {
                o.add(k, g.get(k));
            }
            o.addProperty("order_sh_name", str(a, "put_name"));
            o.addProperty("order_sh_phone", str(a, "put_phone"));
            o.addProperty("order_sh_address", str(a, "put_address") + " " + str(a, "put_details"));
            o.addProperty("order_content", str(d, "order_content"));
            o.addProperty("order_add_time", now());
            for (String k : TIMES) o.addProperty(k, "");
            o.addProperty("logistics_name", "");
            o.addProperty("logistics_number", "");
            o.addProperty("status", 0);
            boolean paid = pay(u, o);
            Store.insert("shop_order", o);
            if (!paid) throw no("余额不足，订单已保存为待付款");
            return r.ok("兑换成功", null);
        });
        s.api("Shoporder/orderToPay", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), o = order(u, d, 0);
            password(u, str(d, "shop_password"));
            if (!pay(u, o)) throw no("余额不足，请充值后再支付");
            return r.ok("支付成功", null);
        });
        s.api("Shoporder/getMyOrderList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            int tab = Integer.parseInt(need(d, "status"));
            if (tab < 0 || tab >= TABS.length) throw no("订单状态错误");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine("shop_order", u)) {
                if (tab == 0 || o.get("status").getAsInt() == TABS[tab]) list.add(row(o));
            }
            return r.ok("获取成功", page(list, d));
        });
        s.api("Shoporder/getOderDetails", r -> {
            Store.User u = r.user();
            JsonObject o = mine("shop_order", need(r.data(), "order_id"), u), d = row(o);
            for (String k : new String[]{"goods_id", "order_sh_name", "order_sh_phone", "order_sh_address", "order_add_time"}) d.add(k, o.get(k));
            for (String k : TIMES) d.add(k, o.get(k));
            d.addProperty("commodity_price", price(o));
            d.addProperty("pay_commodity_price", str(o, "order_pay_time").isEmpty() ? "未支付" : price(o));
            d.addProperty("order_assistant_word", str(o, "order_content").isEmpty() ? "" : "备注：" + str(o, "order_content"));
            d.add("send_logistics_number", o.get("logistics_number"));
            return r.ok("获取成功", d);
        });
        s.api("Shoporder/cancellationOfOrder", r -> {
            order(r.user(), r.data(), 0).addProperty("status", 4);
            return r.ok("订单已取消", null);
        });
        s.api("Shoporder/orderConfirmReceipt", r -> {
            JsonObject o = order(r.user(), r.data(), 2);
            o.addProperty("status", 3);
            o.addProperty("order_wc_time", now());
            return r.ok("已确认收货", null);
        });
        s.api("Shoporder/delOfOrder", r -> {
            Store.table("shop_order").remove(order(r.user(), r.data(), 3, 4));
            return r.ok("订单已删除", null);
        });
        s.api("Shoporder/geLogisticsInfo", r -> {
            JsonObject o = mine("shop_order", need(r.data(), "order_id"), r.user());
            if (str(o, "order_fh_time").isEmpty()) throw no("订单尚未发货");
            JsonArray track = new JsonArray();
            if (!str(o, "order_wc_time").isEmpty()) track.add(step(str(o, "order_wc_time"), "已签收，感谢您的使用"));
            track.add(step(str(o, "order_fh_time"), "商家已发货，" + str(o, "logistics_name") + "已揽收"));
            JsonObject d = new JsonObject();
            d.addProperty("order_id", str(o, "id"));
            d.addProperty("logistics_status_word", str(o, "order_wc_time").isEmpty() ? "运输中" : "已签收");
            d.add("logistics_name", o.get("logistics_name"));
            d.add("logistics_number", o.get("logistics_number"));
            d.addProperty("order_commodity_num", "1");
            d.add("order_commodity_logo", o.get("commodity_logo"));
            d.add("list", track);
            return r.ok("获取成功", d);
        });
        s.api("Shoporder/getMyInfo", r -> {
            Store.User u = r.user();
            JsonObject d = new JsonObject();
            d.addProperty("user_id", String.valueOf(u.id));
            d.addProperty("avatar", str(u.info, "avatar"));
            d.addProperty("nickname", u.info.has("nickname") ? str(u.info, "nickname") : u.mobile);
            d.addProperty("mobile", u.mobile);
            d.add("kf_phone", DATA.get("kf_phone"));
            return r.ok("获取成功", d);
        });

        s.api("Shoporder/refundOfOrder", r -> {
            JsonObject o = order(r.user(), r.data(), 1, 2), d = refund(o, "申请退款");
            d.add("refund_type_list", refundTypes(o));
            return r.ok("获取成功", d);
        });
        s.api("Shoporder/actionRefundOfOrder", r -> {
            JsonObject d = r.data(), o = order(r.user(), d, 1, 2);
            JsonObject type = find(refundTypes(o), "refund_type_id", str(d, "refund_type_id"));
            if (type == null) throw no("请选择退款类型");
            JsonArray images = new JsonArray();
            for (String url : str(d, "order_refund_img").split(",")) {
                if (url.isEmpty()) continue;
                if (!StubServer.files.containsKey(url.replaceFirst("^https?://[^/]+", ""))) throw no("图片不存在");
                images.add(url);
            }
            JsonObject f = new JsonObject();
            f.add("refund_type_id", type.get("refund_type_id"));
            f.add("refund_name", type.get("refund_name"));
            f.addProperty("order_refund_ly", str(d, "order_refund_ly"));
            f.add("order_refund_img", images);
            f.add("status", o.get("status"));
            f.addProperty("logistics_name", "");
            f.addProperty("logistics_number", "");
            o.add("refund", f);
            o.addProperty("status", -1);
            o.addProperty("order_tksh_time", now());
            return r.ok("退款申请已提交", null);
        });
        s.api("Shoporder/refundOfOrderInfo", r -> {
            JsonObject o = order(r.user(), r.data(), -1), f = o.getAsJsonObject("refund"), d = refund(o, "退款详情");
            boolean goodsBack = "2".equals(str(f, "refund_type_id")), sent = !str(f, "logistics_number").isEmpty();
            for (String k : new String[]{"refund_name", "order_refund_ly", "order_refund_img"}) d.add(k, f.get(k));
            d.addProperty("refund_word", !goodsBack ? "退款申请已提交，等待商家处理"
                    : sent ? "退货已寄出，等待商家收货后退款" : "请将商品寄回并填写物流单号");
            d.addProperty("refund_cl_word", "申请时间：" + str(o, "order_tksh_time"));
            d.addProperty("refund_th_show", goodsBack ? "1" : "2");
            for (String k : new String[]{"refund_th_name", "refund_th_address", "refund_th_bz"}) d.add(k, DATA.getAsJsonObject("return_address").get(k));
            d.addProperty("odd_button", goodsBack && !sent ? "1" : "2");
            d.addProperty("odd_word", sent ? "快递公司：" + str(f, "logistics_name") + "，单号：" + str(f, "logistics_number") : "");
            d.addProperty("cancellation_button", "1");
            return r.ok("获取成功", d);
        });
        s.api("Shoporder/refundOddNumbers", r -> {
            JsonObject d = r.data(), f = order(r.user(), d, -1).getAsJsonObject("refund");
            if (!"2".equals(str(f, "refund_type_id")) || !str(f, "logistics_number").isEmpty()) throw no("无需填写物流单号");
            f.addProperty("logistics_name", need(d, "logistics_name"));
            f.addProperty("logistics_number", need(d, "logistics_number"));
            return r.ok("物流单号已提交", null);
        });
        s.api("Shoporder/refundCancellation", r -> {
            JsonObject o = order(r.user(), r.data(), -1);
            o.add("status", o.remove("refund").getAsJsonObject().get("status"));
            o.addProperty("order_tksh_time", "");
            return r.ok("已取消退款申请", null);
        });

        s.api("Shop/getShopAddressList", r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : mine("address", u)) {
                JsonObject d = new JsonObject();
                d.addProperty("put_id", str(a, "id"));
                for (String k : new String[]{"put_name", "put_phone", "is_mo"}) d.add(k, a.get(k));
                d.addProperty("put_address_str", str(a, "put_address") + " " + str(a, "put_details"));
                list.add("1".equals(str(a, "is_mo")) ? 0 : list.size(), d);
            }
            return r.ok("获取成功", page(list, r.data()));
        });
        s.api("Shop/addShopAddress", r -> {
            Store.User u = r.user();
            JsonObject a = new JsonObject();
            a.addProperty("user_id", u.id);
            fill(u, a, r.data());
            Store.insert("address", a);
            return r.ok("添加成功", null);
        });
        s.api("Shop/editShopAddress", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            fill(u, mine("address", need(d, "put_id"), u), d);
            return r.ok("修改成功", null);
        });
        s.api("Shop/getAddressInfo", r -> {
            Store.User u = r.user();
            JsonObject d = new JsonObject();
            address(mine("address", need(r.data(), "put_id"), u), d);
            return r.ok("获取成功", d);
        });
        s.api("Shop/delShopAddress", r -> {
            Store.User u = r.user();
            Store.table("address").remove(mine("address", need(r.data(), "put_id"), u));
            return r.ok("删除成功", null);
        });

        s.api("Shop/setShopPassWord", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            if (!str(u.info, "shop_password").isEmpty()) throw no("交易密码已设置，请使用修改交易密码");
            u.info.addProperty("shop_password", sixDigits(d));
            return r.ok("交易密码设置成功", null);
        });
        s.api("Shop/getShopPassWord", r -> {
            Store.User u = r.user();
            JsonObject d = new JsonObject();
            d.addProperty("is_set_up", str(u.info, "shop_password").isEmpty() ? "2" : "1");
            d.addProperty("user_id", String.valueOf(u.id));
            d.addProperty("mobile", u.mobile);
            return r.ok("获取成功", d);
        });
        s.api("Shop/editShopPassWord", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            if (str(u.info, "shop_password").isEmpty()) throw no("请先设置交易密码");
            String code = Store.codes.get(u.mobile);
            if (code == null || !code.equals(str(d, "code"))) throw no("验证码错误");
            u.info.addProperty("shop_password", sixDigits(d));
            Store.codes.remove(u.mobile);
            return r.ok("交易密码修改成功", null);
        });
    }

    /** The shop's back office (no role in the app): ships the paid order with this number. For tests. */
    public static void ship(String orderNum) {
        for (JsonObject o : Store.table("shop_order")) {
            if (orderNum.equals(str(o, "order_num")) && o.get("status").getAsInt() == 1) {
                o.addProperty("status", 2);
                o.addProperty("order_fh_time", now());
                o.add("logistics_name", DATA.get("carrier"));
                o.addProperty("logistics_number", "SF" + (100000000000L + o.get("id").getAsLong()));
                return;
            }
        }
        throw new IllegalStateException("no paid order " + orderNum);
    }

    private static JsonObject load() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The task groups for the user's role; a task whose condition now holds earns its points once. */
    private static JsonArray tasks(Store.User u) {
        int identity = u.info.has("identity") ? u.info.get("identity").getAsInt() : 0;
        if (!u.info.has("task_done")) u.info.add("task_done", new JsonArray());
        JsonArray done = u.info.getAsJsonArray("task_done"), groups = new JsonArray();
        for (JsonElement e : DATA.getAsJsonArray("tasks")) {
            JsonArray list = new JsonArray();
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                int role = task.remove("identity").getAsInt();
                String when = task.remove("done_when").getAsString();
                if (role != 0 && role != identity) continue;
                if (!done.contains(task.get("id")) && met(u, when)) {
                    done.add(task.get("id"));
                    addPoints(u, task.get("task_integral_number").getAsInt(), "完成任务：" + str(task, "task_name"));
                }
                task.addProperty("is_complete", done.contains(task.get("id")) ? "2" : "1");
                list.add(task);
            }
            JsonObject group = new JsonObject();
            group.add("word", e.getAsJsonObject().get("word"));
            group.add("list", list);
            groups.add(group);
        }
        return groups;
    }

    private static boolean met(Store.User u, String when) {
        if (when.equals("auth")) return u.info.has("if_auth") && u.info.get("if_auth").getAsInt() == 1;
        if (when.equals("invite")) {
            for (Store.User o : Store.users.values()) {
                if (ProfileApi.inviteCode(u).equals(str(o.info, "invite_code"))) return true;
            }
        }
        // "table:job": the user has a row there (a published job, an application...)
        return when.startsWith("table:") && !mine(when.substring(6), u).isEmpty();
    }

    private static int points(Store.User u) {
        return u.info.has("points") ? u.info.get("points").getAsInt() : 0;
    }

    /** Adds (or with n < 0 takes) points and writes the history row. */
    private static void addPoints(Store.User u, int n, String content) {
        u.info.addProperty("points", points(u) + n);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("type", n > 0 ? "1" : "2");
        row.addProperty("number", String.valueOf(Math.abs(n)));
        row.addProperty("content", content);
        row.addProperty("add_time", now());
        Store.insert("points", row);
    }

    /** Takes the order's points (refused when short) and money from the balance; false when the balance is short. */
    private static boolean pay(Store.User u, JsonObject o) {
        tasks(u);
        int n = o.get("commodity_integral").getAsInt();
        if (points(u) < n) throw no("积分不足");
        BigDecimal m = new BigDecimal(str(o, "commodity_money"));
        if (WalletApi.balance(u).compareTo(m) < 0) return false;
        if (n > 0) addPoints(u, -n, "兑换商品：" + str(o, "commodity_name"));
        if (m.signum() > 0) WalletApi.log(u, 2, m, "积分商城：" + str(o, "commodity_name"));
        o.addProperty("status", 1);
        o.addProperty("order_pay_time", now());
        return true;
    }

    private static void password(Store.User u, String password) {
        if (str(u.info, "shop_password").isEmpty()) throw new Fail(NO_SHOP_PASSWORD, "请先设置交易密码");
        if (!password.equals(str(u.info, "shop_password"))) throw new Fail(WRONG_SHOP_PASSWORD, "交易密码错误");
    }

    private static String sixDigits(JsonObject d) {
        String pw = str(d, "shop_password");
        if (!pw.matches("\\d{6}")) throw no("交易密码须为6位数字");
        return pw;
    }

    /** The user's order of field order_id, refused unless its status is one of these. */
    private static JsonObject order(Store.User u, JsonObject d, int... status) {
        JsonObject o = mine("shop_order", need(d, "order_id"), u);
        for (int st : status) {
            if (o.get("status").getAsInt() == st) return o;
        }
        throw no("订单当前状态不能进行此操作");
    }

    /** A list row (OrderListBean). */
    private static JsonObject row(JsonObject o) {
        int st = o.get("status").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("order_id", str(o, "id"));
        d.add("order_num", o.get("order_num"));
        d.addProperty("order_word", WORDS[st + 1]);
        d.addProperty("order_status", String.valueOf(st));
        d.addProperty("order_user_id", str(o, "user_id"));
        d.add("pay_integral", o.get("commodity_integral"));
        d.add("pay_money", o.get("commodity_money"));
        d.add("pay_type", o.get("commodity_money_type"));
        d.add("order_commodity_logo", o.get("commodity_logo"));
        d.add("order_commodity_name", o.get("commodity_name"));
        d.addProperty("order_commodity_num", "1");
        d.addProperty("button_status", BUTTONS[st + 1]);
        return d;
    }

    /** The refund screens' common part (RefundBean). */
    private static JsonObject refund(JsonObject o, String title) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", str(o, "id"));
        d.add("order_commodity_name", o.get("commodity_name"));
        d.addProperty("order_commodity_num", "1");
        d.add("order_commodity_logo", o.get("commodity_logo"));
        d.addProperty("refund_type", title);
        d.addProperty("refund_type_word", "原路退回");
        d.add("refund_pay_money", o.get("commodity_money"));
        d.add("refund_pay_integral", o.get("commodity_integral"));
        return d;
    }

    /** Refund only before shipping; refund or return once shipped. */
    private static JsonArray refundTypes(JsonObject o) {
        JsonArray all = DATA.getAsJsonArray("refund_types"), types = new JsonArray();
        types.add(all.get(0));
        if (o.get("status").getAsInt() == 2) types.add(all.get(1));
        return types;
    }

    private static JsonObject step(String time, String word) {
        JsonObject s = new JsonObject();
        s.addProperty("time", time);
        s.addProperty("word", word);
        return s;
    }

    private static String price(JsonObject o) {
        String n = str(o, "commodity_integral") + "积分", m = str(o, "commodity_money") + "元";
        String type = str(o, "commodity_money_type");
        return type.equals("1") ? n : type.equals("2") ? m : n + "+" + m;
    }

    /** Checks and writes the address fields; a new default clears the old one. */
    private static void fill(Store.User u, JsonObject a, JsonObject d) {
        for (String k : new String[]{"put_name", "put_phone", "put_address", "put_details"}) need(d, k);
        if (!str(d, "put_phone").matches("1\\d{10}")) throw no("请输入正确的手机号码");
        for (String k : new String[]{"put_name", "put_phone", "put_address", "put_details"}) a.add(k, d.get(k));
        String def = "1".equals(str(d, "is_mo")) ? "1" : "2";
        if (def.equals("1")) {
            for (JsonObject o : mine("address", u)) o.addProperty("is_mo", "2");
        }
        a.addProperty("is_mo", def);
    }

    private static void address(JsonObject a, JsonObject d) {
        d.addProperty("put_id", str(a, "id"));
        for (String k : new String[]{"put_name", "put_phone", "put_address", "put_details", "is_mo"}) d.add(k, a.get(k));
        d.addProperty("put_address_str", str(a, "put_address") + " " + str(a, "put_details"));
    }

    /** A goods card (GoodListBean); the volume counts its paid orders. */
    private static JsonObject card(JsonObject g) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"goods_id", "commodity_logo", "commodity_integral", "commodity_money", "commodity_money_type", "commodity_name"}) {
            d.add(k, g.get(k));
        }
        int volume = 0;
        for (JsonObject o : Store.table("shop_order")) {
            if (str(o, "goods_id").equals(str(g, "goods_id")) && !str(o, "order_pay_time").isEmpty()) volume++;
        }
        d.addProperty("commodity_volume", String.valueOf(volume));
        return d;
    }

    private static JsonObject goods(String id) {
        JsonObject g = find(DATA.getAsJsonArray("goods"), "goods_id", id);
        if (g == null) throw no("商品不存在");
        return g;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's rows of a table, newest first. */
    private static List<JsonObject> mine(String table, Store.User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.table(table)) {
            if (str(row, "user_id").equals(String.valueOf(u.id))) rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject mine(String table, String id, Store.User u) {
        JsonObject row = Store.find(table, id);
        if (row.get("user_id").getAsInt() != u.id) throw new Fail(Fail.MISSING, "记录不存在");
        return row;
    }

    private static List<JsonObject> page(List<JsonObject> rows, JsonObject d) {
        int limit = Integer.parseInt(need(d, "limit")), from = (Math.max(1, Integer.parseInt(need(d, "page"))) - 1) * limit;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
    }

    private static String need(JsonObject d, String k) {
        String v = str(d, k);
        if (v.isEmpty()) throw new Fail(Fail.MISSING, "缺失" + k);
        return v;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static Fail no(String msg) {
        return new Fail(REFUSED, msg);
    }

    private static String yuan(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
