/*
 * Handles one order's detail screen: it loads the order by Id and can cancel it, pay for it,
 * confirm receipt, or delete it. Every method sends the stored token with the same Id string
 * through the API service and builds its callback with true as the second argument. Loading and
 * cancelling have their own view callbacks, while paying, confirming receipt and deleting all
 * report through orderToPaySuccess and orderToPayFailed. The presenter keeps no state between
 * calls, so it imposes no order on them.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JFOrderDetailsView;

public class JFOrderDetailsPresent extends BasePresenter<JFOrderDetailsView> {
    public JFOrderDetailsPresent(JFOrderDetailsView mvpView) {
        super(mvpView);
    }
    /**
     * The raw detail string goes to JFOrderDetailsSuccess, and parsing is left to the view.
     */
    public void Shoporder_getOderDetails(Context context,String Id){
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_getOderDetails(SharedPreferencesManager.getToken(),Id), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.JFOrderDetailsSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.JFOrderDetailsFailed();
            }
        });
    }
    public void Shoporder_cancellationOfOrder(Context context,String Id){
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_cancellationOfOrder(SharedPreferencesManager.getToken(),Id), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.cancelSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.cancelFailed();
            }
        });
    }
    public void Shoporder_orderToPay(Context context,String Id){
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_orderToPay(SharedPreferencesManager.getToken(),Id), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.orderToPaySuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.orderToPayFailed();
            }
        });
    }
    /**
     * Shares orderToPaySuccess with payment, so the view gets the same callback whether the order
     * was paid or its receipt confirmed. If the view needs to react differently, it has to track
     * which action it started.
     */
    public void Shoporder_orderConfirmReceipt(Context context,String Id){
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_orderConfirmReceipt(SharedPreferencesManager.getToken(),Id), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.orderToPaySuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.orderToPayFailed();
            }
        });
    }
    /**
     * Deletion also reports through the orderToPay callbacks, so the raw reply string is the only
     * sign of which request finished.
     */
    public void Shoporder_delOfOrder(Context context,String Id){
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_delOfOrder(SharedPreferencesManager.getToken(),Id), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.orderToPaySuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.orderToPayFailed();
            }
        });
    }
}
