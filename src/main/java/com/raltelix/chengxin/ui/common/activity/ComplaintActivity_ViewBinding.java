/*
 * Binds the title bar and reason list of ComplaintActivity by id under a root view, and nulls both
 * fields on unbind. The one-argument constructor uses the window's decor view, so the content view
 * must already be set. Because target is cleared on the first unbind, a second unbind throws
 * IllegalStateException.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
        this.target = target;

        target.complaint_titleBar = Utils.findRequiredViewAsType(source, R.id.complaint_titleBar, "field 'complaint_titleBar'", EasyTitleBar.class);
        target.complaint_reason = Utils.findRequiredViewAsType(source, R.id.complaint_reason, "field 'complaint_reason'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.complaint_titleBar = null;
        target.complaint_reason = null;
    }
}
