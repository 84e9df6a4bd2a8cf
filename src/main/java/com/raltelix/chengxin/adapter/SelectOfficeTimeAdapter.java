/*
 * Lists the chosen work-time strings, each with a delete icon that removes the entry from the
 * adapter's own data and animates its removal.
 */
package com.raltelix.chengxin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;

import java.util.ArrayList;

public class SelectOfficeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectOfficeTimeAdapter() {
        super(R.layout.item_select_office_time, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView time = helper.itemView.findViewById(R.id.office_time);
        ImageView del = helper.itemView.findViewById(R.id.office_time_del);


        // Only a non-empty string replaces the layout's default text and clears its side
        // drawables; an empty string keeps the placeholder look.
        if (!TextUtils.isEmpty(item)) {
            time.setText(item);
            time.setCompoundDrawables(null,null,null,null);
        }

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                int position = helper.getAdapterPosition();
                // -1 means the row is already being removed, so a double tap cannot remove a
                // neighbour.
                if (position < 0) {
                    return;
                }
                // The data is removed before the removal is announced, so the list and the row
                // positions stay in step.
                getData().remove(position);
                notifyItemRemoved(position);
            }
        });

    }
}
