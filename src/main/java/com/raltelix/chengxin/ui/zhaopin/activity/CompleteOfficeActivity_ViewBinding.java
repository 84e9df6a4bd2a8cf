/*
 * Binds the views of CompleteOfficeActivity from a root view into its fields and sends clicks on
 * five of them to its onViewClicked. The constructor looks up each id once, casts it to the
 * field's type, and keeps the raw clickable views here. unbind reverses this, nulling the
 * activity's fields and detaching the listeners, and may run only once per binding.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class CompleteOfficeActivity_ViewBinding implements Unbinder {
  private CompleteOfficeActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View workAddressView;

  private View workDateView;

  private View workClassView;

  private View nextStepView;

  private View usedView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this runs.
   */
  public CompleteOfficeActivity_ViewBinding(CompleteOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteOfficeActivity_ViewBinding(final CompleteOfficeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent or the view is not an EasyTitleBar; the quoted
    // text names the field in that error message.
    target.complete_office_titleBar = Utils.findRequiredViewAsType(source, R.id.complete_office_titleBar, "field 'complete_office_titleBar'", EasyTitleBar.class);
    target.office_title = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'office_title'", EditText.class);
    // One lookup serves both the field and the click handler; the description string covers both
    // uses for error reporting.
    view = Utils.findRequiredView(source, R.id.work_address, "field 'work_address' and method 'onViewClicked'");
    target.work_address = Utils.castView(view, R.id.work_address, "field 'work_address'", TextView.class);
    workAddressView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_date, "field 'work_date' and method 'onViewClicked'");
    target.work_date = Utils.castView(view, R.id.work_date, "field 'work_date'", TextView.class);
    workDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
    target.direct_admit = Utils.findRequiredViewAsType(source, R.id.direct_admit, "field 'direct_admit'", CheckBox.class);
    target.history_linear = Utils.findRequiredViewAsType(source, R.id.history_linear, "field 'history_linear'", LinearLayout.class);
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.work_class_tv, "field 'work_class_tv' and method 'onViewClicked'");
    target.work_class_tv = Utils.castView(view, R.id.work_class_tv, "field 'work_class_tv'", TextView.class);
    workClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.work_tab_recycle = Utils.findRequiredViewAsType(source, R.id.work_tab_recycle, "field 'work_tab_recycle'", RecyclerView.class);
    // next_step and used_tv have no activity field, so only the listener is attached and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_tv, "method 'onViewClicked'");
    usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteOfficeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete_office_titleBar = null;
    target.office_title = null;
    target.work_address = null;
    target.work_date = null;
    target.contact_phone = null;
    target.direct_admit = null;
    target.history_linear = null;
    target.photo_list = null;
    target.work_class_tv = null;
    target.work_tab_recycle = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    workAddressView.setOnClickListener(null);
    workAddressView = null;
    workDateView.setOnClickListener(null);
    workDateView = null;
    workClassView.setOnClickListener(null);
    workClassView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    usedView.setOnClickListener(null);
    usedView = null;
  }
}
