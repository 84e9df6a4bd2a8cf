/*
 * Binds the activity's qz_main_navigation field to the EasyNavigationBar in its layout and fails
 * if the id is missing; unbind nulls the field again.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.raltelix.chengxin.R;

public class ZPMainActivity_ViewBinding implements Unbinder {
    private ZPMainActivity target;

    public ZPMainActivity_ViewBinding(ZPMainActivity target, View source) {
        this.target = target;

        target.qz_main_navigation = Utils.findRequiredViewAsType(source, R.id.qz_main_navigation, "field 'qz_main_navigation'", EasyNavigationBar.class);
    }

    @Override
    public void unbind() {
        ZPMainActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qz_main_navigation = null;
    }
}
