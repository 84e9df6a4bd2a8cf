/*
 * Sends four scan-related requests for a ScanResultsView: looking up and confirming a coupon
 * write-off, and looking up and performing a sign-in. The presenter keeps no state between them,
 * so the caller decides whether a lookup comes before its confirmation. Each request reads the
 * saved token when called, registers the request and callback through addSubscription, and
 * forwards the raw response string or a detail-free failure call.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ScanResultsView;

public class ScanResultsPresenter extends BasePresenter <ScanResultsView>{

    public ScanResultsPresenter(ScanResultsView mvpView) {
        super(mvpView);
    }

    public void Coupon_getScanningResults(Context context, String paramString) {
        // All four requests here build their callback with false as its second argument, unlike
        // the deletion and refund actions in the other presenters.
        addSubscription(CommonAclient.getApiService(context,false).Coupon_getScanningResults(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Coupon_getScanningResultsSouccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_getScanningResultsFailed();
            }
        });
    }

    /**
     * Confirming a write-off sends only the token and paramString, so the caller must put whatever
     * identifies the coupon from the lookup into that string.
     */
    public void Coupon_confirmWriteOff(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Coupon_confirmWriteOff(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Coupon_confirmWriteOffSouccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_confirmWriteOffFailed();
            }
        });
    }

    public void Home_getScanningSignin(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Home_getScanningSignin(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Home_getScanningSigninSouccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Home_getScanningSigninFailed();
            }
        });
    }

    /**
     * As with Coupon_confirmWriteOff, the presenter keeps nothing from Home_getScanningSignin, so
     * everything the sign-in needs travels in paramString.
     */
    public void Home_actionSignin(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Home_actionSignin(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Home_actionSigninSouccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Home_actionSigninFailed();
            }
        });
    }
}
