/*
 * Sends an early-end request for an EAEView. earlyEndWork wraps the view's initiateWorkOvertime
 * success and failure methods in a SubscriberCallBack and gives the token-bearing request to
 * addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;

/**
 * @ClassName: EAEPresenter
 */
public class EAEPresenter extends BasePresenter<EAEView> {
    public EAEPresenter(EAEView mvpView) {
        super(mvpView);
    }

    public void earlyEndWork(Context context,String param){
        // The callback here is constructed with true as its second argument.
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.initiateWorkOvertimeSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.initiateWorkOvertimeFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).earlyEndWork(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }
}
