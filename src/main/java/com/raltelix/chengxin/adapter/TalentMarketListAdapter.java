/*
 * Binds each talent-market entry to a list row showing the avatar, nickname, a combined age/sex
 * line, intended job, city, idle-time text and a missed-appointment count. Tapping the row opens
 * TalentPersonalHomepageActivity and passes the entry as the "bean" extra. The phone and online
 * buttons both report the contact to the presenter with the row's position and a mode flag (0 for
 * phone, 1 for online). The online button then caches the person's chat profile with RongIM and
 * opens a private conversation. One presenter, given at construction, serves every row.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.TalentMarketListBean;
import com.raltelix.chengxin.presenter.TalentsMarketListPresenter;
import com.raltelix.chengxin.ui.zhaopin.activity.TalentPersonalHomepageActivity;
import com.raltelix.chengxin.util.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class TalentMarketListAdapter extends BaseQuickAdapter<TalentMarketListBean, BaseViewHolder> {
    /**
     * Shared by all rows; every contact click goes through it so the visit is reported.
     */
    private TalentsMarketListPresenter talentsMarketListPresenter;
    public TalentMarketListAdapter(TalentsMarketListPresenter talentsMarketListPresenter ) {
        // Starts with an empty list; rows appear only once data is given to the adapter.
        super(R.layout.item_talent_market_list, new ArrayList<>());
        this.talentsMarketListPresenter = talentsMarketListPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentMarketListBean item) {

        TextView jobIntention = (TextView) helper.itemView.findViewById(R.id.job_intention);
        TextView intentionCity = (TextView) helper.itemView.findViewById(R.id.intention_city);
        TextView idleDate = (TextView) helper.itemView.findViewById(R.id.idle_date);
        TextView onlineContact = (TextView) helper.itemView.findViewById(R.id.online_contact);
        TextView phoneContact = (TextView) helper.itemView.findViewById(R.id.phone_contact);
        TextView breakAppointment = (TextView) helper.itemView.findViewById(R.id.break_appointment_frequency);
        RoundedImageView userHead = (RoundedImageView) helper.itemView.findViewById(R.id.user_head);
        TextView tv_user_name = (TextView) helper.itemView.findViewById(R.id.user_name);
        TextView tv_user_age_sex = (TextView) helper.itemView.findViewById(R.id.user_age_sex);
        // Set on every bind because row views are recycled, so a reused row must not keep an older
        // visibility.
        phoneContact.setVisibility(View.VISIBLE);

        LinearLayout llIsBtn = (LinearLayout) helper.itemView.findViewById(R.id.is_button);
        // The button bar shows for "1" and hides for "2"; any other value leaves whatever
        // visibility the recycled view already had.
        if(item.getIs_button().equals("1")){
           llIsBtn.setVisibility(View.VISIBLE);
        }
         if(item.getIs_button().equals("2")){
            llIsBtn.setVisibility(View.GONE);
        }
        ImageLoader.headWith(mContext,item.getAvatar(),userHead);
        tv_user_name.setText(item.getNickname());
        // Builds the age/sex line: age "25" and sex "男" give "25岁，男"; an empty age gives the sex
        // alone; both empty give an empty string.
        String user_age_sex = "";
        if(!TextUtils.isEmpty(item.getAge())){
            user_age_sex = user_age_sex+item.getAge()+"岁";
        }
        if(!TextUtils.isEmpty(item.getSex())){
            if(!TextUtils.isEmpty(item.getAge())){
                user_age_sex = user_age_sex+"，"+item.getSex();
            }else {
                user_age_sex = item.getSex();
            }
        }
        tv_user_age_sex.setText(user_age_sex);
        jobIntention.setText(item.getClassify_name());
        intentionCity.setText(item.getCity());
        idleDate.setText(item.getEmpty_time_text());
        breakAppointment.setText("爽约记录"+item.getShuangyue()+"次");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, TalentPersonalHomepageActivity.class);
                intent.putExtra("bean",item);
                mContext.startActivity(intent);
            }
        });

        phoneContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time rather than bind time, so it matches the
                // row's current place in the list.
                talentsMarketListPresenter.inputOfficeInfo(mContext, helper.getAdapterPosition(),0);//通知后台是人才市场来的访客（电话）

            }
        });

        onlineContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                talentsMarketListPresenter.inputOfficeInfo(mContext, helper.getAdapterPosition(),1);//通知后台是人才市场来的访客（在线）
                // The chat id is "qzz" plus user_id, and the same id is passed to
                // startConversation. Refreshing the cache first lets the conversation show this
                // name and avatar.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("qzz" + item.getUser_id()),  item.getNickname(), Uri.parse(item.getAvatar())));
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, String.valueOf("qzz" + item.getUser_id()), String.valueOf(item.getNickname()));
            }
        });
    }
}
