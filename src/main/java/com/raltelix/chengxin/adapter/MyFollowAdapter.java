/*
 * Lists followed publishers with their avatar and nickname. Tapping a row opens that publisher's
 * job list, and tapping cancel_follow sends an encrypted unfollow request through the presenter.
 * The row's position goes along with the request so that the reply can be matched to the row it
 * concerns.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.MyFollowBean;
import com.raltelix.chengxin.presenter.MyFollowPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobListActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Followed publishers. A row opens the publisher's jobs; cancel_follow unfollows, and the activity
 * removes the row when the reply arrives.
 */
public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean, BaseViewHolder> {
    MyFollowPresenter presenter;

    public MyFollowAdapter(MyFollowPresenter presenter) {
        super(R.layout.item_my_follow, new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean item) {
        RoundedImageView userHead = helper.itemView.findViewById(R.id.user_head);
        TextView nameTv = helper.itemView.findViewById(R.id.user_name);
        TextView cancelFollow = helper.itemView.findViewById(R.id.cancel_follow);
        ImageLoader.headWith(mContext, item.getAvatar(), userHead);
        nameTv.setText(item.getNickname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JobListActivity.class);
                // The numeric id is turned into a String by concatenating it with an empty string.
                intent.putExtra("userId", "" + item.getUser_id());
                mContext.startActivity(intent);
            }
        });
        cancelFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject json = new JSONObject();
                try {
                    json.put("user_id", "" + item.getUser_id());
                    // Every cancel request sends the same user_id string form as the row click,
                    // paired with state "0".
                    json.put("state", "0");
                } catch (JSONException e) {
                    // A failed put is only printed, and the request is still sent with whatever
                    // fields were added.
                    e.printStackTrace();
                }
                // The position is read at click time rather than bind time, so rows shifted by
                // earlier removals report their current index. It can be RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                presenter.cancelFollow(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true), helper.getAdapterPosition());
            }
        });
    }
}
