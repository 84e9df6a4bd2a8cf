/*
 * Connects AddressManagementActivity's four view fields and routes taps on add_tv to
 * onViewClicked, then undoes both in unbind. Lookups go through findRequiredViewAsType and
 * findRequiredView, which throw when an id is missing from the layout or has the wrong type. The
 * add_tv view is kept in a field so its listener can be removed later, since the activity itself
 * has no field for it.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
    private AddressManagementActivity target;

    /**
     * Holds the add_tv view only so that unbind can remove its click listener.
     */
    private View view7f090075;

    public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
        // The decor view is the search root, so this form needs the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
        this.target = target;

        View view;
        target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.linear_zhanwu = Utils.findRequiredViewAsType(source, R.id.linear_zhanwu, "field 'linear_zhanwu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
        view7f090075 = view;
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, so a quick double tap does not open EditAddressActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManagementActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.od_titleBar = null;
        target.recycler = null;
        target.refresh = null;
        target.linear_zhanwu = null;

        // The listener reaches the activity through target, so removing it breaks that reference.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
