/*
 * Result callbacks for talents-market sorts: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface TalentsMarketView {
    void getTalentsMarketSortSuccess(String msg);

    void getTalentsMarketSortFailed();
}
