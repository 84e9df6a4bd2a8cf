/*
 * Finds MyOrderListActivity's title bar, tab layout and ViewPager by id and assigns them to its
 * fields. unbind sets them back to null and throws if it is called a second time.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * Searches the activity's whole window, starting from its decor view.
   */
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'vpInformation'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.od_titleBar = null;
    target.tabLayout = null;
    target.vpInformation = null;
  }
}
