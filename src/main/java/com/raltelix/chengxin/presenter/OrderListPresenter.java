/*
 * Handles an OrderListView's order list and the actions on single orders: listing by type,
 * cancelling, paying, confirming receipt and deleting. Every method sends the token, read at call
 * time, plus its argument through addSubscription with a callback whose flag is true. Listing and
 * cancelling have their own view callbacks. Paying, confirming receipt and deleting all report
 * through orderToPaySuccess and orderToPayFailed, so the callback alone does not say which of
 * those three finished; the view has to track the request it made.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView mvpView) {
        super(mvpView);
    }

    /**
     * type is forwarded to Shoporder_getMyOrderList unchanged.
     */
    public void Shoporder_getMyOrderList(Context context,String type) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_getMyOrderList(SharedPreferencesManager.getToken(),type),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.OrderListSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.OrderListFailed();
                    }
                });
    }

    /**
     * id names the order to cancel, and the outcome goes to cancelSuccess or cancelFailed.
     */
    public void Shoporder_cancellationOfOrder(Context context,String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_cancellationOfOrder(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.cancelSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.cancelFailed();
                    }
                });
    }

    /**
     * The raw reply goes to orderToPaySuccess unparsed, and any error goes to orderToPayFailed
     * with no detail.
     */
    public void Shoporder_orderToPay(Context context, String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_orderToPay(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.orderToPaySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.orderToPayFailed();
                    }
                });
    }

    /**
     * Reuses orderToPaySuccess and orderToPayFailed, so to the view a confirmed receipt arrives
     * the same way as a payment reply.
     */
    public void Shoporder_orderConfirmReceipt(Context context, String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_orderConfirmReceipt(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.orderToPaySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.orderToPayFailed();
                    }
                });
    }

    /**
     * Also reports through orderToPaySuccess and orderToPayFailed, so only the reply string
     * separates a deletion result from a payment result.
     */
    public void Shoporder_delOfOrder(Context context, String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_delOfOrder(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.orderToPaySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.orderToPayFailed();
                    }
                });
    }

}
