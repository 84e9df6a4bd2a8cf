/*
 * Binds BindPhoneAcitiviy's five view fields, sends taps on get_code and register to its OnClick
 * method, and detaches all of it in unbind. get_code is both a field and a click target, so it is
 * looked up once with findRequiredView and then cast to TextView with castView; register is only a
 * click target. Each click view is kept in its own field so unbind can clear its listener.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class BindPhoneAcitiviy_ViewBinding implements Unbinder {
    private BindPhoneAcitiviy target;

    /**
     * These two fields hold the get_code and register views only so unbind can remove their
     * listeners.
     */
    private View view7f0901c8;
    private View view7f09054b;

    public BindPhoneAcitiviy_ViewBinding(BindPhoneAcitiviy target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneAcitiviy_ViewBinding(final BindPhoneAcitiviy target, View source) {
        this.target = target;

        View view;
        target.register_titleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'register_titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
        // castView throws if the view with the get_code id is not a TextView.
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        view7f0901c8 = view;
        // Both buttons dispatch to the same OnClick method, which tells them apart by switching on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.register_input_phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'register_input_phone'", EditText.class);
        target.register_input_code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'register_input_code'", EditText.class);
        target.register_input_popularize_code = Utils.findRequiredViewAsType(source, R.id.register_input_popularize_code, "field 'register_input_popularize_code'", EditText.class);
        // The activity has no field for register, so this lookup only attaches the listener.
        view = Utils.findRequiredView(source, R.id.register, "method 'OnClick'");
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneAcitiviy target = this.target;
        // A second unbind call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.register_titleBar = null;
        target.get_code = null;
        target.register_input_phone = null;
        target.register_input_code = null;
        target.register_input_popularize_code = null;

        // Removing both listeners drops their references to the activity held through target.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
    }
}
