/*
 * Connects MyInsurancePolicyActivity's title bar, refresh layout and list to the views with
 * matching ids, and clears them on unbind. The one-argument constructor looks them up under the
 * activity window's decor view. unbind() works once: it drops the activity reference and nulls the
 * three fields, and any further call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyInsurancePolicyActivity_ViewBinding implements Unbinder {
  private MyInsurancePolicyActivity target;

  @UiThread
  public MyInsurancePolicyActivity_ViewBinding(MyInsurancePolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInsurancePolicyActivity_ViewBinding(MyInsurancePolicyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType fail at bind time,
    // naming the field by the quoted text.
    target.my_insurance_policy_titleBar = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy_titleBar, "field 'my_insurance_policy_titleBar'", EasyTitleBar.class);
    target.my_insurance_policy_refresh = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy_refresh, "field 'my_insurance_policy_refresh'", SmartRefreshLayout.class);
    target.my_insurance_policy = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy, "field 'my_insurance_policy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInsurancePolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_insurance_policy_titleBar = null;
    target.my_insurance_policy_refresh = null;
    target.my_insurance_policy = null;
  }
}
