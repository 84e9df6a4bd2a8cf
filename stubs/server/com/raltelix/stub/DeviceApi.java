// Stand-in for the app's backend: the device key and id.
package com.raltelix.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class DeviceApi {
    static final String REMINDER = "<p>欢迎使用诚信兼职。请阅读《用户服务协议》和《隐私政策》：我们只为找工作、招聘和结算收集必要的信息。</p>";

    static void register(StubServer s) {
        // checkstring: MD5 hex of the minute's time and the app's salt (BigInteger.toString(16))
        s.route("/api/Device/getkey", r -> {
            if (!r.param("checkstring").matches("[0-9a-f]{1,32}")) throw new Fail(Fail.MISSING, "checkstring错误");
            JsonObject d = new JsonObject();
            d.addProperty("pubkey", Crypto.publicKey(Store.DEVICE));
            d.addProperty("device_id", Store.newDevice());
            return StubServer.envelope(200, "获取成功", d);
        });
        // the first-run notice (plain HTML, not encrypted)
        s.route("/api/Index/reminder", r -> StubServer.envelope(200, "获取成功", new JsonPrimitive(REMINDER)));
    }
}
