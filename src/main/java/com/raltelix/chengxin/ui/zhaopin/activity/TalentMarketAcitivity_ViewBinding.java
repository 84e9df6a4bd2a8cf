/*
 * Binds TalentMarketAcitivity's views with ButterKnife. The constructor looks up each annotated
 * field by id under a root view and wires the three clickable ids to onViewClicked, and unbind
 * undoes all of it. view7f0905c0, view7f09063f and view7f090139 keep the click targets so that
 * unbind can detach their listeners.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;

public class TalentMarketAcitivity_ViewBinding implements Unbinder {
    private TalentMarketAcitivity target;

    private View view7f0905c0;
    private View view7f09063f;
    private View view7f090139;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public TalentMarketAcitivity_ViewBinding(TalentMarketAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing from source; the quoted text names the
     * field or method in that error.
     */
    public TalentMarketAcitivity_ViewBinding(final TalentMarketAcitivity target, View source) {
        this.target = target;

        target.talent_market_titleBar = Utils.findRequiredViewAsType(source, R.id.talent_market_titleBar, "field 'talent_market_titleBar'", EasyTitleBar.class);
        target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", ViewPagerTitle.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
        target.normal_view = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normal_view'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.select_date_view = Utils.findRequiredViewAsType(source, R.id.select_date_view, "field 'select_date_view'", LinearLayout.class);
        target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", TextView.class);
        // select_work_date is looked up once and serves both as a field, cast to RelativeLayout,
        // and as a click target.
        view7f0905c0 = Utils.findRequiredView(source, R.id.select_work_date, "field 'select_work_date' and method 'onViewClicked'");
        target.select_work_date = Utils.castView(view7f0905c0, R.id.select_work_date, "field 'select_work_date'", RelativeLayout.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view7f0905c0
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // to_publish and date_delete have no fields, only click handlers, so their views are kept
        // just for unbind.
        view7f09063f = Utils.findRequiredView(source, R.id.to_publish, "method 'onViewClicked'");
        view7f09063f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090139 =
                Utils.findRequiredView(source, R.id.date_delete, "method 'onViewClicked'");
        view7f090139.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TalentMarketAcitivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.talent_market_titleBar = null;
        target.vt = null;
        target.viewpager = null;
        target.normal_view = null;
        target.empty_view = null;
        target.select_date_view = null;
        target.select_date = null;
        target.select_work_date = null;

        // Detaching the listeners drops their hold on the activity through the captured target.
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
        view7f09063f.setOnClickListener(null);
        view7f09063f = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
