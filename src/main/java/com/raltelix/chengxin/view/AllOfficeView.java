/*
 * Two success and failure pairs; each success receives its data as a string.
 */
package com.raltelix.chengxin.view;

public interface AllOfficeView {
    void getFirstSortSuccess(String data);

    void getFirstSortFailed();

    void getSecondSortSuccess(String data);

    void getSecondSortFailed();
}
