/*
 * Wires LoginActivity's view fields and click handling to a view hierarchy, and later undoes that
 * wiring. The two-argument constructor looks up every required view under the source and stores
 * the typed views into the activity's fields. It attaches a debouncing listener to seven clickable
 * views, and all of them forward to the activity's single OnClick method. Each clickable view is
 * also kept in a private field so that unbind can detach its listener. The activity may call
 * unbind only once; afterwards both the activity fields and the kept views are null.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can clear the qq_login view's listener. Each view field below does the
   * same for the view assigned to it in the constructor.
   */
  private View view7f090410;

  private View view7f0901c8;

  private View view7f0902d8;

  private View view7f0900c3;

  private View view7f09054b;

  private View view7f0901b8;

  private View view7f0906dd;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the required lookups throw for the missing views.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type. A layout change therefore breaks binding at once instead of leaving a
    // null field.
    target.login_view = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'login_view'", LinearLayout.class);
    target.login_titleBar = Utils.findRequiredViewAsType(source, R.id.login_titleBar, "field 'login_titleBar'", EasyTitleBar.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.input_pwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'input_pwd'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view7f0901c8 = view;
    // Every click listener here calls the same OnClick, so the activity must tell the buttons
    // apart by the clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_way, "field 'login_way' and method 'OnClick'");
    target.login_way = Utils.castView(view, R.id.login_way, "field 'login_way'", TextView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.login_way_title = Utils.findRequiredViewAsType(source, R.id.login_way_title, "field 'login_way_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'OnClick'");
    target.forget_password = Utils.castView(view, R.id.forget_password, "field 'forget_password'", TextView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_protocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'register_protocol'", TextView.class);
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", LinearLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tv, "field 'btn_tv' and method 'OnClick'");
    target.btn_tv = Utils.castView(view, R.id.btn_tv, "field 'btn_tv'", TextView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_protocol_check = Utils.findRequiredViewAsType(source, R.id.register_protocol_check, "field 'register_protocol_check'", CheckBox.class);
    // wechat_login and qq_login have no activity field; they are looked up only to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'OnClick'");
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'OnClick'");
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_view = null;
    target.login_titleBar = null;
    target.input_code = null;
    target.input_pwd = null;
    target.phone_et = null;
    target.get_code = null;
    target.login_way = null;
    target.login_way_title = null;
    target.forget_password = null;
    target.register = null;
    target.register_protocol = null;
    target.password_layout = null;
    target.code_layout = null;
    target.btn_tv = null;
    target.register_protocol_check = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity. Nulling the fields then releases the views themselves.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
  }
}
