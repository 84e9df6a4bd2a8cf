/*
 * Connects FpDetailsSuccessActivity's annotated fields and click handler to views under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * that root. The two-argument constructor assigns the two fields, then routes clicks on
 * linear_fanhui and see_tv to onViewClicked through debouncing listeners. It keeps both clickable
 * views in fields so that unbind can detach their listeners later.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpDetailsSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used there as the marker for whether bindings are still live.
   */
  private FpDetailsSuccessActivity target;

  private View view7f09029f;

  private View view7f0905ad;

  @UiThread
  public FpDetailsSuccessActivity_ViewBinding(FpDetailsSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpDetailsSuccessActivity_ViewBinding(final FpDetailsSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the member in that error.
    target.fpd_titleBar = Utils.findRequiredViewAsType(source, R.id.fpd_titleBar, "field 'fpd_titleBar'", EasyTitleBar.class);
    target.invoiceactionts_tv = Utils.findRequiredViewAsType(source, R.id.invoiceactionts_tv, "field 'invoiceactionts_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_fanhui, "method 'onViewClicked'");
    view7f09029f = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start
    // FpHistotyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_tv, "method 'onViewClicked'");
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FpDetailsSuccessActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpd_titleBar = null;
    target.invoiceactionts_tv = null;

    // Removing the listeners drops the anonymous classes, which capture target and would otherwise
    // keep the activity reachable through the views.
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
  }
}
