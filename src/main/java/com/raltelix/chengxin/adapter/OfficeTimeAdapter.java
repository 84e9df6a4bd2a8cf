/*
 * Binds each string into a text cell whose width is set to one third of the display width after
 * subtracting CommonUtil.dip2px(60).
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.CommonUtil;

import java.util.ArrayList;

public class OfficeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OfficeTimeAdapter() {
        super(R.layout.item_office_time, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView time = helper.itemView.findViewById(R.id.time);
        // The view's context is cast to Activity, so the list must be hosted in an Activity to
        // reach its window's display.
        Activity activity=(Activity)time.getContext();
        int widthPixels = activity.getWindowManager().getDefaultDisplay().getWidth()- CommonUtil.dip2px(60);

        ViewGroup.LayoutParams layoutParams = time.getLayoutParams();
        // For example, a 1080-pixel display where dip2px(60) returns 180 leaves 900, giving 300
        // pixels per cell.
        layoutParams.width=widthPixels/3;
        time.setLayoutParams(layoutParams);

        time.setText(item);
    }
}
