/*
 * Loads a history template list for an SHTInfoView. It sends the saved token with the caller's
 * parameter string, then passes the raw response string to SHTInfoSuccess or calls SHTInfoFailed
 * on error.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SHTInfoView;

public class SHTPresenter extends BasePresenter <SHTInfoView>{

    public SHTPresenter(SHTInfoView shtInfoView) {
        super(shtInfoView);
    }

    public void Pub_getHistoryTemplateList(Context context, String paramString) {
        // The token is read at call time, and the callback is built with true as its second
        // argument.
        addSubscription(CommonAclient.getApiService(context,false).Pub_getHistoryTemplateList(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.SHTInfoSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.SHTInfoFailed();
            }
        });
    }
}
