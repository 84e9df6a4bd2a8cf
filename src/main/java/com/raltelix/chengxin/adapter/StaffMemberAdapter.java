/*
 * Shows one row per staff member in the staff management layout by loading the avatar through
 * ImageLoader.headWith and setting the nickname. The list starts empty and is filled through the
 * base adapter's data methods.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.WorkingPeopleBean;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

/**
 * 员工管理Adapter
 */
public class StaffMemberAdapter extends BaseQuickAdapter<WorkingPeopleBean.ListBean, BaseViewHolder> {

    /**
     * Starts with a fresh empty list so the adapter can be attached before any data arrives.
     */
    public StaffMemberAdapter() {
        super(R.layout.item_job_user_manage, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingPeopleBean.ListBean item) {
        RoundedImageView avatar = helper.itemView.findViewById(R.id.user_avatar);
        TextView userName = helper.itemView.findViewById(R.id.user_name);
        TextView deleteBtn = helper.itemView.findViewById(R.id.operate_btn1);
        TextView editBtn = helper.itemView.findViewById(R.id.operate_btn2);
        TextView offLineBtn = helper.itemView.findViewById(R.id.operate_btn3);

        // headWith takes the avatar from the bean, and the nickname fills the name field of the
        // same row.
        ImageLoader.headWith(mContext,item.getAvatar(),avatar);
        userName.setText(item.getNickname());


    }
}
