/*
 * Requests the goods category list for a ShoplistView using only the stored token. The reply
 * string, or a failure signal, is passed to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ShoplistView;

public class ShopListPresenter extends BasePresenter<ShoplistView> {
    public ShopListPresenter(ShoplistView view) {
        super(view);
    }

    /**
     * 获取商品分类列表
     *
     * @param context
     */
    public void Shop_getShopTypeList(Context context) {
        // There are no parameters beyond the token, so repeated calls send identical requests.
        // Each call registers a separate subscription through addSubscription.
        addSubscription(CommonAclient.getApiService(context,false).Shop_getShopTypeList(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.shoplistViewSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.shoplistViewFailed();
            }
        });
    }



}
