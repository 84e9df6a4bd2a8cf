/*
 * Binds views from the inflated layout of CompletedDetailFragment into that fragment's fields and
 * wires six clickable views to its single onViewClicked method, then undoes all of it in unbind.
 * The constructor looks up each view by id under the source root and casts it to the field's type.
 * It also attaches a debouncing click listener that forwards to the target. Each clickable view is
 * also kept in a private field, so unbind can later detach its listener. unbind may run only once,
 * because the cleared target reference is what marks the bindings as released.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class CompletedDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that bindings
     * were already cleared.
     */
    private CompletedDetailFragment target;

    /**
     * These six fields exist only so unbind can detach the listeners. Two of them, the
     * announcer_follow and phone_contact views, are also stored on the target as fields.
     */
    private View view7f090093;
    private View view7f0903a9;
    private View view7f090330;
    private View view7f090094;
    private View view7f090371;
    private View view7f090701;

    public CompletedDetailFragment_ViewBinding(final CompletedDetailFragment target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type fails binding with an exception, and the
        // quoted text names the field in that error message.
        target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
        target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
        target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", MoneyTTFTextView.class);
        target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", MoneyTTFTextView.class);
        target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", TextView.class);
        target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
        target.office_tip = Utils.findRequiredViewAsType(source, R.id.office_tip, "field 'office_tip'", TextView.class);
        target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
        target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
        target.announcer_avatar = Utils.findRequiredViewAsType(source, R.id.announcer_avatar, "field 'announcer_avatar'", RoundedImageView.class);
        target.announcer_name = Utils.findRequiredViewAsType(source, R.id.announcer_name, "field 'announcer_name'", TextView.class);
        // Fetched untyped and then cast, because this one view serves as both a field and a click
        // source; the description mentions both for error reporting.
        view = Utils.findRequiredView(source, R.id.announcer_follow, "field 'announcer_follow' and method 'onViewClicked'");
        target.announcer_follow = Utils.castView(view, R.id.announcer_follow, "field 'announcer_follow'", TextView.class);
        view7f090093 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so onViewClicked must tell the views
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_contact, "field 'phone_contact' and method 'onViewClicked'");
        target.phone_contact = Utils.castView(view, R.id.phone_contact, "field 'phone_contact'", TextView.class);
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, each view only receives a click listener, with no matching field on the
        // target, so these views are reachable only through the private fields.
        view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
        view7f090330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.announcer_homepage, "method 'onViewClicked'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_contact, "method 'onViewClicked'");
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
        view7f090701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before doing any work, so a second
        // call throws instead of clearing things twice.
        CompletedDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from keeping views alive after its layout
        // is gone.
        target.parttime_title = null;
        target.office_type = null;
        target.office_people_num = null;
        target.office_money = null;
        target.office_date = null;
        target.office_time = null;
        target.office_tip = null;
        target.office_address = null;
        target.office_introduction = null;
        target.announcer_avatar = null;
        target.announcer_name = null;
        target.announcer_follow = null;
        target.phone_contact = null;

        // The anonymous listeners capture target, so they are removed to keep views from holding
        // the fragment; each field is nulled after its listener is cleared.
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f090330.setOnClickListener(null);
        view7f090330 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f090701.setOnClickListener(null);
        view7f090701 = null;
    }
}
