/*
 * Loads the invoice content for an FpDSView. It registers a request carrying only the stored token
 * and routes a successful body to Invoice_getInvoiceContentSuccess.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpDSView;

public class FpDSPresenter extends BasePresenter<FpDSView> {
    public FpDSPresenter(FpDSView mvpView) {
        super(mvpView);
    }
    /**
     * This method takes no parameter string, and its callback is built with false.
     */
    public void Invoice_getInvoiceContent(Context context){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_getInvoiceContentSuccess(body);
            }

            // Nothing is forwarded on error, so the view hears back only when the request
            // succeeds.
            @Override
            protected void onError() {
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getInvoiceContent(SharedPreferencesManager.getToken()),subscriberCallBack);
    }
}
