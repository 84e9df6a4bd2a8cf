/*
 * Connects UpdatePhoneActivity's five view fields to views in its window and routes clicks on the
 * get-code and update buttons to OnClick through debouncing listeners. unbind nulls the fields,
 * detaches the two listeners and refuses to run a second time.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    /**
     * These fields keep the get-code and update views so that their listeners can be removed in
     * unbind.
     */
    private View view7f0906aa;
    private View view7f0906a5;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.update_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.update_phone_titleBar, "field 'update_phone_titleBar'", EasyTitleBar.class);
        // update_phone_get_code is fetched as a View so it can be cast into its field and also
        // receive the click listener that calls OnClick.
        view = Utils.findRequiredView(source, R.id.update_phone_get_code, "field 'update_phone_get_code' and method 'OnClick'");
        target.update_phone_get_code = Utils.castView(view, R.id.update_phone_get_code, "field 'update_phone_get_code'", TextView.class);
        view7f0906aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.update_phone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'update_phone'", EditText.class);
        target.update_phone_code = Utils.findRequiredViewAsType(source, R.id.update_phone_code, "field 'update_phone_code'", EditText.class);
        // The update button follows the same pattern: cast into its field, kept for unbind, and
        // given a debounced listener.
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'OnClick'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
        view7f0906a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // Throws on a repeated call, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.update_phone_titleBar = null;
        target.update_phone_get_code = null;
        target.update_phone = null;
        target.update_phone_code = null;
        target.update = null;

        // Both listeners are detached so that the views stop referencing the activity through
        // them.
        view7f0906aa.setOnClickListener(null);
        view7f0906aa = null;
        view7f0906a5.setOnClickListener(null);
        view7f0906a5 = null;
    }
}
