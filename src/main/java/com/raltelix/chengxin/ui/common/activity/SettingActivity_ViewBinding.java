/*
 * Wires SettingActivity's views to its fields and routes every clickable row on the settings
 * screen to the same target.onViewClicked handler. The constructor looks up each required view in
 * the source tree, assigns the ones the activity holds as fields, and keeps each clickable view in
 * a private field. unbind() uses those private fields to clear the activity's fields and detach
 * every listener. Construction must happen after the activity's content is in place, and unbind()
 * may run only once per instance.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind(), and that null is what marks these
     * bindings as cleared.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind() can detach
     * it later. They cover more views than the activity's own fields do.
     */
    private View view7f0902dd;
    private View view7f090658;
    private View view7f090579;
    private View view7f0906a6;
    private View view7f0905d9;
    private View view7f0906b9;
    private View view7f0903db;
    private View view7f09060a;
    private View view7f0906a8;
    private View view7f0906ac;
    private View view7f0906e0;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException whose text names the field if the
        // id is absent or the view has another type.
        target.setting_titleBar = Utils.findRequiredViewAsType(source, R.id.setting_titleBar, "field 'setting_titleBar'", EasyTitleBar.class);
        // A view that is both a field and a click target is looked up once and then cast, and the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.logout_account, "field 'logout_account' and method 'onViewClicked'");
        target.logout_account = Utils.castView(view, R.id.logout_account, "field 'logout_account'", LinearLayout.class);
        view7f0902dd = view;
        // The debouncing listener drops clicks that come in quick succession. The anonymous class
        // captures the target parameter, so it keeps the activity reachable until unbind()
        // detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are display-only: they get a field but no listener, so no private view
        // field is kept for them.
        target.update_withdrawal_tv = Utils.findRequiredViewAsType(source, R.id.update_withdrawal_tv, "field 'update_withdrawal_tv'", TextView.class);
        target.is_wx_tv = Utils.findRequiredViewAsType(source, R.id.is_wx_tv, "field 'is_wx_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tuisong, "field 'tuisong' and method 'onViewClicked'");
        target.tuisong = Utils.castView(view, R.id.tuisong, "field 'tuisong'", LinearLayout.class);
        view7f090658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rongyun, "field 'rongyun' and method 'onViewClicked'");
        target.rongyun = Utils.castView(view, R.id.rongyun, "field 'rongyun'", LinearLayout.class);
        view7f090579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, each view only triggers onViewClicked and is never assigned to the
        // activity. The private field is the only reference kept, for unbind().
        view = Utils.findRequiredView(source, R.id.update_password, "method 'onViewClicked'");
        view7f0906a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
        view7f0905d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
        view7f0906b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_identity, "method 'onViewClicked'");
        view7f09060a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_phone, "method 'onViewClicked'");
        view7f0906a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_withdrawal, "method 'onViewClicked'");
        view7f0906ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wetch_num, "method 'onViewClicked'");
        view7f0906e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind() fails here instead of throwing a NullPointerException on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the instance counts as unbound even if a later step
        // throws.
        this.target = null;

        target.setting_titleBar = null;
        target.logout_account = null;
        target.update_withdrawal_tv = null;
        target.is_wx_tv = null;
        target.tuisong = null;
        target.rongyun = null;

        // Removing each listener breaks the view-to-listener-to-activity chain, so a view that
        // outlives the activity no longer holds the activity.
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
        view7f090658.setOnClickListener(null);
        view7f090658 = null;
        view7f090579.setOnClickListener(null);
        view7f090579 = null;
        view7f0906a6.setOnClickListener(null);
        view7f0906a6 = null;
        view7f0905d9.setOnClickListener(null);
        view7f0905d9 = null;
        view7f0906b9.setOnClickListener(null);
        view7f0906b9 = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f09060a.setOnClickListener(null);
        view7f09060a = null;
        view7f0906a8.setOnClickListener(null);
        view7f0906a8 = null;
        view7f0906ac.setOnClickListener(null);
        view7f0906ac = null;
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
    }
}
