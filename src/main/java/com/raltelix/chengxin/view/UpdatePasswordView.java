/*
 * Password-update callbacks for a request, logout info and Thirdpartylogin_getPassWordSes, each a
 * String success paired with a bare failure.
 */
package com.raltelix.chengxin.view;

public interface UpdatePasswordView {
    void getRequestSuccess(String msg);

    void getRequestFailed();

    void LoginLoginOutInfoSuccess(String msg);

    void LoginLoginOutInfoFailed();

    void Thirdpartylogin_getPassWordSesSuccess(String msg);

    void Thirdpartylogin_getPassWordSesFailed();
}
