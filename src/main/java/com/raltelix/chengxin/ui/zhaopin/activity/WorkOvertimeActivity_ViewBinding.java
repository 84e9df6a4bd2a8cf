/*
 * Connects the annotated fields of WorkOvertimeActivity to views in its layout and routes clicks
 * on four views to onViewClicked. The constructor looks up each id under the given root and fails
 * if a required view is missing or has the wrong type. It keeps the four clickable views in their
 * own View fields so that unbind can detach their listeners. unbind clears every bound field on
 * the activity and can run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class WorkOvertimeActivity_ViewBinding implements Unbinder {
  private WorkOvertimeActivity target;

  private View view7f090115;

  private View view7f0905bd;

  private View view7f09033b;

  private View view7f090292;

  public WorkOvertimeActivity_ViewBinding(WorkOvertimeActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOvertimeActivity_ViewBinding(final WorkOvertimeActivity target, View source) {
    this.target = target;

    View view;
    target.work_overtime_titleBar = Utils.findRequiredViewAsType(source, R.id.work_overtime_titleBar, "field 'work_overtime_titleBar'", EasyTitleBar.class);
    target.linear_order = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linear_order'", LinearLayout.class);
    target.work_overtime_salary = Utils.findRequiredViewAsType(source, R.id.work_overtime_salary, "field 'work_overtime_salary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_office_time, "field 'select_office_time' and method 'onViewClicked'");
    target.select_office_time = Utils.castView(view, R.id.select_office_time, "field 'select_office_time'", TextView.class);
    view7f0905bd = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_img_recycler = Utils.findRequiredViewAsType(source, R.id.head_img_recycler, "field 'head_img_recycler'", RecyclerView.class);
    target.select_people_tv = Utils.findRequiredViewAsType(source, R.id.select_people_tv, "field 'select_people_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gz_money = Utils.findRequiredViewAsType(source, R.id.gz_money, "field 'gz_money'", TextView.class);
    target.bx_money = Utils.findRequiredViewAsType(source, R.id.bx_money, "field 'bx_money'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    // linear_add has no field in the activity. Only its click is wired, and the view is kept just
    // so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.linear_add, "method 'onViewClicked'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOvertimeActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_overtime_titleBar = null;
    target.linear_order = null;
    target.work_overtime_salary = null;
    target.select_office_time = null;
    target.head_img_recycler = null;
    target.select_people_tv = null;
    target.confirm = null;
    target.next = null;
    target.gz_money = null;
    target.bx_money = null;
    target.pay_money = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // handlers.
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
