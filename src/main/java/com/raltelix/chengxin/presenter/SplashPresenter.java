/*
 * Requests a public key for a SplashView by sending the caller's string. The raw reply, or a
 * failure signal, is returned to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(SplashView view) {
        super(view);
    }

    public void getPublicKey(Context context,String data) {
        addSubscription(CommonAclient.getApiService(context,false).getPublicKey(data), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                // Here data is the server reply: the onSuccess parameter shadows the outer data
                // argument that was sent.
                mvpView.getRequestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }
}
