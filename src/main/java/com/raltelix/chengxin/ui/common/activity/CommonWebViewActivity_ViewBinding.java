/*
 * Wires the four views of the common web page screen (web view, text, progress bar, title bar)
 * into fields of CommonWebViewActivity, and clears them again. The constructor finds each view by
 * id under a root view and casts it to the declared type. unbind nulls the same fields once, so
 * one binding object serves a single bind and unbind cycle.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

/**
 * @Description: 公共WebView
 */
public class CommonWebViewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null so a repeated call can be
     * detected.
     */
    private CommonWebViewActivity target;

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        // Uses the window's decor view as root, so this must run after the content view is set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.common_text = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'common_text'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", EasyTitleBar.class);
    }

    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // Clearing target before the fields means a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.common_text = null;
        target.mProgressBar = null;
        target.titleBar = null;
    }
}
