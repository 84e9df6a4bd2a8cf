/*
 * Wires AccountSecurityActivity's four @BindView fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root. A missing id, or a view of the wrong type, makes
 * findRequiredViewAsType throw instead of leaving a null field.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // The decor view is used as the search root, so this form only works after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
        this.target = target;

        target.privacy_permission_titleBar = Utils.findRequiredViewAsType(source, R.id.privacy_permission_titleBar, "field 'privacy_permission_titleBar'", EasyTitleBar.class);
        target.update_phone = Utils.findRequiredViewAsType(source, R.id.update_phone, "field 'update_phone'", LinearLayout.class);
        target.account_phone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'account_phone'", TextView.class);
        target.update_password = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'update_password'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the views once bindings
        // are released.
        target.privacy_permission_titleBar = null;
        target.update_phone = null;
        target.account_phone = null;
        target.update_password = null;
    }
}
