/*
 * One outcome pair: the lookup list string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface FpManagementView {
    void Invoice_getMyinvoiceLookupListSuccess(String result);

    void Invoice_getMyinvoiceLookupListFailed();
}
