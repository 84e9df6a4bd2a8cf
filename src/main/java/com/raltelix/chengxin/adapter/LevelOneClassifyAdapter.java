/*
 * Binds a list of ProvinceBean rows, each showing its short name plus an indicator image. Whether
 * a row looks selected comes from the bean's own selected flag.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ProvinceBean;

import java.util.ArrayList;

public class LevelOneClassifyAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public LevelOneClassifyAdapter() {
        super(R.layout.recyclerview_item_search_sort_left, new ArrayList<ProvinceBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        TextView tv_left = helper.itemView.findViewById(R.id.tv_left);
        ImageView view = helper.itemView.findViewById(R.id.view);
        tv_left.setText(item.getShortname());
        // The indicator uses INVISIBLE rather than GONE, so it keeps its space and the text does
        // not shift when the selection changes.
        if (item.isSelected()) {
            tv_left.setTextColor(mContext.getResources().getColor(R.color.color_333));
            view.setVisibility(View.VISIBLE);
        } else {
            tv_left.setTextColor(mContext.getResources().getColor(R.color.color_a2a2a2));
            view.setVisibility(View.INVISIBLE);
        }
    }
}
