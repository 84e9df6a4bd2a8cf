/*
 * Connects a JobFragment to its inflated layout. The constructor looks up the title strip and the
 * pager by id and stores them in the fragment's fields. It then hooks the scan image and the
 * coupon row to the fragment's onViewClicked through debouncing listeners. unbind reverses all of
 * this and may run only once per binding.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment target;
    private View view7f09026e;
    private View view7f0904da;

    /**
     * The required lookups throw when an id is absent from the layout, or, for the typed ones,
     * when the view has another class; the message names the field or method.
     */
    public JobFragment_ViewBinding(final JobFragment target, View source) {
        this.target = target;
        target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
        View view = Utils.findRequiredView(source, R.id.saoyisao_img, "method 'onViewClicked'");
        this.view7f0904da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.linear_youhuijuan, "method 'onViewClicked'");
        this.view7f09026e = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobFragment target = this.target;
        // A null target means unbind already ran, because the next line clears it; a second call
        // throws instead of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vt = null;
        target.viewpager = null;
        this.view7f0904da.setOnClickListener(null);
        this.view7f0904da = null;
        this.view7f09026e.setOnClickListener(null);
        this.view7f09026e = null;
    }
}
