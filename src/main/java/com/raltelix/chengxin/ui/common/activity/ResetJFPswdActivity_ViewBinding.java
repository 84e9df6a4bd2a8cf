/*
 * Connects ResetJFPswdActivity to its layout. The PasswordView with id pswdview is stored in the
 * activity's pswdview field. Clicks on the image and finish_tv views both pass through debouncing
 * listeners to the activity's single onViewClicked handler, which receives the clicked view.
 * unbind clears the field and both listeners, and it works once only.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.PasswordView;

public class ResetJFPswdActivity_ViewBinding implements Unbinder {
    private ResetJFPswdActivity target;

    /**
     * Both clicked views are kept so unbind can detach the listeners from the same views.
     */
    private View view7f0901fb;
    private View view7f0901a4;

    public ResetJFPswdActivity_ViewBinding(ResetJFPswdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetJFPswdActivity_ViewBinding(final ResetJFPswdActivity target, View source) {
        this.target = target;

        View view;
        target.pswdview = Utils.findRequiredViewAsType(source, R.id.pswdview, "field 'pswdview'", PasswordView.class);
        view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetJFPswdActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pswdview = null;

        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
    }
}
