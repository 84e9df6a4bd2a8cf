// Stand-in for the app's backend: the device key and id.
package com.raltelix.stub;

import com.google.gson.JsonObject;

final class DeviceApi {
    static void register(StubServer s) {
        // checkstring: MD5 hex of the minute's time and the app's salt (BigInteger.toString(16))
        s.route("/api/Device/getkey", r -> {
            if (!r.param("checkstring").matches("[0-9a-f]{1,32}")) throw new Fail(Fail.MISSING, "checkstring错误");
            JsonObject d = new JsonObject();
            d.addProperty("pubkey", Crypto.publicKey(Store.DEVICE));
            d.addProperty("device_id", Store.newDevice());
            return StubServer.envelope(200, "获取成功", d);
        });
    }
}
