/*
 * One outcome pair: the result string on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface FpKpDetailsOederView {
    void Invoice_getInvoiceOrderListSuccess(String result);

    void Invoice_getInvoiceOrderListFailed();
}
