/*
 * Binds one row per day, showing the date and a subtotal above a nested list of that day's
 * entries. Each bind builds a fresh PrepaidListListAdapter for the inner RecyclerView. It hands
 * item.getList() to that adapter through CommonUtil.setListData.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PublishOfficeInfoBean;
import com.raltelix.chengxin.util.CommonUtil;

import java.util.ArrayList;

public class PrepaidListDetailAdapter extends BaseQuickAdapter<PublishOfficeInfoBean.ListBean, BaseViewHolder> {

    public PrepaidListDetailAdapter() {
        super(R.layout.item_prepaid_list_detail, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishOfficeInfoBean.ListBean item) {
        TextView office_date = helper.itemView.findViewById(R.id.office_date);
        TextView subtotal = helper.itemView.findViewById(R.id.subtotal);
        RecyclerView prepaid_list_list = helper.itemView.findViewById(R.id.prepaid_list_list);
        office_date.setText(item.getDay());
        // Appending "" turns the value into a String, so setText shows it as text whatever type
        // the getter returns.
        subtotal.setText(item.getAllmoney()+"");
        PrepaidListListAdapter prepaidListListAdapter = new PrepaidListListAdapter();
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list instead.
        prepaid_list_list.setNestedScrollingEnabled(false);
        prepaid_list_list.setLayoutManager(new LinearLayoutManager(mContext));
        prepaid_list_list.setAdapter(prepaidListListAdapter);
        CommonUtil.setListData(prepaidListListAdapter,true,item.getList(),0);
    }
}
