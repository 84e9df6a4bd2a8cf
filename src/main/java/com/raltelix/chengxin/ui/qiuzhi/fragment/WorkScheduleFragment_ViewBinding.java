/*
 * Connects WorkScheduleFragment's annotated fields and click handler to the inflated layout, as
 * ButterKnife expects. The constructor looks up each required view, casts it into the matching
 * field, and sends clicks on the four clickable views to onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class WorkScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WorkScheduleFragment target;

  /**
   * The four clickable views are kept separately so unbind can remove their listeners after the
   * fragment fields have been cleared.
   */
  private View applyLeaveEarlyView;

  private View agreeView;

  private View objectionView;

  private View problemOrderView;

  public WorkScheduleFragment_ViewBinding(final WorkScheduleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or has another type, so layout and field types must stay in step.
    target.work_schedule_refresh = Utils.findRequiredViewAsType(source, R.id.work_schedule_refresh, "field 'work_schedule_refresh'", SwipeRefreshLayout.class);
    target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", TextView.class);
    // Clickable views are first looked up as plain View and then cast into the field, so one
    // instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.apply_leave_early, "field 'apply_leave_early' and method 'onViewClicked'");
    target.apply_leave_early = Utils.castView(view, R.id.apply_leave_early, "field 'apply_leave_early'", TextView.class);
    applyLeaveEarlyView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", RecyclerView.class);
    target.normal_view = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normal_view'", NestedScrollView.class);
    target.completed_view = Utils.findRequiredViewAsType(source, R.id.completed_view, "field 'completed_view'", RelativeLayout.class);
    target.leave_early_status = Utils.findRequiredViewAsType(source, R.id.leave_early_status, "field 'leave_early_status'", TextView.class);
    target.office_date_time = Utils.findRequiredViewAsType(source, R.id.office_date_time, "field 'office_date_time'", TextView.class);
    target.settlement_money = Utils.findRequiredViewAsType(source, R.id.settlement_money, "field 'settlement_money'", TextView.class);
    target.settlement_view = Utils.findRequiredViewAsType(source, R.id.settlement_view, "field 'settlement_view'", RelativeLayout.class);
    target.leave_early_view = Utils.findRequiredViewAsType(source, R.id.leave_early_view, "field 'leave_early_view'", LinearLayout.class);
    target.leave_early_state = Utils.findRequiredViewAsType(source, R.id.leave_early_state, "field 'leave_early_state'", ImageView.class);
    // agree, objection and problem_order follow the same pattern and all end in the shared
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.objection, "field 'objection' and method 'onViewClicked'");
    target.objection = Utils.castView(view, R.id.objection, "field 'objection'", TextView.class);
    objectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_order, "field 'problem_order' and method 'onViewClicked'");
    target.problem_order = Utils.castView(view, R.id.problem_order, "field 'problem_order'", TextView.class);
    problemOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkScheduleFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references, so it no longer holds views from a
    // layout it has left.
    target.work_schedule_refresh = null;
    target.office_date = null;
    target.apply_leave_early = null;
    target.office_time = null;
    target.timeline = null;
    target.normal_view = null;
    target.completed_view = null;
    target.leave_early_status = null;
    target.office_date_time = null;
    target.settlement_money = null;
    target.settlement_view = null;
    target.leave_early_view = null;
    target.leave_early_state = null;
    target.agree = null;
    target.objection = null;
    target.problem_order = null;

    // Listeners are removed through the saved references because the target fields are already
    // null at this point.
    applyLeaveEarlyView.setOnClickListener(null);
    applyLeaveEarlyView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    objectionView.setOnClickListener(null);
    objectionView = null;
    problemOrderView.setOnClickListener(null);
    problemOrderView = null;
  }
}
