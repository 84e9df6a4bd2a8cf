/*
 * Password-setting callbacks: set-pass, mobile and code results arrive as Strings, with two bare
 * failures.
 */
package com.raltelix.chengxin.view;

public interface PswdSettingView {
    void getUserSetPassSuccess(String msg);

    void UserSetPassFailed();

    void getUserMobileSuccess(String msg);

    void getCode(String msg);

    void getCodeFailed();
}
