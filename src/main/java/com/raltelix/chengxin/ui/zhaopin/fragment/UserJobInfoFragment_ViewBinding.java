/*
 * Connects UserJobInfoFragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's fields and gives the three buttons click listeners that forward to
 * onViewClicked. unbind reverses this: it clears the fields, removes the listeners and allows only
 * one call.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DateTTFTextView;

public class UserJobInfoFragment_ViewBinding implements Unbinder {
    private UserJobInfoFragment target;

    /**
     * The three clickable views are held so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view7f0903a9;
    private View view7f090371;
    private View view7f090261;

    public UserJobInfoFragment_ViewBinding(final UserJobInfoFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has another type, so layout
        // changes fail at bind time rather than later.
        target.office_intention = Utils.findRequiredViewAsType(source, R.id.office_intention, "field 'office_intention'", TextView.class);
        target.intention_city = Utils.findRequiredViewAsType(source, R.id.intention_city, "field 'intention_city'", TextView.class);
        target.free_date = Utils.findRequiredViewAsType(source, R.id.free_date, "field 'free_date'", TextView.class);
        target.intention_area = Utils.findRequiredViewAsType(source, R.id.intention_area, "field 'intention_area'", TextView.class);
        target.myself_introduction = Utils.findRequiredViewAsType(source, R.id.myself_introduction, "field 'myself_introduction'", DateTTFTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.phone_contact, "field 'phone_contact' and method 'onViewClicked'");
        target.phone_contact = Utils.castView(view, R.id.phone_contact, "field 'phone_contact'", TextView.class);
        view7f0903a9 = view;
        // The debouncing listener ignores rapid repeat taps, which keeps one tap from starting two
        // permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_contact, "field 'online_contact' and method 'onViewClicked'");
        target.online_contact = Utils.castView(view, R.id.online_contact, "field 'online_contact'", TextView.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // job_invite has no field in the fragment, only the click handler, so just its listener is
        // stored.
        view = Utils.findRequiredView(source, R.id.job_invite, "method 'onViewClicked'");
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserJobInfoFragment target = this.target;
        // A second unbind throws, because target is set to null here on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.office_intention = null;
        target.intention_city = null;
        target.free_date = null;
        target.intention_area = null;
        target.myself_introduction = null;
        target.phone_contact = null;
        target.online_contact = null;

        // Listeners are removed as well, because they capture the fragment and would otherwise
        // keep it reachable from the views.
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
    }
}
