/*
 * Sends a data string to the service's User_setEportingPositions call for a PTDDetailView, with
 * the token read at call time. The raw reply goes to PTDSuccess, and a failure goes to PTDFailed
 * with no detail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PTDDetailView;

public class PTDPresenter extends BasePresenter<PTDDetailView> {

    public PTDPresenter(PTDDetailView mvpView) {
        super(mvpView);
    }

    /**
     * data is sent exactly as given with no checks here, and the callback flag is true.
     */
    public void User_setEportingPositions(Context context, String data) {
        addSubscription(CommonAclient.getApiService(context,false)
                .User_setEportingPositions(SharedPreferencesManager.getToken(),data),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.PTDSuccess(t);
                    }

                    @Override
                    protected void onError() {
                       mvpView.PTDFailed();
                    }
                });
    }
}
