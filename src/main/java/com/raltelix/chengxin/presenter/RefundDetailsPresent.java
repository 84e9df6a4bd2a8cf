/*
 * Serves a RefundDetailsView with three token-bearing refund requests on a shop order: loading the
 * refund information, submitting Shoporder_refundOddNumbers, and cancelling the refund. Each reads
 * the token at call time and passes the caller's parameter string unchanged. addSubscription then
 * runs the request against a callback that forwards the raw response string or a bare failure
 * signal.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RefundDetailsView;

public class RefundDetailsPresent extends BasePresenter <RefundDetailsView>{

    public RefundDetailsPresent(RefundDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * Success and failure reach the view through refundSuccess and refundFailed, the same method
     * names RefundView uses in RefundPresenter.
     */
    public void Shoporder_refundOfOrderInfo(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_refundOfOrderInfo(SharedPreferencesManager.getToken(),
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
     * The parameter string is the only per-call input besides the token. All three methods here
     * build their callback with true as its second argument.
     */
    public void Shoporder_refundOddNumbers(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_refundOddNumbers(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Shoporder_refundOddNumbersSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Shoporder_refundOddNumbersFailed();
            }
        });
    }

    public void Shoporder_refundCancellation(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_refundCancellation(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Shoporder_refundOddNumbersSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Shoporder_refundOddNumbersFailed();
            }
        });
    }
}
