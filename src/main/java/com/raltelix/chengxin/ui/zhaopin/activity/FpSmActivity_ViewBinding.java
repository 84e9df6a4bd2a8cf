/*
 * Binds FpSmActivity's title bar and invoicesm text view into its fields and routes clicks on the
 * kefu view to onViewClicked through a debouncing listener. unbind clears the fields and that
 * listener, and may run only once.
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

public class FpSmActivity_ViewBinding implements Unbinder {
  private FpSmActivity target;

  private View view7f090270;

  @UiThread
  public FpSmActivity_ViewBinding(FpSmActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpSmActivity_ViewBinding(final FpSmActivity target, View source) {
    this.target = target;

    View view;
    target.fpd_titleBar = Utils.findRequiredViewAsType(source, R.id.fpd_titleBar, "field 'fpd_titleBar'", EasyTitleBar.class);
    target.invoicesm = Utils.findRequiredViewAsType(source, R.id.invoicesm, "field 'invoicesm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    view7f090270 = view;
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
    FpSmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpd_titleBar = null;
    target.invoicesm = null;

    // Clearing the listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
  }
}
