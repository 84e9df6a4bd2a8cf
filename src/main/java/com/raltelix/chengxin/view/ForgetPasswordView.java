/*
 * Code and register outcome pairs; successes carry the reply string, failures nothing.
 */
package com.raltelix.chengxin.view;

public interface ForgetPasswordView {
    void getCodeSuccess(String response);

    void getCodeFailed();

    void registerSuccess(String response);

    void registerFailed();
}
