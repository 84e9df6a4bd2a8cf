/*
 * Callbacks for a logistics lookup: a String on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface LogisticsView {
    void LogisticsSuccess(String msg);

    void LogisticsFailed();
}
