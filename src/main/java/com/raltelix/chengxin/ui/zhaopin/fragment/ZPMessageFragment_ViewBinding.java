/*
 * Connects ZPMessageFragment's title bar and content container to their view ids. unbind clears
 * both fields and can run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class ZPMessageFragment_ViewBinding implements Unbinder {
    private ZPMessageFragment target;

    public ZPMessageFragment_ViewBinding(ZPMessageFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another type.
        target.message_titleBar = Utils.findRequiredViewAsType(source, R.id.message_titleBar, "field 'message_titleBar'", EasyTitleBar.class);
        target.message_view = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'message_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZPMessageFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_titleBar = null;
        target.message_view = null;
    }
}
