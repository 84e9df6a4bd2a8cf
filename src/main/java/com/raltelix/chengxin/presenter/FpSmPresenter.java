/*
 * Requests invoice wording for the FpSmView: Invoice_getInvoiceWord sends the stored token through
 * the API service and passes the raw reply string to the view's success callback.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.FpSmView;

public class FpSmPresenter extends BasePresenter<FpSmView> {
    public FpSmPresenter(FpSmView mvpView) {
        super(mvpView);
    }
    /**
     * Takes no query argument; the token is read from SharedPreferencesManager at call time and is
     * the only request input.
     */
    public void Invoice_getInvoiceWord(Context context){
        addSubscription(CommonAclient.getApiService(context,false).Invoice_getInvoiceWord(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.Invoice_getInvoiceWordSuccess(str1);
            }

            @Override
            protected void onError() {

            }
        });
    }
}
