/*
 * Binds office rows to item_personal_office, showing the title, date text, work time and two
 * labels. The state given to the constructor applies to every row: 1 hides the status image, and
 * any other value shows the work_completed image.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PersonalOfficeListBean;
import com.raltelix.chengxin.customview.DateTTFTextView;

import java.util.ArrayList;
import java.util.List;

public class PersonalOfficeListAdapter extends BaseQuickAdapter<PersonalOfficeListBean, BaseViewHolder> {
    int state;

    public PersonalOfficeListAdapter(int state) {
        super(R.layout.item_personal_office, new ArrayList());
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalOfficeListBean item) {
        TextView office_title = helper.itemView.findViewById(R.id.office_title);
        DateTTFTextView office_dates = helper.itemView.findViewById(R.id.office_dates);
        DateTTFTextView office_time = helper.itemView.findViewById(R.id.office_time);
        ImageView office_status = helper.itemView.findViewById(R.id.office_status);
        LabelsView office_labels = helper.itemView.findViewById(R.id.office_labels);
        // Both branches set the image's visibility, so a recycled view never keeps the previous
        // row's setting.
        if (state == 1) {
            office_status.setVisibility(View.GONE);
        } else {
            office_status.setImageResource(R.mipmap.work_completed);
            office_status.setVisibility(View.VISIBLE);
        }

        office_title.setText(item.getName());
        office_dates.setText(item.getDay_text());
        office_time.setText(item.getWork_time());
        // The labels are rebuilt for every bind, with the city first and the class name second.
        List<String> labels = new ArrayList<>();
        labels.add(item.getCity());
        labels.add(item.getClass_name());
        office_labels.setLabels(labels);
    }
}
