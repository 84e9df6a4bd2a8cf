/*
 * Binds the title bar, the refresh layout and the policy RecyclerView of MyInsurancePolicyActivity
 * by resource id through ButterKnife's Utils, failing with the quoted field name when a required
 * view is absent. The one-argument constructor uses the activity window's decor view as the search
 * root. unbind can run once, and it nulls the three fields.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyInsurancePolicyActivity_ViewBinding implements Unbinder {
  private MyInsurancePolicyActivity target;

  public MyInsurancePolicyActivity_ViewBinding(MyInsurancePolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInsurancePolicyActivity_ViewBinding(MyInsurancePolicyActivity target, View source) {
    this.target = target;

    target.my_insurance_policy_titleBar = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy_titleBar, "field 'my_insurance_policy_titleBar'", EasyTitleBar.class);
    target.my_insurance_policy_refresh = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy_refresh, "field 'my_insurance_policy_refresh'", SmartRefreshLayout.class);
    target.my_insurance_policy = Utils.findRequiredViewAsType(source, R.id.my_insurance_policy, "field 'my_insurance_policy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInsurancePolicyActivity target = this.target;
    // Because target was nulled the first time, this check turns a second unbind into an
    // IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_insurance_policy_titleBar = null;
    target.my_insurance_policy_refresh = null;
    target.my_insurance_policy = null;
  }
}
