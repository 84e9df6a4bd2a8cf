/*
 * Callbacks for the home index, office applying, withdrawal info and index types; only index and
 * apply have failure methods.
 */
package com.raltelix.chengxin.view;

public interface NewOfficeView {

    void Home_indexSuccess(String msg);
    void Home_indexFailed();

    void officeApplySuccess(String msg);

    void officeApplyFailed();

    void User_getUserWithdrawalInfoInfoSuccess(String msg);

    void Home_getIndexTypeSuccess(String msg);
}
