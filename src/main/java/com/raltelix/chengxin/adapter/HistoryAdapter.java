/*
 * Shows a plain list of history strings, one item_remark_list row each, with no click handling.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.item_remark_list, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.itemView.findViewById(R.id.history_tv);
        // Concatenating with "" shows a null entry as the text "null" instead of throwing.
        textView.setText("" + item);
    }
}
