/*
 * Shows messages through a single custom-layout Toast that is built lazily from the application
 * context on the first call and kept in static fields. Later calls reuse it and only swap the
 * text, so the duration set on the first call stays in force for all later calls.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseApplication;

/**
 * 自定义Toast模式，toast出现位置距离顶部为屏幕高度一半减100px
 */

public class MyToast {
    /**
     * Null until the first message; from then on every call reuses it.
     */
    private static Toast toastStart;
    private static TextView mTextView;
    private static ImageView mImageView;

    public static void showToastSHORT(CharSequence msg) {
        initView(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLONG(CharSequence msg) {
        initView(msg, Toast.LENGTH_LONG);
    }

    public static void showToastSHORT(Context mContext, String msg) {
        initView(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Creates and shows a Toast, so it must run on a thread with a Looper.
     */
    private static void initView(CharSequence msg, int num) {
        if (toastStart == null) {
            //自定义toast的模式
            View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.mytoast, null);
            mTextView = view.findViewById(R.id.toast_message);

            mImageView = view.findViewById(R.id.toast_imageView);
            //toast文本赋值
            mTextView.setText(msg);
            //toast设置
            toastStart = new Toast(BaseApplication.getInstance());
            // The Toast is placed from the top at half the display height minus 100 px; for
            // example, a height of 1920 gives 860.
            Display mDisplay = ((WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            //显示toast的位置
            toastStart.setGravity(Gravity.TOP, 0, (int) mDisplay.getHeight() / 2 - 100);
            //显示Toast显示的时长
            toastStart.setDuration(num);
            //设置toast显示的模式
            toastStart.setView(view);
            //显示toast信息
            toastStart.show();
        } else {
            //先隐藏文本再更新内容
            mTextView.setVisibility(View.GONE);
            //设置吐司内容
            mTextView.setText(msg);
            //显示吐司
            mTextView.setVisibility(View.VISIBLE);
            //显示吐司
            toastStart.show();
        }
    }
}
