/*
 * Binds published-job records into list rows whose look and actions depend on the type passed at
 * construction, starting from an empty list that callers fill later. For each row, convert sets
 * the text fields, shows or hides buttons according to string flags on the record, and attaches
 * click handlers that open a detail or recruitment screen with the job id. Only type 2 shows the
 * panel of six status counts and the QR-code icon. Tapping that icon sends the encrypted id to the
 * shared presenter.
 */
package com.raltelix.chengxin.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.MyPublishedJobBean;
import com.raltelix.chengxin.presenter.MyPublishedJobPresenter;
import com.raltelix.chengxin.ui.zhaopin.activity.DYYDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.RecruitmentSituationActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.XiaJiaDetailsActivity;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishJobAdapter extends BaseQuickAdapter<MyPublishedJobBean, BaseViewHolder> {
    /**
     * Row mode chosen by the caller: 2 enables the count panel and QR icon, 1 and 4 open
     * XiaJiaDetailsActivity, 2, 3 and 5 open DYYDetailsActivity, and any other value opens no
     * detail screen on tap.
     */
    int type;
    /**
     * Receives the QR-code request from the icon's click handler.
     */
    MyPublishedJobPresenter presenter;
    public MyPublishJobAdapter(int type, MyPublishedJobPresenter presenter) {
        super(R.layout.item_my_publish_job, new ArrayList());
        this.type=type;
        this.presenter=presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MyPublishedJobBean item) {
        TextView tv = helper.itemView.findViewById(R.id.class_name);
        tv.setText(""+item.name);
        TextView cityTv = helper.itemView.findViewById(R.id.city_tv);
        // Joined with fixed separators, so city A, day_text B, work_time C and money D read "A | B
        // C | D"; a null field prints as the text null.
        cityTv.setText(item.city+" | "+item.day_text+" "+item.work_time+" | "+item.money);
        LinearLayout linearLvqu = helper.itemView.findViewById(R.id.linear_lvqu);
        TextView luquTv = helper.itemView.findViewById(R.id.luqu_tv);
        TextView baomingTv = helper.itemView.findViewById(R.id.baoming_tv);
        TextView seeTv = helper.itemView.findViewById(R.id.see_tv);
        TextView enrollTv = helper.itemView.findViewById(R.id.enroll_tv);
        TextView numTv = helper.itemView.findViewById(R.id.num_tv);
        // Appending an empty string turns each flag, whatever its type, into text so it can be
        // compared with "1" and "2" below.
        String lqBmButton = item.lq_bm_button+"";
        String ckButton = item.ck_button+"";
        LinearLayout linear = helper.itemView.findViewById(R.id.linear);
        TextView viewYuan = helper.itemView.findViewById(R.id.view_yuan);
        viewYuan.setText(""+item.is_bmnum);
        LinearLayout working = helper.itemView.findViewById(R.id.working);
        // Hidden by default; only type 2 makes it visible again further down.
        working.setVisibility(View.GONE);
        View view = helper.itemView.findViewById(R.id.view);
        TextView dqdNum = helper.itemView.findViewById(R.id.dqd_num);
        TextView yqdNum = helper.itemView.findViewById(R.id.yqd_num);
        TextView dqrNum = helper.itemView.findViewById(R.id.dqr_num);
        TextView ysyNum = helper.itemView.findViewById(R.id.ysy_num);
        TextView gzwcNum = helper.itemView.findViewById(R.id.gzwc_num);
        TextView dqrwcNum = helper.itemView.findViewById(R.id.dqrwc_num);
        ImageView redImg = helper.itemView.findViewById(R.id.red_img);
        TextView isRedWord = helper.itemView.findViewById(R.id.is_red_word);
        ImageView erweimaTv = helper.itemView.findViewById(R.id.erweima_tv);
        // Each of the six counts is written as its label, the number and a unit suffix.
        if(type==2){
            working.setVisibility(View.VISIBLE);
            dqdNum.setText("未签到 "+item.dqd_num+"人");
            yqdNum.setText("已签到 "+item.yqd_num+"人");
            dqrNum.setText("待确认签到 "+item.dqr_num+"人");
            ysyNum.setText("已爽约 "+item.ysy_num+"人");
            gzwcNum.setText("工作完成 "+item.gzwc_num+"人");
            dqrwcNum.setText("待确认完成 "+item.dqrwc_num+"人");
            // is_red_ts "1" shows the red marker and "2" hides it.
            if(item.is_red_ts.equals("1")){
                redImg.setVisibility(View.VISIBLE);
            }
            if(item.is_red_ts.equals("2")){
                redImg.setVisibility(View.GONE);
            }
            isRedWord.setText(""+item.is_red_word);
            erweimaTv.setVisibility(View.VISIBLE);
        }
        // The is_bmnum badge is shown only when its value is not "0".
        if(item.is_bmnum.equals("0")){
            viewYuan.setVisibility(View.GONE);
        }
        if(!item.is_bmnum.equals("0")){
            viewYuan.setVisibility(View.VISIBLE);
        }
        // lq_bm_button "1" shows the linear_lvqu group together with luquTv and baomingTv, and "2"
        // hides all three.
        if(lqBmButton.equals("1")){
            linearLvqu.setVisibility(View.VISIBLE);
            luquTv.setVisibility(View.VISIBLE);
            baomingTv.setVisibility(View.VISIBLE);
        }
        if(lqBmButton.equals("2")){
            linearLvqu.setVisibility(View.GONE);
            luquTv.setVisibility(View.GONE);
            baomingTv.setVisibility(View.GONE);
        }
        if(ckButton.equals("1")){
            seeTv.setVisibility(View.VISIBLE);
        }
        if(ckButton.equals("2")){
            seeTv.setVisibility(View.GONE);
        }
        enrollTv.setText(item.enroll);
        // numTv gets a leading slash, so enroll 3 and num 10 display as 3 and /10.
        numTv.setText("/"+item.num);
        // Handlers are set on every bind so a recycled view acts on the item it now shows; both
        // open RecruitmentSituationActivity with the job id, baomingTv with position 0 and luquTv
        // with position 1.
        baomingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RecruitmentSituationActivity.class)
                .putExtra("id", item.id)
                .putExtra("position", 0));
            }
        });
        luquTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RecruitmentSituationActivity.class)
                .putExtra("id", item.id)
                .putExtra("position", 1));
            }
        });
        // Like the whole-row handler below, sends the id as a string along with the adapter type.
        seeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1||type==4){
                    mContext.startActivity(new Intent(mContext, XiaJiaDetailsActivity.class)
                    .putExtra("id",""+item.id)
                    .putExtra("type", type));
                }
                if(type==2||type==3||type==5){
                    mContext.startActivity(new Intent(mContext, DYYDetailsActivity.class)
                    .putExtra("id",""+item.id)
                    .putExtra("type", type));
                }
            }
        });
        erweimaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body is a JSON object holding the id as text; it is encrypted with
                // RSAEncrypt.apiRequestEncrypt using the flag true before the presenter sends it
                // with this context.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("id",""+item.id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.Home_getWorkQrcode(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
            }
        });
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1||type==4){
                    mContext.startActivity(new Intent(mContext, XiaJiaDetailsActivity.class)
                    .putExtra("id",""+item.id)
                    .putExtra("type",type));
                }
                if(type==2||type==3||type==5){
                    mContext.startActivity(new Intent(mContext, DYYDetailsActivity.class)
                    .putExtra("id",""+item.id)
                    .putExtra("type",type));
                }
            }
        });
    }

}
