/*
 * Wires ScanResultsActivity to its views. Every bound field is looked up under the source view
 * with a required type check. sure_tv also gets a debouncing click listener that calls the
 * activity's OnClick, and unbind reverses all of this. The constructor must run after the
 * activity's content view is set, as loadViewLayout does by calling ButterKnife.bind right after
 * setContentView, because the lookups search the existing view tree. The title bar's back click is
 * not set here; the activity adds it in setListener.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class ScanResultsActivity_ViewBinding implements Unbinder {
    private ScanResultsActivity target;

    /**
     * Held so unbind can remove the listener from the exact view it was set on.
     */
    private View view7f090608;

    public ScanResultsActivity_ViewBinding(ScanResultsActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ScanResultsActivity_ViewBinding(final ScanResultsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view has a different
        // class. A layout missing any of these ids therefore fails at bind time rather than on
        // later use.
        target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
        target.coupon_title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'coupon_title'", TextView.class);
        target.writeoff_code = Utils.findRequiredViewAsType(source, R.id.writeoff_code, "field 'writeoff_code'", TextView.class);
        target.add_time = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'add_time'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
        target.writeoff_time = Utils.findRequiredViewAsType(source, R.id.writeoff_time, "field 'writeoff_time'", TextView.class);
        target.writeoff_user_phone = Utils.findRequiredViewAsType(source, R.id.writeoff_user_phone, "field 'writeoff_user_phone'", TextView.class);
        target.hexiao_nested = Utils.findRequiredViewAsType(source, R.id.hexiao_nested, "field 'hexiao_nested'", NestedScrollView.class);
        target.else_img = Utils.findRequiredViewAsType(source, R.id.else_img, "field 'else_img'", ImageView.class);
        target.is_status_tv = Utils.findRequiredViewAsType(source, R.id.is_status_tv, "field 'is_status_tv'", TextView.class);
        // sure_tv is looked up once and serves both as the field and as the click source; the
        // description string covers both uses for the error message.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'OnClick'");
        target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
        view7f090608 = view;
        // The debouncing listener drops a repeat tap that arrives before the previous tap's reset
        // is posted back, which limits duplicate confirm requests from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.writeoff_user_phone_linear = Utils.findRequiredViewAsType(source, R.id.writeoff_user_phone_linear, "field 'writeoff_user_phone_linear'", LinearLayout.class);
        target.writeoff_time_linear = Utils.findRequiredViewAsType(source, R.id.writeoff_time_linear, "field 'writeoff_time_linear'", LinearLayout.class);
        target.qian_dao_ned = Utils.findRequiredViewAsType(source, R.id.qian_dao_ned, "field 'qian_dao_ned'", NestedScrollView.class);
        target.zpz_avatar_id = Utils.findRequiredViewAsType(source, R.id.zpz_avatar_id, "field 'zpz_avatar_id'", RoundedImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.work_name_tv = Utils.findRequiredViewAsType(source, R.id.work_name_tv, "field 'work_name_tv'", TextView.class);
        target.work_time = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'work_time'", TextView.class);
        target.signin_time = Utils.findRequiredViewAsType(source, R.id.signin_time, "field 'signin_time'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.linear_qiandao = Utils.findRequiredViewAsType(source, R.id.linear_qiandao, "field 'linear_qiandao'", LinearLayout.class);
        target.qiandao_type = Utils.findRequiredViewAsType(source, R.id.qiandao_type, "field 'qiandao_type'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind call throw above.
        this.target = null;

        // Nulling the fields releases the views from the activity; using any of them afterwards
        // throws NullPointerException.
        target.youhuijuan_titleBar = null;
        target.coupon_title = null;
        target.writeoff_code = null;
        target.add_time = null;
        target.user_name = null;
        target.expire_time = null;
        target.writeoff_time = null;
        target.writeoff_user_phone = null;
        target.hexiao_nested = null;
        target.else_img = null;
        target.is_status_tv = null;
        target.sure_tv = null;
        target.writeoff_user_phone_linear = null;
        target.writeoff_time_linear = null;
        target.qian_dao_ned = null;
        target.zpz_avatar_id = null;
        target.name_tv = null;
        target.work_name_tv = null;
        target.work_time = null;
        target.signin_time = null;
        target.time_tv = null;
        target.image = null;
        target.word = null;
        target.linear = null;
        target.linear_qiandao = null;
        target.qiandao_type = null;

        // The listener holds the activity through target, so clearing it also drops that reference
        // from the view.
        view7f090608.setOnClickListener(null);
        view7f090608 = null;
    }
}
