/*
 * Binds each applicant row (ApplyedListBean) in a recruiter's list: avatar, nickname, age and sex,
 * missed-appointment and admission counts, plus buttons that depend on the applicant's state.
 * Tapping the phone button opens CallPhoneTipDialog. The online button starts a RongIM private
 * chat, and the avatar opens PersonalHomepageActivity. Give up and admit each pass through a
 * two-button confirm dialog, then build a JSON body with the applicant id and a state, encrypt it
 * with RSAEncrypt.apiRequestEncrypt and hand it to the shared presenter. Nothing in this class
 * changes the item's state after a request, so any refresh of the row depends on what the
 * presenter does.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.RecruitmentSituationPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.PersonalHomepageActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyedAdapter extends BaseQuickAdapter<ApplyedListBean, BaseViewHolder> {

    /**
     * Receives every give-up and admit request from this adapter, together with the context and
     * the encrypted body.
     */
    RecruitmentSituationPresenter presenter;

    public ApplyedAdapter(RecruitmentSituationPresenter presenter) {
        // The list starts empty, and rows are laid out from item_applyed.
        super(R.layout.item_applyed, new ArrayList<ApplyedListBean>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyedListBean item) {
        RoundedImageView user_head = (RoundedImageView) helper.itemView.findViewById(R.id.user_head);
        TextView user_name = (TextView) helper.itemView.findViewById(R.id.user_name);
        TextView user_age_sex = (TextView) helper.itemView.findViewById(R.id.user_age_sex);
        TextView break_appointment_frequency = (TextView) helper.itemView.findViewById(R.id.break_appointment_frequency);
        TextView admitted_frequency = (TextView) helper.itemView.findViewById(R.id.admitted_frequency);
        TextView phone_contact = (TextView) helper.itemView.findViewById(R.id.phone_contact);
        TextView online_contact = (TextView) helper.itemView.findViewById(R.id.online_contact);
        TextView give_up = (TextView) helper.itemView.findViewById(R.id.give_up);
        TextView admit = (TextView) helper.itemView.findViewById(R.id.admit);
        TextView give_up_work = (TextView) helper.itemView.findViewById(R.id.give_up_work);
        // Both visibilities are set on every bind because row views are recycled. give_up_work is
        // always hidden here, and the phone button is always shown, whatever a previous item left
        // behind.
        give_up_work.setVisibility(View.GONE);
        phone_contact.setVisibility(View.VISIBLE);

        ImageLoader.headWith(mContext, item.getAvatar(), user_head);

        user_name.setText(item.getNickname());
        // The age/sex text is built from whichever parts are present. Age "22" with sex "男" gives
        // "22岁，男". Sex alone gives just "男". If both are empty the text is "".
        String ageSex = "";
        if (!TextUtils.isEmpty(item.getAge())) {
            ageSex += item.getAge() + "岁";
        }
        if (!TextUtils.isEmpty(item.getSex())) {
            if (!TextUtils.isEmpty(item.getAge())) {
                ageSex += "，" + item.getSex();
            } else {
                ageSex = item.getSex();
            }
        }
        user_age_sex.setText(ageSex);
        break_appointment_frequency.setText("爽约记录：" + item.getShuangyue_num() + "次");
        admitted_frequency.setText("被录取数量：" + item.getEnroll_num() + "次");

        // The first time a recycled give_up view is bound, its layout-defined text, background and
        // text colors are saved in a tag keyed by R.id.give_up. This must happen before any state
        // branch restyles the button. Otherwise a view last used for a given-up or admitted row
        // would store that styling as its default.
        if (give_up.getTag(R.id.give_up) == null) {
            give_up.setTag(R.id.give_up, new Object[]{give_up.getText(), give_up.getBackground(), give_up.getTextColors()});
        }
        // State 1 restores the saved default look, re-enables give_up and shows admit, which
        // undoes styling left by a recycled state-2 or state-3 row. States 2 and 3 hide admit and
        // turn give_up into a disabled status label.
        if (item.getState() == 1) {
            Object[] giveUpDefaults = (Object[]) give_up.getTag(R.id.give_up);
            give_up.setText((CharSequence) giveUpDefaults[0]);
            give_up.setBackground((Drawable) giveUpDefaults[1]);
            give_up.setTextColor((ColorStateList) giveUpDefaults[2]);
            give_up.setEnabled(true);
            admit.setVisibility(View.VISIBLE);
        } else if (item.getState() == 2) {
            admit.setVisibility(View.GONE);
            give_up.setText("已放弃");
            give_up.setEnabled(false);
            give_up.setBackground(mContext.getResources().getDrawable(R.drawable.fdf3ea_tran50_12_conner));
            give_up.setTextColor(mContext.getResources().getColor(R.color.color_ff9848_tran50));
        } else if (item.getState() == 3) {
            admit.setVisibility(View.GONE);
            give_up.setEnabled(false);
            give_up.setText("已录取");
            give_up.setBackground(mContext.getResources().getDrawable(R.drawable.fdf3ea_tran50_12_conner));
            give_up.setTextColor(mContext.getResources().getColor(R.color.color_ff9848_tran50));
        }


        // Listeners are reattached on every bind and capture this item, so a recycled row acts on
        // the item it currently shows.
        phone_contact.setOnClickListener(new View.OnClickListener() {//电话联系
            @Override
            public void onClick(View view) {
                CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(mContext, item.getMobile(), true);
                callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog.show();
            }
        });
        give_up.setOnClickListener(new View.OnClickListener() {//放弃
            @Override
            public void onClick(View view) {
                giveUpTipDialog(item.getId());
            }
        });
        admit.setOnClickListener(new View.OnClickListener() {//录取
            @Override
            public void onClick(View view) {
                admitTipDialog(item.getId());
            }
        });
        online_contact.setOnClickListener(new View.OnClickListener() {//在线
            @Override
            public void onClick(View view) {
                // Caches this applicant's nickname and avatar under the same "qzz"-prefixed id
                // before the conversation opens, so the chat screen can show them. Both calls must
                // use the identical id string.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("qzz" + item.getUser_id()), item.getNickname(), Uri.parse(item.getAvatar())));
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                        String.valueOf("qzz" + item.getUser_id()), String.valueOf(item.getNickname()));
            }
        });
        user_head.setOnClickListener(new View.OnClickListener() {//点击头像
            @Override
            public void onClick(View view) {
                Intent to_PersonalHomepage = new Intent(mContext, PersonalHomepageActivity.class);
                // putExtra compiles here only if ApplyedListBean is Serializable or Parcelable, so
                // the whole item is passed to the profile screen.
                to_PersonalHomepage.putExtra("item", item);
                mContext.startActivity(to_PersonalHomepage);
            }
        });
    }

    /**
     * The left button only dismisses the dialog. The right button dismisses it and then sends the
     * give-up request for the id captured when the row was tapped.
     */
    private void giveUpTipDialog(final int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要放弃此应聘者吗？")
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        giveUpRequest(id);
                    }
                });
    }

    //放弃请求
    public void giveUpRequest(int id) {
        // The body is {"id": "<id>", "state": "2"}, with both values sent as strings. If put
        // throws, the exception is only printed and the possibly incomplete body is still
        // encrypted and sent.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("id", String.valueOf(id));
            jsonParam.put("state", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted before it reaches the presenter, so the presenter receives
        // only the encrypted string and never the plain object.
        presenter.giveUp(mContext, RSAEncrypt.apiRequestEncrypt(jsonParam.toString(), true));
    }

    /**
     * Same confirm flow as giveUpTipDialog, except the confirm button triggers admitRequest.
     */
    private void admitTipDialog(final int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要录取此应聘者吗？")
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        admitRequest(id);
                    }
                });
    }

    public void admitRequest(int id) {
        // The body is {"id": "<id>", "state": "1"}, encrypted and passed to presenter.admit the
        // same way as the give-up request.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("id", String.valueOf(id));
            jsonParam.put("state", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.admit(mContext, RSAEncrypt.apiRequestEncrypt(jsonParam.toString(), true));
    }

}
