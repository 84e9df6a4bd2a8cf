/*
 * Callbacks for a refund and its refund odd numbers; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface RefundDetailsView {
    void refundSuccess(String msg);

    void refundFailed();

    void Shoporder_refundOddNumbersSuccess(String msg);

    void Shoporder_refundOddNumbersFailed();
}
