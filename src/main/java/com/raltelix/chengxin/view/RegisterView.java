/*
 * Registration callbacks for the register, request and code steps, each a String success with a
 * bare failure.
 */
package com.raltelix.chengxin.view;

public interface RegisterView {
    void registerSuccess(String msg);

    void registerFailed();

    void getRequestSuccess(String msg);

    void getRequestFailed();

    void getCodeSuccess(String msg);

    void getCodeFailed();
}
