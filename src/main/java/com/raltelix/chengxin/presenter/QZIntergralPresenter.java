/*
 * Serves the points and task screen with two token-only requests: one loads task info, the other
 * records a sign-in. Each reply or failure goes straight to the view. Neither call takes a request
 * string, and they can be made in any order.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.QZIntegralView;

public class QZIntergralPresenter extends BasePresenter<QZIntegralView> {

    /**
     * The view is kept by BasePresenter as mvpView.
     */
    public QZIntergralPresenter(QZIntegralView qzIntegralView) {
        super(qzIntegralView);
    }

    /**
     * Sends only the token and passes the task info reply to getTaskInfoSuccess.
     */
    public void Home_getTaskInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).Home_getTaskInfo(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getTaskInfoSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getTaskInfoFailed();
            }
        });
    }

    /**
     * Builds its SubscriberCallBack with false, unlike Home_getTaskInfo, and reports to QDSouccess
     * or QDFailed.
     */
    public void Home_setSignIn(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).Home_setSignIn(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.QDSouccess(s);
            }

            @Override
            protected void onError() {
                mvpView.QDFailed();
            }
        });
    }
}
