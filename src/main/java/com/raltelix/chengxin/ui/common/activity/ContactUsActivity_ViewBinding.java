/*
 * Binds the title bar, the two contact lists and the explanation text of ContactUsActivity by id
 * under a root view, and nulls the same four fields on unbind.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

/**
 * @ 联系客服
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        // Uses the window's decor view as root, so it must run after setContentView; each required
        // lookup throws if its id is not found under that root.
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.contact_us_titleBar = Utils.findRequiredViewAsType(source, R.id.contact_us_titleBar, "field 'contact_us_titleBar'", EasyTitleBar.class);
        target.customer_service = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'customer_service'", RecyclerView.class);
        target.customer_service_phone = Utils.findRequiredViewAsType(source, R.id.customer_service_phone, "field 'customer_service_phone'", RecyclerView.class);
        target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a repeated unbind throw
        // instead of nulling the fields twice.
        ContactUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contact_us_titleBar = null;
        target.customer_service = null;
        target.customer_service_phone = null;
        target.explanation = null;
    }
}
