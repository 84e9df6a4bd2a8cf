/*
 * Robolectric tests that fetch a device key through SplashPresenter from a local stub server, then
 * check that a long JSON payload survives RSAEncrypt's request encryption and the stub's encrypted
 * reply. Each test calls fetchKey first, so a key and device id are stored in
 * SharedPreferencesManager before any encryption step runs. The anonymous SplashView stores these
 * values from a successful reply, and the test waits for the asynchronous callback by idling the
 * main looper.
 */
package com.raltelix.chengxin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PublicKeyBean;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SplashView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    /** Fetches the device key through the presenter; the view stores it as SplashActivity does. */
    private static void fetchKey() throws InterruptedException {
        StubServerRule.start();
        // A one-element array lets the anonymous view hand the reply back. Null means no callback
        // has run yet, and "failed" marks the error callback.
        final String[] reply = new String[1];
        new SplashPresenter(new SplashView() {
            @Override
            public void getRequestSuccess(String msg) {
                reply[0] = msg;
                PublicKeyBean bean = new Gson().fromJson(msg, PublicKeyBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    SharedPreferencesManager.setValue("chenxinpublic_key", bean.getData().getPubkey());
                    SharedPreferencesManager.setValue("chenxindevice_id", bean.getData().getDevice_id());
                }
            }

            @Override
            public void getRequestFailed() {
                reply[0] = "failed";
            }
        }).getPublicKey(RuntimeEnvironment.getApplication(), "5f2b9c0e1");
        // Polls at most 200 times at 50 ms, about 10 seconds, idling the main looper each time so
        // callbacks posted there can run. It stops as soon as either callback sets the reply.
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The reply doubles as the failure message, so a "failed" reply or a timeout, printed as
        // "null", fails here with that text.
        assertTrue(String.valueOf(reply[0]), reply[0] != null && reply[0].contains("\"code\":200"));
    }

    @Test
    public void getPublicKeyBringsKeyAndDeviceId() throws Exception {
        fetchKey();
        assertTrue(SharedPreferencesManager.getValue("chenxinpublic_key").startsWith("MIIBIjAN"));
        assertFalse(TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxindevice_id")));
    }

    @Test
    public void longRequestAndReplyInPiecesCrossTheEnvelope() throws Exception {
        fetchKey();
        StringBuilder b = new StringBuilder("{\"work_name\":\"");
        // Forty repeats of mixed Chinese and ASCII text make the JSON long enough for the
        // encrypted form to split into several comma-separated pieces, which the next assertion
        // checks.
        for (int i = 0; i < 40; i++) b.append("兼职工作 part-time ");
        String json = b.append("\",\"page\":\"1\"}").toString();
        String data = RSAEncrypt.apiRequestEncrypt(json, false);
        assertTrue(data.split(",").length > 1);
        // The stub server must join and decrypt the pieces back to exactly the original JSON.
        assertEquals(json, StubServerRule.read(data, ""));

        // The reply's data must come back as a list of more than one piece. Decrypting that list
        // must give the original JSON again.
        CommonBean bean = new Gson().fromJson(StubServerRule.reply(json, ""), CommonBean.class);
        assertTrue(((List<?>) bean.getData()).size() > 1);
        assertEquals(json, RSAEncrypt.apiRequestDecrypt(bean.getData(), false));
    }
}
