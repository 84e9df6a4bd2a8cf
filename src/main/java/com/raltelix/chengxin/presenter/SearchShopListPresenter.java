/*
 * Searches shop goods for a SearchShopListView. Shop_searchGoodsList reads the saved token when
 * called, sends it with the caller's parameter string, and hands the raw response string to
 * GoodsListSuccess or calls GoodsListFailed on error.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SearchShopListView;

public class SearchShopListPresenter extends BasePresenter<SearchShopListView> {

    public SearchShopListPresenter(SearchShopListView shopSearchListView) {
        super(shopSearchListView);
    }

    public void Shop_searchGoodsList(Context context, String paramString) {
        // Every search criterion must arrive inside paramString, since the token is the only other
        // value sent. The callback is built with true as its second argument.
        addSubscription(CommonAclient.getApiService(context,false).Shop_searchGoodsList(SharedPreferencesManager.getToken(),paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.GoodsListSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.GoodsListFailed();
                    }
                });
    }
}
