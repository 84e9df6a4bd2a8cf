/*
 * Finds BindWechatActivity's title bar, phone text, code input and its two buttons under a root
 * view and stores them in the activity. Clicks on get_code and right_now_bind are routed to the
 * activity's onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  /**
   * Holds the two clickable views so that unbind can detach their listeners.
   */
  private View view2131296712;

  private View view2131297640;

  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    View view;
    target.bind_zhifubao_titleBar = Utils.findRequiredViewAsType(source, R.id.bind_zhifubao_titleBar, "field 'bind_zhifubao_titleBar'", EasyTitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // One lookup serves both the field and the listener. A missing or wrongly typed view throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onViewClicked'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131296712 = view;
    // The debouncing gate is shared across bound listeners, so a rapid second tap on either button
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_now_bind, "field 'right_now_bind' and method 'onViewClicked'");
    target.right_now_bind = Utils.castView(view, R.id.right_now_bind, "field 'right_now_bind'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    // The first call nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_zhifubao_titleBar = null;
    target.phone = null;
    target.code = null;
    target.get_code = null;
    target.right_now_bind = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
