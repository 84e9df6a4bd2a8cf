/*
 * Three outcome pairs: details, cancel and pay. Each success receives the reply string and each
 * failure nothing.
 */
package com.raltelix.chengxin.view;

public interface JFOrderDetailsView {
    void JFOrderDetailsSuccess(String s);

    void JFOrderDetailsFailed();

    void cancelSuccess(String s);

    void cancelFailed();

    void orderToPaySuccess(String s);

    void orderToPayFailed();
}
