/*
 * Connects PswdSettingActivity's pswdview field, and routes taps on image and finish_tv to
 * onViewClicked. unbind reverses this.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.PasswordView;

public class PswdSettingActivity_ViewBinding implements Unbinder {
    private PswdSettingActivity target;

    private View view7f0901fb;

    private View view7f0901a4;

    public PswdSettingActivity_ViewBinding(final PswdSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks pswdview or it is not a PasswordView.
        target.pswdview = Utils.findRequiredViewAsType(source, R.id.pswdview, "field 'pswdview'", PasswordView.class);
        // The views kept in these fields are used only to remove their listeners in unbind.
        view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
        view7f0901fb = view;
        // Both targets share onViewClicked, which switches on view id; repeated taps that follow
        // too closely are dropped.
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
        PswdSettingActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pswdview = null;

        // Removing the listeners releases their hold on the activity.
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
    }
}
