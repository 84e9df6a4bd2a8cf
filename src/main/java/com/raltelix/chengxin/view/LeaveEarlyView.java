/*
 * Three outcome pairs: reason, agree and disagree. Each success gets the reply string and each
 * failure nothing.
 */
package com.raltelix.chengxin.view;

public interface LeaveEarlyView {
    void getLeaveEarlyReasonSuccess(String response);

    void getLeaveEarlyReasonFailed();

    void agreeLeaveEarlySuccess(String response);

    void agreeLeaveEarlyFailed();

    void disagreeLeaveEarlySuccess(String response);

    void disagreeLeaveEarlyFailed();
}
