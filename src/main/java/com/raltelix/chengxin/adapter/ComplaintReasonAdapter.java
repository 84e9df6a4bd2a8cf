/*
 * Lists complaint reasons as plain strings. Tapping a reason opens a confirm dialog, and
 * confirming sends that reason text as the complaint remark against the user id given at
 * construction. The request body is JSON, encrypted with RSAEncrypt.apiRequestEncrypt and handed
 * to ComplaintPresenter.complaint along with the context.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.presenter.ComplaintPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Receives the encrypted complaint request built in request.
     */
    ComplaintPresenter presenter;
    /**
     * The id of the user being complained about. It is fixed for the adapter's lifetime and goes
     * into every request as user_id.
     */
    String targetId;

    public ComplaintReasonAdapter(ComplaintPresenter presenter, String targetId) {
        // Rows reuse the item_qz_my_insurance_policy layout, which must contain a DateTTFTextView
        // with id work_sort_name.
        super(R.layout.item_qz_my_insurance_policy, new ArrayList<String>());
        this.presenter = presenter;
        this.targetId = targetId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        DateTTFTextView work_sort_name = helper.itemView.findViewById(R.id.work_sort_name);
        work_sort_name.setText(item);
        // The whole row is clickable, and the listener captures this row's reason text so a
        // recycled row submits the reason it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmComplaintDialog(item);
            }
        });
    }

    //投诉确认
    public void confirmComplaintDialog(final String item) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要投诉此用户吗？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定")
                .show();

        // Cancel only dismisses the dialog. Confirm dismisses it and then sends the reason that
        // was tapped.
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
                        request(item);
                    }
                });
    }

    public void request(String remark) {
        // The body is {"user_id": targetId, "remark": reason}. A JSONException is only printed,
        // and the request is sent anyway.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("user_id", targetId);
            jsonParam.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.complaint(mContext, RSAEncrypt.apiRequestEncrypt(jsonParam.toString(), true));
    }

}
