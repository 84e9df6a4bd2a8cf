/*
 * Connects SelectJobSortActivity's title bar and both RecyclerViews to views found by id, and
 * routes clicks on next_step to onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type fails while binding. The next_step view is kept in a field so unbind can detach
 * its listener later.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SelectJobSortActivity_ViewBinding implements Unbinder {
    private SelectJobSortActivity target;

    private View view7f09033c;

    @UiThread
    public SelectJobSortActivity_ViewBinding(SelectJobSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectJobSortActivity_ViewBinding(final SelectJobSortActivity target, View source) {
        this.target = target;

        View view;
        target.select_job_sort_titleBar = Utils.findRequiredViewAsType(source, R.id.select_job_sort_titleBar, "field 'select_job_sort_titleBar'", EasyTitleBar.class);
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
        // This view is not stored on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
        view7f09033c = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectJobSortActivity target = this.target;
        // Unbind works once only; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_job_sort_titleBar = null;
        target.leftRecyclerView = null;
        target.rightRecyclerView = null;

        // The listener is detached so the button no longer holds a reference back to the activity
        // through the anonymous listener.
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
    }
}
