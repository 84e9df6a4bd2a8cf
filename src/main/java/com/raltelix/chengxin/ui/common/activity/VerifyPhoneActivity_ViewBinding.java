/*
 * Binds VerifyPhoneActivity's title bar and phone text view and routes clicks on verify_get_code
 * to its OnClick method. The click goes through a DebouncingOnClickListener, which drops rapid
 * repeat taps. The clicked view is kept in its own field so unbind can detach the listener.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View verifyGetCodeView;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    target.original_phone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'original_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_get_code, "method 'OnClick'");
    verifyGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws. Clearing the fields and the listener releases the activity from its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.original_phone = null;

    verifyGetCodeView.setOnClickListener(null);
    verifyGetCodeView = null;
  }
}
