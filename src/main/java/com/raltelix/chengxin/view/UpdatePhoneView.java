/*
 * Phone-update callbacks for the request and its code; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface UpdatePhoneView {
    void requestSuccess(String msg);

    void requestFailed();

    void getCodeSuccess(String msg);

    void getCodeFailed();
}
