/*
 * Binds RecruitmentSituationActivity's title bar, tab title strip and view pager from the given
 * root into the activity's fields. Binding fails if any id is missing or has another type. unbind
 * clears those three fields once, and a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class RecruitmentSituationActivity_ViewBinding implements Unbinder {
  private RecruitmentSituationActivity target;

  public RecruitmentSituationActivity_ViewBinding(RecruitmentSituationActivity target) {
    // Uses the window's decor view as the root, so all three ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitmentSituationActivity_ViewBinding(RecruitmentSituationActivity target,
      View source) {
    this.target = target;

    target.parttime_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.parttime_detail_titleBar, "field 'parttime_detail_titleBar'", EasyTitleBar.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    RecruitmentSituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the exception above.
    this.target = null;

    target.parttime_detail_titleBar = null;
    target.vt = null;
    target.viewpager = null;
  }
}
