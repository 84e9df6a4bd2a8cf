/*
 * Wires a PswdVerificationCodeActivity to its layout: the constructor finds four views by id,
 * stores them in the activity's fields, and attaches debounced click listeners to three views,
 * each forwarding to the activity's onViewClicked. The three clickable views are kept in fields so
 * that unbind can detach their listeners later. unbind may run only once; it clears the target and
 * every stored reference, and a second call throws.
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

public class PswdVerificationCodeActivity_ViewBinding implements Unbinder {
    private PswdVerificationCodeActivity target;

    private View view7f0906a8;

    private View view7f09033d;

    private View view7f0901c8;

    public PswdVerificationCodeActivity_ViewBinding(PswdVerificationCodeActivity target) {
        // Binds against the window's decor view, so every id must be present in the activity's
        // current content or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public PswdVerificationCodeActivity_ViewBinding(final PswdVerificationCodeActivity target,
                                                    View source) {
        this.target = target;

        target.setting_titleBar = Utils.findRequiredViewAsType(source, R.id.setting_titleBar, "field 'setting_titleBar'", EasyTitleBar.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
        // get_code is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field, and kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onViewClicked'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        view7f0901c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // next_tv and update_phone are only click targets; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_phone, "method 'onViewClicked'");
        view7f0906a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PswdVerificationCodeActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting_titleBar = null;
        target.phone_tv = null;
        target.input_code = null;
        target.get_code = null;

        // Listeners are detached so the views stop holding the anonymous listeners, which
        // reference the activity.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0906a8.setOnClickListener(null);
        view7f0906a8 = null;
    }
}
