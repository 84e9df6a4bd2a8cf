/*
 * Callbacks for task info and the QD action; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface QZIntegralView {
    void getTaskInfoSuccess(String msg);

    void getTaskInfoFailed();

    void QDSouccess(String msg);

    void QDFailed();
}
