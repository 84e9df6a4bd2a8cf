/*
 * Connects PopularizeActivity's title bar, code text and QR image fields to views in the given
 * root, and routes taps on copy_tv to onViewClicked. unbind clears these fields and the listener.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class PopularizeActivity_ViewBinding implements Unbinder {
  private PopularizeActivity target;

  private View view_copy_tv;

  public PopularizeActivity_ViewBinding(final PopularizeActivity target, View source) {
    this.target = target;

    View view;
    target.popularize_titleBar = Utils.findRequiredViewAsType(source, R.id.popularize_titleBar, "field 'popularize_titleBar'", EasyTitleBar.class);
    target.invite_code_tv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'invite_code_tv'", TextView.class);
    target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcode_img'", ImageView.class);
    // copy_tv has no field, only a click target, so the view is kept just to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    view_copy_tv = view;
    // The debouncing listener drops taps that follow too closely, so a burst of taps copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopularizeActivity target = this.target;
    // A second unbind fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popularize_titleBar = null;
    target.invite_code_tv = null;
    target.qrcode_img = null;

    // Detaching the listener stops copy_tv from holding the activity.
    view_copy_tv.setOnClickListener(null);
    view_copy_tv = null;
  }
}

