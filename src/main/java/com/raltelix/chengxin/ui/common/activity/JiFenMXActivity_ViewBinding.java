/*
 * Looks up the four views the list screen needs (title bar, empty-state image, RecyclerView and
 * SmartRefreshLayout) and stores them in the activity's fields. Each lookup throws if the id is
 * absent or the view has another type. No click listeners are set, so unbind only nulls the
 * fields, and it throws when called twice.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class JiFenMXActivity_ViewBinding implements Unbinder {
    private JiFenMXActivity target;

    public JiFenMXActivity_ViewBinding(JiFenMXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the view that is searched, and the single-argument form passes the window's decor
     * view.
     */
    public JiFenMXActivity_ViewBinding(JiFenMXActivity target, View source) {
        this.target = target;

        target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
        target.kong_img = Utils.findRequiredViewAsType(source, R.id.kong_img, "field 'kong_img'", ImageView.class);
        target.youhuijuan_recycle = Utils.findRequiredViewAsType(source, R.id.youhuijuan_recycle, "field 'youhuijuan_recycle'", RecyclerView.class);
        target.youhuijuan_refresh = Utils.findRequiredViewAsType(source, R.id.youhuijuan_refresh, "field 'youhuijuan_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JiFenMXActivity target = this.target;
        // A null target marks a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youhuijuan_titleBar = null;
        target.kong_img = null;
        target.youhuijuan_recycle = null;
        target.youhuijuan_refresh = null;
    }
}
