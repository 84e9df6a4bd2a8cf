/*
 * Shows each occupation label's name and passes the tapped row's adapter position to the listener
 * given at construction; looking up the item at that position is up to the listener.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ArticleLabel;

import java.util.ArrayList;

public class SelectOccuptionAdapter extends BaseQuickAdapter<ArticleLabel.DataBean, BaseViewHolder> {

    /**
     * Required; it is called on every row tap without a null check.
     */
    com.raltelix.chengxin.inter.OnItemClickListener listener;

    public SelectOccuptionAdapter(com.raltelix.chengxin.inter.OnItemClickListener listener) {
        super(R.layout.item_occupation, new ArrayList<>());

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleLabel.DataBean item) {
        TextView text = helper.itemView.findViewById(R.id.occuption_name);
        text.setText(item.getName());



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a row in the middle of being removed can
                // report -1.
                listener.OnItemClick(helper.getAdapterPosition());
            }
        });
    }
}
