/*
 * One outcome pair: the job list string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface JobListView {
    void getJobListSuccess(String data);

    void getJobListFailed();
}
