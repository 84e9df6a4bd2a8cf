/*
 * Binds SelectDateActivity's title bar and calendar view from the source view into its fields, and
 * unbind sets them back to null. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.customdatelibrary.ZhxDate;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the requested type.
    target.select_date_titleBar = Utils.findRequiredViewAsType(source, R.id.select_date_titleBar, "field 'select_date_titleBar'", EasyTitleBar.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", ZhxDate.class);
  }

  @Override
  public void unbind() {
    SelectDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_date_titleBar = null;
    target.select_date = null;
  }
}
