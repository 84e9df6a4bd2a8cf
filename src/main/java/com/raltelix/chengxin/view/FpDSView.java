/*
 * A single success callback carrying the reply JSON; there is no failure callback.
 */
package com.raltelix.chengxin.view;

public interface FpDSView {
    void Invoice_getInvoiceContentSuccess(String jsondata);
}
