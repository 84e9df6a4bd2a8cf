/*
 * Binds invitation records into list rows and sends the user's accept or refuse choice for an
 * invite. Each row shows the job title, pay, days, publisher, and city and class labels, with
 * buttons chosen by the invite state. The accept and refuse buttons go through operateDialog,
 * which asks for confirmation. On confirm, operate builds the request, encrypts it and hands it to
 * the presenter supplied at construction. Tapping the row opens the detail screen, while the two
 * contact views open a call dialog or a private chat.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.InviteRecordBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.JobInvitePresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobInviteDetailActivity;
import com.raltelix.chengxin.util.RSAEncrypt;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInviteAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {

    JobInvitePresenter presenter;

    public JobInviteAdapter(JobInvitePresenter presenter) {
        // Starts with an empty list, so no rows show until data is given to the base adapter.
        super(R.layout.item_job_invite, new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean item) {
        TextView titleV = helper.itemView.findViewById(R.id.office_title);
        TextView moneyV = helper.itemView.findViewById(R.id.office_money);
        TextView dayV = helper.itemView.findViewById(R.id.office_dates);
        TextView announcerV = helper.itemView.findViewById(R.id.office_announcer);
        LabelsView labelsV = helper.itemView.findViewById(R.id.office_labels);
        TextView phoneContactV = helper.itemView.findViewById(R.id.phone_contact);
        TextView onlineContactV = helper.itemView.findViewById(R.id.online_contact);

        TextView agreeV = helper.itemView.findViewById(R.id.agree);
        TextView disagreeV = helper.itemView.findViewById(R.id.disagree);

        // Forced visible on every bind because rows are recycled and this view is never hidden
        // here.
        phoneContactV.setVisibility(View.VISIBLE);

        titleV.setText(item.getName());
        moneyV.setText("￥" + item.getMoney());

        announcerV.setText("发布者:" + item.getNickname());

        dayV.setText(item.getDay_text());

        List<String> labels = new ArrayList<>();
        labels.add(item.getCity());
        labels.add(item.getClass_name());
        labelsV.setLabels(labels);

        // Rows are recycled, so both buttons are first reset to their layout labels, hidden and
        // disabled before the state decides what to show.
        if (agreeV.getTag() == null) {
            // The tag is null only on a view's first bind, so the text captured here is the
            // layout's own label, before any state has overwritten it.
            agreeV.setTag(agreeV.getText());
            disagreeV.setTag(disagreeV.getText());
        }
        agreeV.setText((CharSequence) agreeV.getTag());
        disagreeV.setText((CharSequence) disagreeV.getTag());
        agreeV.setEnabled(false);
        disagreeV.setEnabled(false);
        agreeV.setVisibility(View.GONE);
        disagreeV.setVisibility(View.GONE);
        // State 1 shows only the agree button and state 2 or any other value shows only the
        // disagree button; both stay disabled in those cases, so they only display the outcome.
        if (item.getState() == 0) {//待处理
            agreeV.setEnabled(true);
            disagreeV.setEnabled(true);
            agreeV.setVisibility(View.VISIBLE);
            disagreeV.setVisibility(View.VISIBLE);
        } else if (item.getState() == 1) {//已同意
            agreeV.setText("已同意");
            agreeV.setVisibility(View.VISIBLE);
        } else {//已拒绝
            disagreeV.setText("已拒绝");
            disagreeV.setVisibility(View.VISIBLE);
        }

        // Every listener is reassigned on each bind and captures the current item, so a recycled
        // row never acts on the record it showed before.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JobInviteDetailActivity.class);
            intent.putExtra("id", item.getPositioninfo_id());
            intent.putExtra("date", item.getDay_text());
            intent.putExtra("inviteState", item.getState());
            mContext.startActivity(intent);
        });

        phoneContactV.setOnClickListener(view -> {
            CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(mContext, item.getMobile(), true);
            // The no-title feature has to be requested before the dialog is shown.
            callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            callPhoneTipDialog.show();
        });

        onlineContactV.setOnClickListener(view -> {
            // The chat id is user_id prefixed with "zpz", and both calls must build the same id.
            // Refreshing the cache first lets the conversation show this nickname and avatar.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("zpz" + item.getUser_id()), item.getNickname(), Uri.parse(item.getAvatar())));
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, String.valueOf("zpz" + item.getUser_id()), String.valueOf(item.getNickname()));
        });

        agreeV.setOnClickListener(view -> {
            // The position is read at click time rather than bind time, so it stays current if
            // rows above have moved; 1 requests acceptance.
            operateDialog(item.getId(), helper.getAdapterPosition(), 1);
        });

        disagreeV.setOnClickListener(view -> {
            // 2 requests refusal, matching the state that the row later shows as refused.
            operateDialog(item.getId(), helper.getAdapterPosition(), 2);
        });
    }

    /**
     * Only state 1 gets the accept wording; any other value gets the refuse wording. No request is
     * sent unless the second button is pressed.
     */
    public void operateDialog(int id, int position, int state) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(state == 1 ? "确定要接受邀请吗？" : "确定要拒绝邀请吗？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20.f)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定")
                .show();
        // The listeners follow the btnText order: the first button only dismisses, and the second
        // dismisses and then sends the request.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                operate(id, position, state);
            }
        });
    }

    public void operate(int id, int position, int state) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are sent as strings; for example, id 42 and state 1 give "id":"42" and
            // "state":"1".
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("state", String.valueOf(state));
        } catch (JSONException e) {
            // The exception is logged, and the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        // Position and state go along with the encrypted payload so the presenter can update that
        // row once the request returns.
        presenter.jobInviteOperate(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position, state);
    }

}
