/*
 * Connects UpdatePasswordActivity's view fields to the views in its window and sends clicks on
 * both confirm buttons to the activity's OnClick method. unbind undoes both steps, and it can run
 * only once per binding.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null marks the bindings as cleared.
     */
    private UpdatePasswordActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields have been nulled.
     */
    private View view7f090115;
    private View view7f090118;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is absent or the view has
        // another type. The description string names the field in that error.
        target.update_password_titleBar = Utils.findRequiredViewAsType(source, R.id.update_password_titleBar, "field 'update_password_titleBar'", EasyTitleBar.class);
        target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
        target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
        target.again_new_password = Utils.findRequiredViewAsType(source, R.id.again_new_password, "field 'again_new_password'", EditText.class);
        // confirm is first fetched as a plain View. That lets it be both cast into the field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f090115 = view;
        // A DebouncingOnClickListener drops a second click that arrives before its posted reset
        // has run, so a double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_setting, "field 'confirm_setting' and method 'OnClick'");
        target.confirm_setting = Utils.castView(view, R.id.confirm_setting, "field 'confirm_setting'", TextView.class);
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.linear_settintg = Utils.findRequiredViewAsType(source, R.id.linear_settintg, "field 'linear_settintg'", LinearLayout.class);
        target.linear_xiugai = Utils.findRequiredViewAsType(source, R.id.linear_xiugai, "field 'linear_xiugai'", LinearLayout.class);
        target.new_password_setting = Utils.findRequiredViewAsType(source, R.id.new_password_setting, "field 'new_password_setting'", EditText.class);
        target.again_new_password_setting = Utils.findRequiredViewAsType(source, R.id.again_new_password_setting, "field 'again_new_password_setting'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so that it no longer holds the views after
        // unbinding.
        target.update_password_titleBar = null;
        target.old_password = null;
        target.new_password = null;
        target.again_new_password = null;
        target.confirm = null;
        target.confirm_setting = null;
        target.linear_settintg = null;
        target.linear_xiugai = null;
        target.new_password_setting = null;
        target.again_new_password_setting = null;

        // Removing the listeners drops the views' references to the anonymous listeners, and
        // through them to the activity.
        view7f090115.setOnClickListener(null);
        view7f090115 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
    }
}
