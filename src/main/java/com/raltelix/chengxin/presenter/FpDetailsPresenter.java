/*
 * Serves an FpDetailsView with two requests: listing invoice headers and placing an invoice order.
 * Each method builds a SubscriberCallBack with true that forwards the raw body or the failure to
 * its own view methods. It then registers the token-bearing request through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpDetailsView;

public class FpDetailsPresenter extends BasePresenter<FpDetailsView> {
    public FpDetailsPresenter(FpDetailsView mvpView) {
        super(mvpView);
    }
    /**
     * Failure here goes to Invoice_getInvoiceLookupListAFailed, so the view must implement that
     * exact name.
     */
    public void Invoice_getInvoiceLookupList(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_getInvoiceLookupListSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_getInvoiceLookupListAFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getInvoiceLookupList(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
    /**
     * Param is sent to Invoice_addInvoiceOrder. This call does not depend on the header list
     * having been loaded first.
     */
    public void Invoice_addInvoiceOrder(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_addInvoiceOrderSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_addInvoiceOrderFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_addInvoiceOrder(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
