/*
 * Binds second-level job categories to single text rows and colours each row by its bean's
 * selected flag. The adapter starts empty and keeps no selection state of its own.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.JobSecondSortBean;

import java.util.ArrayList;

/**
 * Right column of the job category picker. The selected entry is shown in the app colour.
 */
public class JobSecondSortAdapter extends BaseQuickAdapter<JobSecondSortBean, BaseViewHolder> {
    public JobSecondSortAdapter() {
        super(R.layout.recyclerview_item_search_sort_right, new ArrayList<JobSecondSortBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, JobSecondSortBean item) {
        TextView name = holder.itemView.findViewById(R.id.tv_right);
        name.setText(item.getName());
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        name.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.appColor : R.color.color_333));
    }
}
