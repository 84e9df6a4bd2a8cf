/*
 * Looks up every required view of the order-details layout by id, checks it against the field's
 * type and stores it on the target activity. It also attaches debounced click listeners to
 * R.id.copy_tv and R.id.copy_tv2, and both forward to the activity's onViewClicked. The views are
 * searched under the given source view, or under the window's decor view when only the activity is
 * passed, so the content view must already be set. unbind reverses this work: it nulls every field
 * and detaches both listeners, and it may run only once per binding.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

/**
 * Holds the target and the two clickable views so that unbind can later detach exactly the
 * listeners set here.
 */
public class JFOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as the sign that the bindings
     * were already cleared.
     */
    private JFOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener set on R.id.copy_tv.
     */
    private View view7f090127;
    /**
     * Kept only so unbind can remove the listener set on R.id.copy_tv2.
     */
    private View view7f090128;

    /**
     * Searches the whole activity window, so the required lookups below fail if the content view
     * has not been set before this call.
     */
    public JFOrderDetailsActivity_ViewBinding(JFOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners below can call back into it.
     */
    public JFOrderDetailsActivity_ViewBinding(final JFOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws with the quoted field description when the id is
        // absent or the view has another type, so a layout change shows up here instead of as a
        // later null field.
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.order_word = Utils.findRequiredViewAsType(source, R.id.order_word, "field 'order_word'", TextView.class);
        target.order_assistant_word = Utils.findRequiredViewAsType(source, R.id.order_assistant_word, "field 'order_assistant_word'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.put_phone = Utils.findRequiredViewAsType(source, R.id.put_phone, "field 'put_phone'", TextView.class);
        target.put_name = Utils.findRequiredViewAsType(source, R.id.put_name, "field 'put_name'", TextView.class);
        target.put_address_str = Utils.findRequiredViewAsType(source, R.id.put_address_str, "field 'put_address_str'", TextView.class);
        target.commodity_logo = Utils.findRequiredViewAsType(source, R.id.commodity_logo, "field 'commodity_logo'", ImageView.class);
        target.order_commodity_name = Utils.findRequiredViewAsType(source, R.id.order_commodity_name, "field 'order_commodity_name'", TextView.class);
        target.order_commodity_num = Utils.findRequiredViewAsType(source, R.id.order_commodity_num, "field 'order_commodity_num'", TextView.class);
        target.commodity_price = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodity_price'", TextView.class);
        target.pay_commodity_price = Utils.findRequiredViewAsType(source, R.id.pay_commodity_price, "field 'pay_commodity_price'", TextView.class);
        target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
        target.order_add_time = Utils.findRequiredViewAsType(source, R.id.order_add_time, "field 'order_add_time'", TextView.class);
        target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
        target.order_fh_time = Utils.findRequiredViewAsType(source, R.id.order_fh_time, "field 'order_fh_time'", TextView.class);
        target.order_wc_time = Utils.findRequiredViewAsType(source, R.id.order_wc_time, "field 'order_wc_time'", TextView.class);
        target.order_tksh_time = Utils.findRequiredViewAsType(source, R.id.order_tksh_time, "field 'order_tksh_time'", TextView.class);
        // The separator views go through findRequiredView, so any View subclass passes and no type
        // check is made.
        target.view_order_add_time = Utils.findRequiredView(source, R.id.view_order_add_time, "field 'view_order_add_time'");
        target.linear_order_add_time = Utils.findRequiredViewAsType(source, R.id.linear_order_add_time, "field 'linear_order_add_time'", LinearLayout.class);
        target.order_pay_time_view = Utils.findRequiredView(source, R.id.order_pay_time_view, "field 'order_pay_time_view'");
        target.order_pay_time_linear = Utils.findRequiredViewAsType(source, R.id.order_pay_time_linear, "field 'order_pay_time_linear'", LinearLayout.class);
        target.order_fh_time_view = Utils.findRequiredView(source, R.id.order_fh_time_view, "field 'order_fh_time_view'");
        target.order_fh_time_linear = Utils.findRequiredViewAsType(source, R.id.order_fh_time_linear, "field 'order_fh_time_linear'", LinearLayout.class);
        target.order_wc_time_view = Utils.findRequiredView(source, R.id.order_wc_time_view, "field 'order_wc_time_view'");
        target.order_wc_time_linear = Utils.findRequiredViewAsType(source, R.id.order_wc_time_linear, "field 'order_wc_time_linear'", LinearLayout.class);
        target.order_tksh_time_view = Utils.findRequiredView(source, R.id.order_tksh_time_view, "field 'order_tksh_time_view'");
        target.order_tksh_time_linear = Utils.findRequiredViewAsType(source, R.id.order_tksh_time_linear, "field 'order_tksh_time_linear'", LinearLayout.class);
        target.linear_anniu = Utils.findRequiredViewAsType(source, R.id.linear_anniu, "field 'linear_anniu'", LinearLayout.class);
        target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
        target.send_logistics_number = Utils.findRequiredViewAsType(source, R.id.send_logistics_number, "field 'send_logistics_number'", TextView.class);
        // The local view is reused for both clickable views, so each lookup is saved in its own
        // field before the next one overwrites it.
        view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
        view7f090127 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both listeners call the same onViewClicked, so the activity must tell them apart by the
        // id of the view it receives.
        view = Utils.findRequiredView(source, R.id.copy_tv2, "method 'onViewClicked'");
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before the field is cleared, so the method can still null the
        // activity's fields.
        JFOrderDetailsActivity target = this.target;
        // A second unbind call fails here, before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views, so any use of them
        // after unbind sees null.
        target.linear = null;
        target.image = null;
        target.order_word = null;
        target.order_assistant_word = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.put_phone = null;
        target.put_name = null;
        target.put_address_str = null;
        target.commodity_logo = null;
        target.order_commodity_name = null;
        target.order_commodity_num = null;
        target.commodity_price = null;
        target.pay_commodity_price = null;
        target.order_num = null;
        target.order_add_time = null;
        target.order_pay_time = null;
        target.order_fh_time = null;
        target.order_wc_time = null;
        target.order_tksh_time = null;
        target.view_order_add_time = null;
        target.linear_order_add_time = null;
        target.order_pay_time_view = null;
        target.order_pay_time_linear = null;
        target.order_fh_time_view = null;
        target.order_fh_time_linear = null;
        target.order_wc_time_view = null;
        target.order_wc_time_linear = null;
        target.order_tksh_time_view = null;
        target.order_tksh_time_linear = null;
        target.linear_anniu = null;
        target.od_titleBar = null;
        target.send_logistics_number = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle left to that view.
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
