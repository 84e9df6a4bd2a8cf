/*
 * Drives a photo grid of up to maxCount images, with square tiles, long-press reordering and a
 * delete icon on each tile. Until the list is full, getItemCount adds a trailing "add" tile at
 * position mItems.size(), and binding, clicks and moves all treat that position specially. Taps
 * are reported through OnRItemClickListener with a flag telling the add tile from a photo. Long
 * presses hand the holder to the OnStartDragListener. onItemMove and onItemDismiss implement
 * ItemTouchHelperAdapter, and the delete icon calls onItemDismiss directly.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.helper.ItemTouchHelperAdapter;
import com.raltelix.chengxin.helper.ItemTouchHelperViewHolder;
import com.raltelix.chengxin.helper.OnStartDragListener;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    private final List<LocalMedia> mItems = new ArrayList<LocalMedia>();
    private final OnStartDragListener mDragStartListener;
    private boolean isLast = false;
    private OnRItemClickListener onRItemClickListener;
    private Context context;
    private TextView photoNum;
    /**
     * Sets the upper bound on photos: once mItems reaches it the add tile disappears. It is also
     * the denominator of the photo counter text.
     */
    int maxCount;

    public RecyclerListAdapter(Context context, OnStartDragListener dragStartListener, int maxCount) {
        this.context = context;
        this.mDragStartListener = dragStartListener;
        this.maxCount = maxCount;
    }

    public void setData(List<LocalMedia> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setPhotoNum(TextView tv) {
        this.photoNum = tv;
    }

    public void refresh(List<LocalMedia> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return mItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Each tile is a square one third of the screen width minus CommonUtil.dip2px(30). For a
        // 1080-pixel screen where that call returns 90, each side is (1080 − 90) / 3 = 330. The
        // holder's context must be an Activity for the cast to work.
        int w = ((Activity) holder.upload_photo_view.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        int mw = w - CommonUtil.dip2px(30);
        ViewGroup.LayoutParams params = holder.upload_photo_view.getLayoutParams();
        params.width = params.height = mw / 3;
        holder.upload_photo_view.setLayoutParams(params);
        // The position one past the last photo is the add tile, so it shows the upload icon and
        // hides the delete icon.
        if (holder.getAdapterPosition() == mItems.size()) {
            holder.handleView.setImageResource(R.mipmap.dingdanxiangqing_shangchangzhaopian);
            holder.del_iv.setVisibility(View.GONE);
        } else {
            ImageLoader.defaultWith(context, mItems.get(position).getPath(), holder.handleView);
            holder.del_iv.setVisibility(View.VISIBLE);
        }
        holder.handleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnRItemClickListener before any tile is
                // tapped. It receives isLast true for the add tile and false for a photo.
                if (holder.getAdapterPosition() == mItems.size()) {
                    isLast = true;
                } else {
                    isLast = false;
                }
                onRItemClickListener.OnRItemClick(holder.getAdapterPosition(), isLast);
            }
        });
        holder.del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // A negative adapter position means the holder is no longer tied to a row, as
                // during removal, so the tap is dropped.
                if (adapterPosition < 0) {
                    return;
                }
                onItemDismiss(adapterPosition);
            }
        });
        //长按开始拖动
        holder.handleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only photo tiles vibrate for 100 ms and start a drag, so the add tile cannot be
                // moved. Returning false leaves the long press unconsumed.
                if (holder.getAdapterPosition() != mItems.size()) {
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);//震动100毫秒
                    vib.vibrate(100);
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        if (photoNum != null) {
            photoNum.setText("上传图片：" + mItems.size() + "/" + maxCount);
        }
        // A full refresh also covers a list that was full: removing one photo makes the add tile
        // reappear, so the row count stays the same while positions shift.
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A drop onto the add tile's position is refused, so photos always stay ahead of it, and
        // the method still returns true.
        if (toPosition != mItems.size()) {
            if (fromPosition < toPosition) {
                // Stepping with adjacent swaps shifts the items in between by one: moving from 0
                // to 2 turns [A, B, C] into [B, A, C], then [B, C, A].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mItems, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;

    }

    @Override
    public int getItemCount() {
        // A full list has no add tile. Otherwise there is one extra row, so 4 photos with maxCount
        // 9 give 5 rows, and an empty list gives 1.
        if (mItems.size() == maxCount) {
            return mItems.size();
        }
        return mItems.size() + 1;
    }

    public void setOnRItemClickListener(OnRItemClickListener mItemClickListener) {
        this.onRItemClickListener = mItemClickListener;
    }

    public interface OnRItemClickListener {
        void OnRItemClick(int position, boolean isLast);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final ImageView handleView;
        public final FrameLayout upload_photo_view;
        public final ImageView del_iv;
        public ImageView delete_iv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            del_iv = (ImageView) itemView.findViewById(R.id.del_iv);
            handleView = (ImageView) itemView.findViewById(R.id.id_num);
            upload_photo_view = (FrameLayout) itemView.findViewById(R.id.upload_photo_view);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
