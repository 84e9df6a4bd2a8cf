/*
 * Two outcome pairs, lookup list and order creation; successes receive the reply JSON string.
 */
package com.raltelix.chengxin.view;

public interface FpDetailsView {
    void Invoice_getInvoiceLookupListSuccess(String jsondata);

    void Invoice_getInvoiceLookupListAFailed();

    void Invoice_addInvoiceOrderSuccess(String jsondata);

    void Invoice_addInvoiceOrderFailed();
}
