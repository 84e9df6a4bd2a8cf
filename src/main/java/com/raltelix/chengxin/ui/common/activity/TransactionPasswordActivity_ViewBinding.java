/*
 * Connects TransactionPasswordActivity to its layout. The constructor looks up the title bar and
 * the two menu rows in the given root view, which by default is the window's decor view. It stores
 * the title bar in the activity and gives each row a debouncing click listener that calls
 * onViewClicked. Each lookup throws if its id is absent. unbind reverses this by clearing the
 * title bar and both listeners; a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class TransactionPasswordActivity_ViewBinding implements Unbinder {
  private TransactionPasswordActivity target;

  /**
   * Both rows are kept so unbind can remove their listeners.
   */
  private View view7f0902ab;

  private View view7f090298;

  public TransactionPasswordActivity_ViewBinding(TransactionPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionPasswordActivity_ViewBinding(final TransactionPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.linear_settintg, "method 'onViewClicked'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_change_pswd, "method 'onViewClicked'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.od_titleBar = null;

    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
