/*
 * A single success callback with the reply data; no failure callback exists.
 */
package com.raltelix.chengxin.view;

public interface FpSmView {
    void Invoice_getInvoiceWordSuccess(String data);
}
