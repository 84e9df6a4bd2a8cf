/*
 * Binds the address screen's title bar, edit box and address list by id into the activity and
 * routes debounced taps on search_tv and sure_tv to its onViewClicked, which switches on the view
 * id. The title bar is bound only as a field; its back handling is set in the activity's
 * setListener. Every lookup is required, so a missing id or a wrong type throws at bind time, and
 * unbind may run only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    /**
     * Stored only so unbind can remove the search and confirm listeners and release the activity
     * they capture.
     */
    private View viewSearch;

    private View viewSure;

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        View view;
        target.select_address_titleBar = Utils.findRequiredViewAsType(source, R.id.select_address_titleBar, "field 'select_address_titleBar'", EasyTitleBar.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.address_list = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'address_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        SelectAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_address_titleBar = null;
        target.search_et = null;
        target.address_list = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
