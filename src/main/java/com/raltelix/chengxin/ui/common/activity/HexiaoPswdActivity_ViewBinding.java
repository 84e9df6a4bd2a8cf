/*
 * Finds HexiaoPswdActivity's title bar and PasswordView by id under source and stores them in its
 * fields, throwing if either is missing or of the wrong type. unbind nulls both fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.PasswordView;

public class HexiaoPswdActivity_ViewBinding implements Unbinder {
  private HexiaoPswdActivity target;

  public HexiaoPswdActivity_ViewBinding(HexiaoPswdActivity target) {
    // The activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public HexiaoPswdActivity_ViewBinding(HexiaoPswdActivity target, View source) {
    this.target = target;

    target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
    target.pswdview = Utils.findRequiredViewAsType(source, R.id.pswdview, "field 'pswdview'", PasswordView.class);
  }

  @Override
  public void unbind() {
    HexiaoPswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuijuan_titleBar = null;
    target.pswdview = null;
  }
}
