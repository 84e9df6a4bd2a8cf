/*
 * List and operate pairs. The operate success also gets a position and a state, and its failure
 * gets the state.
 */
package com.raltelix.chengxin.view;

public interface JobInviteView {
    void getJobInviteSuccess(String data);

    void getJobInviteFailed();

    void jobInviteOperateSuccess(String data, int position, int state);

    void jobInviteOperateFailed(int state);
}
