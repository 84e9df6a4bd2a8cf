package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;

import java.util.ArrayList;

/**
 * Each item is a phone number shown under a numbered label, and tapping it opens the dialer with that number.
 */
public class ConsumerHotlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ConsumerHotlineAdapter() {
        super(R.layout.item_consumer_hotline, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tv_hotline = (TextView) helper.itemView.findViewById(R.id.consumer_hotline);
        TextView consumer_name = (TextView) helper.itemView.findViewById(R.id.consumer_name);
        // Labels count from 1 by adapter position, so the first row reads "在线客服1".
        consumer_name.setText("在线客服" + (helper.getAdapterPosition() + 1));
        tv_hotline.setText(item);
        tv_hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user places the call from the dialer, so no CALL_PHONE permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+item));
                mContext.startActivity(intent);
            }
        });
    }
}
