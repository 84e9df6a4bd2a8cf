/*
 * Finds the title bar and staff list of StaffMemberActivity in a root view and sends clicks on
 * onekey_reserve to onViewClicked. unbind clears the fields and removes that listener.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class StaffMemberActivity_ViewBinding implements Unbinder {
  private StaffMemberActivity target;

  private View view2131297135;

  public StaffMemberActivity_ViewBinding(StaffMemberActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffMemberActivity_ViewBinding(final StaffMemberActivity target, View source) {
    this.target = target;

    View view;
    target.staff_member_titleBar = Utils.findRequiredViewAsType(source, R.id.staff_member_titleBar, "field 'staff_member_titleBar'", EasyTitleBar.class);
    target.staff_member_list = Utils.findRequiredViewAsType(source, R.id.staff_member_list, "field 'staff_member_list'", RecyclerView.class);
    // The reserve button has no field on the activity; it is kept only in view2131297135 so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.onekey_reserve, "method 'onViewClicked'");
    view2131297135 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffMemberActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staff_member_titleBar = null;
    target.staff_member_list = null;

    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
