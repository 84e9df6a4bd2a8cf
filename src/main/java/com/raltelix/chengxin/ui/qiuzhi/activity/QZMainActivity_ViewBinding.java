package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.raltelix.chengxin.R;

public class QZMainActivity_ViewBinding implements Unbinder {
    private QZMainActivity target;

    public QZMainActivity_ViewBinding(QZMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QZMainActivity_ViewBinding(QZMainActivity target, View source) {
        this.target = target;

        target.qz_main_navigation = Utils.findRequiredViewAsType(source, R.id.qz_main_navigation, "field 'qz_main_navigation'", EasyNavigationBar.class);

    }

    @Override
    public void unbind() {
        QZMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qz_main_navigation = null;
    }
}
