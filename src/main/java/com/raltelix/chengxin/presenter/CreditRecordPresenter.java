/*
 * Fetches the credit record for a CreditRecordView. getCreditRecord wraps the view's success and
 * failure methods in a SubscriberCallBack, then hands the service request, built from the stored
 * token and the caller's parameter string, to the base class's addSubscription. The response body
 * reaches the view only through that callback.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.CreditRecordView;

/**
 * @ClassName: CreditRecordPresenter
 */
public class CreditRecordPresenter extends BasePresenter<CreditRecordView> {

    public CreditRecordPresenter(CreditRecordView mvpView) {
        super(mvpView);
    }

    public void getCreditRecord(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.getCreditRecordSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.getCreditRecordFailed();
            }
        };
        // The token is read each time this method runs, so a token saved after the presenter was
        // built is still the one sent.
        addSubscription(CommonAclient.getApiService(context,false).getCreditRecord(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
