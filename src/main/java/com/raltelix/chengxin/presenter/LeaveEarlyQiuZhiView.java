/*
 * Callback pair that LeaveEarlyQiuZhiPresenter uses to report the result of a cancel.
 */
package com.raltelix.chengxin.presenter;

public interface LeaveEarlyQiuZhiView {
    public void cancelApplySuccess(String response);
    public void cancelApplyFailed();
}
