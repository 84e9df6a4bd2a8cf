/*
 * Shows the work dates three to a row, sizing each chip from the screen width and styling it by
 * the item's selected flag.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.WorkDataBean;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.util.CommonUtil;

import java.util.ArrayList;

/**
 * 工作日期列表
 */

public class WorkDateAdapter extends BaseQuickAdapter<WorkDataBean.DayListBean, BaseViewHolder> {

    public WorkDateAdapter() {
        super(R.layout.item_work_date, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDataBean.DayListBean item) {

        DateTTFTextView date = (DateTTFTextView) helper.itemView.findViewById(R.id.date);

        // 每行三个日期，宽度按屏幕宽度减去边距后三等分
        int width = ((Activity) date.getContext()).getWindowManager().getDefaultDisplay().getWidth() - CommonUtil.dip2px(60.0F);
        ViewGroup.LayoutParams layoutParams = date.getLayoutParams();
        layoutParams.width = width / 3;
        // The width is reassigned on every bind, so a recycled view always gets the current value.
        date.setLayoutParams(layoutParams);
        date.setText(item.getDay());

        // Selected dates get the app-colour background with white text, and others get white with
        // dark text. Both are always set, so recycled rows never keep the old style.
        if (item.isSelect()) {
            date.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_16_conner));
            date.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            date.setBackground(mContext.getResources().getDrawable(R.drawable.white_16_conner));
            date.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }

    }
}
