/*
 * Connects FpKpDetailsActivity's eight annotated text and title bar fields and its see_linear
 * click handler to views under a root view, and clears them in unbind. The one-argument
 * constructor uses the window's decor view as that root. The two-argument constructor looks up
 * each required view by id and assigns it to the field of the same name. It wires see_linear
 * through a debouncing listener to onViewClicked, keeping that view in a field for unbind. Only
 * the annotated fields are touched, so any other field on the activity keeps whatever value it
 * already has.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpKpDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value is what marks the bindings as already cleared.
   */
  private FpKpDetailsActivity target;

  private View view7f0905ab;

  @UiThread
  public FpKpDetailsActivity_ViewBinding(FpKpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpKpDetailsActivity_ViewBinding(final FpKpDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted text names the field in the error.
    target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
    target.invoice_name = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'invoice_name'", TextView.class);
    target.invoice_number = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoice_number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.pinfo_word = Utils.findRequiredViewAsType(source, R.id.pinfo_word, "field 'pinfo_word'", TextView.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", TextView.class);
    target.status_word = Utils.findRequiredViewAsType(source, R.id.status_word, "field 'status_word'", TextView.class);
    // The tap handler needs only the view, not a typed field, so findRequiredView is used without
    // a type check.
    view = Utils.findRequiredView(source, R.id.see_linear, "method 'onViewClicked'");
    view7f0905ab = view;
    // Rapid repeat taps are suppressed, so one tap opens at most one follow-up screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FpKpDetailsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.fps_titleBar = null;
    target.invoice_name = null;
    target.invoice_number = null;
    target.money = null;
    target.create_time = null;
    target.pinfo_word = null;
    target.email_et = null;
    target.status_word = null;

    // Removing the listener drops the anonymous class that captures target.
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
