/*
 * Callbacks for refund data and a refund action; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface RefundView {
    void refundSuccess(String msg);

    void refundFailed();

    void actionRefundOfOrderSuccess(String msg);

    void actionRefundOfOrderFailed();
}
