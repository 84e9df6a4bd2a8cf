/*
 * Shows each string item as an image URL in a square picture, labeled "微信客服" followed by the row's
 * 1-based position. The picture's side is derived from the screen width on every bind.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

public class CustomerServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CustomerServiceAdapter() {
        super(R.layout.item_customer_service, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView customer_service_img = (ImageView) helper.itemView.findViewById(R.id.customer_service_img);
        TextView customer_service_name = (TextView) helper.itemView.findViewById(R.id.customer_service_name);
        // The row's context must be an Activity. The side is width / 10 * 3 in integer math, so
        // the division truncates first. A 1080 px screen gives 108 * 3 = 324 px, and 1079 px gives
        // 107 * 3 = 321 px.
        int widthPixels = ((Activity) customer_service_img.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = customer_service_img.getLayoutParams();
        int x_width = widthPixels / 10 * 3;
        params.width = x_width;
        params.height = x_width;
        customer_service_img.setLayoutParams(params);
        ImageLoader.defaultWith(mContext, item, customer_service_img);
        // The number comes from the adapter position plus one, so the first row reads "微信客服1".
        customer_service_name.setText("微信客服" + (helper.getAdapterPosition() + 1));
    }
}
