/*
 * Callbacks for listing and cancelling follows; the cancel success also returns an int.
 */
package com.raltelix.chengxin.view;

public interface MyFollowView {
    void getMyFollowSuccess(String msg);

    void getMyFollowFailed();

    void cancelFollowSuccess(String msg, int i);

    void cancelFollowFailed();

}
