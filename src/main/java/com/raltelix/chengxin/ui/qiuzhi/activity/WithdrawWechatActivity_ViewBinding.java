/*
 * Connects a WithdrawWechatActivity to its inflated views using ButterKnife's helpers. The
 * constructor finds each required view under a root view and stores the typed views in the
 * activity's fields. It also attaches debounced click listeners to four views, and each listener
 * passes the clicked view to the activity's onViewClicked. The four clicked views are kept here so
 * unbind can detach their listeners. A binding is meant to be created once and unbound once,
 * because a second unbind throws.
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
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class WithdrawWechatActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which also marks that unbinding has
   * already happened.
   */
  private WithdrawWechatActivity target;

  /**
   * Each of these four fields keeps one clicked view, so unbind can remove its listener without
   * searching the hierarchy again.
   */
  private View view2131298019;

  private View view2131297032;

  private View view2131297969;

  private View view2131296400;

  public WithdrawWechatActivity_ViewBinding(WithdrawWechatActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawWechatActivity_ViewBinding(final WithdrawWechatActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has another type, the lookup throws an exception that names the
    // field, rather than leaving the field null.
    target.withdraw_wechat_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_wechat_titleBar, "field 'withdraw_wechat_titleBar'", EasyTitleBar.class);
    target.withdraw_money = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdraw_money'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", MoneyTTFTextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onViewClicked'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener but no field, because the activity only needs its clicks.
    view = Utils.findRequiredView(source, R.id.use_zhifubao_withdraw, "method 'onViewClicked'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_withdraw, "method 'onViewClicked'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawWechatActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_wechat_titleBar = null;
    target.withdraw_money = null;
    target.account = null;
    target.withdraw = null;
    target.modify = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
