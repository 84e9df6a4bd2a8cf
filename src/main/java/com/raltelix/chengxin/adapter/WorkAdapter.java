/*
 * Shows each job as a name chip whose background and text colour follow the item's selected flag.
 */
package com.raltelix.chengxin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.WorkDataBean;
import com.raltelix.chengxin.customview.DateTTFTextView;

import java.util.ArrayList;

/**
 * 职位列表
 */

public class WorkAdapter extends BaseQuickAdapter<WorkDataBean, BaseViewHolder> {

    public WorkAdapter() {
        // Starts empty; rows appear only once data is supplied.
        super(R.layout.item_work, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDataBean item) {

        DateTTFTextView name = (DateTTFTextView) helper.itemView.findViewById(R.id.work_name);

        name.setText(item.getName());

        // Selected chips get the app-colour rounded background with white text, and others get a
        // white background with dark text. Both branches set both properties, so recycled rows
        // never keep an old style.
        if (item.isSelect()) {
            name.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_16_conner));
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            name.setBackground(mContext.getResources().getDrawable(R.drawable.white_16_conner));
            name.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
    }
}
