/*
 * Puts FeedbackActivity's views into its fields and sends taps on delete_photo to the activity's
 * onViewClicked; unbind clears every field and that listener. The one-argument constructor
 * searches the window's decor view, so it must run after the layout is set, as ButterKnife.bind
 * does in loadViewLayout. A second unbind throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the delete_photo listener.
     */
    private View view7f090147;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // type.
        target.help_feedback_titleBar = Utils.findRequiredViewAsType(source, R.id.help_feedback_titleBar, "field 'help_feedback_titleBar'", EasyTitleBar.class);
        target.commit_feedback = Utils.findRequiredViewAsType(source, R.id.commit_feedback, "field 'commit_feedback'", TextView.class);
        target.help_feedback_content = Utils.findRequiredViewAsType(source, R.id.help_feedback_content, "field 'help_feedback_content'", EditText.class);
        target.help_feedback_number = Utils.findRequiredViewAsType(source, R.id.help_feedback_number, "field 'help_feedback_number'", TextView.class);
        target.input_phone_or_email = Utils.findRequiredViewAsType(source, R.id.input_phone_or_email, "field 'input_phone_or_email'", EditText.class);
        target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
        // delete_photo is both a field and a tap target, so it is found once as a plain View and
        // then cast, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.delete_photo, "field 'delete_photo' and method 'onViewClicked'");
        target.delete_photo = Utils.castView(view, R.id.delete_photo, "field 'delete_photo'", TextView.class);
        view7f090147 = view;
        // The debouncing listener ignores a repeat tap until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled before the fields, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help_feedback_titleBar = null;
        target.commit_feedback = null;
        target.help_feedback_content = null;
        target.help_feedback_number = null;
        target.input_phone_or_email = null;
        target.photo_list = null;
        target.delete_photo = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
    }
}
