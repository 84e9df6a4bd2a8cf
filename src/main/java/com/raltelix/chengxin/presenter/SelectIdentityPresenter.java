/*
 * Sends a user's identity choice to the server and reports the raw string reply, or a failure, to
 * the SelectIdentityView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.SelectIdentityView;

public class SelectIdentityPresenter extends BasePresenter<SelectIdentityView> {

    public SelectIdentityPresenter(SelectIdentityView view) {
        super(view);
    }
    /**
     *选择身份
     */
    public void selectIdentity(Context context,String id,String chooseType) {
        // Unlike the other presenters here, the api service is fetched with true. No stored token
        // is attached: id and chooseType pass to selectIdentity unchanged.
        addSubscription(CommonAclient.getApiService(context,true).selectIdentity(id,chooseType), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.selectIdentitySuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.selectIdentityFailed();
            }
        });
    }
}
