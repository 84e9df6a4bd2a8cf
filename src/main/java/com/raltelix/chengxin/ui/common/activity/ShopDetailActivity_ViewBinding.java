/*
 * Wires ShopDetailActivity's nine display fields and two click targets from the view tree. Both
 * click targets call the activity's onViewClicked. The constructor resolves every required id and
 * attaches a debouncing listener to each clickable view, keeping it in a private field. unbind()
 * uses those fields to null the activity's fields and detach both listeners. It must run after the
 * layout is set, and only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.raltelix.chengxin.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    private ShopDetailActivity target;

    private View view7f0901fb;
    private View view7f090176;

    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // The decor view is the search root, so the activity's content must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field if the id is missing from
        // the layout or has another type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.office_banner = Utils.findRequiredViewAsType(source, R.id.office_banner, "field 'office_banner'", Banner.class);
        target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
        target.commodity_name = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodity_name'", TextView.class);
        target.commodity_integral = Utils.findRequiredViewAsType(source, R.id.commodity_integral, "field 'commodity_integral'", TextView.class);
        target.jf = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf'", TextView.class);
        target.commodity_money = Utils.findRequiredViewAsType(source, R.id.commodity_money, "field 'commodity_money'", TextView.class);
        target.jg = Utils.findRequiredViewAsType(source, R.id.jg, "field 'jg'", TextView.class);
        target.commodity_volume = Utils.findRequiredViewAsType(source, R.id.commodity_volume, "field 'commodity_volume'", TextView.class);
        // The back image and the redeem button are only click targets. The activity keeps no field
        // for them, so these private fields are the only references unbind() can use.
        view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
        view7f0901fb = view;
        // The listener captures the target parameter, which keeps the activity reachable until
        // unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duihuan_tv, "method 'onViewClicked'");
        view7f090176 = view;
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
        ShopDetailActivity target = this.target;
        // A second call fails here, before it could reach the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.office_banner = null;
        target.ll_indicator = null;
        target.commodity_name = null;
        target.commodity_integral = null;
        target.jf = null;
        target.commodity_money = null;
        target.jg = null;
        target.commodity_volume = null;

        // Detaching both listeners stops the views from keeping the activity reachable after
        // unbinding.
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
