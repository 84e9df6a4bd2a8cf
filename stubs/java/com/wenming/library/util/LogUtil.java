// Stand-in for wenming LogReport's LogUtil (not served): only the members the app calls.
package com.wenming.library.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
