/*
 * Connects an OfficeInfoActivity to its inflated layout. The constructor looks up the title bar
 * and the list by id and type into the activity's fields, and sends clicks on submit_tv to
 * onViewClicked. unbind clears those fields and the listener. A missing id makes the lookup throw
 * an exception that names the field or method.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class OfficeInfoActivity_ViewBinding implements Unbinder {
  private OfficeInfoActivity target;

  private View view_submit_tv;

  public OfficeInfoActivity_ViewBinding(final OfficeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.office_info_titleBar = Utils.findRequiredViewAsType(source, R.id.office_info_titleBar, "field 'office_info_titleBar'", EasyTitleBar.class);
    target.office_info_list = Utils.findRequiredViewAsType(source, R.id.office_info_list, "field 'office_info_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view_submit_tv = view;
    // Debounced: further taps are dropped until the main thread re-enables clicks, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.office_info_titleBar = null;
    target.office_info_list = null;

    view_submit_tv.setOnClickListener(null);
    view_submit_tv = null;
  }
}

