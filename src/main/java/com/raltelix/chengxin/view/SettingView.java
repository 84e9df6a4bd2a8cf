/*
 * Settings callbacks for logout info, third-party bind or unbind, and account logout, each with a
 * bare failure, plus two success-only callbacks for withdrawal info and set-pass.
 */
package com.raltelix.chengxin.view;

public interface SettingView {
    void LoginLoginOutInfoSuccess(String msg);

    void LoginLoginOutInfoFailed();

    void Thirdpartylogin_myBindOrUnbindLoginSuccess(String msg);

    void Thirdpartylogin_myBindOrUnbindLoginFailed();

    void User_getUserWithdrawalInfoSuccess(String msg);


    void getUserSetPassSuccess(String msg);

    void logoutAccountSuccess(String msg);

    void logoutAccountFailed();
}
