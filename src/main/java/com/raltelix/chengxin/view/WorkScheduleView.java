/*
 * Callbacks for a work schedule and its actions: sign-in, overtime completion, work completion,
 * overtime operations, agreeing and leaving early.
 */
package com.raltelix.chengxin.view;

public interface WorkScheduleView {
    void getWorkScheduleSuccess(String msg);

    void getWorkScheduleFailed();

    void signInSuccess(String msg);

    void signInFailed();

    void applyWorkOverTimeCompleteSuccess(String msg);

    void applyWorkOverTimeCompleteFailed();

    void workCompleteSuccess(String msg);

    void workCompleteFailed();

    /**
     * Both outcomes echo an int i, so this failure, unlike most here, carries data.
     */
    void workOvertimeOperateSuccess(String msg, int i);

    void workOvertimeOperateFailed(int i);

    /**
     * The agreeOrDisagree int comes back on success and failure alike.
     */
    void agreeOrDisagreeSuccess(String msg, int agreeOrDisagree);

    void agreeOrDisagreeFailed(int agreeOrDisagree);

    void applyLeaveEarlySuccess(String msg);

    void applyLeaveEarlyFailed();

}
