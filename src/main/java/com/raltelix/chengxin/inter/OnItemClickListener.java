/*
 * Callback for a click on the item at a position.
 */
package com.raltelix.chengxin.inter;

public interface OnItemClickListener {
    void OnItemClick(int position);
}
