/*
 * Connects ReserveTalentListActivity's annotated fields to the views under a root view when
 * ButterKnife.bind(this) runs in the activity's loadViewLayout. Each lookup is a required one, so
 * a layout missing any of these ids fails during binding. The delete_reserve view is both a field
 * and the click source for onViewClicked, with rapid repeat taps filtered by
 * DebouncingOnClickListener. unbind clears every field and the listener and can run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class ReserveTalentListActivity_ViewBinding implements Unbinder {
  private ReserveTalentListActivity target;

  /**
   * Keeps the delete view so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view7f09014c;

  public ReserveTalentListActivity_ViewBinding(ReserveTalentListActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveTalentListActivity_ViewBinding(final ReserveTalentListActivity target, View source) {
    this.target = target;

    View view;
    target.reserve_talents_titleBar = Utils.findRequiredViewAsType(source, R.id.reserve_talents_titleBar, "field 'reserve_talents_titleBar'", EasyTitleBar.class);
    target.reserve_talents_refresh = Utils.findRequiredViewAsType(source, R.id.reserve_talents_refresh, "field 'reserve_talents_refresh'", SmartRefreshLayout.class);
    target.reserve_talents = Utils.findRequiredViewAsType(source, R.id.reserve_talents, "field 'reserve_talents'", RecyclerView.class);
    target.all_delete_view = Utils.findRequiredViewAsType(source, R.id.all_delete_view, "field 'all_delete_view'", LinearLayout.class);
    target.all_check = Utils.findRequiredViewAsType(source, R.id.all_check, "field 'all_check'", CheckBox.class);
    // Looked up as a plain View first because the same view is cast into the field and also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.delete_reserve, "field 'delete_reserve' and method 'onViewClicked'");
    target.delete_reserve = Utils.castView(view, R.id.delete_reserve, "field 'delete_reserve'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_check_tv = Utils.findRequiredViewAsType(source, R.id.all_check_tv, "field 'all_check_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReserveTalentListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reserve_talents_titleBar = null;
    target.reserve_talents_refresh = null;
    target.reserve_talents = null;
    target.all_delete_view = null;
    target.all_check = null;
    target.delete_reserve = null;
    target.all_check_tv = null;

    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
