/*
 * Callbacks for home index results and applying; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface SearchResultView {
    void Home_indexSuccess(String msg);
    void Home_indexFailed();
    void officeApplySuccess(String msg);
    void officeApplyFailed();
}
