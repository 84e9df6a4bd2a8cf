/*
 * Loads a goods list of one type for the GoodsListView. Shop_getGoodsList sends the stored token
 * plus the type string, then routes the raw reply to GoodsListSuccess or a failure to
 * GoodsListFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.GoodsListView;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {
    public GoodsListPresenter(GoodsListView mvpView) {
        super(mvpView);
    }
    /**
     * The token is read from SharedPreferencesManager on every call, so a token changed after the
     * presenter was built is still used.
     */
    public void Shop_getGoodsList(Context context,String type){
        addSubscription(CommonAclient.getApiService(context,false).Shop_getGoodsList(SharedPreferencesManager.getToken(),type), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.GoodsListSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.GoodsListFailed();
            }
        });
    }
}
