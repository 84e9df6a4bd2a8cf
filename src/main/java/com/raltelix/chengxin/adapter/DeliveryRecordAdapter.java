/*
 * Shows each part-time application record as a card with title, money, day text, publisher and two
 * labels, and opens DeliveryDetailActivity for the tapped record.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PartTimeRecordBean;
import com.raltelix.chengxin.ui.qiuzhi.activity.DeliveryDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRecordAdapter extends BaseQuickAdapter<PartTimeRecordBean, BaseViewHolder> {
    public DeliveryRecordAdapter() {
        super(R.layout.item_delivery_record, new ArrayList<PartTimeRecordBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PartTimeRecordBean item) {
        TextView title = holder.itemView.findViewById(R.id.office_title);
        TextView money = holder.itemView.findViewById(R.id.office_money);
        TextView times = holder.itemView.findViewById(R.id.office_dates);
        TextView announce = holder.itemView.findViewById(R.id.office_announcer);
        LabelsView labelsView = holder.itemView.findViewById(R.id.office_labels);
        title.setText(item.getName());
        money.setText("\uffe5" + item.getMoney());
        announce.setText("发布者:" + item.getNickname());
        // StringBuffer.append turns a null day text into the text "null" rather than throwing.
        times.setText(new StringBuffer().append(item.getDay_text()).toString());
        // There are always exactly two labels, city first and then class name; a null value is
        // added to the list as it is.
        List<String> datas = new ArrayList<>();
        datas.add(item.getCity());
        datas.add(item.getClass_name());
        labelsView.setLabels(datas);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the positioninfo id, not a record id, together with
                // the day text and work time, as extras named id, date and workTimes.
                Intent intent = new Intent(mContext, DeliveryDetailActivity.class);
                intent.putExtra("id", item.getPositioninfo_id());
                intent.putExtra("date", item.getDay_text());
                intent.putExtra("workTimes", item.getWork_time());
                mContext.startActivity(intent);
            }
        });
    }
}
