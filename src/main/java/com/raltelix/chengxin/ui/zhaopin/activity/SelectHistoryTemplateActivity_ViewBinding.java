/*
 * Connects SelectHistoryTemplateActivity's title bar, refresh layout and RecyclerView fields to
 * views found by id, and clears them again on unbind. Every lookup is required, so a missing id or
 * a view of the wrong type fails while binding instead of later.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class SelectHistoryTemplateActivity_ViewBinding implements Unbinder {
    private SelectHistoryTemplateActivity target;

    @UiThread
    public SelectHistoryTemplateActivity_ViewBinding(SelectHistoryTemplateActivity target) {
        // With no root given, the search covers the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHistoryTemplateActivity_ViewBinding(SelectHistoryTemplateActivity target, View source) {
        this.target = target;

        target.office_info_titleBar = Utils.findRequiredViewAsType(source, R.id.office_info_titleBar, "field 'office_info_titleBar'", EasyTitleBar.class);
        target.history_refresh = Utils.findRequiredViewAsType(source, R.id.history_refresh, "field 'history_refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectHistoryTemplateActivity target = this.target;
        // Unbind works once only. The target reference is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.office_info_titleBar = null;
        target.history_refresh = null;
        target.recycler = null;
    }
}
