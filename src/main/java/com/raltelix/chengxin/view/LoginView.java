/*
 * Callbacks a login screen implements, one per request outcome; success methods get a String
 * result and failure methods get nothing.
 */
package com.raltelix.chengxin.view;

public interface LoginView {
    void loginSuccess(String msg);

    void loginFailed();

    void wechatLoginSuccess(String msg);

    void wechatLoginFailed();

    void qqLoginSuccess(String msg);

    void qqLoginFailed();

    void getRequestSuccess(String msg);

    void getRequestFailed();

    void GetapptoupdateInfoSuccess(String msg);

    void getCode(String msg);

    void getCodeFailed();

    void Thirdpartylogin_wxAndIosLoginSuccess(String msg);

    void TThirdpartylogin_wxAndIosLoginFailed();

    /**
     * Unlike the other successes here, it also hands over a phone String next to the message.
     */
    void Thirdpartylogin_getWxAndIosBphoneSuccess(String msg, String phone);

    void Thirdpartylogin_getWxAndIosBphoneFailed();



}
