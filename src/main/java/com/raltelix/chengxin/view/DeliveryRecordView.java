/*
 * A single outcome pair: the record string when the request succeeds, no arguments when it fails.
 */
package com.raltelix.chengxin.view;

public interface DeliveryRecordView {
    void getPartTimeRecordSuccess(String data);

    void getPartTimeRecordFailed();
}
