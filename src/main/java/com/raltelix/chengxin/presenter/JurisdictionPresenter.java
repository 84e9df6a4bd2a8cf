/*
 * Requests a user's forbidden state, app update info, a sign-in popup flag and a work-state change
 * for a JurisdictionView, forwarding each raw response string to the view. Three of the four calls
 * send the stored token; Getapptoupdate sends none. Getapptoupdate and
 * Thirdpartylogin_getIsSignInPopUp have empty onError bodies, so when they fail the view is not
 * told anything.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JurisdictionView;

public class JurisdictionPresenter extends BasePresenter<JurisdictionView> {
    public JurisdictionPresenter(JurisdictionView mvpView) {
        super(mvpView);
    }

    /**
     * The request actually made is UserForbiddenState, with only the token. Results go to
     * JurisdictionInfoSuccess or JurisdictionInfoFailed.
     */
    public void inputOfficeInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context, false)
                        .UserForbiddenState(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.JurisdictionInfoSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.JurisdictionInfoFailed();
                    }
                });
    }
    /**
     * No token is sent, and an error is swallowed by the empty onError, so callers cannot wait on
     * a failure callback.
     */
    public void Getapptoupdate(Context context) {
        addSubscription(CommonAclient.getApiService(context, false)
                        .Getapptoupdate(),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.GetapptoupdateInfoSuccess(response);
                    }

                    @Override
                    protected void onError() {
                    }
                });
    }

    /**
     * The type string is passed through together with the token. A successful reply is delivered
     * to User_getUserWithdrawalInfoSuccess, not to a view method named after this request.
     */
    public void Thirdpartylogin_getIsSignInPopUp(Context context,String type) {
        addSubscription(CommonAclient.getApiService(context, false)
                        .Thirdpartylogin_getIsSignInPopUp(SharedPreferencesManager.getToken(), type),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.User_getUserWithdrawalInfoSuccess(response);
                    }

                    @Override
                    protected void onError() {
                    }
                });
    }
    /**
     * Sends the given workTimeId to updateWorkState, the same endpoint that
     * JobManagePresenter.confirmSignIn uses with a userworkid.
     */
    public void signIn(Context context,String workTimeId) {
        addSubscription(CommonAclient.getApiService(context, false)
                        .updateWorkState(SharedPreferencesManager.getToken(), workTimeId),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.signInSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.signInFailed();
                    }
                });
    }
}
