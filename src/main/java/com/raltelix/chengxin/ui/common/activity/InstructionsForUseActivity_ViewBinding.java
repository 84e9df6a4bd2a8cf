/*
 * ButterKnife binding that copies four views, found by ID in a source view, into the activity's
 * package-visible fields, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view, so the layout must already be set.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class InstructionsForUseActivity_ViewBinding implements Unbinder {
  private InstructionsForUseActivity target;

  public InstructionsForUseActivity_ViewBinding(InstructionsForUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstructionsForUseActivity_ViewBinding(InstructionsForUseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, so a layout
    // change breaks binding at once.
    target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
    target.coupon_title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'coupon_title'", TextView.class);
    target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    InstructionsForUseActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuijuan_titleBar = null;
    target.coupon_title = null;
    target.expire_time = null;
    target.mWebView = null;
  }
}
