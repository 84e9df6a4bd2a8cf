/*
 * One outcome pair: order info as a string on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface FpKpDetailsView {
    void Invoice_getInvoiceOrderInfoSuccess(String data);

    void Invoice_getInvoiceOrderListFailed();
}
