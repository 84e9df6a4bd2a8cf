/*
 * Looks up four views of SelectCityActivity's layout by resource id in the given source view,
 * checks each one's type and stores it in the matching activity field. unbind later clears the
 * same fields and can run only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null marks bindings as cleared.
     */
    private SelectCityActivity target;

    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is of another
        // type; the quoted text names the field in that error.
        target.select_city_titleBar = Utils.findRequiredViewAsType(source, R.id.select_city_titleBar, "field 'select_city_titleBar'", EasyTitleBar.class);
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", LabelsView.class);
        target.current_position = Utils.findRequiredViewAsType(source, R.id.current_position, "field 'current_position'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_city_titleBar = null;
        target.leftRecyclerView = null;
        target.city = null;
        target.current_position = null;
    }
}
