/*
 * Supports the password settings screen. It can check whether a withdrawal password exists, send a
 * verification code, and fetch the user's mobile number, each through its own endpoint. Each reply
 * goes back to the view as a raw string. sendCode differs from the other two methods: it sends no
 * token and obtains its service with true instead of false.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PswdSettingView;

public class PswdSettingPresenter extends BasePresenter<PswdSettingView> {

    /**
     * Passes the view to BasePresenter for use as mvpView.
     */
    public PswdSettingPresenter(PswdSettingView pswdSettingView) {
        super(pswdSettingView);
    }

    /**
     * Calls the getWithdrawalPassword endpoint with the token and map, then reports through
     * getUserSetPassSuccess or UserSetPassFailed.
     */
    public void getUserSetPass(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).getWithdrawalPassword(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getUserSetPassSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.UserSetPassFailed();
            }
        });
    }

    /**
     * The only request in this file that sends no token. It is also the only one that obtains its
     * service with getApiService(context, true). The reply goes to getCode unparsed.
     */
    public void sendCode(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, true).sendCode(map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String response) {
                mvpView.getCode(response);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    /**
     * Sends the token alone and gives the reply string to getUserMobileSuccess.
     */
    public void getUserMobile(Context context){
        addSubscription(CommonAclient.getApiService(context,false).getUserMobile(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getUserMobileSuccess(s);
            }

            @Override
            protected void onError() {

            }
        });
    }
}
