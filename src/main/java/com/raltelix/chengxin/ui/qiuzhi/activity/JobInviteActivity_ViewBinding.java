/*
 * Connects a JobInviteActivity to its layout by finding the title bar, refresh layout and list by
 * id and storing them on the activity, with a failure if any of them is missing or has the wrong
 * type. unbind nulls those fields and may succeed only once per binding.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class JobInviteActivity_ViewBinding implements Unbinder {
    private JobInviteActivity target;

    @UiThread
    public JobInviteActivity_ViewBinding(JobInviteActivity target) {
        // The search root is the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobInviteActivity_ViewBinding(JobInviteActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised for a missing or mistyped view.
        target.job_invite_titleBar = Utils.findRequiredViewAsType(source, R.id.job_invite_titleBar, "field 'job_invite_titleBar'", EasyTitleBar.class);
        target.job_invite_refresh = Utils.findRequiredViewAsType(source, R.id.job_invite_refresh, "field 'job_invite_refresh'", SmartRefreshLayout.class);
        target.job_invite_list = Utils.findRequiredViewAsType(source, R.id.job_invite_list, "field 'job_invite_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobInviteActivity target = this.target;
        // A repeated unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.job_invite_titleBar = null;
        target.job_invite_refresh = null;
        target.job_invite_list = null;
    }
}
