/*
 * Copies each salary-flow entry's five text fields from the bean into item_liushui and makes the
 * whole row open a details screen for that entry. The adapter starts with an empty list.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.LiushuiBean;
import com.raltelix.chengxin.ui.zhaopin.activity.LiuShuiDetailsActivity;

import java.util.ArrayList;

/**
 * Salary flow rows: job name, work time, date and the paid and released amounts. Tapping a row
 * opens its details.
 */
public class LiushuiAdapter extends BaseQuickAdapter<LiushuiBean.ListDTO, BaseViewHolder> {
    public LiushuiAdapter() {
        super(R.layout.item_liushui, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiushuiBean.ListDTO item) {
        ((TextView) helper.itemView.findViewById(R.id.liushui_name)).setText(item.name);
        ((TextView) helper.itemView.findViewById(R.id.liushui_work_time)).setText(item.work_time);
        ((TextView) helper.itemView.findViewById(R.id.liushui_create_time)).setText(item.create_time);
        ((TextView) helper.itemView.findViewById(R.id.liushui_actual_money)).setText(item.actual_money_word);
        ((TextView) helper.itemView.findViewById(R.id.liushui_release_money)).setText(item.release_money_word);
        // Every bind sets a new listener that replaces the one from the row's previous item, so
        // the captured item is always the one currently shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LiuShuiDetailsActivity.class);
                // Only the id travels in the intent, under the key "id". None of the other fields
                // shown in the row are passed.
                intent.putExtra("id", item.id);
                mContext.startActivity(intent);
            }
        });
    }
}
