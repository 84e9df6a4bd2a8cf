/*
 * Handles three requests for an EDAView: a reason lookup and two opposing decisions on leaving
 * early. Each method pairs a SubscriberCallBack that forwards to the matching view methods with a
 * request built from the stored token and the caller's parameter. The pair is registered through
 * addSubscription, and the calls do not depend on one another.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.EDAView;

/**
 * @ClassName: EDAPresenter
 */
public class EDAPresenter extends BasePresenter<EDAView> {
    public EDAPresenter(EDAView mvpView) {
        super(mvpView);
    }

    /**
     * Unlike DYYPresenter's method of the same name, this one takes no flag and returns only the
     * body to showReasonToZpzSuccess.
     */
    public void showReasonToZpz(Context context,String param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.showReasonToZpzSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.showReasonToZpzFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).showReasonToZpz(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    public void agreeLeaveEarly(Context context,String param){
        // Both the agree and disagree callbacks are built with true, while showReasonToZpz's is
        // built with false.
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.agreeLeaveEarlySuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.agreeLeaveEarlyFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).agreeLeaveEarly(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    /**
     * Mirrors agreeLeaveEarly step for step, differing only in the service method called and the
     * view methods answered.
     */
    public void disagreeLeaveEarly(Context context,String param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.disagreeLeaveEarlySuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.disagreeLeaveEarlyFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).disagreeLeaveEarly(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }
}
