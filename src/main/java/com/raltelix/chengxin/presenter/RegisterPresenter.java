/*
 * Handles sign-up steps for a RegisterView: requesting a verification code, verifying a phone
 * number, registering, and fetching a public key. None of these requests reads
 * SharedPreferencesManager; each passes only the caller's strings to the API service and registers
 * the request with its callback through addSubscription. Results return to the view as raw
 * strings, and errors as no-argument failure calls.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.RegisterView;

public class RegisterPresenter extends BasePresenter <RegisterView>{
    public RegisterPresenter(RegisterView mvpView) { super(mvpView);}

    /**
     * The code request is sent with only the parameter string. getCodeSuccess receives the raw
     * response, and getCodeFailed carries no error detail.
     */
    public void sendCode(final Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).sendCode(paramString),
                 new SubscriberCallBack<String>(context,true) {
             @Override
             protected void onSuccess(String results) {
                 mvpView.getCodeSuccess(results);
             }

             @Override
             protected void onError() {
                 mvpView.getCodeFailed();
             }
         });
    }

    /**
     * The two strings go to phoneVerify in the order given, and the outcome is reported through
     * registerSuccess or registerFailed.
     */
    public void phoneVerify(Context context, String paramString1, String paramString2) {
        addSubscription(CommonAclient.getApiService(context,false).phoneVerify(paramString1,paramString2),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.registerSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.registerFailed();
                    }
                });
    }

    public void register(final Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).register(paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.registerSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.registerFailed();
                    }
                });

    }

    /**
     * The public key response reaches the view through the general getRequestSuccess callback
     * rather than a method named for the key.
     */
    public void getPublicKey(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).getPublicKey(paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.getRequestSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getRequestFailed();
                    }
                });

    }
}
