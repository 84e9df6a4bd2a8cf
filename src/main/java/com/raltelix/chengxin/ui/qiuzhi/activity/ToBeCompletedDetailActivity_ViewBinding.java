/*
 * Looks up the three view fields of ToBeCompletedDetailActivity by id, assigns them, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if an id is missing or the view has a different type.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class ToBeCompletedDetailActivity_ViewBinding implements Unbinder {
  private ToBeCompletedDetailActivity target;

  public ToBeCompletedDetailActivity_ViewBinding(ToBeCompletedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToBeCompletedDetailActivity_ViewBinding(ToBeCompletedDetailActivity target, View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    ToBeCompletedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so unbind works only once and any later
    // call throws IllegalStateException.
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
