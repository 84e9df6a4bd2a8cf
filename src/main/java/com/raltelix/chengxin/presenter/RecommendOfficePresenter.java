/*
 * Loads the recommended-office list for a RecommendOfficeView. It passes the raw response string
 * back on success and signals failure with no detail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RecommendOfficeView;

public class RecommendOfficePresenter extends BasePresenter <RecommendOfficeView>{

    public RecommendOfficePresenter(RecommendOfficeView mvpView) {
        super(mvpView);
    }

    public void getOfficeList(final Context context, String paramString) {
        // The token is read on each call, not when the presenter is built, so a token saved later
        // is used on the next request.
        addSubscription(CommonAclient.getApiService(context,false).getOfficeList(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.getRecommendOfficeSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.getRecommendOfficeFailed();
            }
        });

    }


}
