/*
 * Callbacks for listing, cancelling and paying orders, each a String success paired with a bare
 * failure.
 */
package com.raltelix.chengxin.view;

public interface OrderListView {
    void OrderListSuccess(String msg);

    void OrderListFailed();

    void cancelSuccess(String msg);

    void cancelFailed();

    void orderToPaySuccess(String msg);

    void orderToPayFailed();
}
