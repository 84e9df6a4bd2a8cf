/*
 * Connects LiushuiActivity's four view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind() may be called once: it drops its reference to
 * the activity and nulls every field, and a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class LiushuiActivity_ViewBinding implements Unbinder {
  private LiushuiActivity target;

  @UiThread
  public LiushuiActivity_ViewBinding(LiushuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiushuiActivity_ViewBinding(LiushuiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.my_wallet_titleBar = Utils.findRequiredViewAsType(source, R.id.my_wallet_titleBar, "field 'my_wallet_titleBar'", EasyTitleBar.class);
    target.withdraw_record_refresh = Utils.findRequiredViewAsType(source, R.id.withdraw_record_refresh, "field 'withdraw_record_refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total_salary_money = Utils.findRequiredViewAsType(source, R.id.total_salary_money, "field 'total_salary_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiushuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_wallet_titleBar = null;
    target.withdraw_record_refresh = null;
    target.recyclerView = null;
    target.total_salary_money = null;
  }
}
