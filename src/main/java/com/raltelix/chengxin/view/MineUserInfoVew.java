/*
 * Result callbacks for a user-info update; success passes a String, failure nothing.
 */
package com.raltelix.chengxin.view;

public interface MineUserInfoVew {
    void upateUserInfoSuccess(String msg);

    void upateUserInfoFailed();
}
