/*
 * Fetches logistics information for one order on behalf of a LogisticsView, sending the stored
 * token and the order id.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.LogisticsView;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {
    public LogisticsPresenter(LogisticsView mvpView) {
        super(mvpView);
    }

    public void Shoporder_geLogisticsInfo(Context context,String orderid) {
        // The raw string result of Shoporder_geLogisticsInfo goes to LogisticsSuccess, and any
        // failure goes to LogisticsFailed without detail.
        addSubscription(CommonAclient.getApiService(context, false)
                        .Shoporder_geLogisticsInfo(SharedPreferencesManager.getToken(),orderid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.LogisticsSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.LogisticsFailed();
                    }
                });
    }

}
