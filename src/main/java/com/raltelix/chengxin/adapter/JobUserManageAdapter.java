/*
 * Binds each worker row of a job's staff list: avatar, nickname, and three action buttons, of
 * which at most two are shown. The row's numeric state and reserve flag decide each button's
 * label, colour and visibility. Taps are routed by the button's current label text, so the strings
 * written in convert are also the keys the click listeners compare against. An actionable label
 * either opens a confirm dialog or starts an overtime or early-departure screen through one reused
 * Intent. A confirmed dialog builds a small JSON body, encrypts it with RSAEncrypt and hands it,
 * with the row position, to the shared JobManagePresenter.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.WorkingPeopleBean;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.customview.WorkObjectionDialog;
import com.raltelix.chengxin.presenter.JobManagePresenter;
import com.raltelix.chengxin.ui.zhaopin.activity.EarlyDepartureApplicationActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.WorkOvertimeActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobUserManageAdapter extends BaseQuickAdapter<WorkingPeopleBean.ListBean, BaseViewHolder> {

    /**
     * Set once by the constructor and sent as the "id" extra by the btn2 overtime branch, unlike
     * btn3, which sends the row's own id.
     */
    int id;
    /**
     * Receives every request this adapter sends, together with the adapter position of the row
     * that triggered it.
     */
    JobManagePresenter presenter;
    /**
     * A single Intent shared by every row and every tap; each launch calls setClass and putExtra
     * on it again before startActivity.
     */
    Intent intent = new Intent();

    /**
     * Starts with an empty list, so rows appear only once data is set or added through the
     * BaseQuickAdapter methods.
     */
    public JobUserManageAdapter(JobManagePresenter presenter, int id) {
        super(R.layout.item_job_user_manage, new ArrayList<WorkingPeopleBean.ListBean>());
        this.presenter = presenter;
        this.id = id;
    }

    /**
     * Runs for every bind, including when a recycled row view is reused for a different item. It
     * resets the buttons, applies the state-specific look, and then attaches fresh listeners that
     * capture this item and this holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, WorkingPeopleBean.ListBean item) {
        RoundedImageView avatar = helper.itemView.findViewById(R.id.user_avatar);
        TextView nickname = helper.itemView.findViewById(R.id.user_name);
        DateTTFTextView operate_btn1 = helper.itemView.findViewById(R.id.operate_btn1);
        DateTTFTextView operate_btn2 = helper.itemView.findViewById(R.id.operate_btn2);
        DateTTFTextView operate_btn3 = helper.itemView.findViewById(R.id.operate_btn3);
        ImageView problem_order = helper.itemView.findViewById(R.id.problem_order);
        ImageLoader.headWith(mContext, item.getAvatar(), avatar);
        nickname.setText(item.getNickname());
        int state = item.getState();
        // All three buttons are hidden and given the app-colour style first, so a recycled row
        // never keeps the visibility, text or grey style left by its previous item.
        operate_btn3.setVisibility(View.GONE);
        operate_btn1.setVisibility(View.GONE);
        operate_btn2.setVisibility(View.GONE);
        operate_btn1.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
        operate_btn1.setTextColor(mContext.getResources().getColor(R.color.appColor));
        operate_btn2.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
        operate_btn2.setTextColor(mContext.getResources().getColor(R.color.appColor));
        operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
        operate_btn3.setTextColor(mContext.getResources().getColor(R.color.appColor));
        // States 1, 2 and any value not listed below leave all three buttons hidden.
        switch (state) {
            case 1:
                break;
            case 2:

                break;
            case 3:
                //待签到
                operate_btn3.setVisibility(View.VISIBLE);
                // Here btn2 is a grey status label next to the actionable btn3. The btn2 listener
                // only acts on "发起加班", so tapping it does nothing.
                operate_btn2.setVisibility(View.VISIBLE);
                operate_btn3.setText("爽约");
                operate_btn2.setText("待签到");
                operate_btn2.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn2.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 4:
                //已爽约
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("已爽约");
                // Grey styling is used for labels that the btn3 listener has no branch for, so a
                // tap on any grey button has no effect.
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 5:
                //确认签到
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("确认签到");
                break;
            // The "发起加班" text is matched by the btn3 listener, which opens WorkOvertimeActivity
            // for this row.
            case 6:
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("发起加班");
                break;
            case 7:
                //确认已完成
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("确认工作完成");
                break;
            case 8:
                // Cases 8, 9 and 16 make the button visible before the reserve check.
                operate_btn3.setVisibility(View.VISIBLE);
                // A reserve flag of 2 gives the actionable "储备人才" label. Any other value,
                // including 0, shows the grey "已储备" label, which is ignored on tap.
                if (item.getIf_reserve() == 2) {
                    operate_btn3.setText("储备人才");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    operate_btn3.setText("已储备");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                }
                break;
            case 9:
                operate_btn3.setVisibility(View.VISIBLE);
                if (item.getIf_reserve() == 2) {
                    operate_btn3.setText("储备人才");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    operate_btn3.setText("已储备");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                }
                break;
            case 10:
                //收到早退申请
                operate_btn3.setVisibility(View.VISIBLE);
                // This label is matched by the btn3 listener, which opens
                // EarlyDepartureApplicationActivity with the row id.
                operate_btn3.setText("收到早退申请");
                break;
            case 11:
                //早退已同意
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("已同意早退");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 12:
                //加班待同意
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("加班待同意");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 13:
                //加班已同意
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("同意加班");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 14:
                //取消报名
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("取消报名");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 15:
                //待确认加班完成
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("确认加班完成");
                break;
            case 16:
                //加班已完成
                operate_btn3.setVisibility(View.VISIBLE);
                // Both buttons show: btn2 is a grey status, and btn3 gets the reserve label from
                // the check below.
                operate_btn2.setVisibility(View.VISIBLE);
                operate_btn2.setText("加班已完成");
                operate_btn2.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn2.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                if (item.getIf_reserve() == 2) {
                    operate_btn3.setText("储备人才");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    operate_btn3.setText("已储备");
                    operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                    operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                }
                break;
            case 17:
                //异议订单处理中
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("异议订单处理中");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 18:
                //已确认早退
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("已确认早退");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 19:
                //异议已处理
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("异议已处理");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            case 20:
                //拒绝加班
                operate_btn3.setVisibility(View.VISIBLE);
                operate_btn3.setText("拒绝加班");
                operate_btn3.setBackground(mContext.getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                operate_btn3.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
                break;
            default:
                break;
        }
        operate_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only reacts when btn2 reads "发起加班". It then passes the row's id as "userId" and the
        // adapter-level id field as "id".
        operate_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operate_btn2.getText().toString().equals("发起加班")) {
                    intent.setClass(mContext, WorkOvertimeActivity.class);
                    intent.putExtra("userId", item.getId());
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            }
        });
        // The dispatch compares the label set by the switch above, so renaming a label there
        // without changing the matching string here leaves the button inert. The position is read
        // with getAdapterPosition at tap time, not at bind time, so it follows any later inserts
        // or removals.
        operate_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operate_btn3.getText().toString().equals("爽约")) {
                    breakAnAppointmentDialog(item.getId(), helper.getAdapterPosition());
                } else if (operate_btn3.getText().toString().equals("确认签到")) {
                    confirmSignInDialog(item.getId(), helper.getAdapterPosition());
                } else if (operate_btn3.getText().toString().equals("确认工作完成")) {
                    confirmCompleteDialog(item.getId(), helper.getAdapterPosition());
                } else if (operate_btn3.getText().toString().equals("储备人才")) {
                    // Reserving needs both the row id and the worker's user id, so the user id
                    // travels through the dialog into the request.
                    reserveTalentDialog(item.getId(), item.getUser_id(), helper.getAdapterPosition());
                } else if (operate_btn3.getText().toString().equals("确认加班完成")) {
                    confirmWorkOverTimeCompletedDialog(item.getId(), helper.getAdapterPosition());
                } else if (operate_btn3.getText().toString().equals("发起加班")) {
                    // Unlike the btn2 branch, this branch sends the worker's user id as "userId"
                    // and the row id as "id".
                    intent.setClass(mContext, WorkOvertimeActivity.class);
                    intent.putExtra("userId", item.getUser_id());
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                } else if (operate_btn3.getText().toString().equals("收到早退申请")) {
                    //处理早退申请
                    intent.setClass(mContext, EarlyDepartureApplicationActivity.class);
                    // The id is sent as a String extra, for example row id 42 becomes "42", so the
                    // receiving screen must read it as a string, not an int.
                    intent.putExtra("id", "" + item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        problem_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap, with the row id, the current adapter position
                // and the presenter.
                WorkObjectionDialog dialog = new WorkObjectionDialog(mContext,
                        item.getId(), helper.getAdapterPosition(), presenter);
                // Removes the default title area, so only the dialog's own content is shown.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);        //  设置Content前设定
                dialog.show();
            }
        });
    }

    /**
     * 确认签到
     *
     * @param id
     * @param position
     */
    public void confirmSignInDialog(int id, int position) {
        // Each dialog method below follows the same flow: show a confirm prompt with cancel and
        // confirm buttons, and call the matching request method only from the confirm button.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要确认签到吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定")
                .show();
        // The listeners are given in button order, so the first one belongs to "取消" and the second
        // to "确定", matching the btnText order.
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
                        // The dialog is dismissed before the request is sent; cancelling only
                        // dismisses and sends nothing.
                        dialog.dismiss();
                        confirmSignIn(id, position);
                    }
                });
    }

    /**
     * Builds a body such as {"id":"42","state":"6"} for row 42, with both values as strings. It
     * encrypts the body and passes it with the row position to the presenter.
     */
    public void confirmSignIn(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("state", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.confirmSignIn(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * 确认工作完成
     *
     * @param id
     * @param position
     */
    public void confirmCompleteDialog(int id, int position) {
        // The same prompt flow as sign-in confirmation, ending in confirmComplete.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认此人工作完成吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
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
                        confirmComplete(id, position);
                    }
                });
    }


    /**
     * Unlike confirmSignIn, the body carries only the row id and no state field, for example
     * {"id":"42"}.
     */
    public void confirmComplete(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.confirmComplete(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * 确认爽约
     *
     * @param id
     * @param position
     */
    public void breakAnAppointmentDialog(int id, int position) {
        // The same prompt flow, ending in breakAnAppointment.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认此人已爽约吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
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
                        breakAnAppointment(id, position);
                    }
                });
    }

    /**
     * Sends the row id with the state string "12", for example {"id":"42","state":"12"}.
     */
    public void breakAnAppointment(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("state", "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.breakAnAppointment(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * 确认加班完成
     *
     * @param id
     * @param position
     */
    public void confirmWorkOverTimeCompletedDialog(int id, int position) {
        // The same prompt flow, ending in confirmWorkOverTimeCompleted.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认此人已加班完成吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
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
                        confirmWorkOverTimeCompleted(id, position);
                    }
                });
    }

    /**
     * Like confirmComplete, this sends only the row id, encrypted, with the row position.
     */
    public void confirmWorkOverTimeCompleted(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.confirmWorkOverTimeCompleted(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * 储备人才
     *
     * @param id
     * @param userId
     * @param position
     */
    public void reserveTalentDialog(int id, int userId, int position) {
        // The same prompt flow, but it carries the user id through to reserveTalent.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确认将此人储备人才吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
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
                        reserveTalent(id, userId, position);
                    }
                });
    }

    /**
     * The body holds both ids as strings, for example {"id":"42","user_id":"7"}.
     */
    public void reserveTalent(int id, int userId, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("user_id", String.valueOf(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.reserveTalent(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * 确认异议（确定按钮只关闭对话框）
     *
     * @param id
     * @param position
     */
    public void confirmProblemDialog(int id, int position) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定对此人工作有异议吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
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
                    }
                });
    }
}
