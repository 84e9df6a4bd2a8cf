/*
 * Shows a short toast through the application context, so callers need no activity of their own.
 */
package com.raltelix.chengxin.util;

import android.widget.Toast;

import com.raltelix.chengxin.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
