/*
 * Connects PrepaidNextActivity to its views. The constructor finds each required view under the
 * given root, casts it and stores it in the activity's fields, then attaches a debouncing click
 * listener on confirm_order that forwards to onViewClicked. unbind reverses this: it clears the
 * activity's fields, detaches the listener and drops both references. unbind may succeed only
 * once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class PrepaidNextActivity_ViewBinding implements Unbinder {
  private PrepaidNextActivity target;

  /**
   * Keeps the confirm_order view so that unbind can remove the listener set on it.
   */
  private View view7f090116;

  public PrepaidNextActivity_ViewBinding(PrepaidNextActivity target) {
    // With one argument, the window's decor view is the root, so the lookups search the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public PrepaidNextActivity_ViewBinding(final PrepaidNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message.
    target.prepaid_titleBar = Utils.findRequiredViewAsType(source, R.id.prepaid_titleBar, "field 'prepaid_titleBar'", EasyTitleBar.class);
    target.work_days = Utils.findRequiredViewAsType(source, R.id.work_days, "field 'work_days'", TextView.class);
    target.daily_work_hour = Utils.findRequiredViewAsType(source, R.id.daily_work_hour, "field 'daily_work_hour'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.recruitment_people_num = Utils.findRequiredViewAsType(source, R.id.recruitment_people_num, "field 'recruitment_people_num'", TextView.class);
    target.insurance_money = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'insurance_money'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.service_money = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'service_money'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order, "method 'onViewClicked'");
    view7f090116 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepaidNextActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prepaid_titleBar = null;
    target.work_days = null;
    target.daily_work_hour = null;
    target.salary = null;
    target.recruitment_people_num = null;
    target.insurance_money = null;
    target.subtotal = null;
    target.service_money = null;
    target.total_money = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
