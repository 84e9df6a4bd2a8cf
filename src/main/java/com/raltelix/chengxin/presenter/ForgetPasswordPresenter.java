/*
 * Requests a verification code and resets a password for a ForgetPasswordView. Each method wraps
 * the view's success and failure methods in a SubscriberCallBack built with true and registers the
 * request through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.ForgetPasswordView;

/**
 * @ClassName: ForgetPasswordPresenter
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    public ForgetPasswordPresenter(ForgetPasswordView mvpView) {
        super(mvpView);
    }

    /**
     * Unlike the other presenters here, this request carries only Param and no stored token.
     */
    public void sendCode(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.getCodeSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).sendCode(Param),subscriberCallBack);
    }

    /**
     * Also sent without a token. The result is reported through registerSuccess and
     * registerFailed.
     */
    public void resetPassword(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.registerSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.registerFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).resetPassword(Param),subscriberCallBack);
    }
}
