/*
 * Binds FpSaveActivity's title bar and PDF view and sends taps on save_tv to onViewClicked. unbind
 * clears the fields and detaches the click listener.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpSaveActivity_ViewBinding implements Unbinder {

    private FpSaveActivity target;

    /**
     * Kept only so unbind can remove the listener; save_tv has no field on the activity.
     */
    private View saveTvClickView;

    public FpSaveActivity_ViewBinding(FpSaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listener captures it. Each lookup is required and fails
     * with the quoted description if the id is absent.
     */
    public FpSaveActivity_ViewBinding(final FpSaveActivity target, View source) {
        this.target = target;

        target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        saveTvClickView = view;
        // Debouncing drops taps that arrive before it re-enables itself, so rapid taps do not each
        // start a permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FpSaveActivity target = this.target;
        // A second unbind throws. The listener is removed so the view no longer points back at the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fps_titleBar = null;
        target.pdfView = null;

        saveTvClickView.setOnClickListener(null);
        saveTvClickView = null;
    }
}
