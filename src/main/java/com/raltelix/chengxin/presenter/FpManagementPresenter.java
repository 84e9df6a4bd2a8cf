/*
 * Fetches a filtered invoice list for the FpManagementView: Invoice_getInvoiceList sends the
 * stored token and the search text through the API service. It then hands the raw string reply
 * back to the view, or signals a failure.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpManagementView;

public class FpManagementPresenter extends BasePresenter<FpManagementView> {
    public FpManagementPresenter(FpManagementView mvpView) {
        super(mvpView);
    }
    /**
     * The searchcontent argument goes to the service unchanged, and the view receives the unparsed
     * response string, so any parsing is up to the view.
     */
    public void Invoice_getInvoiceList(Context context,String searchcontent){
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getMyinvoiceLookupList(SharedPreferencesManager.getToken(),searchcontent), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.Invoice_getMyinvoiceLookupListSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.Invoice_getMyinvoiceLookupListFailed();
            }
        });
    }
}
