/*
 * The same my-info callback pair as MainVew: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface MineVew {
    void getMyInfoSuccess(String msg);

    void getMyInfoFailed();
}
