/*
 * Callbacks for four actions on released items (list, delete-withdraw, view reason, resend), each
 * a String success with a no-argument failure.
 */
package com.raltelix.chengxin.view;

public interface MyReleaseView {
    void getMyReleaseSuccess(String msg);

    void getMyReleaseFailed();

    void articleDeleteWithdrawSuccess(String msg);

    void articleDeleteWithdrawFailed();

    void lookoverReasonSuccess(String msg);

    void lookoverReasonFailed();

    void againSendSuccess(String msg);

    void againSendFailed();
}
