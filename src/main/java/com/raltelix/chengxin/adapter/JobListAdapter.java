/*
 * Binds search results into rows that reuse the break-appointment layout: title, maximum pay,
 * publisher, days taken from the position info list, and city and class labels. Tapping a row
 * opens the part-time detail screen with that row's day list.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public JobListAdapter() {
        super(R.layout.item_break_appointment, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        TextView titleV = helper.itemView.findViewById(R.id.office_title);
        TextView moneyV = helper.itemView.findViewById(R.id.office_money);
        TextView dayV = helper.itemView.findViewById(R.id.office_dates);
        TextView announcerV = helper.itemView.findViewById(R.id.office_announcer);
        LabelsView labelsV = helper.itemView.findViewById(R.id.office_labels);

        titleV.setText(item.getName());
        // The maximum pay is shown, not a range.
        moneyV.setText("￥" + item.getMax_money());

        announcerV.setText("发布者:" + item.getPub_user());

        StringBuffer sb = new StringBuffer();
        // Each day is appended with a comma after it. Days d1 and d2 build "d1,d2,", which is then
        // trimmed to "d1,d2". An empty list stays an empty string.
        for (int i = 0; i < item.getPos_info_list().size(); i++) {
            sb.append(item.getPos_info_list().get(i).getDay() + ",");
        }
        String str = sb.toString();
        // drop the trailing comma, if any
        dayV.setText(str.isEmpty() ? str : str.substring(0, str.length() - 1));

        List<String> labels = new ArrayList<>();
        labels.add(item.getCity());
        labels.add(item.getClass_name());
        labelsV.setLabels(labels);

        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PartTimeDetailActivity.class);
            // Only the day list is passed. The cast throws at tap time if the list's runtime class
            // is not Serializable, and each element must be serializable for the extra to be
            // written.
            intent.putExtra("dates", (Serializable) item.getPos_info_list());
            mContext.startActivity(intent);
        });
    }

}
