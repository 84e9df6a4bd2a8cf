/*
 * Loads every message for a MessageView in a single call and forwards the raw string or a failure
 * to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView mvpView) {
        super(mvpView);
    }

    public void getAllMessage(Context context) {
        // getAllMessage sends no token and no arguments, unlike most presenters here, which read
        // SharedPreferencesManager.getToken().
        addSubscription(CommonAclient.getApiService(context, false).getAllMessage(),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonSring) {
                        mvpView.getAllMessageSuccess(jsonSring);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getAllMessageFailed();
                    }
                });
    }
}
