/*
 * One outcome pair: the withdraw record string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface LiushuiView {
    void getWithdrawRecordSuccess(String result);

    void getWithdrawRecordFailed();
}
