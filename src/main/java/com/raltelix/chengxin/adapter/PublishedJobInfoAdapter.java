/*
 * Shows a user's published job entries, each row listing the job classification and the desired
 * city, with edit and delete actions. Edit opens PublishJobActivity with the row's bean. Delete
 * first asks for confirmation in a dialog. Only after confirmation does it hand an encrypted id
 * payload and the row's position to the RecruitmentPresenter given at construction.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PublishedJobBean;
import com.raltelix.chengxin.presenter.RecruitmentPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.PublishJobActivity;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishedJobInfoAdapter extends BaseQuickAdapter<PublishedJobBean, BaseViewHolder> {
    /**
     * Set once by the constructor. The confirm handler hands it the request and the position, and
     * nothing in this adapter removes the row itself.
     */
    RecruitmentPresenter presenter;

    public PublishedJobInfoAdapter(RecruitmentPresenter presenter) {
        super(R.layout.item_published_job_info, new ArrayList());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishedJobBean item) {
        TextView job_intention = helper.itemView.findViewById(R.id.job_intention);
        TextView intention_city = helper.itemView.findViewById(R.id.intention_city);
        TextView idle_date = helper.itemView.findViewById(R.id.idle_date);
        TextView edit = helper.itemView.findViewById(R.id.edit);
        TextView delete = helper.itemView.findViewById(R.id.delete);
        TextView status = helper.itemView.findViewById(R.id.status);

        job_intention.setText(item.getClassify_name());//应聘岗位
        intention_city.setText(item.getCity());//期望城市
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PublishJobActivity.class);
                // The whole bean is passed under the "bean" extra, so PublishedJobBean must be
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it matches the row's current place even if rows above it were removed after
                // binding.
                confirmDeleteTip(String.valueOf(item.getId()), helper.getAdapterPosition());//删除
            }
        });
    }

    //删除信息
    public void confirmDeleteTip(String id, int position) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要删除这条信息吗？")//
                .style(1)//
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定");
        dialog.show();

        // The first listener belongs to the "取消" button and only closes the dialog; the second
        // belongs to "确定" and performs the delete.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();

                // The request body is {"id": "<id>"}, with the id already turned into a String by
                // the caller. A JSONException here is only printed, and the request is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                presenter.deletePublishedJob(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
            }
        });
    }
}
