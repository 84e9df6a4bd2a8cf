/*
 * Connects a DeliveryDetailActivity to its inflated layout. The constructor finds each required
 * view by id in the source hierarchy, casts it to the field's declared type and stores it on the
 * activity. It also attaches debounced click listeners to two views, and both listeners forward to
 * the activity's onViewClicked. unbind undoes all of this by nulling the activity's fields and
 * detaching both listeners, and it may succeed only once per binding instance. The one-argument
 * constructor takes the window's decor view as its source, so the activity's content view must
 * already be set when it runs.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; once it is null, the binding counts as cleared and
     * any further unbind call throws.
     */
    private DeliveryDetailActivity target;

    /**
     * Keeps the navigation view so unbind can remove its click listener; the activity has no field
     * for this view.
     */
    private View view2131296529;

    /**
     * Keeps the work_time_qaq view for the same reason: it is only a click source, and unbind must
     * find it again to detach the listener.
     */
    private View view2131296947;

    @UiThread
    public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
        // Searches the whole window, decor view included, so any view in the activity's content
        // layout can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is missing or the view has
        // another type; the quoted text names the field in that exception message.
        target.delivery_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.delivery_detail_titleBar, "field 'delivery_detail_titleBar'", EasyTitleBar.class);
        target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
        target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
        target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", TextView.class);
        target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", TextView.class);
        target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", MoneyTTFTextView.class);
        target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
        target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
        target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
        // Only a click listener is attached here, so a plain required lookup is enough and no type
        // check is done.
        view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
        view2131296529 = view;
        // The debouncing listener ignores further clicks until its reset has run, so a fast double
        // tap on the view calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler, so the activity can tell the two views
                // apart only through the View that is passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryDetailActivity target = this.target;
        // Guards against a double unbind; the target is cleared before the fields, so even a later
        // failure cannot leave the binding reusable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delivery_detail_titleBar = null;
        target.parttime_title = null;
        target.office_type = null;
        target.office_people_num = null;
        target.office_money = null;
        target.office_date = null;
        target.office_time = null;
        target.office_address = null;
        target.office_introduction = null;

        // Detaching the listeners drops the anonymous classes' captured reference to the activity
        // along with the views.
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;
    }
}
