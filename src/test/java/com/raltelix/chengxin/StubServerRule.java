package com.raltelix.chengxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.raltelix.chengxin.R;

import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the server stand-in (stubs/server) once per JVM and reads from it. The stand-in is loaded by
 * the system class loader, outside Robolectric's sandboxes, so all tests share one server and one store.
 */
public final class StubServerRule {

    public static void start() {
        call("start");
        // the stand-in's system messages go out through this sandbox's RongCloud stand-in, received on the main thread
        call("rongcloud", (Consumer<String[]>) m -> new Handler(Looper.getMainLooper()).post(() -> {
            TextMessage text = TextMessage.obtain(m[2]);
            text.setExtra(m[3]);
            RongIMClient.deliver(Conversation.ConversationType.SYSTEM, m[0], m[1], text);
        }));
    }

    /**
     * Logs this mobile in as the start screen and the app's login would leave it: the account (made if
     * new, with this identity 1/2 and real-name state) gets a session, and the preferences hold the
     * device key, its keys, token and chat tokens. Whether the user is verified the app learns from
     * the 我的 tab (ProfileTest.mine).
     */
    public static String signIn(String mobile, int identity, boolean auth) {
        start();
        String[] s = (String[]) call("session", mobile, identity, auth);
        SharedPreferencesManager.setValue("chenxinpublic_key", s[0]);
        SharedPreferencesManager.setValue("chenxindevice_id", s[1]);
        SharedPreferencesManager.setValue("chenxintoken", s[2]);
        SharedPreferencesManager.setValue("chenxinuser_public_key", s[3]);
        SharedPreferencesManager.setValue("chenxinuser_id", Integer.parseInt(s[4]));
        SharedPreferencesManager.setValue("chenxinidentity", identity);
        SharedPreferencesManager.setValue("chenxinqzz_rong_token", s[5]);
        SharedPreferencesManager.setValue("chenxinzpz_rong_token", s[6]);
        SharedPreferencesManager.setValue("chenxinrong_id", s[7]);
        SharedPreferencesManager.setValue("isFirst", false);
        return s[2];
    }

    /**
     * WeChat (an outside party) answers the app's sign-in request with this code; the app's callback
     * exchanges it with WeChat's sign-in service and leaves the user info for the screen it returns to.
     */
    public static void wechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE);
        until(() -> !info.getString("responseInfo", "").isEmpty());
    }

    /** Makes the account of this mobile in the stand-in, as signIn does, but leaves the app signed out. */
    public static void account(String mobile, int identity, boolean auth) {
        start();
        call("session", mobile, identity, auth);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 30 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met in 30 s");
    }

    /**
     * The latest dialog shown, passing over the coupon popup that a main screen opens whenever its
     * reply arrives (null when none).
     */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.findViewById(R.id.lingqu_img) == null) return d;
        }
        return null;
    }

    /** Test money: sets the stand-in's balance (info "balance") of this mobile's account. */
    public static void setBalance(String mobile, String balance) {
        try {
            Class<?> store = Class.forName("com.raltelix.stub.Store", true, ClassLoader.getSystemClassLoader());
            Object user = ((java.util.Map<?, ?>) store.getField("users").get(null)).get(mobile);
            Object info = user.getClass().getField("info").get(user);
            info.getClass().getMethod("addProperty", String.class, String.class).invoke(info, "balance", balance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The shop's back office (no role in the app) ships the paid order with this number. */
    public static void ship(String orderNum) {
        try {
            Method m = Class.forName("com.raltelix.stub.ShopApi", true, ClassLoader.getSystemClassLoader()).getMethod("ship", String.class);
            m.setAccessible(true);
            m.invoke(null, orderNum);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the stand-in has taken no request for a second, so that replies
     * to requests a screen sends more than once have all arrived.
     */
    public static void quiet() {
        int seen = -1;
        for (int i = 0; i < 30 && seen != (seen = (Integer) call("served")); i++) {
            for (int j = 0; j < 20; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** The last SMS code the stand-in sent to this phone. */
    public static String smsCode(String mobile) {
        return (String) call("lastCode", mobile);
    }

    /** The stand-in's rows of this table, as a JSON array. */
    public static String rows(String table) {
        return (String) call("rows", table);
    }

    /** The JSON in a request's data field, as the stand-in reads it for this token. */
    public static String read(String data, String token) {
        return (String) call("read", data, token);
    }

    /** The stand-in's 200 reply carrying this JSON, encrypted for this token. */
    public static String reply(String json, String token) {
        return (String) call("reply", json, token);
    }

    private static Object call(String name, Object... args) {
        try {
            Class<?> c = Class.forName("com.raltelix.stub.StubServer", true, ClassLoader.getSystemClassLoader());
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name)) return m.invoke(null, args);
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
