/*
 * Two outcome pairs, plus two success callbacks with no failure counterpart; every success takes
 * the reply string.
 */
package com.raltelix.chengxin.view;

public interface JurisdictionView {
    void JurisdictionInfoSuccess(String result);

    void JurisdictionInfoFailed();

    void GetapptoupdateInfoSuccess(String result);

    void User_getUserWithdrawalInfoSuccess(String result);

    void signInSuccess(String result);

    void signInFailed();
}
