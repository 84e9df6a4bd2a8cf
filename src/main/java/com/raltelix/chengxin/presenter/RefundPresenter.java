/*
 * Serves a RefundView with two shop-order refund requests: one fetches refund data for an order
 * and one submits the refund action. Both read the saved token at call time and register the
 * request and its callback through addSubscription. They forward the raw response string to the
 * view, or call a failure method that carries no error detail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RefundView;

public class RefundPresenter extends BasePresenter <RefundView>{

    public RefundPresenter(RefundView mvpView) {
        super(mvpView);
    }

    public void Shoporder_refundOfOrder(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_refundOfOrder(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.refundSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.refundFailed();
            }
        });
    }

    /**
     * The view reacts to this request through its own actionRefundOfOrder callbacks, separate from
     * those of Shoporder_refundOfOrder. Both methods build their callback with true.
     */
    public void Shoporder_actionRefundOfOrder(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_actionRefundOfOrder(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.actionRefundOfOrderSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.actionRefundOfOrderFailed();
            }
        });
    }
}
