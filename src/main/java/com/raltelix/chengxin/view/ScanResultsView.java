/*
 * Callbacks for scan results: sign-in action, scanning sign-in info, coupon scan results and
 * coupon write-off confirmation, each a String success with a bare failure.
 */
package com.raltelix.chengxin.view;

public interface ScanResultsView {
    void Home_actionSigninSouccess(String msg);

    void Home_actionSigninFailed();

    void Home_getScanningSigninSouccess(String msg);

    void Home_getScanningSigninFailed();

    void Coupon_getScanningResultsSouccess(String msg);

    void Coupon_getScanningResultsFailed();

    void Coupon_confirmWriteOffSouccess(String msg);

    void Coupon_confirmWriteOffFailed();
}
