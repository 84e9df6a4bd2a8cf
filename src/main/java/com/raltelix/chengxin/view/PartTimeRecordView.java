/*
 * Callbacks for a part-time record list and its per-entry actions; every failure takes no
 * arguments, while several successes add ints beside the String.
 */
package com.raltelix.chengxin.view;

public interface PartTimeRecordView {
    void getPartTimeRecordSuccess(String msg);

    void getPartTimeRecordFailed();

    void ShoworderSuccess(String msg,String Type);

    void ShoworderFailed();

    void showLeaveEarlySuccess(String message, String earlytime, String earlymoney);

    void showLeaveEarlyFailed();



    /**
     * Besides the message, it returns an int named p.
     */
    void Tiqian_giveOpWorkSuccess(String msg,int p);
    void Tiqian_giveOpWorkFailed();


    /**
     * Carries a position int alongside the message.
     */
    void signInSuccess(String msg, int position);

    void signInFailed();


    void Overtime_okSuccess(String msg);

    void Overtime_okFailed();

    /**
     * Takes two ints, i and position, after the message.
     */
    void JurisdictionInfoSuccess(String msg, int i, int position);

    void JurisdictionInfoFailed();

    void DelOrderToQzzSuccess(String msg, int position);

    void DelOrderToQzzFailed();

    void cancelApplySuccess(String msg,int position);

    void cancelApplyFailed();



    void agreeEarlyEndWorkSuccess(String msg);
    void agreeEarlyEndWorkFailed();

    void end_early_money_okSuccess(String msg);

    void end_early_money_okFailed();


    /**
     * Unlike the same-named callback in PariImeRordDetailsView, this one takes a second String
     * named Str.
     */
    void showAdvanceOverSuccess(String msg,String Str);

    void showAdvanceOverFailed();
}
