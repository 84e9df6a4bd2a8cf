/*
 * Binds each key/value entry of a PublishOfficeInfoBean list into one row of
 * item_prepaid_list_list, with the entry's key in the title view and its value in the value view.
 */
package com.raltelix.chengxin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PublishOfficeInfoBean;
import com.raltelix.chengxin.customview.DateTTFTextView;

import java.util.ArrayList;

public class PrepaidListListAdapter extends BaseQuickAdapter<PublishOfficeInfoBean.ListBean.ListBeanBean, BaseViewHolder> {
    public PrepaidListListAdapter() {
        // The list starts empty, and rows appear once data is supplied to the base adapter.
        super(R.layout.item_prepaid_list_list,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishOfficeInfoBean.ListBean.ListBeanBean item1) {
        DateTTFTextView title=helper.itemView.findViewById(R.id.title);
        DateTTFTextView value=helper.itemView.findViewById(R.id.value);
        title.setText(item1.getKey());
        value.setText(item1.getValue());

    }
}
