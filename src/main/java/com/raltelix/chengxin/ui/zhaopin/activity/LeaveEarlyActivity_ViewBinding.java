/*
 * Connects a leave-early screen's views to fields on its activity and sends taps on three buttons
 * to one handler. The constructor looks up the title bar, the reason text and the operate layout.
 * It keeps each clickable view in a field and attaches a listener that passes the tapped view to
 * the activity's onViewClicked. unbind undoes all of this once, clearing the activity's fields and
 * detaching the three listeners.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class LeaveEarlyActivity_ViewBinding implements Unbinder {
  private LeaveEarlyActivity target;

  private View view7f090083;

  private View view7f09054a;

  private View view7f090394;

  @UiThread
  public LeaveEarlyActivity_ViewBinding(LeaveEarlyActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveEarlyActivity_ViewBinding(final LeaveEarlyActivity target, View source) {
    this.target = target;

    View view;
    target.leave_early_titleBar = Utils.findRequiredViewAsType(source, R.id.leave_early_titleBar, "field 'leave_early_titleBar'", EasyTitleBar.class);
    target.leave_early_reason = Utils.findRequiredViewAsType(source, R.id.leave_early_reason, "field 'leave_early_reason'", TextView.class);
    target.operate_view = Utils.findRequiredViewAsType(source, R.id.operate_view, "field 'operate_view'", LinearLayout.class);
    // findRequiredView throws if the layout lacks this view; the message names the handler method
    // so the failure points at it.
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view7f090083 = view;
    // The debouncing listener ignores a repeat tap that arrives while a previous tap is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overrule, "method 'onViewClicked'");
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveEarlyActivity target = this.target;
    // target is read and nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leave_early_titleBar = null;
    target.leave_early_reason = null;
    target.operate_view = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
