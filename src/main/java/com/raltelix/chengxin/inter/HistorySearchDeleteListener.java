/*
 * Callback for deleting the search-history entry at a position.
 */
package com.raltelix.chengxin.inter;

public interface HistorySearchDeleteListener {
    void onHistorySearchDelete(int position);
}
