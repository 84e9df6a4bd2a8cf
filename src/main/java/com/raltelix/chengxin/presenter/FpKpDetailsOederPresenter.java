/*
 * Loads an invoice-related list for an FpKpDetailsOederView. It wraps the view's two
 * Invoice_getInvoiceOrderList methods in a SubscriberCallBack built with true and registers the
 * token-bearing request through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpKpDetailsOederView;

public class FpKpDetailsOederPresenter extends BasePresenter<FpKpDetailsOederView> {
    public FpKpDetailsOederPresenter(FpKpDetailsOederView mvpView) {
        super(mvpView);
    }
    /**
     * The service call is Invoice_getPinfoList, while the view callbacks carry
     * Invoice_getInvoiceOrderList names.
     */
    public void Invoice_getPinfoList(Context context, String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Invoice_getInvoiceOrderListSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_getInvoiceOrderListFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getPinfoList(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
