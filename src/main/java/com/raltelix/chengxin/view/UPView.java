/*
 * Callbacks for a request, logout info and a code request, each a String success with a bare
 * failure.
 */
package com.raltelix.chengxin.view;

public interface UPView {
    void requestSuccess(String msg);

    void requestFailed();

    void LoginLoginOutInfoSuccess(String msg);

    void LoginLoginOutInfoFailed();

    void getCodeSuccess(String msg);

    void getCodeFailed();

}
