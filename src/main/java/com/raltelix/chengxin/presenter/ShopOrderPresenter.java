/*
 * Drives a goods purchase for a ShopOrderView in two requests: Shop_redeemNow redeems a publishID,
 * and Shoporder_payShopOrder pays an order by orderID. The presenter keeps no order state. Any
 * orderID the view obtains must be passed back into the pay call by the caller.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ShopOrderView;

public class ShopOrderPresenter extends BasePresenter<ShopOrderView> {
    public ShopOrderPresenter(ShopOrderView view) {
        super(view);
    }

    /**
     * 立即兑换商品
     *
     * @param context
     */
    public void Shop_redeemNow(Context context, String publishID) {
        // The reply reaches ShopOrderSuccess unparsed, so the view does any decoding.
        addSubscription(CommonAclient.getApiService(context,false).Shop_redeemNow(SharedPreferencesManager.getToken(),publishID), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.ShopOrderSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.ShopOrderFailed();
            }
        });
    }
    /**
     * 商品订单支付
     *
     * @param context
     */
    public void Shoporder_payShopOrder(Context context,String orderID){
        // orderID is not validated here, and the reply string reaches Shoporder_paySuccess exactly
        // as received.
        addSubscription(CommonAclient.getApiService(context,false).Shoporder_payShopOrder(SharedPreferencesManager.getToken(),orderID), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.Shoporder_paySuccess(data);

            }

            @Override
            protected void onError() {
                mvpView.Shoporder_payFailed();
            }
        });
    }




}
