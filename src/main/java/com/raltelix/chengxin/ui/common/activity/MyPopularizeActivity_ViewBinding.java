/*
 * Connects MyPopularizeActivity to its layout: looks up the refresh layout, the list and three
 * text views by id and stores them in the activity's fields, failing at once if any required view
 * is absent or of the wrong type. Three views get debounced click listeners that all forward to
 * onViewClicked, which tells them apart by id. Those views are kept so unbind can detach their
 * listeners and null every field it set.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyPopularizeActivity_ViewBinding implements Unbinder {
    private MyPopularizeActivity target;

    private View view7f090297;
    private View view7f09063e;
    private View view7f0902b2;

    public MyPopularizeActivity_ViewBinding(MyPopularizeActivity target) {
        // With no root given, the lookup searches the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public MyPopularizeActivity_ViewBinding(final MyPopularizeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; the per-view fields keep the references that unbind
        // needs.
        View view;
        target.my_popularize_refresh = Utils.findRequiredViewAsType(source, R.id.my_popularize_refresh, "field 'my_popularize_refresh'", SmartRefreshLayout.class);
        target.my_popularize_list = Utils.findRequiredViewAsType(source, R.id.my_popularize_list, "field 'my_popularize_list'", RecyclerView.class);
        target.extension_sy = Utils.findRequiredViewAsType(source, R.id.extension_sy, "field 'extension_sy'", TextView.class);
        target.extension_rs = Utils.findRequiredViewAsType(source, R.id.extension_rs, "field 'extension_rs'", TextView.class);
        target.extension_yxrs = Utils.findRequiredViewAsType(source, R.id.extension_yxrs, "field 'extension_yxrs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_black, "method 'onViewClicked'");
        view7f090297 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv, "method 'onViewClicked'");
        view7f09063e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_tuiguang, "method 'onViewClicked'");
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyPopularizeActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_popularize_refresh = null;
        target.my_popularize_list = null;
        target.extension_sy = null;
        target.extension_rs = null;
        target.extension_yxrs = null;

        // Detaching the listeners stops the views from keeping a reference to the finished
        // activity.
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f09063e.setOnClickListener(null);
        view7f09063e = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
    }
}
