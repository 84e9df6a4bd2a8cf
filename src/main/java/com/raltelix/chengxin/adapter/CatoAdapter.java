/*
 * Lays out each top-level job category (JobFirstSortBean) as a square icon with its name below.
 * The icon's side is recomputed from the screen width on every bind, so five icons share the width
 * left after a fixed margin.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.JobFirstSortBean;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

public class CatoAdapter extends BaseQuickAdapter<JobFirstSortBean, BaseViewHolder> {

    public CatoAdapter() {
        super(R.layout.item_cato, new ArrayList<JobFirstSortBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, JobFirstSortBean item) {
        RelativeLayout category_layout = helper.itemView.findViewById(R.id.home_catogary_layout);
        RoundedImageView cato_icon = (RoundedImageView) helper.itemView.findViewById(R.id.cato_icon);
        TextView cato_name = (TextView) helper.itemView.findViewById(R.id.cato_name);
        // The row's context must be an Activity for this cast. The icon side is (screen width −
        // CommonUtil.dip2px(100)) / 5, using integer division. For example, a 1080 px screen where
        // dip2px(100) returns 300 gives 780 / 5 = 156 px.
        int widthPixels = ((Activity) cato_icon.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        int gridViewWidth = widthPixels - CommonUtil.dip2px(100);
        ViewGroup.LayoutParams params = cato_icon.getLayoutParams();
        int x_width = gridViewWidth / 5;
        params.width = x_width;
        params.height = x_width;
        cato_icon.setLayoutParams(params);
        // The image is loaded only after the new size is applied, so it loads into the resized
        // square.
        ImageLoader.bgWith(mContext, item.getImage(), cato_icon);
        cato_name.setText(item.getName());
    }
}
