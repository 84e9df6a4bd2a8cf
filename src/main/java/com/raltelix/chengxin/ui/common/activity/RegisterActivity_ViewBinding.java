/*
 * Wires RegisterActivity to its layout. The constructor finds each required view under source,
 * stores it in the activity's package-visible fields and gives get_code, register and return_login
 * debounced listeners that all forward to OnClick. The three clickable views are kept in fields so
 * unbind can detach their listeners. unbind then clears the target and every bound field, and it
 * can run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view7f0901c8;

    private View view7f09054b;

    private View view7f090563;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set;
     * loadViewLayout binds right after setContentView.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when a view is missing or has the wrong type; the
        // description string goes into that error message.
        target.register_titleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'register_titleBar'", EasyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        view7f0901c8 = view;
        // The debouncing listener drops quick repeat taps, which keeps one tap from sending the
        // same request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.register_input_pwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'register_input_pwd'", EditText.class);
        target.register_input_pwd_again = Utils.findRequiredViewAsType(source, R.id.register_input_pwd_again, "field 'register_input_pwd_again'", EditText.class);
        target.register_protocol_check = Utils.findRequiredViewAsType(source, R.id.register_protocol_check, "field 'register_protocol_check'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.register_protocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'register_protocol'", TextView.class);
        target.register_input_phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'register_input_phone'", EditText.class);
        target.register_input_code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'register_input_code'", EditText.class);
        target.register_input_popularize_code = Utils.findRequiredViewAsType(source, R.id.register_input_popularize_code, "field 'register_input_popularize_code'", EditText.class);
        // return_login has only a click binding and no field, so only the view reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.return_login, "method 'OnClick'");
        view7f090563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.register_titleBar = null;
        target.get_code = null;
        target.register_input_pwd = null;
        target.register_input_pwd_again = null;
        target.register_protocol_check = null;
        target.register = null;
        target.register_protocol = null;
        target.register_input_phone = null;
        target.register_input_code = null;
        target.register_input_popularize_code = null;

        // Detaching the listeners stops the views from keeping the destroyed activity reachable
        // through the anonymous listeners.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f090563.setOnClickListener(null);
        view7f090563 = null;
    }
}
