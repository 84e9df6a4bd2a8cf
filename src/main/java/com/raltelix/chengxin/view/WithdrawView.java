/*
 * Callbacks for withdrawal info and a withdraw action; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface WithdrawView {
    void getUserWithdrawalInfoSuccess(String msg);

    void getUserWithdrawalInfoFailed();

    void withdrawSuccess(String msg);

    void withdrawFailed();
}
