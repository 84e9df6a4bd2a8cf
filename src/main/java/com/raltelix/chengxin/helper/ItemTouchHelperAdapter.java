/*
 * Callbacks for moving an item between positions and dismissing one by position.
 */
package com.raltelix.chengxin.helper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
