/*
 * Two success and failure pairs, each success given the reply message as a string.
 */
package com.raltelix.chengxin.view;

public interface ChangeJFPswdView {
    void getShopPassWordSuccess(String msg);

    void getShopPassWordFailed();

    void ChangeJFPswdSuccess(String msg);

    void ChangeJFPswdFailed();
}
