/*
 * Binds FpKpDetailsOederActivity's four view fields to the views with the matching ids and clears
 * them again on unbind. ButterKnife.bind(this) in the activity reaches this class after
 * setContentView. Every lookup is required and fails when an id is absent from the inflated
 * layout.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class FpKpDetailsOederActivity_ViewBinding implements Unbinder {

    private FpKpDetailsOederActivity target;

    /**
     * Searches the whole window by using the decor view as the root.
     */
    public FpKpDetailsOederActivity_ViewBinding(FpKpDetailsOederActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FpKpDetailsOederActivity_ViewBinding(FpKpDetailsOederActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is missing or
        // of another type.
        target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.linear_zanwu = Utils.findRequiredViewAsType(source, R.id.linear_zanwu, "field 'linear_zanwu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FpKpDetailsOederActivity target = this.target;
        // A second unbind throws instead of doing nothing. target is cleared before the fields, so
        // the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fps_titleBar = null;
        target.recycler = null;
        target.refresh = null;
        target.linear_zanwu = null;
    }
}
