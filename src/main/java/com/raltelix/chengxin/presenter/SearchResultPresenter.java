/*
 * Backs a SearchResultView with two token-bearing requests: an office application and a Home_index
 * load. Each reads the saved token when called, sends it with the caller's parameter string, and
 * registers the request and callback through addSubscription. Results reach the view as raw
 * strings and failures as no-argument calls.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SearchResultView;

public class SearchResultPresenter extends BasePresenter <SearchResultView>{

    public SearchResultPresenter(SearchResultView searchResultView) {
        super(searchResultView);
    }

    public void officeApply(final Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).
                officeApply(SharedPreferencesManager.getToken(), paramString),
                 new SubscriberCallBack<String>(context,true) {
             @Override
             protected void onSuccess(String results) {
                 mvpView.officeApplySuccess(results);
             }

             @Override
             protected void onError() {
                 mvpView.officeApplyFailed();
             }
         });

    }

    /**
     * The Home_index callback is built with false as its second argument, while officeApply's uses
     * true; the flag's effect is defined in SubscriberCallBack.
     */
    public void Home_index(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Home_index(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.Home_indexSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.Home_indexFailed();
            }
        });

    }
}
