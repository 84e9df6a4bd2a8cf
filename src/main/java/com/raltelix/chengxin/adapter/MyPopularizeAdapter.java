/*
 * Binds each invitee's avatar, nickname and creation time into item_my_popularize rows. The rows
 * have no click handling, and the list starts empty.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PopularizeList;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

/**
 * Users who signed up through my invitation: avatar, name and sign-up time.
 */
public class MyPopularizeAdapter extends BaseQuickAdapter<PopularizeList.ListBean, BaseViewHolder> {
    public MyPopularizeAdapter() {
        super(R.layout.item_my_popularize, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularizeList.ListBean item) {
        RoundedImageView userHead = helper.itemView.findViewById(R.id.user_head);
        // Avatars load through ImageLoader.headWith, the same helper the follow list uses for its
        // head images.
        ImageLoader.headWith(mContext, item.getAvatar(), userHead);
        ((TextView) helper.itemView.findViewById(R.id.user_name)).setText(item.getNickname());
        ((TextView) helper.itemView.findViewById(R.id.popularize_time)).setText(item.getCreate_time());
    }
}
