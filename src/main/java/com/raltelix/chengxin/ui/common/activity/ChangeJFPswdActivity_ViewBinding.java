/*
 * Connects ChangeJFPswdActivity's view fields to views found in the given root, and routes taps on
 * get_code and next_tv to onViewClicked. unbind reverses all of it.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class ChangeJFPswdActivity_ViewBinding implements Unbinder {
  private ChangeJFPswdActivity target;

  private View view_get_code;

  private View view_next_tv;

  public ChangeJFPswdActivity_ViewBinding(final ChangeJFPswdActivity target, View source) {
    this.target = target;

    View view;
    target.setting_titleBar = Utils.findRequiredViewAsType(source, R.id.setting_titleBar, "field 'setting_titleBar'", EasyTitleBar.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    // get_code is both a field and a click target, so one lookup fills the field and is also kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onViewClicked'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view_get_code = view;
    // Both buttons go to the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener drops taps that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    view_next_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeJFPswdActivity target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_titleBar = null;
    target.phone_tv = null;
    target.input_code = null;
    target.get_code = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view_get_code.setOnClickListener(null);
    view_get_code = null;
    view_next_tv.setOnClickListener(null);
    view_next_tv = null;
  }
}

