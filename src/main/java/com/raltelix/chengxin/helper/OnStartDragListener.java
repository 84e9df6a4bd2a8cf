/*
 * Callback asking for a drag to start on the given view holder.
 */
package com.raltelix.chengxin.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
