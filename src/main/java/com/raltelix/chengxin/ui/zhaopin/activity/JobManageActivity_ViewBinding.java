/*
 * Wires the activity's view fields to the views with matching ids in a layout and routes clicks on
 * the three bulk-action buttons to onViewClicked. The constructor does every lookup; unbind()
 * undoes them and may be called only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class JobManageActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null once unbound.
   */
  private JobManageActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View onekeySignInView;
  private View onekeyCompleteView;
  private View onekeyReserveView;

  public JobManageActivity_ViewBinding(JobManageActivity activity) {
    // Uses the window's decor view as the root, so the content must already be set; loadViewLayout
    // calls setContentView before ButterKnife.bind.
    this(activity, activity.getWindow().getDecorView());
  }

  public JobManageActivity_ViewBinding(final JobManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so layout and fields must stay in step.
    target.job_manage_refresh = Utils.findRequiredViewAsType(source, R.id.job_manage_refresh, "field 'job_manage_refresh'", SwipeRefreshLayout.class);
    target.job_manage_titleBar = Utils.findRequiredViewAsType(source, R.id.job_manage_titleBar, "field 'job_manage_titleBar'", EasyTitleBar.class);
    target.apply_num = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'apply_num'", TextView.class);
    target.sign_in_num = Utils.findRequiredViewAsType(source, R.id.sign_in_num, "field 'sign_in_num'", TextView.class);
    target.completed_num = Utils.findRequiredViewAsType(source, R.id.completed_num, "field 'completed_num'", TextView.class);
    target.total_num1 = Utils.findRequiredViewAsType(source, R.id.total_num1, "field 'total_num1'", TextView.class);
    target.total_num2 = Utils.findRequiredViewAsType(source, R.id.total_num2, "field 'total_num2'", TextView.class);
    target.total_num3 = Utils.findRequiredViewAsType(source, R.id.total_num3, "field 'total_num3'", TextView.class);
    target.job_manage_list = Utils.findRequiredViewAsType(source, R.id.job_manage_list, "field 'job_manage_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.onekey_sign_in, "method 'onViewClicked'");
    onekeySignInView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.onekey_complete, "method 'onViewClicked'");
    onekeyCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.onekey_reserve, "method 'onViewClicked'");
    onekeyReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JobManageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as spent before any field is nulled.
    this.target = null;

    target.job_manage_refresh = null;
    target.job_manage_titleBar = null;
    target.apply_num = null;
    target.sign_in_num = null;
    target.completed_num = null;
    target.total_num1 = null;
    target.total_num2 = null;
    target.total_num3 = null;
    target.job_manage_list = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    onekeySignInView.setOnClickListener(null);
    onekeySignInView = null;
    onekeyCompleteView.setOnClickListener(null);
    onekeyCompleteView = null;
    onekeyReserveView.setOnClickListener(null);
    onekeyReserveView = null;
  }
}
