/*
 * Binds a list of strings to rows that each hold a LabelsView. On every bind, convert builds a new
 * list of four labels and passes it to setLabels, replacing whatever a recycled row showed.
 */
package com.raltelix.chengxin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;

import java.util.ArrayList;
import java.util.List;

public class LevelTwoClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public LevelTwoClassifyAdapter() {
        super(R.layout.item_level_two_classify, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LabelsView labelsView = helper.itemView.findViewById(R.id.city);
        List<String> list = new ArrayList<>();
        list.add("沈阳");
        list.add("沈阳");
        list.add("沈阳");
        list.add("沈阳");
        labelsView.setLabels(list);
    }
}
