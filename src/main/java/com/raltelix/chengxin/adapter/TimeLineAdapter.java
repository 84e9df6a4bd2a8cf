/*
 * Renders the timeline entries of one order, each with a status icon, a name and a remark, linked
 * by a connector line that is hidden on the last row. Only the last row can show the action bar,
 * and its order_state decides which buttons appear and what they say. The click handlers branch on
 * the button's current label and the item's state, then open a confirm dialog. Confirming builds a
 * JSON body with the adapter-wide id and a target state, encrypts it with
 * RSAEncrypt.apiRequestEncrypt and passes it to a presenter method. The id comes from the
 * constructor and is the same for every row, so all actions target one record.
 */
package com.raltelix.chengxin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.TimeLineBean;
import com.raltelix.chengxin.presenter.WorkSchedulePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeLineAdapter extends BaseQuickAdapter<TimeLineBean, BaseViewHolder> {

    /**
     * Receives every encrypted request the action buttons produce.
     */
    WorkSchedulePresenter presenter;
    /**
     * The record id sent in every request; it is fixed per adapter and not taken from the clicked
     * item.
     */
    int id;

    public TimeLineAdapter(WorkSchedulePresenter workSchedulePresenter, int id) {
        super(R.layout.item_timeline, new ArrayList<>());
        presenter = workSchedulePresenter;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeLineBean item) {

        ImageView status_icon = (ImageView) helper.itemView.findViewById(R.id.timeline_status_icon);
        TextView timeline_status = (TextView) helper.itemView.findViewById(R.id.timeline_status);
        TextView timeline_desc = (TextView) helper.itemView.findViewById(R.id.timeline_desc);
        View timeline_line = (View) helper.itemView.findViewById(R.id.timeline_line);

        LinearLayout overtime_view = (LinearLayout) helper.itemView.findViewById(R.id.overtime_view);
        TextView agree = (TextView) helper.itemView.findViewById(R.id.agree);
        TextView refuse = (TextView) helper.itemView.findViewById(R.id.refuse);

        // The last row is found by comparing its adapter position with the data size; only that
        // row drops the connector line below it.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            timeline_line.setVisibility(View.INVISIBLE);
        } else {
            timeline_line.setVisibility(View.VISIBLE);
        }

        // An empty remark clears the text so a recycled row does not keep an older remark.
        if (!TextUtils.isEmpty(item.getRemark()))
            timeline_desc.setText(item.getRemark());
        else
            timeline_desc.setText("");

        // Hides the action bar and both buttons on every bind; only the state branches below show
        // them again, so recycled rows start clean.
        overtime_view.setVisibility(View.GONE);
        agree.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);

        // The default icon for every row; only states 11 and 12 replace it with the waiting icon.
        status_icon.setImageResource(R.mipmap.payway_selected);//默认状态，后续有变动需要再改
        timeline_status.setText(item.getName());

        /*这里只会显示尾部的情况,状态变化的时候可以考虑更改adapter顺序 移除之前的tiemline*/
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            // State 3 shows the sign-in button. States 6, 13 and 20 show the apply-for-completion
            // button. State 11 shows objection plus agree, and state 12 shows agree plus refuse.
            // Every other state leaves the bar hidden.
            if (item.getOrder_state() == 3) {
                overtime_view.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                agree.setText("签到");
            } else if (item.getOrder_state() == 4) {

            } else if (item.getOrder_state() == 5) {//签到

            } else if (item.getOrder_state() == 6) {
                overtime_view.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                agree.setText("申请工作完成");
            } else if (item.getOrder_state() == 7) {

            } else if (item.getOrder_state() == 8) {

            } else if (item.getOrder_state() == 9) {

            } else if (item.getOrder_state() == 10) {

            } else if (item.getOrder_state() == 11) {
                overtime_view.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                refuse.setText("有异议");
                agree.setText("同意");
                status_icon.setImageResource(R.mipmap.timeline_wait);
            } else if (item.getOrder_state() == 12) {
                overtime_view.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
                agree.setText("同意");
                refuse.setText("拒绝");
                status_icon.setImageResource(R.mipmap.timeline_wait);
            } else if (item.getOrder_state() == 13) {
                overtime_view.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                agree.setText("申请工作完成");
            } else if (item.getOrder_state() == 14) {

            } else if (item.getOrder_state() == 15) {//加班申请完成

            } else if (item.getOrder_state() == 16) {

            } else if (item.getOrder_state() == 17) {

            } else if (item.getOrder_state() == 18) {

            } else if (item.getOrder_state() == 19) {

            } else if (item.getOrder_state() == 20) {
                overtime_view.setVisibility(View.VISIBLE);
                agree.setVisibility(View.VISIBLE);
                agree.setText("申请工作完成");
            }
        }

        // Reads the label at click time. Only the "拒绝" label with state 12 opens the
        // refuse-overtime dialog; the "有异议" label does nothing.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refuse.getText().toString().equals("有异议")) {

                } else if (refuse.getText().toString().equals("拒绝")) {
                    if (item.getOrder_state() == 12) {//加班
                        disagreeOverTimeDialog(id);
                    }
                }
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label "申请工作完成" is shared by states 6 and 20 (work completion) and state 13
                // (overtime completion), so the state picks the dialog. "同意" with state 11 does
                // nothing, while state 12 opens the agree-overtime dialog.
                if (agree.getText().toString().equals("签到")) {
                    signInDialog(id);
                } else if (agree.getText().toString().equals("申请工作完成")) {

                    if (item.getOrder_state() == 6 || item.getOrder_state() == 20) {
                        applyCompleteDialog(id);
                    } else if (item.getOrder_state() == 13) {//加班
                        applyWorkOvertimeCompleteDialog(id);
                    }
                } else if (agree.getText().toString().equals("同意")) {
                    if (item.getOrder_state() == 11) {

                    } else if (item.getOrder_state() == 12) {//加班
                        agreeOverTimeDialog(id);
                    }
                }
            }
        });
    }

    /**
     * Each dialog below follows this pattern: the left button only dismisses, and the right button
     * dismisses and then sends the request.
     */
    public void signInDialog(int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要签到吗？")//
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))//
                .btnText("取消", "确定");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//右边按钮  //签到状态为5
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        signIn(id);//签到
                    }
                });
    }

    /**
     * Sends the target state "5". For id 42 the body is {"id":"42","state":"5"} before encryption.
     * The catch only logs, and the request is sent either way.
     */
    public void signIn(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", String.valueOf(id));
            json.put("state", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.signIn(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    public void applyCompleteDialog(int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定申请工作完成吗？")//
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))//
                .btnText("取消", "确定");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyComplete(id);//申请工作完成
                    }
                });
    }

    /**
     * Asks for target state "7" through applyWorkComplete.
     */
    public void applyComplete(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", String.valueOf(id));
            json.put("state", "7");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.applyWorkComplete(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    public void agreeOverTimeDialog(int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要同意加班吗？")//
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))//
                .btnText("取消", "确定");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        agreeOverTime(id);
                    }
                });
    }

    /**
     * Sends state "1" and passes 1 as the operation flag, so the flag always matches the state in
     * the body.
     */
    public void agreeOverTime(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", String.valueOf(id));
            json.put("state", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.workOverTimeOperate(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true), 1);
    }

    public void disagreeOverTimeDialog(int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要拒绝加班吗？")//
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))//
                .btnText("取消", "确定");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        disagreeOverTime(id);
                    }
                });
    }

    /**
     * The refusing counterpart of agreeOverTime: state "2" with operation flag 2.
     */
    public void disagreeOverTime(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", String.valueOf(id));
            json.put("state", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.workOverTimeOperate(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true), 2);
    }

    public void applyWorkOvertimeCompleteDialog(int id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定申请加班完成吗？")//
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))//
                .btnText("取消", "确定");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyCompleteOvertime(id);
                    }
                });
    }


    /**
     * Sends state "15" to applyWorkOverTimeComplete. It is reached only from a state-13 row.
     */
    public void applyCompleteOvertime(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", String.valueOf(id));
            json.put("state", "15");//加班申请完成状态
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.applyWorkOverTimeComplete(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }
}
