/*
 * Lists the user's insurance policies by name. Tapping a row hands the policy's e-policy address
 * to the system as an ACTION_VIEW intent, so whichever app handles that URI shows the document.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.QZMyInsurancePolicyBean;
import com.raltelix.chengxin.customview.DateTTFTextView;

import java.util.ArrayList;

public class QZMyInsurancePolicyAdapter extends BaseQuickAdapter<QZMyInsurancePolicyBean, BaseViewHolder> {
    public QZMyInsurancePolicyAdapter() {
        super(R.layout.item_qz_my_insurance_policy, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, QZMyInsurancePolicyBean item) {
        DateTTFTextView work_sort_name = helper.itemView.findViewById(R.id.work_sort_name);
        //标题
        work_sort_name.setText(item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address string from the bean becomes the URI directly; for an http or https
                // address the system opens it as a web page.
                Uri uri = Uri.parse(item.getEpolicyAddress());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });
    }
}
