/*
 * Binds MyWalletActivity's title bar, balance text, withdraw button, refresh layout and record
 * list from a source view into the activity's fields, and sends withdraw clicks to the activity's
 * onViewClicked. The constructor does every lookup at once. unbind later nulls those fields and
 * detaches the click listener, and it may run only once per binding.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Holds the withdraw view so that unbind can still remove its click listener after the
   * activity's withdraw field has been nulled.
   */
  private View view344b;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.my_wallet_titleBar = Utils.findRequiredViewAsType(source, R.id.my_wallet_titleBar, "field 'my_wallet_titleBar'", EasyTitleBar.class);
    target.wallet_balance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'wallet_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    view344b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdraw_record_refresh = Utils.findRequiredViewAsType(source, R.id.withdraw_record_refresh, "field 'withdraw_record_refresh'", SmartRefreshLayout.class);
    target.withdraw_record_list = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdraw_record_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_wallet_titleBar = null;
    target.wallet_balance = null;
    target.withdraw = null;
    target.withdraw_record_refresh = null;
    target.withdraw_record_list = null;

    view344b.setOnClickListener(null);
    view344b = null;
  }
}
