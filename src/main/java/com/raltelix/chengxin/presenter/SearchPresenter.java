/*
 * Fetches popular searches for a SearchVew. search reads the saved token when called, sends it as
 * the only argument to popularSearch, and passes the raw response string to hotSearchSuccess or
 * calls hotSearchFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SearchVew;

public class SearchPresenter extends BasePresenter <SearchVew>{

    public SearchPresenter(SearchVew searchVew) {
        super(searchVew);
    }

    public void search(final Context context) {
        // No search text is sent; the request carries only the token, and the callback is built
        // with true as its second argument.
        addSubscription(CommonAclient.getApiService(context,false).popularSearch(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.hotSearchSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.hotSearchFailed();
                    }
                });
    }
}
