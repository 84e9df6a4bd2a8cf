/*
 * Shows each credit-record entry (CreditRecordBean.ListBean) as a row with the job name, the
 * amount behind a "￥" sign, the publisher's nickname after "发布者:", the day text, and two labels
 * built from the entry's city and class name.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.CreditRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BeakAppointmentAdapter extends BaseQuickAdapter<CreditRecordBean.ListBean, BaseViewHolder> {

    public BeakAppointmentAdapter() {
        // The list starts empty, and rows are laid out from item_break_appointment.
        super(R.layout.item_break_appointment, new ArrayList<CreditRecordBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final CreditRecordBean.ListBean item) {
        TextView office_title = (TextView) helper.itemView.findViewById(R.id.office_title);
        TextView office_money = (TextView) helper.itemView.findViewById(R.id.office_money);
        TextView office_dates = (TextView) helper.itemView.findViewById(R.id.office_dates);
        TextView office_address = (TextView) helper.itemView.findViewById(R.id.office_announcer);
        LabelsView labelsView = (LabelsView) helper.itemView.findViewById(R.id.office_labels);
        office_title.setText(item.getName());
        office_money.setText("￥" + item.getMoney());
        office_address.setText("发布者:" + item.getNickname());
        office_dates.setText(item.getDay_text());
        // The labels are always the city first and the class name second, one tag each, and this
        // list is rebuilt on every bind.
        List<String> data = new ArrayList<>();
        data.add(item.getCity());
        data.add(item.getClass_name());
        labelsView.setLabels(data);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }
}
