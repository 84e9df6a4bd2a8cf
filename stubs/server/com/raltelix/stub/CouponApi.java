// Stand-in for the app's backend: coupons and invoices.
// Table "coupon" (reference data): id, coupon_title, coupon_content, coupon_logo, expire_time, stock, merchant (mobile).
// Table "coupon_order": id, user_id, coupon_id, writeoff_code, add_time, writeoff_time, writeoff_user ("" until used).
// Table "invoice_lookup": id, user_id, invoice_type "1" company / "2" person, invoice_name ... invoice_card, is_mo "2" default.
// Table "invoice": id, user_id, pinfo_ids[], money, the header fields, content, email, create_time, status "1" / "2", pdf_url.
package com.raltelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers coupon and invoice handlers on the stub server over Store tables. Three coupons are
 * seeded at registration with an expiry 30 days ahead. Each user can claim a coupon at most once
 * and gets a random six-digit write-off code unique among orders, and only the merchant's account
 * can write the code off. An order's state is worked out on each read from its write-off time and
 * the coupon's expiry. Invoices cover the pos_info_list entries of the user's paid jobs that no
 * invoice names yet. An admin route issues an invoice by serving a generated one-page PDF.
 */
final class CouponApi {
    static final int REFUSED = 400;
    /** Merchant whose coupons are on offer (reference data). */
    static final String MERCHANT = "13813000000";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final JsonObject INFO = new JsonObject();

    static {
        INFO.addProperty("invoicekpf", "诚信人力资源服务有限公司");
        INFO.addProperty("invoiceactionts", "提交成功，电子发票将在3个工作日内开具并发送至您的邮箱");
        INFO.addProperty("invoicephone", "4000000000");
        INFO.addProperty("invoicecontent", "*人力资源服务*服务费");
        INFO.addProperty("invoicesm", "可为已支付的岗位订单开具增值税电子普通发票，开票金额为实际支付金额。");
    }

    static void register(StubServer s) {
        String expire = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000));
        coupon("满30减5元奶茶券", "<p>单笔消费满30元可用，每人限领一张。</p>", expire, 100);
        coupon("洗车8折券", "<p>到店洗车出示核销码，享8折优惠。</p>", expire, 100);
        coupon("电影票立减20元", "<p>周末场次可用。</p>", expire, 0);

        s.api("Coupon/getReceiveCouponShow", r -> {
            // a guest (no token) gets no popup and keeps browsing
            if (r.form.getOrDefault("token", "").isEmpty()) throw new Fail(AccountApi.REFUSED, "请先登录");
            Store.User u = r.user();
            String show = "2";
            for (JsonObject c : Store.table("coupon")) {
                if (claimed(u, c) == null && c.get("stock").getAsInt() > 0) show = "1";
            }
            JsonObject d = new JsonObject();
            d.addProperty("is_show", show);
            return r.ok("获取成功", d);
        });
        s.api("Coupon/getCouponList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            JsonArray list = new JsonArray();
            for (JsonObject c : page(Store.table("coupon"), d)) {
                JsonObject o = view(c, "coupon_id", "coupon_title", "coupon_logo", "expire_time");
                boolean mine = claimed(u, c) != null;
                o.addProperty("is_button", mine || c.get("stock").getAsInt() == 0 ? "2" : "1");
                o.addProperty("receive_word", mine ? "已领取" : c.get("stock").getAsInt() == 0 ? "已抢光" : "立即领取");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("coupon_word", "<p>优惠券由合作商家提供，使用以商家规则为准。</p>");
            o.add("list", list);
            return r.ok("获取成功", o);
        });
        s.api("Coupon/getCouponContent", r -> {
            r.user();
            return r.ok("获取成功", view(Store.find("coupon", need(r.data(), "coupon_id")), "coupon_title", "coupon_content", "expire_time"));
        });
        s.api("Coupon/receiveCoupon", r -> {
            Store.User u = r.user();
            JsonObject c = Store.find("coupon", need(r.data(), "coupon_id"));
            if (claimed(u, c) != null) throw new Fail(REFUSED, "您已领取过该优惠券");
            if (c.get("stock").getAsInt() == 0) throw new Fail(REFUSED, "优惠券已抢光");
            c.addProperty("stock", c.get("stock").getAsInt() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u.id);
            o.addProperty("coupon_id", c.get("id").getAsInt());
            o.addProperty("writeoff_code", newCode());
            o.addProperty("add_time", now());
            o.addProperty("writeoff_time", "");
            o.addProperty("writeoff_user", "");
            Store.insert("coupon_order", o);
            return r.ok("领取成功", null);
        });
        // type 1 unused, 2 used, 3 expired
        s.api("Coupon/userCouponList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String type = need(d, "type");
            if (!type.matches("[123]")) throw new Fail(REFUSED, "类型错误");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : Store.table("coupon_order")) {
                if (o.get("user_id").getAsInt() == u.id && state(o).equals(type)) mine.add(o);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : page(mine, d)) {
                JsonObject v = view(coupon(o), "coupon_id", "coupon_title", "coupon_logo", "expire_time");
                v.addProperty("coupon_order_id", o.get("id").getAsString());
                v.addProperty("writeoff_time", o.get("writeoff_time").getAsString());
                list.add(v);
            }
            return r.ok("获取成功", list);
        });
        s.api("Coupon/getUserCouponInfo", r -> {
            Store.User u = r.user();
            JsonObject o = Store.find("coupon_order", need(r.data(), "coupon_order_id"));
            if (o.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "记录不存在");
            JsonObject v = view(coupon(o), "coupon_title");
            v.addProperty("writeoff_code", o.get("writeoff_code").getAsString());
            v.addProperty("writeoff_qrcode", "str={\"coupon_order_id\":\"" + o.get("id").getAsString() + "\"}");
            return r.ok("获取成功", v);
        });
        // is_page 1: the scanner is the coupon's merchant; 2: the code is not for this account
        s.api("Coupon/getScanningResults", r -> {
            Store.User u = r.user();
            JsonObject o = Store.find("coupon_order", need(r.data(), "coupon_order_id"));
            JsonObject c = coupon(o);
            JsonObject v = view(c, "coupon_title", "expire_time");
            v.addProperty("is_page", u.mobile.equals(c.get("merchant").getAsString()) ? "1" : "2");
            v.addProperty("is_status", state(o).equals("2") ? "2" : "1");
            v.addProperty("writeoff_code", o.get("writeoff_code").getAsString());
            v.addProperty("add_time", o.get("add_time").getAsString());
            v.addProperty("user_name", name(o.get("user_id").getAsInt()));
            v.addProperty("writeoff_time", o.get("writeoff_time").getAsString());
            String by = o.get("writeoff_user").getAsString();
            v.addProperty("writeoff_user_phone", by.isEmpty() ? "" : user(Integer.parseInt(by)).mobile);
            return r.ok("获取成功", v);
        });
        s.api("Coupon/confirmWriteOff", r -> {
            Store.User u = r.user();
            writeOff(u, Store.find("coupon_order", need(r.data(), "coupon_order_id")));
            return r.ok("核销成功", null);
        });
        s.api("Coupon/confirmWriteOffNumber", r -> {
            Store.User u = r.user();
            String code = need(r.data(), "writeoff_code");
            for (JsonObject o : Store.table("coupon_order")) {
                if (o.get("writeoff_code").getAsString().equals(code)) {
                    writeOff(u, o);
                    return r.ok("核销成功", null);
                }
            }
            throw new Fail(REFUSED, "核销码错误");
        });
        s.api("Coupon/getWriteOffList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject o : Store.table("coupon_order")) {
                if (o.get("writeoff_user").getAsString().equals(String.valueOf(u.id))) done.add(0, o);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : page(done, d)) {
                JsonObject v = view(coupon(o), "coupon_id", "coupon_title", "expire_time");
                v.addProperty("writeoff_time", o.get("writeoff_time").getAsString());
                v.addProperty("user_name", name(o.get("user_id").getAsInt()));
                list.add(v);
            }
            return r.ok("获取成功", list);
        });
        invoices(s);
    }

    private static void invoices(StubServer s) {
        s.api("Invoice/getInvoiceList", r -> {
            Store.User u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : page(unbilled(u), r.data())) list.add(p);
            return r.ok("获取成功", list);
        });
        s.api("Invoice/getInvoiceContent", r -> {
            r.user();
            return r.ok("获取成功", INFO);
        });
        s.api("Invoice/getInvoiceWord", r -> {
            r.user();
            return r.ok("获取成功", INFO);
        });
        s.api("Invoice/getMyinvoiceLookupList", r -> {
            Store.User u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject h : page(headers(u, null), r.data())) list.add(header(h));
            return r.ok("获取成功", list);
        });
        s.api("Invoice/getInvoiceLookupList", r -> {
            Store.User u = r.user();
            String t = need(r.data(), "type");
            if (!t.equals("1") && !t.equals("2")) throw new Fail(REFUSED, "发票类型错误");
            JsonArray list = new JsonArray();
            for (JsonObject h : headers(u, t)) list.add(header(h));
            return r.ok("获取成功", list);
        });
        s.api("Invoice/addInvoiceLookup", r -> {
            Store.User u = r.user();
            JsonObject h = title(r.data());
            h.addProperty("user_id", u.id);
            Store.insert("invoice_lookup", h);
            setDefault(u, h);
            return r.ok("添加成功", null);
        });
        s.api("Invoice/editInvoiceLookup", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), h = Store.find("invoice_lookup", need(d, "lookup_id"));
            if (h.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "记录不存在");
            for (Map.Entry<String, JsonElement> e : title(d).entrySet()) h.add(e.getKey(), e.getValue());
            setDefault(u, h);
            return r.ok("修改成功", null);
        });
        s.api("Invoice/addInvoiceOrder", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), o = title(d);
            List<JsonObject> open = unbilled(u);
            JsonArray ids = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (String id : need(d, "pinfo_id_str").split(",")) {
                JsonObject p = null;
                for (JsonObject x : open) if (x.get("pinfo_id").getAsString().equals(id)) p = x;
                if (p == null) throw new Fail(REFUSED, "订单不存在或已开票");
                open.remove(p);
                ids.add(id);
                sum = sum.add(p.get("lssue_money").getAsBigDecimal());
            }
            o.remove("is_mo");
            o.addProperty("user_id", u.id);
            o.add("pinfo_ids", ids);
            o.addProperty("money", sum.setScale(2).toPlainString());
            o.addProperty("content", d.has("content") ? d.get("content").getAsString() : "");
            o.addProperty("email", d.has("email") ? d.get("email").getAsString() : "");
            o.addProperty("create_time", now());
            o.addProperty("status", "1");
            o.addProperty("pdf_url", "");
            Store.insert("invoice", o);
            return r.ok("提交成功", null);
        });
        s.api("Invoice/getInvoiceOrderList", r -> {
            Store.User u = r.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : Store.table("invoice")) if (o.get("user_id").getAsInt() == u.id) mine.add(0, o);
            JsonArray list = new JsonArray();
            for (JsonObject o : page(mine, r.data())) list.add(view(o, "order_id", "create_time", "money", "status"));
            return r.ok("获取成功", list);
        });
        s.api("Invoice/getInvoiceOrderInfo", r -> {
            JsonObject o = invoice(r.user(), r.data());
            JsonObject v = view(o, "order_id", "status", "invoice_type", "invoice_name", "invoice_number", "money", "create_time", "email", "pdf_url");
            v.addProperty("status_word", o.get("status").getAsString().equals("2") ? "已开票" : "开具中");
            v.addProperty("pinfo_word", "共" + o.getAsJsonArray("pinfo_ids").size() + "笔订单");
            return r.ok("获取成功", v);
        });
        s.api("Invoice/getPinfoList", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), o = invoice(u, d);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("pinfo_ids")) {
                for (JsonObject p : billable(u)) if (p.get("pinfo_id").getAsString().equals(id.getAsString())) rows.add(p);
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : page(rows, d)) list.add(p);
            return r.ok("获取成功", list);
        });
        // the platform's back office issues an invoice: its PDF is then served at pdf_url
        s.route("/admin/Invoice/issue", r -> {
            JsonObject o = Store.find("invoice", r.param("order_id"));
            if (o.get("status").getAsString().equals("2")) throw new Fail(REFUSED, "发票已开具");
            String path = "/upload/invoice/" + o.get("id").getAsString() + ".pdf";
            StubServer.files.put(path, new Object[]{"application/pdf", pdf(o).getBytes(StandardCharsets.ISO_8859_1)});
            o.addProperty("status", "2");
            o.addProperty("pdf_url", "https://app.company.example" + path);
            return StubServer.envelope(200, "开票成功", null);
        });
    }

    /** The days of the recruiter's paid jobs, as invoice rows. */
    private static List<JsonObject> billable(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : Store.table("job")) {
            if (j.get("user_id").getAsInt() != u.id || !"1".equals(j.get("paid").getAsString())) continue;
            for (JsonElement e : j.getAsJsonArray("pos_info_list")) {
                JsonObject p = e.getAsJsonObject(), v = new JsonObject();
                BigDecimal m = p.get("money").getAsBigDecimal().multiply(p.get("num").getAsBigDecimal());
                v.add("pinfo_id", p.get("id"));
                v.add("name", j.get("name"));
                v.add("day", p.get("date"));
                v.add("time", p.get("work_time"));
                v.addProperty("work_time", p.get("date").getAsString() + " " + p.get("work_time").getAsString());
                v.add("address", j.get("address_info"));
                v.addProperty("lssue_num", p.get("num").getAsInt());
                v.addProperty("lssue_money", m.setScale(2).toPlainString());
                v.addProperty("service_money", "0.00");
                v.addProperty("insurance_money", "0.00");
                v.addProperty("is_invoice", 2);
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> unbilled(Store.User u) {
        List<JsonObject> out = billable(u);
        for (JsonObject o : Store.table("invoice")) {
            for (JsonElement id : o.getAsJsonArray("pinfo_ids")) out.removeIf(p -> p.get("pinfo_id").getAsString().equals(id.getAsString()));
        }
        return out;
    }

    private static JsonObject invoice(Store.User u, JsonObject d) {
        JsonObject o = Store.find("invoice", need(d, "order_id"));
        if (o.get("user_id").getAsInt() != u.id) throw new Fail(REFUSED, "记录不存在");
        return o;
    }

    /** The header fields of a request, checked as the app checks them. */
    private static JsonObject title(JsonObject d) {
        JsonObject h = new JsonObject();
        String type = d.has("invoice_type") ? d.get("invoice_type").getAsString() : "";
        if (!type.equals("1") && !type.equals("2")) throw new Fail(REFUSED, "发票类型错误");
        h.addProperty("invoice_type", type);
        for (String k : new String[]{"invoice_name", "invoice_number", "invoice_address", "invoice_phone", "invoice_bank", "invoice_card"}) {
            h.addProperty(k, d.has(k) ? d.get(k).getAsString().trim() : "");
        }
        if (h.get("invoice_name").getAsString().isEmpty()) throw new Fail(REFUSED, "请输入公司名称");
        if (type.equals("1") && h.get("invoice_number").getAsString().isEmpty()) throw new Fail(REFUSED, "填写纳税人识别号");
        if (type.equals("2")) h.addProperty("invoice_number", "");
        h.addProperty("is_mo", d.has("is_mo") && d.get("is_mo").getAsString().equals("2") ? "2" : "1");
        return h;
    }

    /** The user's headers (of one type, or all), the default first. */
    private static List<JsonObject> headers(Store.User u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : Store.table("invoice_lookup")) {
            if (h.get("user_id").getAsInt() != u.id || type != null && !h.get("invoice_type").getAsString().equals(type)) continue;
            if (h.get("is_mo").getAsString().equals("2")) out.add(0, h);
            else out.add(h);
        }
        return out;
    }

    private static JsonObject header(JsonObject h) {
        return view(h, "lookup_id", "invoice_type", "invoice_name", "invoice_number", "invoice_address", "invoice_phone", "invoice_bank", "invoice_card", "is_mo");
    }

    /** One default header per user. */
    private static void setDefault(Store.User u, JsonObject h) {
        if (!h.get("is_mo").getAsString().equals("2")) return;
        for (JsonObject x : headers(u, null)) if (x != h) x.addProperty("is_mo", "1");
    }

    /** A one-page PDF naming the invoice and its amount. */
    private static String pdf(JsonObject o) {
        String text = "BT /F1 14 Tf 50 780 Td (Invoice " + o.get("id").getAsString() + "  " + o.get("money").getAsString() + " CNY) Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = b.length();
        return b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static void coupon(String title, String content, String expire, int stock) {
        JsonObject c = new JsonObject();
        c.addProperty("coupon_title", title);
        c.addProperty("coupon_content", content);
        c.addProperty("coupon_logo", "");
        c.addProperty("expire_time", expire);
        c.addProperty("stock", stock);
        c.addProperty("merchant", MERCHANT);
        Store.insert("coupon", c);
    }

    private static void writeOff(Store.User u, JsonObject o) {
        if (!u.mobile.equals(coupon(o).get("merchant").getAsString())) throw new Fail(REFUSED, "无权核销该优惠券");
        if (state(o).equals("2")) throw new Fail(REFUSED, "该优惠券已核销");
        if (state(o).equals("3")) throw new Fail(REFUSED, "该优惠券已过期");
        o.addProperty("writeoff_time", now());
        o.addProperty("writeoff_user", String.valueOf(u.id));
    }

    /** "1" unused, "2" used, "3" expired. */
    private static String state(JsonObject o) {
        if (!o.get("writeoff_time").getAsString().isEmpty()) return "2";
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return coupon(o).get("expire_time").getAsString().compareTo(today) < 0 ? "3" : "1";
    }

    private static JsonObject claimed(Store.User u, JsonObject c) {
        for (JsonObject o : Store.table("coupon_order")) {
            if (o.get("user_id").getAsInt() == u.id && o.get("coupon_id").equals(c.get("id"))) return o;
        }
        return null;
    }

    private static JsonObject coupon(JsonObject order) {
        return Store.find("coupon", order.get("coupon_id").getAsString());
    }

    private static String newCode() {
        while (true) {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            boolean used = false;
            for (JsonObject o : Store.table("coupon_order")) used |= o.get("writeoff_code").getAsString().equals(code);
            if (!used) return code;
        }
    }

    private static Store.User user(int id) {
        for (Store.User u : Store.users.values()) {
            if (u.id == id) return u;
        }
        throw new Fail(Fail.MISSING, "用户不存在");
    }

    private static String name(int id) {
        Store.User u = user(id);
        return u.info.has("nickname") ? u.info.get("nickname").getAsString() : u.mobile;
    }

    /** A copy of these keys of a row; an "xxx_id" key the row lacks reads the row's "id". */
    private static JsonObject view(JsonObject row, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) {
            v.add(k, k.endsWith("_id") && !row.has(k) ? row.get("id") : row.get(k));
        }
        return v;
    }

    /** The rows of the page asked for by "page" and "limit". */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject d) {
        int limit = Integer.parseInt(need(d, "limit")), from = (Integer.parseInt(need(d, "page")) - 1) * limit;
        return from < 0 || from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static String need(JsonObject d, String key) {
        if (!d.has(key) || d.get(key).isJsonNull() || d.get(key).getAsString().isEmpty()) throw new Fail(Fail.MISSING, "缺失" + key);
        return d.get(key).getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
