/*
 * Connects a DeliveryRecordActivity to its layout by finding the title bar, refresh layout and
 * list views by id and storing them in the activity's fields, with a failure if any of them is
 * missing or has the wrong type. unbind clears those fields and may succeed only once per binding.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class DeliveryRecordActivity_ViewBinding implements Unbinder {
    private DeliveryRecordActivity target;

    @UiThread
    public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target) {
        // Uses the decor view as the search root, so this constructor needs the content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target, View source) {
        this.target = target;

        // Each lookup checks both the id and the type; the quoted text names the field in the
        // error message.
        target.delivery_record_titleBar = Utils.findRequiredViewAsType(source, R.id.delivery_record_titleBar, "field 'delivery_record_titleBar'", EasyTitleBar.class);
        target.delivery_record_refresh = Utils.findRequiredViewAsType(source, R.id.delivery_record_refresh, "field 'delivery_record_refresh'", SmartRefreshLayout.class);
        target.delivery_record_list = Utils.findRequiredViewAsType(source, R.id.delivery_record_list, "field 'delivery_record_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryRecordActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delivery_record_titleBar = null;
        target.delivery_record_refresh = null;
        target.delivery_record_list = null;
    }
}
