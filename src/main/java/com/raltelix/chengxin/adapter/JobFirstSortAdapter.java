/*
 * Renders first-level sort categories as text rows and marks the rows whose isSelected flag is
 * set.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.JobFirstSortBean;

import java.util.ArrayList;

public class JobFirstSortAdapter  extends BaseQuickAdapter<JobFirstSortBean, BaseViewHolder>  {
    public JobFirstSortAdapter() {
        super(R.layout.recyclerview_item_search_sort_left, new ArrayList<JobFirstSortBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, JobFirstSortBean item) {
        TextView foodContent = holder.itemView.findViewById(R.id.tv_left);
        ImageView line=holder.itemView.findViewById(R.id.view);
        foodContent.setText(item.getName());
        // Selected rows get dark color_333 text and a visible indicator line. Other rows get grey
        // text and an INVISIBLE line, which keeps its layout space, so rows do not shift when the
        // selection moves.
        if(item.isSelected()) {
            foodContent.setTextColor( mContext.getResources().getColor(R.color.color_333));
            line.setVisibility(View.VISIBLE);
        }else {
            foodContent.setTextColor( mContext.getResources().getColor(R.color.color_a2a2a2));
            line.setVisibility(View.INVISIBLE);
        }
    }
}
