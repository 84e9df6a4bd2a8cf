/*
 * Binds the password screen's PasswordView into JFPswdActivity.pswdview. Debounced clicks on
 * R.id.image and R.id.finish_tv are routed to onViewClicked, which switches on the view id. unbind
 * clears the field, detaches both listeners and throws if it is called a second time.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.PasswordView;

public class JFPswdActivity_ViewBinding implements Unbinder {
    private JFPswdActivity target;

    /**
     * Both clickable views are kept only so that unbind can detach their listeners.
     */
    private View view7f0901fb;
    private View view7f0901a4;

    public JFPswdActivity_ViewBinding(JFPswdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JFPswdActivity_ViewBinding(final JFPswdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if pswdview is missing from the layout or is not a PasswordView.
        target.pswdview = Utils.findRequiredViewAsType(source, R.id.pswdview, "field 'pswdview'", PasswordView.class);
        view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        JFPswdActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pswdview = null;

        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
    }
}
