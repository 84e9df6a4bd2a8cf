/*
 * Puts the edit-address screen's views into fields of its activity, sends taps on two views to the
 * activity's onViewClicked, and undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view, so the activity's layout must already be set when it runs. unbind can
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * Kept only so unbind can remove the click listener from add_tv; view7f090296 does the same
     * for linear_area.
     */
    private View view7f090075;
    private View view7f090296;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view has another type, so a
        // layout change fails here at construction rather than later.
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.kaiguan_check = Utils.findRequiredViewAsType(source, R.id.kaiguan_check, "field 'kaiguan_check'", CheckBox.class);
        target.put_name = Utils.findRequiredViewAsType(source, R.id.put_name, "field 'put_name'", EditText.class);
        target.put_phone = Utils.findRequiredViewAsType(source, R.id.put_phone, "field 'put_phone'", EditText.class);
        target.put_details = Utils.findRequiredViewAsType(source, R.id.put_details, "field 'put_details'", EditText.class);
        target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
        view7f090075 = view;
        // The debouncing listener drops further taps until the main thread re-enables clicks, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_area, "method 'onViewClicked'");
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // target is nulled before the fields, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address_tv = null;
        target.kaiguan_check = null;
        target.put_name = null;
        target.put_phone = null;
        target.put_details = null;
        target.od_titleBar = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
    }
}
