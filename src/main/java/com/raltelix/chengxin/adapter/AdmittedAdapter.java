/*
 * Binds admitted applicants into rows that show avatar, name, age and sex, admission and no-show
 * counts, and buttons for calling, chatting, opening the profile and giving up the work. Giving up
 * goes through a confirm dialog. fangqi then builds a JSON body with the order id, passes it
 * through RSAEncrypt.apiRequestEncrypt with true, and hands the result to the presenter given to
 * the constructor. The adapter does not change its own rows after sending the request.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.RecruitmentSituationPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.PersonalHomepageActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmittedAdapter extends BaseQuickAdapter<ApplyedListBean, BaseViewHolder> {

    RecruitmentSituationPresenter presenter;

    public AdmittedAdapter(RecruitmentSituationPresenter presenters) {
       super(R.layout.item_applyed, new ArrayList<>());
       this.presenter = presenters;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyedListBean item) {
        //用户头像
        RoundedImageView user_head =  helper.itemView.findViewById(R.id.user_head);
        //用户昵称
        TextView user_name = helper.itemView.findViewById(R.id.user_name);
        //用户性别、年龄
        TextView user_age_sex = helper.itemView.findViewById(R.id.user_age_sex);
        //被录取次数
        TextView admitted_frequency = helper.itemView.findViewById(R.id.admitted_frequency);
        //爽约次数
        TextView break_appointment_frequency = helper.itemView.findViewById(R.id.break_appointment_frequency);
        //电话联系
        TextView phone_contact = helper.itemView.findViewById(R.id.phone_contact);
        //在线联系
        TextView online_contact = helper.itemView.findViewById(R.id.online_contact);
        //放弃工作
        TextView give_up_work = helper.itemView.findViewById(R.id.give_up_work);
        //未录取
        TextView give_up = helper.itemView.findViewById(R.id.give_up);
        //录取
        TextView admit = helper.itemView.findViewById(R.id.admit);

        // Visibility is set on every bind, so a reused row always shows give-up-work and phone and
        // always hides the give_up and admit buttons.
        give_up_work.setVisibility(View.VISIBLE);
        give_up.setVisibility(View.GONE);
        admit.setVisibility(View.GONE);
        phone_contact.setVisibility(View.VISIBLE);

        ImageLoader.headWith(mContext,item.getAvatar(),user_head);
        user_name.setText(item.getNickname());
        // Example: age "25" and sex "X" give "25岁，X", sex alone gives "X", age alone gives "25岁",
        // and neither leaves the text empty.
        String age_sex = "";
        if (!TextUtils.isEmpty(item.getAge())){
            age_sex = item.getAge() + "岁";
        }
        if (!TextUtils.isEmpty(item.getSex())){
            if (!TextUtils.isEmpty(item.getAge())){
                age_sex = age_sex + "，" + item.getSex();
            }else {
                age_sex =item.getSex();
            }
        }
        user_age_sex.setText(age_sex);
        break_appointment_frequency.setText("爽约记录：" + item.getShuangyue_num() + "次");
        admitted_frequency.setText("被录取数量：" + item.getEnroll_num() + "次");

        //电话联系
        phone_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the applicant's mobile number and true. Its title feature is
                // removed and its background set to transparent before it is shown.
                CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(mContext,item.getMobile(),true);
                callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog.show();


            }
        });
        //在线联系
        online_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same "qzz" plus user id string is used for the cache entry and for the
                // conversation target, so the chat picks up this nickname and avatar.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("qzz"+item.getUser_id()),
                        item.getNickname(), Uri.parse(item.getAvatar())));
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                        String.valueOf("qzz" + item.getUser_id()), String.valueOf(item.getNickname()));
            }
        });
        //头像
        user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomepageActivity.class);
                // The whole bean is passed to the profile screen as the "item" extra.
                intent.putExtra("item",item);
                mContext.startActivity(intent);
            }
        });

       give_up_work.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The order id, not the user id, identifies the work being given up.
               dialog(item.order_id);
           }
       });
    }

    /**
     * Builds a confirm dialog from second_dialog. Cancel only dismisses it, while confirm sends
     * the request for id and then dismisses.
     */
    public void dialog(final int id){
        View Dialogview = View.inflate(mContext, R.layout.second_dialog, null);
        final MyDialog secondDialog = new MyDialog(mContext, 0, 0, Dialogview, R.style.DialogTheme);
        TextView text_tv=(TextView)secondDialog.findViewById(R.id.text_tv);
        text_tv.setText("是否放弃工作？");
        TextView tv_cancel=(TextView)secondDialog.findViewById(R.id.tv_cancel);
        TextView tv_commit=(TextView)secondDialog.findViewById(R.id.tv_commit);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The request is started before the dialog is dismissed.
               fangqi(id);
                secondDialog.dismiss();
            }
        });
        secondDialog.show();
    }

    /**
     * The id is sent as a string under "id". A JSONException is only printed, and the encryption
     * and presenter call below still run.
     */
    public void fangqi(int id){
        JSONObject js = new JSONObject();
        try {
            js.put("id",String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /**
         * 雇主操作放弃加密
         */
        String str2 = RSAEncrypt.apiRequestEncrypt(js.toString(), true);
        // The presenter receives the adapter's context together with the encrypted text.
        presenter.Tiqian_zpzGiveOpWork(mContext,str2);

    }
}
