// Stand-in for ImmersionBar 2.x (not served): only the members the app calls. init() applies the status bar colour.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private int statusBarColor;
    private boolean transparent;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    /**
     * These setters do nothing in this stub, whereas ImmersionBar applies each one in init(),
     * covering window fitting, status bar font colour, title bar offset and keyboard handling.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) { return this; }
    public ImmersionBar navigationBarEnable(boolean enable) { return this; }
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) { return this; }
    public ImmersionBar keyboardEnable(boolean enable) { return this; }
    public ImmersionBar statusBarDarkFont(boolean dark) { return this; }
    public ImmersionBar titleBar(View view) { return this; }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    public void init() {
        Activity a = activity != null ? activity : fragment.getActivity();
        if (a == null) {
            return;
        }
        if (transparent) {
            a.getWindow().setStatusBarColor(0);
        } else if (statusBarColor != 0) {
            a.getWindow().setStatusBarColor(ContextCompat.getColor(a, statusBarColor));
        }
    }
}
