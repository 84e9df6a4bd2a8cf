/*
 * Binds TalentPersonalHomepageActivity's seven view fields with ButterKnife. The constructor finds
 * each field by id under a root view and casts it, throwing if one is missing, and unbind sets
 * them all back to null. No click listeners are wired here; the activity sets its own back
 * handler.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class TalentPersonalHomepageActivity_ViewBinding implements Unbinder {
    private TalentPersonalHomepageActivity target;

    /**
     * The decor view root lets lookups reach the whole activity layout.
     */
    public TalentPersonalHomepageActivity_ViewBinding(TalentPersonalHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TalentPersonalHomepageActivity_ViewBinding(TalentPersonalHomepageActivity target, View source) {
        this.target = target;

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
        TalentPersonalHomepageActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.personal_homepage_titleBar = null;
        target.mine_head = null;
        target.mine_nick = null;
        target.mine_age_sex = null;
        target.break_appointment_frequency = null;
        target.vt = null;
        target.viewpager = null;
    }
}
