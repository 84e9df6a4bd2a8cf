/*
 * Binds the title bar, tab title strip and sliding pager of the MarketingActivity layout to that
 * activity's fields through ButterKnife's Utils lookups, and clears them again in unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * accepts any root view that holds all three ids.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;

public class MarketingActivity_ViewBinding implements Unbinder {
  private MarketingActivity target;

  public MarketingActivity_ViewBinding(MarketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingActivity_ViewBinding(MarketingActivity target, View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", ViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    MarketingActivity target = this.target;
    // A second unbind call fails here because the first one nulled target, and nulling it before
    // the fields are cleared is what makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
