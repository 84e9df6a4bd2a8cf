/*
 * Attaches VerifyPhoneNextActivity's five view fields to the layout and routes clicks on the
 * resend and confirm views to its single OnClick method, which tells them apart by id. Each
 * clickable view is cast into its activity field and also kept in this class, so unbind can remove
 * its listener after the field is nulled. Clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat taps. The two-argument constructor fails if any id is missing or its view has
 * the wrong type.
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

public class VerifyPhoneNextActivity_ViewBinding implements Unbinder {
  private VerifyPhoneNextActivity target;

  private View verifyGetCodeView;

  private View verifyPhoneComfireView;

  public VerifyPhoneNextActivity_ViewBinding(VerifyPhoneNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneNextActivity_ViewBinding(final VerifyPhoneNextActivity target, View source) {
    this.target = target;

    View view;
    target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.verify_get_code, "field 'verify_get_code' and method 'OnClick'");
    target.verify_get_code = Utils.castView(view, R.id.verify_get_code, "field 'verify_get_code'", TextView.class);
    verifyGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.original_phone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'original_phone'", TextView.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_phone_comfire, "field 'verify_phone_comfire' and method 'OnClick'");
    target.verify_phone_comfire = Utils.castView(view, R.id.verify_phone_comfire, "field 'verify_phone_comfire'", TextView.class);
    verifyPhoneComfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneNextActivity target = this.target;
    // unbind works once and later calls throw. Nulling the fields and removing both listeners
    // releases the activity from its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_phone_titleBar = null;
    target.verify_get_code = null;
    target.original_phone = null;
    target.verify_code = null;
    target.verify_phone_comfire = null;

    verifyGetCodeView.setOnClickListener(null);
    verifyGetCodeView = null;
    verifyPhoneComfireView.setOnClickListener(null);
    verifyPhoneComfireView = null;
  }
}
