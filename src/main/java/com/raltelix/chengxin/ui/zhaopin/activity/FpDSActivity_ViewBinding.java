/*
 * Connects an FpDSActivity to its layout by filling its title bar and three text view fields from
 * the view tree. It sends clicks on shuoming_tv to onViewClicked. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpDSActivity_ViewBinding implements Unbinder {
  private FpDSActivity target;

  /**
   * Held only so unbind can remove the click listener from shuoming_tv.
   */
  private View view7f0905d6;

  public FpDSActivity_ViewBinding(FpDSActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FpDSActivity_ViewBinding(final FpDSActivity target, View source) {
    this.target = target;

    View view;
    target.fpd_titleBar = Utils.findRequiredViewAsType(source, R.id.fpd_titleBar, "field 'fpd_titleBar'", EasyTitleBar.class);
    target.invoicecontent = Utils.findRequiredViewAsType(source, R.id.invoicecontent, "field 'invoicecontent'", TextView.class);
    target.invoicekpf = Utils.findRequiredViewAsType(source, R.id.invoicekpf, "field 'invoicekpf'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    // shuoming_tv gets a listener but no field in the activity, so this reference is the only
    // handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.shuoming_tv, "method 'onViewClicked'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FpDSActivity target = this.target;
    // The first unbind nulls target, so this guard stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpd_titleBar = null;
    target.invoicecontent = null;
    target.invoicekpf = null;
    target.money_tv = null;

    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
