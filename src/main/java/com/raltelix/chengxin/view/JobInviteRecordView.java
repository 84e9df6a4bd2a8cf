/*
 * One outcome pair: the record data string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface JobInviteRecordView {
    void getJobInviteRecordSuccess(String data);

    void getJobInviteRecordFailed();
}
