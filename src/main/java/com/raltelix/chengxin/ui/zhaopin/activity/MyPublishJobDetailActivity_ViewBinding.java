/*
 * Connects MyPublishJobDetailActivity's title bar, tab title view and pager to the views with
 * matching ids, and clears them on unbind. Lookups use the activity window's decor view unless
 * another root is given. unbind() runs once: it nulls the three fields and drops the activity
 * reference, and a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DateViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class MyPublishJobDetailActivity_ViewBinding implements Unbinder {
  private MyPublishJobDetailActivity target;

  @UiThread
  public MyPublishJobDetailActivity_ViewBinding(MyPublishJobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishJobDetailActivity_ViewBinding(MyPublishJobDetailActivity target, View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    // The views must be of the app's own DateViewPagerTitle and SlideViewPager classes, or
    // findRequiredViewAsType fails during binding.
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DateViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishJobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
