/*
 * Serves a TypeListView with two requests that carry the stored token: getOnekeyUserList loads
 * one-key credit-use data, and onekey performs the one-key action. Each forwards the caller's
 * request string with the current token. The raw reply, or a failure signal, goes to that method's
 * own success and failure callbacks.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.TypeListView;

public class TypeListPresenter extends BasePresenter<TypeListView> {

    public TypeListPresenter(TypeListView view) {
        super(view);
    }

    /**
     * 获取一键用信信息
     *
     * @param context
     */
    public void getOnekeyUserList(Context context, String request) {
        addSubscription(CommonAclient.getApiService(context,false).getOnekeyUserList(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getOnekeyUserListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getOnekeyUserListFailed();
            }
        });
    }

    //一键用信
    public void onekey(Context context, String request) {
        // The request string passes through untouched, so its content is the caller's
        // responsibility. Failures reach onekeyFailed with no detail.
        addSubscription(CommonAclient.getApiService(context,false).onekey(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.onekeySuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.onekeyFailed();
            }
        });
    }


}
