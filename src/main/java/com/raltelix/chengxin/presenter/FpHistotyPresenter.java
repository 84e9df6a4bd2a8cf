/*
 * Loads the invoice order history for an FpHistotyView. It wraps the view's list methods in a
 * SubscriberCallBack built with true and registers the token-bearing request through
 * addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpHistotyView;

public class FpHistotyPresenter extends BasePresenter<FpHistotyView> {
    public FpHistotyPresenter(FpHistotyView mvpView) {
        super(mvpView);
    }
    /**
     * Success is delivered to Invoice_getInvoiceOrderListtSuccess, spelled with a double t, which
     * the view must match.
     */
    public void Invoice_getInvoiceOrderList(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_getInvoiceOrderListtSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_getInvoiceOrderListFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getInvoiceOrderList(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
