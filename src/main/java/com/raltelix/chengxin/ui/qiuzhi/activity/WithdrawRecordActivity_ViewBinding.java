/*
 * Looks up the title bar, refresh layout and record list of WithdrawRecordActivity by view id,
 * assigns them to its fields, and clears them on unbind. When only the activity is given, the
 * lookups go through its decor view. findRequiredViewAsType fails on a missing id or a wrong view
 * type. unbind nulls its own target before the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.withdraw_record_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_record_titleBar, "field 'withdraw_record_titleBar'", EasyTitleBar.class);
    target.withdraw_record_refresh = Utils.findRequiredViewAsType(source, R.id.withdraw_record_refresh, "field 'withdraw_record_refresh'", SmartRefreshLayout.class);
    target.withdraw_record_list = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdraw_record_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_record_titleBar = null;
    target.withdraw_record_refresh = null;
    target.withdraw_record_list = null;
  }
}
