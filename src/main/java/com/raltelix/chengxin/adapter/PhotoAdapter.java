/*
 * Shows photo thumbnails from string sources loaded through ImageLoader. Tapping a photo opens
 * ImagePagerActivity at its position with the full list. Tapping the delete icon only reports the
 * position to the PhotoDeleteListener, which is left to change the data.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.inter.PhotoDeleteListener;
import com.raltelix.chengxin.ui.common.activity.ImagePagerActivity;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    PhotoDeleteListener listener;

    public PhotoAdapter(PhotoDeleteListener listener) {
        super(R.layout.item_photo, new ArrayList());
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView ivThumb = helper.itemView.findViewById(R.id.photo);
        ImageView ivDelete = helper.itemView.findViewById(R.id.photo_delete);
        ImageLoader.defaultWith(mContext, item, ivThumb);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_index", helper.getAdapterPosition());
                // The cast relies on the backing list being an ArrayList, as the constructor
                // supplies; data replaced with another List type would throw ClassCastException
                // here.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) getData());
                mContext.startActivity(intent);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows earlier deletions, which shift
                // the rows.
                listener.onPhotoDelete(helper.getAdapterPosition());
            }
        });
    }
}
