/*
 * Connects SeeHistoryActivity's nine annotated fields to views under a root view and wires back_tv
 * and sure_tv to onViewClicked through DebouncingOnClickListener, which filters rapid repeat taps.
 * The two buttons have no fields in the activity; they are kept here only so unbind can detach
 * their listeners. Every lookup is required, so binding fails at once if the layout lacks any of
 * these ids. unbind nulls the activity's fields, removes both listeners and throws if called a
 * second time.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SeeHistoryActivity_ViewBinding implements Unbinder {
  private SeeHistoryActivity target;

  /**
   * Holds the back_tv view; nothing else in the activity refers to it.
   */
  private View view7f09009f;

  /**
   * Holds the sure_tv view, kept for the same reason.
   */
  private View view7f090608;

  public SeeHistoryActivity_ViewBinding(SeeHistoryActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SeeHistoryActivity_ViewBinding(final SeeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.office_info_titleBar = Utils.findRequiredViewAsType(source, R.id.office_info_titleBar, "field 'office_info_titleBar'", EasyTitleBar.class);
    target.work_class_tv = Utils.findRequiredViewAsType(source, R.id.work_class_tv, "field 'work_class_tv'", TextView.class);
    target.office_title = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'office_title'", TextView.class);
    target.work_address = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'work_address'", TextView.class);
    target.work_date = Utils.findRequiredViewAsType(source, R.id.work_date, "field 'work_date'", TextView.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.direct_admit = Utils.findRequiredViewAsType(source, R.id.direct_admit, "field 'direct_admit'", CheckBox.class);
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
    target.work_tab_recycle = Utils.findRequiredViewAsType(source, R.id.work_tab_recycle, "field 'work_tab_recycle'", RecyclerView.class);
    // The description string names only the method, since no field receives this view; it appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeHistoryActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.office_info_titleBar = null;
    target.work_class_tv = null;
    target.office_title = null;
    target.work_address = null;
    target.work_date = null;
    target.contact_phone = null;
    target.direct_admit = null;
    target.photo_list = null;
    target.work_tab_recycle = null;

    // Removing the listeners drops their references to the activity.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
  }
}
