/*
 * Binds each DYYBean.ListDTO row to the item_dyy layout and turns the row's button_status code
 * into one action button. A tap on that button opens a confirmation dialog, starts an activity or
 * calls the presenter. Every server request built here is a JSON object holding the row id, and in
 * two cases a fixed state as well. The object is encrypted with RSAEncrypt.apiRequestEncrypt and
 * passed to the shared DYYPresenter. Confirmation runs from the click listener in convert to
 * dialog(id, type, message), whose commit button calls shuangyue_request, updateWorkState or
 * work_ok depending on type. The phone icon opens lianxi_dialog, whose two options call
 * presenter.inputOfficeInfo with mode 1 or 0.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.DYYBean;
import com.raltelix.chengxin.presenter.DYYPresenter;
import com.raltelix.chengxin.ui.zhaopin.activity.EarlyDepartureApplicationActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DYYDetailsAdapter  extends BaseQuickAdapter<DYYBean.ListDTO, BaseViewHolder>  {
    /**
     * Receives every request this adapter makes, including the contact-sheet choices; it is set
     * once in the constructor.
     */
    DYYPresenter presenter;
    public DYYDetailsAdapter(DYYPresenter presenter) {
        // The adapter starts with an empty list, so nothing is shown until rows are supplied.
        super(R.layout.item_dyy, new ArrayList<DYYBean.ListDTO>());
        this.presenter=presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, DYYBean.ListDTO item) {
        RoundedImageView avatar=holder.itemView.findViewById(R.id.avatar);

        ImageLoader.headWith(mContext,item.avatar,avatar);

        ((TextView)holder.itemView.findViewById(R.id.true_name)).setText(""+item.true_name);

        ImageView sex_img=holder.itemView.findViewById(R.id.sex_img);

        TextView status_wenzi_tv=holder.itemView.findViewById(R.id.status_wenzi_tv);
        status_wenzi_tv.setText(""+item.status_word_main);

        TextView jianzhi_dontai_tv=holder.itemView.findViewById(R.id.jianzhi_dontai_tv);

        TextView sure_tv=holder.itemView.findViewById(R.id.sure_tv);

        ImageView zixan_phone_img=holder.itemView.findViewById(R.id.zixan_phone_img);

        // status_word_main, sex and button_status each have equals called on them directly, so
        // each must be non-null or binding throws NullPointerException. Only the literal "爽约"
        // selects red; every other word gets appColor.
        if (item.status_word_main.equals("爽约")){
            status_wenzi_tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            status_wenzi_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
        }

        TextView status_tv=holder.itemView.findViewById(R.id.status_tv);

        // sure_tv is hidden on every bind because row views are reused. Only button_status "10"
        // shows it again below, so a view last bound to a "10" row loses the extra sign-in button.
        sure_tv.setVisibility(View.GONE);

        // Only "01" and "02" set an icon. Any other code clears sex_img.
        sex_img.setBackgroundResource(0);
        if (item.sex.equals("01")){
            sex_img.setBackgroundResource(R.mipmap.nan);
        }
        if (item.sex.equals("02")){
            sex_img.setBackgroundResource(R.mipmap.nv);
        }

        // The chain below maps codes "1" to "10" to a label and one of three styles: shape_fense
        // with red text, e8e8e8_12_conner with color_333, or shape_zise with color_fense. Each
        // branch sets visibility, background, colour and text together, so a reused view keeps
        // nothing from its previous row. The empty string hides the button; any other code leaves
        // status_tv as it was.
        if (item.button_status.equals("1")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fense));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.red));
            status_tv.setText("爽约");
        }


        if (item.button_status.equals("2")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.e8e8e8_12_conner));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
            status_tv.setText("确认签到");
        }

        if (item.button_status.equals("3")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fense));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.red));
            status_tv.setText("早退原因");
        }

        if (item.button_status.equals("4")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zise));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_fense));
            status_tv.setText("查看早退工资");
        }

        if (item.button_status.equals("5")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zise));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_fense));
            status_tv.setText("查看加班工资");
        }

        if (item.button_status.equals("6")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zise));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_fense));
            status_tv.setText("提前结束工资");
        }

        if (item.button_status.equals("7")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.e8e8e8_12_conner));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
            status_tv.setText("确认完成");
        }

        if (item.button_status.equals("8")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zise));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_fense));
            status_tv.setText("查看提前结束申请");
        }

        if (item.button_status.equals("9")){
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zise));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_fense));
            status_tv.setText("查看加班申请");
        }


        // "10" is the only code that shows both buttons. status_tv offers the same no-show
        // confirmation as "1", and sure_tv offers sign-in confirmation through dialog type "2".
        if (item.button_status.equals("10")){
            sure_tv.setVisibility(View.VISIBLE);
            status_tv.setVisibility(View.VISIBLE);
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fense));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.red));
            status_tv.setText("爽约");
        }

        if (item.button_status.equals("")){
            status_tv.setVisibility(View.GONE);
        }

        // Passes the row id and name on so the presenter can load this person's order log.
        jianzhi_dontai_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jianzhi_dontai_request(item.id,""+item.true_name);

            }
        });

        zixan_phone_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the icon is tapped, not when the row was bound,
                // so the position passed on is the row's current place in the list.
                lianxi_dialog(item,holder.getAdapterPosition());
            }
        });

        // The tap action follows the label chosen above. Codes 1, 2, 7 and 10 open a confirmation
        // dialog of type "1", "2", "3" and "1". Code 3 opens EarlyDepartureApplicationActivity
        // with the id as a string extra. Codes 4, 5, 6, 8 and 9 call zaotui_gongzi.
        status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.button_status.equals("1")){
                    dialog(item.id,"1","确定爽约吗?");
                }

                if (item.button_status.equals("2")){
                    dialog(item.id,"2","确认签到吗?");
                }

                if (item.button_status.equals("3")){
                    mContext.startActivity(new Intent(mContext, EarlyDepartureApplicationActivity.class)
                            .putExtra("id",""+item.id));
                }


                if (item.button_status.equals("4")){
                    zaotui_gongzi(item.id,"4");
                }

                if (item.button_status.equals("5")){
                    // The state sent is not always the button code. Code 5 sends "9", the same as
                    // code 9, and code 8 sends "6", the same as code 6.
                    zaotui_gongzi(item.id,"9");
                }


                if (item.button_status.equals("6")){
                    zaotui_gongzi(item.id,"6");
                }

                if (item.button_status.equals("7")){
                    dialog(item.id,"3","确认完成吗?");
                }

                if (item.button_status.equals("8")){
                    zaotui_gongzi(item.id,"6");
                }

                if (item.button_status.equals("9")){
                    zaotui_gongzi(item.id,"9");
                }
                if (item.button_status.equals("10")){
                    dialog(item.id,"1","确定爽约吗?");
                }

            }
        });

        // Visible only for code "10"; it confirms sign-in through dialog type "2", which leads to
        // updateWorkState.
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog(item.id,"2","确认签到吗?");
            }
        });

    }

    /**
     * Shows a bottom sheet with two contact options and a dismiss option. Each contact option
     * passes the row and its adapter position to presenter.inputOfficeInfo, with 1 for zx_tv and 0
     * for phone_tv, and then closes the sheet.
     */
    public void lianxi_dialog(DYYBean.ListDTO item,int position){
        View view=View.inflate(mContext, R.layout.lianxi_dialog,null);
        MyBottomDialog dialog=new MyBottomDialog(mContext,0,0,view, R.style.DialogTheme);
        TextView zx_tv=dialog.findViewById(R.id.zx_tv);
        TextView phone_tv=dialog.findViewById(R.id.phone_tv);
        TextView diss_tv=dialog.findViewById(R.id.diss_tv);

        zx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.inputOfficeInfo(mContext, position,1,item);
                dialog.dismiss();
            }
        });
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.inputOfficeInfo(mContext, position,0,item);
                dialog.dismiss();
            }
        });
        diss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds {"id": id}, encrypts it and asks the presenter for the order log. nick_name goes
     * beside the encrypted body as a separate argument.
     */
    public void jianzhi_dontai_request(String id,String nick_name){
        JSONObject obj=new JSONObject();
        // If put fails, the trace is printed and the request is still sent with whatever obj
        // holds, possibly an empty object; the other request builders below follow the same
        // pattern.
        try {
            obj.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.getTaOrderLog(mContext,RSAEncrypt.apiRequestEncrypt(obj.toString(),true),nick_name);
    }


    /**
     * Reached from dialog type "1" after the user confirms a no-show; sends only the encrypted row
     * id to presenter.bad_agree.
     */
    public void shuangyue_request(String id){
        JSONObject obj=new JSONObject();
        try {
            obj.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.bad_agree(mContext,RSAEncrypt.apiRequestEncrypt(obj.toString(),true));
    }

    /**
     * 工作状态
     */
    public void updateWorkState(String id) {
        // Sends the id with the fixed state "6" and is reached from dialog type "2", the sign-in
        // confirmation.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.updateWorkState(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * The state argument is not put into the encrypted body. It is passed to showReasonToZpz
     * beside the body, so the body holds only the id.
     */
    public void zaotui_gongzi(String id,String state){
        JSONObject obj=new JSONObject();
        try {
            obj.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.showReasonToZpz(mContext,RSAEncrypt.apiRequestEncrypt(obj.toString(),true),state);

    }

    /***
     * 确认完成
     */
    public void work_ok(String id) {
        // Builds the same body as updateWorkState, id plus state "6", but sends it to
        // presenter.work_ok. Reached from dialog type "3".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.work_ok(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }



    /**
     * Shows a yes/no dialog with the given message. Cancel only dismisses. Commit dispatches on
     * type: "1" goes to shuangyue_request, "2" to updateWorkState and "3" to work_ok. Any other
     * type just closes the dialog.
     */
    public void dialog(String id,String type,String message){
        View view= View.inflate(mContext, R.layout.second_dialog,null);
        MyDialog dialog=new MyDialog(mContext,0,0,view, R.style.DialogTheme);
        TextView text_tv=dialog.findViewById(R.id.text_tv);
        text_tv.setText(message);
        TextView tv_cancel=dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tv_commit=dialog.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")){
                    shuangyue_request(id);
                }

                if (type.equals("2")){
                    updateWorkState(id);
                }
                if (type.equals("3")){
                    work_ok(id);
                }
                // The dialog closes after the request has been handed to the presenter, whatever
                // the type was.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
