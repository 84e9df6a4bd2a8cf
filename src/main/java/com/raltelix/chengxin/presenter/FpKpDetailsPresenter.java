/*
 * Fetches one invoice order's details for an FpKpDetailsView. It wraps a success and a failure
 * view method in a SubscriberCallBack built with true and registers the token-bearing request
 * through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpKpDetailsView;

public class FpKpDetailsPresenter extends BasePresenter<FpKpDetailsView> {
    public FpKpDetailsPresenter(FpKpDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * Success goes to Invoice_getInvoiceOrderInfoSuccess. Failure goes to
     * Invoice_getInvoiceOrderListFailed, so both names must exist on the view.
     */
    public void Invoice_getInvoiceOrderInfo(Context context, String Param) {
        SubscriberCallBack<String> subscriberCallBack = new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_getInvoiceOrderInfoSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_getInvoiceOrderListFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context, false).Invoice_getInvoiceOrderInfo(SharedPreferencesManager.getToken(), Param), subscriberCallBack);
    }
}
