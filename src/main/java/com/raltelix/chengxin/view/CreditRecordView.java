/*
 * One outcome pair: the record data as a string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface CreditRecordView {
    void getCreditRecordSuccess(String date);

    void getCreditRecordFailed();
}
