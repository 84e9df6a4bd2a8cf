/*
 * Callbacks for office data, work invites and a jurisdiction check; every success passes a String,
 * every failure nothing.
 */
package com.raltelix.chengxin.view;

public interface UserJobInfoView {
    void getMyOfficeDataSuccess(String msg);
    void getMyOfficeDataFailed();
    void workInviteSuccess(String msg);
    void workInviteDataFailed();

    void JurisdictionInfoSuccess(String msg);

    void JurisdictionInfoFailed();
}
