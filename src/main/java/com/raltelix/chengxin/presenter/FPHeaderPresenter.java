/*
 * Adds or edits an invoice header for an FPHeaderView. Both methods wrap a pair of view methods in
 * a SubscriberCallBack built with true, and register the token-bearing request through
 * addSubscription. The raw body reaches the view unparsed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FPHeaderView;

public class FPHeaderPresenter extends BasePresenter<FPHeaderView> {
    public FPHeaderPresenter(FPHeaderView mvpView) {
        super(mvpView);
    }
    /**
     * Param carries the new header to Invoice_addInvoiceLookup. The result goes to
     * addInvoiceLookupSuccess or addInvoiceLookupFailed.
     */
    public void Invoice_addInvoiceLookup(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.addInvoiceLookupSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.addInvoiceLookupFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_addInvoiceLookup(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
    /**
     * Same flow as the add method, but it calls Invoice_editInvoiceLookup and answers through the
     * matching edit view methods.
     */
    public void Invoice_editInvoiceLookup(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_editInvoiceLookupSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_editInvoiceLookupFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_editInvoiceLookup(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
