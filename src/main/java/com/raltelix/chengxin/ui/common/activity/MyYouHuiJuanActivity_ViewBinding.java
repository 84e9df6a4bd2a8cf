/*
 * Looks up the title bar, tab strip and pager of MyYouHuiJuanActivity by id and stores them in its
 * fields, failing if any is missing or of the wrong type. unbind nulls those fields and may be
 * called only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;

public class MyYouHuiJuanActivity_ViewBinding implements Unbinder {
    private MyYouHuiJuanActivity target;

    public MyYouHuiJuanActivity_ViewBinding(MyYouHuiJuanActivity target) {
        // Searches the whole window, through its decor view, when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    public MyYouHuiJuanActivity_ViewBinding(MyYouHuiJuanActivity target, View source) {
        this.target = target;

        target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
        target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", DefaultViewPagerTitle.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
    }

    @Override
    public void unbind() {
        MyYouHuiJuanActivity target = this.target;
        // Calling unbind twice throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youhuijuan_titleBar = null;
        target.vt = null;
        target.viewpager = null;
    }
}
