/*
 * Wallet callbacks: two String successes, for withdraw records and set-pass, and one bare failure.
 */
package com.raltelix.chengxin.view;

public interface MyWalletView {
    void getWithdrawRecordSuccess(String msg);

    void getUserSetPassSuccess(String msg);

    void getWithdrawRecordFailed();

}
