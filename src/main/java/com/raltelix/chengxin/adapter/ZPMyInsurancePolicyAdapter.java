/*
 * Rows use the item_qz_my_insurance_policy layout, and the adapter starts with an empty list, so
 * nothing shows until data is given to the base adapter.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ZPMyInsurancePolicyBean;
import com.raltelix.chengxin.customview.DateTTFTextView;

import java.util.ArrayList;

/**
 * The recruiter's policies by name. Tapping a row opens its e-policy address with ACTION_VIEW.
 */
public class ZPMyInsurancePolicyAdapter extends BaseQuickAdapter<ZPMyInsurancePolicyBean, BaseViewHolder> {
    public ZPMyInsurancePolicyAdapter() {
        super(R.layout.item_qz_my_insurance_policy, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ZPMyInsurancePolicyBean item) {
        DateTTFTextView work_sort_name = helper.itemView.findViewById(R.id.work_sort_name);
        work_sort_name.setText(item.getName());
        // A new listener is set at every bind because rows are recycled, so each tap must use the
        // item now shown in that row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getEpolicyAddress())));
            }
        });
    }
}
