/*
 * Fetches the points rules for the JFGZView: Home_getPointsRule sends only the stored token. It
 * forwards the raw reply to JFGZSuccess, or calls JFGZFailed when the request fails.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JFGZView;

public class JFGZPresenter extends BasePresenter<JFGZView> {
    public JFGZPresenter(JFGZView mvpView) {
        super(mvpView);
    }

    /**
     * The context is the only argument, and it is used both to get the API service and to build
     * the callback.
     */
    public void Home_getPointsRule (Context context) {
        addSubscription(CommonAclient.getApiService(context, false).Home_getPointsRule(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.JFGZSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.JFGZFailed();
            }
        });
    }
}
