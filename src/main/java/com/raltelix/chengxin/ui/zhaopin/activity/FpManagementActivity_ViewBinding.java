/*
 * Connects FpManagementActivity's five view fields to their views and routes taps on add_tv and
 * setting_tv to onViewClicked; unbind undoes all of it. Both click targets are kept in fields
 * because unbind must detach their listeners. setting_tv has no field on the activity, so its view
 * is reachable here only through settingTvClickView.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class FpManagementActivity_ViewBinding implements Unbinder {

    private FpManagementActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View addTvClickView;
    private View settingTvClickView;

    public FpManagementActivity_ViewBinding(FpManagementActivity target) {
        // Uses the decor view as the root, so every view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public FpManagementActivity_ViewBinding(final FpManagementActivity target, View source) {
        this.target = target;

        target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
        target.linear_zanwu = Utils.findRequiredViewAsType(source, R.id.linear_zanwu, "field 'linear_zanwu'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view;
        // add_tv is both a field and a click target, so one lookup serves both: findRequiredView
        // fetches it and castView checks its type.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onViewClicked'");
        target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
        addTvClickView = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

        // setting_tv is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.setting_tv, "method 'onViewClicked'");
        settingTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FpManagementActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fps_titleBar = null;
        target.linear_zanwu = null;
        target.recycler = null;
        target.add_tv = null;
        target.refresh = null;

        // The listeners are removed so the views no longer reach the activity through target.
        addTvClickView.setOnClickListener(null);
        addTvClickView = null;
        settingTvClickView.setOnClickListener(null);
        settingTvClickView = null;
    }
}
