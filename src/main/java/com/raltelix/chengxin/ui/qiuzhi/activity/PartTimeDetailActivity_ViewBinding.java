/*
 * Looks up PartTimeDetailActivity's title bar, tab strip and pager by id under a source view and
 * stores them in the activity's fields. unbind clears them again and throws if it is called a
 * second time.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class PartTimeDetailActivity_ViewBinding implements Unbinder {
  private PartTimeDetailActivity target;

  public PartTimeDetailActivity_ViewBinding(PartTimeDetailActivity target) {
    // Defaults the source to the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartTimeDetailActivity_ViewBinding(PartTimeDetailActivity target, View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    PartTimeDetailActivity target = this.target;
    // target is nulled on the first unbind, so this check turns a repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
