/*
 * Finds each view of PersonalHomepageActivity by id and stores it in the matching field, then
 * clears those fields again on unbind. Binding from the activity alone uses its window's decor
 * view as the search root, so the layout must already be set, which loadViewLayout does before
 * ButterKnife.bind.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private PersonalHomepageActivity target;

  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type.
    target.personal_homepage_titleBar = Utils.findRequiredViewAsType(source, R.id.personal_homepage_titleBar, "field 'personal_homepage_titleBar'", EasyTitleBar.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_age_sex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mine_age_sex'", TextView.class);
    target.break_appointment_frequency = Utils.findRequiredViewAsType(source, R.id.break_appointment_frequency, "field 'break_appointment_frequency'", TextView.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personal_homepage_titleBar = null;
    target.mine_head = null;
    target.mine_nick = null;
    target.mine_age_sex = null;
    target.break_appointment_frequency = null;
    target.vt = null;
    target.viewpager = null;
  }
}
