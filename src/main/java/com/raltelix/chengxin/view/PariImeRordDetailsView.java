/*
 * Callbacks for an order-details screen covering show order, overtime, early end, sign-in, cancel
 * and order info; each success has a matching no-argument failure.
 */
package com.raltelix.chengxin.view;

public interface PariImeRordDetailsView {
    /**
     * Besides the String result, it passes a second String named Type.
     */
    void ShoworderSuccess(String msg,String Type);

    void ShoworderFailed();


    void Overtime_okSuccess(String msg);

    void Overtime_okFailed();

    void showAdvanceOverSuccess(String msg);

    void showAdvanceOverFailed();

    void end_early_money_okSuccess(String msg);

    void end_early_money_okFailed();

    void agreeEarlyEndWorkSuccess(String msg);

    void agreeEarlyEndWorkFailed();


    void signInSuccess(String msg);

    void signInFailed();

    void cancelApplySuccess(String msg);

    void cancelApplyFailed();


    /**
     * Splits its result into message, early time and early money Strings.
     */
    void showLeaveEarlySuccess(String message, String earlytime, String earlymoney);

    void showLeaveEarlyFailed();




    void showOrderInfoSuccess(String msg);

    void showOrderInfoFailed();
}
