/*
 * Finds PlatformStatementActivity's title bar and WebView under a root view and assigns them to
 * its fields; unbind nulls both and throws IllegalStateException on a second call. No listeners
 * are attached here, as the activity sets its own.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class PlatformStatementActivity_ViewBinding implements Unbinder {
  private PlatformStatementActivity target;

  public PlatformStatementActivity_ViewBinding(PlatformStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformStatementActivity_ViewBinding(PlatformStatementActivity target, View source) {
    this.target = target;

    target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
    // A missing or mistyped view throws at bind time instead of leaving the field null.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PlatformStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuijuan_titleBar = null;
    target.mWebView = null;
  }
}
