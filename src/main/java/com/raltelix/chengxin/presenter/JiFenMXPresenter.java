/*
 * Loads integral detail records for the JiFenMXView: Home_getIntegralDetail sends the stored token
 * together with a txLabel string. It forwards the raw reply, or a failure signal, to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JiFenMXView;

public class JiFenMXPresenter extends BasePresenter<JiFenMXView> {
    public JiFenMXPresenter(JiFenMXView mvpView) {
        super(mvpView);
    }

    /**
     * Builds its callback with false as the second argument, unlike the points-rule request in
     * JFGZPresenter, which passes true.
     */
    public void Home_getIntegralDetail (Context context,String txLabel) {
        addSubscription(CommonAclient.getApiService(context, false).Home_getIntegralDetail(SharedPreferencesManager.getToken(),txLabel), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.JiFenMXSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.JiFenMXFailed();
            }
        });
    }
}
