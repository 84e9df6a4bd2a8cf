// Stand-in for the app's backend: profile, real name, passwords, phone, WeChat binding, account, feedback, referrals and pages.
// Info keys: nickname, avatar, true_name, id_card, if_auth, password, wx_openid, wx_turename; a user's own invite
// code is "CX<id>", and info "invite_code" holds the code typed at registration (AccountApi), so it names the inviter.
package com.raltelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ProfileApi {
    static final String LINKUS = "4008001234", INSURANCE = "4008005678";

    static void register(StubServer s) {
        page("/api/Index/aboutus", "关于平台", "诚信兼职为求职者和招聘者提供兼职信息与结算服务。");
        page("/api/Index/agreement", "用户协议", "使用本平台即表示您同意遵守平台的服务规则。");
        page("/api/Index/policy", "隐私政策", "我们只收集找工作、招聘和结算所必需的信息。");

        s.api("Login/mine", r -> {
            Store.User u = r.user();
            JsonObject i = u.info, d = new JsonObject();
            String card = str(i, "id_card");
            d.addProperty("id", String.valueOf(u.id));
            d.addProperty("nickname", nickname(u));
            d.addProperty("true_name", str(i, "true_name"));
            d.addProperty("avatar", str(i, "avatar"));
            d.addProperty("age", card.isEmpty() ? "" : String.valueOf(age(card)));
            d.addProperty("sex", card.isEmpty() ? "" : (card.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            d.addProperty("mobile", u.mobile);
            d.addProperty("money_balance", i.has("balance") ? str(i, "balance") : "0.00");
            d.addProperty("if_auth", auth(u) ? 1 : 0);
            d.addProperty("invite_num", JobApi.invites(u));
            d.addProperty("linkus", LINKUS);
            d.addProperty("insurance", INSURANCE);
            d.addProperty("onoff", "on");
            d.addProperty("complaint", "on");
            d.addProperty("extend", "1");
            for (String k : new String[]{"wx_openid", "wx_turename", "ali_account", "ali_truename"}) d.addProperty(k, str(i, k));
            return r.ok("获取成功", d);
        });

        s.api("Login/upimage", r -> {
            r.user();
            JsonObject d = new JsonObject();
            d.addProperty("avatar", upload(r));
            return r.ok("上传成功", d);
        });
        // the avatar: an http:// URL, which both the Mine tab and the profile screen load as it is
        s.api("Login/upload", r -> {
            Store.User u = r.user();
            String url = upload(r).replace("https://", "http://");
            u.info.addProperty("avatar", url);
            return StubServer.envelope(200, "上传成功", new JsonPrimitive(url));
        });

        s.api("User/get_real_word", r -> {
            r.user();
            JsonObject d = new JsonObject();
            d.addProperty("word", "<p>您提供的姓名、身份证号码和证件照片仅用于实名认证，同一身份信息只能认证一次。</p>");
            return r.ok("获取成功", d);
        });
        s.api("User/real_name_new", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), i = u.info;
            String name = str(d, "true_name").trim(), card = str(d, "id_card").toUpperCase();
            if (auth(u)) throw no("您已完成实名认证");
            if (name.isEmpty()) throw no("请填写真实姓名");
            if (!card.matches("\\d{17}[\\dX]") || age(card) < 0) throw no("身份证号码格式错误");
            if (!uploaded(str(d, "id_card_front")) || !uploaded(str(d, "id_card_back"))) throw no("请上传身份证正反面照片");
            for (Store.User o : Store.users.values()) {
                if (o != u && card.equals(str(o.info, "id_card"))) throw no("该身份信息已被认证");
            }
            for (String k : new String[]{"true_name", "id_card", "id_card_front", "id_card_back"}) i.addProperty(k, str(d, k).trim());
            i.addProperty("id_card", card);
            i.addProperty("if_auth", 1);
            JsonObject rong = new JsonObject();
            rong.addProperty("qzz_rongtoken", u.id + "@qzz");
            rong.addProperty("zpz_rongtoken", u.id + "@zpz");
            return r.ok("认证成功", rong);
        });

        s.api("Thirdpartylogin/getPassWordSes", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("is_pass", str(r.user().info, "password").isEmpty() ? "2" : "1");
            return r.ok("获取成功", d);
        });
        s.api("Login/changepassword", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String old = str(u.info, "password"), pw = str(d, "new_password");
            if (!old.equals(str(d, "old_password"))) throw no(old.isEmpty() ? "尚未设置密码" : "旧密码错误");
            if (pw.length() < 6) throw no("新密码长度应大于等于6位");
            u.info.addProperty("password", pw);
            return r.ok("修改成功", null);
        });

        s.api("person/verifyMobile", r -> {
            String mobile = r.param("mobile");
            if (!Store.users.containsKey(mobile)) throw no("手机号未注册");
            if (!r.param("verify_code").equals(Store.codes.get(mobile))) throw no("验证码错误");
            return r.ok("验证成功", null);
        });
        s.api("Login/changemobile", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String mobile = str(d, "mobile");
            if (!mobile.matches("1\\d{10}")) throw no("手机号格式错误");
            if (Store.users.containsKey(mobile)) throw no("该手机号已注册");
            if (!str(d, "code").equals(Store.codes.get(mobile))) throw no("验证码错误");
            Store.codes.remove(mobile);
            Store.users.remove(u.mobile);
            u.mobile = mobile;
            Store.users.put(mobile, u);
            return r.ok("修改成功", null);
        });

        s.api("Thirdpartylogin/myBindOrUnbindLogin", r -> {
            Store.User u = r.user();
            JsonObject d = r.data();
            String id = str(d, "open_id");
            if (!"1".equals(str(d, "type"))) throw no("不支持的登录方式");
            if (id.isEmpty()) {
                if (str(u.info, "wx_openid").isEmpty()) throw no("未绑定微信");
                u.info.remove("wx_openid");
                u.info.remove("wx_turename");
                return r.ok("解绑成功", null);
            }
            for (Store.User o : Store.users.values()) {
                if (o != u && id.equals(str(o.info, "wx_openid"))) throw no("该微信已绑定其他账号");
            }
            u.info.addProperty("wx_openid", id);
            u.info.addProperty("wx_turename", str(d, "open_name"));
            return r.ok("绑定成功", null);
        });

        s.api("Login/loginOut", r -> {
            r.user();
            Store.sessions.remove(r.form.get("token"));
            return r.ok("退出成功", null);
        });
        s.api("User/del_user", r -> {
            Store.User u = r.user();
            Store.users.remove(u.mobile);
            Store.sessions.values().removeIf(x -> x == u);
            return r.ok("注销成功", null);
        });

        s.api("User/addfeedback", r -> {
            Store.User u = r.user();
            JsonObject d = r.data(), row = new JsonObject();
            if (str(d, "remark").trim().isEmpty()) throw no("请填写反馈内容");
            if (str(d, "mobile").trim().isEmpty()) throw no("请填写联系方式");
            String image = str(d, "image");
            if (!image.isEmpty()) {
                String[] urls = image.split(",");
                if (urls.length > 6) throw no("最多上传6张图片");
                for (String url : urls) if (!uploaded(url)) throw no("图片不存在");
            }
            row.addProperty("user_id", u.id);
            row.addProperty("mobile", str(d, "mobile"));
            row.addProperty("remark", str(d, "remark"));
            row.addProperty("image", image);
            Store.insert("feedback", row);
            return StubServer.envelope(200, "提交成功，感谢您的反馈", null);
        });

        s.api("Login/chickExtension", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("invite_code", inviteCode(r.user()));
            return r.ok("获取成功", d);
        });
        s.api("Login/getextendlist", r -> {
            Store.User u = r.user();
            JsonObject q = r.data(), d = new JsonObject();
            int page = Math.max(1, Integer.parseInt(str(q, "page"))), limit = Integer.parseInt(str(q, "limit"));
            List<Store.User> mine = new ArrayList<>();
            for (Store.User o : Store.users.values()) {
                if (inviteCode(u).equals(str(o.info, "invite_code"))) mine.add(o);
            }
            mine.sort((a, b) -> b.id - a.id);
            JsonArray list = new JsonArray();
            int valid = 0;
            for (int k = 0; k < mine.size(); k++) {
                Store.User o = mine.get(k);
                if (auth(o)) valid++;
                if (k < (page - 1) * limit || k >= page * limit) continue;
                JsonObject row = new JsonObject();
                row.addProperty("nickname", nickname(o));
                row.addProperty("avatar", str(o.info, "avatar"));
                row.addProperty("create_time", str(o.info, "create_time"));
                list.add(row);
            }
            d.addProperty("extension_sy", u.info.has("extension_sy") ? str(u.info, "extension_sy") : "0.00");
            d.addProperty("extension_rs", String.valueOf(mine.size()));
            d.addProperty("extension_yxrs", String.valueOf(valid));
            d.addProperty("extension_text", "好友填写您的邀请码注册即为您的推广用户，完成实名认证后计为有效推广。");
            d.add("list", list);
            return r.ok("获取成功", d);
        });

        s.api("person/service", r -> {
            JsonObject d = new JsonObject();
            JsonArray wx = new JsonArray(), online = new JsonArray();
            wx.add("https://images.example/static/wx_service_1.png");
            wx.add("https://images.example/static/wx_service_2.png");
            online.add(LINKUS);
            online.add("4008009012");
            d.addProperty("explain", "<p>客服工作时间：9:00-18:00</p>");
            d.add("wx_code", wx);
            d.add("online", online);
            return StubServer.envelope(200, "获取成功", d);
        });
    }

    private static Fail no(String msg) {
        return new Fail(Fail.MISSING, msg);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean auth(Store.User u) {
        return u.info.has("if_auth") && u.info.get("if_auth").getAsInt() == 1;
    }

    private static String nickname(Store.User u) {
        return u.info.has("nickname") ? str(u.info, "nickname") : u.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** Age from an 18-digit ID number's birth date; -1 if the date is not valid. */
    private static int age(String card) {
        try {
            LocalDate birth = LocalDate.of(Integer.parseInt(card.substring(6, 10)), Integer.parseInt(card.substring(10, 12)), Integer.parseInt(card.substring(12, 14)));
            return birth.isAfter(LocalDate.now()) ? -1 : birth.until(LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static void page(String path, String title, String text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        StubServer.files.put(path, new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)});
    }

    /** Keeps the multipart part "file" and returns the URL it is served at. */
    private static String upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw no("请选择图片");
        String path = "/uploads/" + Store.nextId() + ".png";
        StubServer.files.put(path, new Object[]{"image/png", file});
        return "https://images.example" + path;
    }

    static boolean uploaded(String url) {
        try {
            return url.startsWith("https://images.example/") && StubServer.files.containsKey(URI.create(url).getPath());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static String inviteCode(Store.User u) {
        return "CX" + u.id;
    }
}
