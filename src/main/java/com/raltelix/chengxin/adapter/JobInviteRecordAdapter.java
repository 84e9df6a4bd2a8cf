/*
 * Binds records of job invitations into display-only rows with no click handling. Each row shows a
 * name and day header, avatar, nickname, a combined age and sex line, intended job, city, free
 * day, no-show count and a coloured state badge.
 */
package com.raltelix.chengxin.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.JobInviteRecordBean;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

public class JobInviteRecordAdapter extends BaseQuickAdapter<JobInviteRecordBean, BaseViewHolder> {

    public JobInviteRecordAdapter() {
        super(R.layout.item_job_invite_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, JobInviteRecordBean item) {
        TextView jobIntention = helper.itemView.findViewById(R.id.job_intention);
        TextView intentionCity = helper.itemView.findViewById(R.id.intention_city);
        TextView idleDate = helper.itemView.findViewById(R.id.idle_date);
        TextView breakAppointmentFrequency = helper.itemView.findViewById(R.id.break_appointment_frequency);
        RoundedImageView userHead = helper.itemView.findViewById(R.id.user_head);
        TextView name = helper.itemView.findViewById(R.id.user_name);
        TextView ageSex = helper.itemView.findViewById(R.id.user_age_sex);
        DateTTFTextView jobInviteStateV = helper.itemView.findViewById(R.id.job_invite_state);

        TextView nameDayTextV = helper.itemView.findViewById(R.id.name_day_text);
        // The name and day are joined with a single space.
        nameDayTextV.setText(item.getName() + " " + item.getDay_text());

        ImageLoader.headWith(mContext, item.getAvatar(), userHead);
        name.setText(item.getNickname());
        // The text starts empty so a recycled row is cleared when both fields are empty. Age "22"
        // with a sex gives the age, the 岁 suffix, a full-width comma, then the sex. With only a
        // sex, the sex appears alone.
        String ageSexStr = "";
        if (!TextUtils.isEmpty(item.getAge())) {
            ageSexStr += item.getAge() + "岁";
        }
        if (!TextUtils.isEmpty(item.getSex())) {
            if (!TextUtils.isEmpty(item.getAge())) {
                ageSexStr += ("，" + item.getSex());
            } else {
                ageSexStr += item.getSex();
            }
        }
        ageSex.setText(ageSexStr);

        jobIntention.setText(item.getClassify_name());
        intentionCity.setText(item.getCity());
        idleDate.setText(item.getDay_text());
        // The count is placed inside fixed text on both sides.
        breakAppointmentFrequency.setText("爽约记录" + item.getShuangyue() + "次");

        // States 0, 1 and 2 each set text, background and colour together. Any other value leaves
        // the badge exactly as it was last set on this recycled view.
        if (item.getState() == 0) {
            jobInviteStateV.setText("待处理");
            jobInviteStateV.setBackground(mContext.getResources().getDrawable(R.drawable.fdf3ea_8_conner));
            jobInviteStateV.setTextColor(mContext.getResources().getColor(R.color.color_ff9848));
        } else if (item.getState() == 1) {
            jobInviteStateV.setText("已接受");
            jobInviteStateV.setBackground(mContext.getResources().getDrawable(R.drawable.e5f1fd_8_conner));
            jobInviteStateV.setTextColor(mContext.getResources().getColor(R.color.appColor));
        } else if (item.getState() == 2) {
            jobInviteStateV.setText("已拒绝");
            jobInviteStateV.setBackground(mContext.getResources().getDrawable(R.drawable.ffe8f1_8_conner));
            jobInviteStateV.setTextColor(mContext.getResources().getColor(R.color.color_e51469));
        }

    }

}
