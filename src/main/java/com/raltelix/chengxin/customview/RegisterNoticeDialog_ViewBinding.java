/*
 * Assigns the dialog's four view fields by looking up each id under a root view, and clears them
 * again on unbind. ButterKnife.bind in onCreate creates it for the dialog.
 */
package com.raltelix.chengxin.customview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class RegisterNoticeDialog_ViewBinding implements Unbinder {
  private RegisterNoticeDialog target;

  public RegisterNoticeDialog_ViewBinding(RegisterNoticeDialog target) {
    // With only a dialog given, lookups start from its window's decor view, which holds the
    // content set in onCreate, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNoticeDialog_ViewBinding(RegisterNoticeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.disagree_register = Utils.findRequiredViewAsType(source, R.id.disagree_register, "field 'disagree_register'", TextView.class);
    target.agree_register = Utils.findRequiredViewAsType(source, R.id.agree_register, "field 'agree_register'", TextView.class);
    target.register_notice_content = Utils.findRequiredViewAsType(source, R.id.register_notice_content, "field 'register_notice_content'", WebView.class);
    target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterNoticeDialog target = this.target;
    // The first call nulls target, so a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disagree_register = null;
    target.agree_register = null;
    target.register_notice_content = null;
    target.user_protocol = null;
  }
}
