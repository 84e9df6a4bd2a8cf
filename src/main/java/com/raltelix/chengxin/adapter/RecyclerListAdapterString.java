/*
 * Shows a grid of uploaded photos from a list of image path strings, followed by an "add" cell
 * while fewer than maxCount photos are held. Each bind sizes the cell to a square a third of the
 * screen width wide. It then shows either the photo with a delete badge or the add icon. Clicks go
 * to the listener with the position and whether the add cell was hit. Delete and drag callbacks
 * edit mItems, which binding and getItemCount read, so every cell position is an index into that
 * list except the trailing add cell at index mItems.size(). setOnRItemClickListener must be called
 * before the first click, because the click handler calls the listener with no null check.
 */
package com.raltelix.chengxin.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.helper.ItemTouchHelperAdapter;
import com.raltelix.chengxin.helper.ItemTouchHelperViewHolder;
import com.raltelix.chengxin.helper.OnStartDragListener;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图文上传Adapter
 */
public class RecyclerListAdapterString extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Holds the photo paths in display order. setData replaces them, refresh appends to them, and
     * getData hands out this same list, so outside changes show up at the next redraw.
     */
    private final List<String> mItems = new ArrayList<>();
    private RecyclerListAdapter.OnRItemClickListener onRItemClickListener;
    private Context context;
    /**
     * Recomputed on every click only so it can be passed to the listener; it holds no lasting
     * state.
     */
    private boolean isLast=false;
    private final OnStartDragListener mDragStartListener;
    /**
     * Optional "上传图片：n/max" label; when set, it is rewritten after each delete.
     */
    private TextView photoNum;
    /**
     * Decides whether the add cell exists. For example, with maxCount 9, three photos give four
     * cells and nine photos give nine cells.
     */
    int maxCount;

    public RecyclerListAdapterString(Context context, OnStartDragListener dragStartListener,int maxCount) {
        this.context=context;
        mDragStartListener = dragStartListener;
        this.maxCount=maxCount;
    }

    /**
     * Replaces the whole list and redraws, so the add cell reappears or vanishes to match the new
     * size.
     */
    public void setData(List<String> strings){
        mItems.clear();
        mItems.addAll(strings);
        notifyDataSetChanged();
    }

    public void setPhotoNum(TextView photoNum){
        this.photoNum=photoNum;
    }

    /**
     * Appends to the current photos instead of replacing them, then redraws everything.
     */
    public void refresh(List<String> strings){
        mItems.addAll(strings);
        notifyDataSetChanged();
    }

    public List<String> getData(){
        return mItems;
    }

    @Override
    public RecyclerListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the root gets its layout params, but without attaching,
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upload_photo, parent, false);

        return new RecyclerListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerListAdapter.ItemViewHolder holder, final int position) {
        
        // The cell's context is cast to Activity to reach the window manager, so this adapter must
        // be hosted in an Activity context.
        Display display = ((Activity)holder.upload_photo_view.getContext()).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
    
        ViewGroup.LayoutParams params =  holder.upload_photo_view.getLayoutParams();
        // Three equal squares share the width left after a 30dp margin. For example, on a 1080px
        // screen where dip2px(30) gives 90, each side is (1080-90)/3 = 330px.
        params.width = (width- CommonUtil.dip2px(30))/3  ;
        params.height = (width- CommonUtil.dip2px(30))/3 ;
        holder.upload_photo_view.setLayoutParams(params);
        
    
        // A position equal to the list size can only be the trailing add cell, so it gets the add
        // icon and no delete badge.
        if (holder.getAdapterPosition()==mItems.size()){
            holder.handleView.setImageResource(R.mipmap.dingdanxiangqing_shangchangzhaopian);
            holder.del_iv.setVisibility(View.GONE);
        }else {
            ImageLoader.defaultWith(context,  mItems.get(position), holder.handleView);
            holder.del_iv.setVisibility(View.VISIBLE);
        }

        holder.handleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否为最后一项
                if (holder.getAdapterPosition()==mItems.size()){
                    isLast=true;
                }else {
                    isLast=false;
                }
                // Reads the position at click time, not the bound position, so taps stay correct
                // after moves or deletes that did not rebind this holder.
                onRItemClickListener.OnRItemClick(holder.getAdapterPosition(),isLast);
            }
        });

        holder.del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // A holder whose item is being removed reports -1; returning here keeps a fast
                // second tap from removing the wrong index.
                if (adapterPosition < 0) {
                    return;
                }
                onItemDismiss(adapterPosition);
            }
        });

        holder.handleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The add cell cannot be dragged. A real photo gives a 100ms vibration as feedback
                // and then asks the drag listener to start dragging this holder.
                if (holder.getAdapterPosition()!=mItems.size()){
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);//获取系统震动服务
                    vibrator.vibrate(100);
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the photo, updates the count label if one is set, and redraws the whole list.
        // Redrawing everything brings back the add cell when the list drops below maxCount, for
        // example from 9/9 to 8/9.
        mItems.remove(position);
        if (photoNum!=null)
            photoNum.setText("上传图片："+mItems.size()+"/"+maxCount);
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //设置修改范围为原有的
        if (toPosition == mItems.size()) {
            // Dropping onto the add cell's slot is accepted but leaves the list unchanged, so the
            // add cell always stays last.
            return true;
        }
        // Walks the item across the range with neighbour swaps so the items in between shift by
        // one. For example, moving index 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mItems, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mItems, i, i - 1);
            }
        }
        // Only the move is announced, not a full redraw, so the drag animation keeps running.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        // The extra cell is counted only while the list is not exactly at maxCount.
        if (mItems.size()==maxCount){
            return mItems.size();
        }else {
            return mItems.size() + 1;
        }
    }

    public void setOnRItemClickListener(RecyclerListAdapter.OnRItemClickListener onRItemClickListener){
        this.onRItemClickListener=onRItemClickListener;
    }

    //把监听事件传递一个结果回去 结果是要操作的点
    public   interface OnRItemClickListener {
        /**
         * isAdd is meant to be true when the tapped cell is the trailing add cell rather than a
         * photo.
         */
        void OnRItemClick(int postion, boolean isAdd);
    }

    /**
     * 上传图片条目的ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchHelperViewHolder {
        
        public final ImageView del_iv;
        public final ImageView handleView;
        public final FrameLayout upload_photo_view;
        public ImageView delete_iv;

        /**
         * handleView is the image shown in the cell (id_num), del_iv is the delete badge, and
         * upload_photo_view is the frame whose size onBindViewHolder sets.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            del_iv = (ImageView) itemView.findViewById(R.id.del_iv);
            handleView = (ImageView) itemView.findViewById(R.id.id_num);
            upload_photo_view=(FrameLayout)itemView.findViewById(R.id.upload_photo_view);
            
            
        }

        /**
         * Left empty, so picking up or dropping a cell during a drag changes nothing about how it
         * looks.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
