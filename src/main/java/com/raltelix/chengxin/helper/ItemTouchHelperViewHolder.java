/*
 * Callbacks telling a view holder it was selected or cleared.
 */
package com.raltelix.chengxin.helper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
