/*
 * Callbacks for first- and second-level sort lookups; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface SelectSortView {
    void getFirstSortSuccess(String msg);

    void getFirstSortFailed();

    void getSecondSortSuccess(String msg);

    void getSecondSortFailed();
}
