/*
 * Looks up the title bar, the SmartRefreshLayout and the RecyclerView of the MyFollowActivity
 * layout by id and assigns them to the activity's fields, casting each to its declared type.
 * unbind clears the three fields again. After that call the binding cannot be used.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.my_follow_titleBar = Utils.findRequiredViewAsType(source, R.id.my_follow_titleBar, "field 'my_follow_titleBar'", EasyTitleBar.class);
    target.my_follow_refresh = Utils.findRequiredViewAsType(source, R.id.my_follow_refresh, "field 'my_follow_refresh'", SmartRefreshLayout.class);
    target.my_follow_list = Utils.findRequiredViewAsType(source, R.id.my_follow_list, "field 'my_follow_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // A repeated unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_follow_titleBar = null;
    target.my_follow_refresh = null;
    target.my_follow_list = null;
  }
}
