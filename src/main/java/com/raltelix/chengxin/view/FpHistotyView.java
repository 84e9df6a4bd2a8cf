/*
 * One outcome pair: the order list as a string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface FpHistotyView {
    void Invoice_getInvoiceOrderListtSuccess(String data);

    void Invoice_getInvoiceOrderListFailed();
}
