/*
 * Connects an IntegralActivity to its layout by finding the navigation bar view by id and storing
 * it on the activity, with a failure if it is missing or has the wrong type. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.raltelix.chengxin.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;

        // Fails immediately if the layout lacks this id or the view is not an EasyNavigationBar.
        target.qz_jifen_navigation = Utils.findRequiredViewAsType(source, R.id.qz_jifen_navigation, "field 'qz_jifen_navigation'", EasyNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        // The target is cleared before the field, so a repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qz_jifen_navigation = null;
    }
}
