/*
 * Looks up the title bar, day-tab strip and pager of CompletedDetailActivity by id and assigns
 * them to its fields, then clears them again on unbind.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class CompletedDetailActivity_ViewBinding implements Unbinder {
  private CompletedDetailActivity target;

  public CompletedDetailActivity_ViewBinding(CompletedDetailActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CompletedDetailActivity_ViewBinding(CompletedDetailActivity target, View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    CompletedDetailActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
