/*
 * Callbacks for an office fetch and for withdrawal info; both successes take one String.
 */
package com.raltelix.chengxin.view;

public interface OfficeView {
    void getOfficeSuccess(String msg);

    void getOfficeFailed();

    void User_getUserWithdrawalInfoInfoSuccess(String msg);
}
