/*
 * Binds JobInviteRecordActivity's title bar, refresh layout and record list into its fields. No
 * listener is set here, so unbind only clears the three fields, and may run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class JobInviteRecordActivity_ViewBinding implements Unbinder {
  private JobInviteRecordActivity target;

  @UiThread
  public JobInviteRecordActivity_ViewBinding(JobInviteRecordActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInviteRecordActivity_ViewBinding(JobInviteRecordActivity target, View source) {
    this.target = target;

    target.job_invite_record_titleBar = Utils.findRequiredViewAsType(source, R.id.job_invite_record_titleBar, "field 'job_invite_record_titleBar'", EasyTitleBar.class);
    target.job_invite_record_refresh = Utils.findRequiredViewAsType(source, R.id.job_invite_record_refresh, "field 'job_invite_record_refresh'", SmartRefreshLayout.class);
    target.job_invite_record = Utils.findRequiredViewAsType(source, R.id.job_invite_record, "field 'job_invite_record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobInviteRecordActivity target = this.target;
    // A second unbind throws rather than clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.job_invite_record_titleBar = null;
    target.job_invite_record_refresh = null;
    target.job_invite_record = null;
  }
}
