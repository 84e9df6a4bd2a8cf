/*
 * Binds the WebView and the title bar of JinFenGuiZeActivity by id, throwing if either is missing
 * or of another type. unbind nulls both fields and may run only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class JinFenGuiZeActivity_ViewBinding implements Unbinder {
    private JinFenGuiZeActivity target;

    public JinFenGuiZeActivity_ViewBinding(JinFenGuiZeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JinFenGuiZeActivity_ViewBinding(JinFenGuiZeActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.jfgz_titleBar = Utils.findRequiredViewAsType(source, R.id.jfgz_titleBar, "field 'jfgz_titleBar'", EasyTitleBar.class);
    }

    @Override
    public void unbind() {
        // target is read into a local first, so the method can clear the field and still reset the
        // activity's views.
        JinFenGuiZeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.jfgz_titleBar = null;
    }
}
