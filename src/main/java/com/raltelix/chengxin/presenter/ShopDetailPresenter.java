/*
 * Loads one goods item's details for a ShopDetailView. It sends the stored token with the
 * publishID and passes the raw string reply, or a failure signal, to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ShopDetailView;

public class ShopDetailPresenter extends BasePresenter<ShopDetailView> {
    public ShopDetailPresenter(ShopDetailView view) {
        super(view);
    }

    /**
     * 获取商品详情
     *
     * @param context
     */
    public void Shop_getGoodsDetails(Context context, String publishID) {
        // publishID goes into the request exactly as given; no check is made here for null or
        // empty values.
        addSubscription(CommonAclient.getApiService(context,false).Shop_getGoodsDetails(SharedPreferencesManager.getToken(),publishID), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.ShopDetailSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.ShopDetailFailed();
            }
        });
    }



}
