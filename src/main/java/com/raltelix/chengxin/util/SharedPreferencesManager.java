package com.raltelix.chengxin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltelix.chengxin.base.BaseApplication;

/**
 * The app's settings and session, in one preference file. Missing strings read as "", missing
 * ints as 0.
 */
public class SharedPreferencesManager {

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("chenxin", Context.MODE_PRIVATE);
    }

    /**
     * The user's session token; "" when nobody is logged in.
     */
    public static String getToken() {
        return getValue("chenxintoken");
    }

    public static String getValue(String key) {
        return prefs().getString(key, "");
    }

    public static boolean getValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getIntValue(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
