/*
 * Runs two token-authenticated requests, getOtherDetails and del_pub, for a XiaJiaView. Each sends
 * a caller-built param through addSubscription and routes the String response, or a failure, to
 * mvpView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.XiaJiaView;

public class XiaJiaPresenter extends BasePresenter<XiaJiaView>{
    public XiaJiaPresenter(XiaJiaView mvpView) {
        super(mvpView);
    }

    public void getOtherDetails(Context context, String param) {
        // Both callbacks in this file are created with false as their second argument, unlike the
        // true used by most other presenters in this package.
        addSubscription(CommonAclient.getApiService(context, false)
                .getOtherDetails(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getOtherDetailsSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getOtherDetailsFailed();
            }
        });
    }

    public void del_pub(Context context, String param) {
        // The view method names differ from the API name: delPubSuccess and delPubFailed receive
        // the outcome of del_pub.
        addSubscription(CommonAclient.getApiService(context, false)
                .del_pub(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String model) {
                mvpView.delPubSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.delPubFailed();
            }
        });

    }
}
