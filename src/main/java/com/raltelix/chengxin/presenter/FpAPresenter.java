/*
 * Loads the invoice list for an FpAView. Invoice_getInvoiceList wraps FpASuccess and FpAFailed in
 * a SubscriberCallBack and registers the token-bearing request through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpAView;

public class FpAPresenter extends BasePresenter<FpAView> {
    public FpAPresenter(FpAView mvpView) {
        super(mvpView);
    }
    /**
     * The callback is built with true, and Param is passed to the service unchanged.
     */
    public void Invoice_getInvoiceList(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.FpASuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.FpAFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getInvoiceList(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
