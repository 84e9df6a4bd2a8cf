/*
 * Binds AllOfficeActivity's five view fields by finding their layout ids inside a source view, and
 * sets them back to null on unbind. findRequiredViewAsType throws, naming the field, when an id is
 * missing or has the wrong type.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;

public class AllOfficeActivity_ViewBinding implements Unbinder {
    private AllOfficeActivity target;

    public AllOfficeActivity_ViewBinding(AllOfficeActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AllOfficeActivity_ViewBinding(AllOfficeActivity target, View source) {
        this.target = target;

        target.all_office_titleBar = Utils.findRequiredViewAsType(source, R.id.all_office_titleBar, "field 'all_office_titleBar'", EasyTitleBar.class);
        target.all_first_office = Utils.findRequiredViewAsType(source, R.id.all_first_office, "field 'all_first_office'", ViewPager.class);
        target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", ViewPagerTitle.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllOfficeActivity target = this.target;
        // Unbinding works once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each bound field so the activity no longer holds its views.
        target.all_office_titleBar = null;
        target.all_first_office = null;
        target.vt = null;
        target.viewpager = null;
        target.empty_view = null;
    }
}
