/*
 * Loads the part-time delivery record for a DeliveryRecordView. getPartTimeRecord builds a
 * SubscriberCallBack that forwards the raw body or the failure to the view. It then registers the
 * token-bearing request with the base class through addSubscription.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.DeliveryRecordView;

/**
 * @ClassName: DeliveryRecordPresenter
 */
public class DeliveryRecordPresenter extends BasePresenter<DeliveryRecordView> {
    public DeliveryRecordPresenter(DeliveryRecordView mvpView) {
        super(mvpView);
    }

    public void getPartTimeRecord(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.getPartTimeRecordSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.getPartTimeRecordFailed();
            }
        };
        // The token is fetched on every call, and Param is passed through to the service
        // unchanged.
        addSubscription(CommonAclient.getApiService(context,false).getPartTimeRecord(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
