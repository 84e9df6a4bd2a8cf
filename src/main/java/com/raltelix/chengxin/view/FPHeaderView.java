/*
 * Two outcome pairs, add and edit; successes receive the reply string.
 */
package com.raltelix.chengxin.view;

public interface FPHeaderView {
    void addInvoiceLookupSuccess(String str);

    void addInvoiceLookupFailed();

    void Invoice_editInvoiceLookupSuccess(String str);

    void Invoice_editInvoiceLookupFailed();
}
