package com.raltelix.chengxin.util;

public class FunctionUtils {

    private static long lastClickTime;

    /**
     * True when called again within one second of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
