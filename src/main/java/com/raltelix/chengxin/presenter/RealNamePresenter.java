/*
 * Handles real-name verification. One call fetches the text for a WebView, and the other submits
 * the user's details, both sent with the stored token. The WebView travels with the first request
 * only as a captured value and is handed back to the view with the reply.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;
import android.webkit.WebView;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RealNameVew;

public class RealNamePresenter extends BasePresenter<RealNameVew> {

    /**
     * BasePresenter stores the view as mvpView.
     */
    public RealNamePresenter(RealNameVew realNameVew) {
        super(realNameVew);
    }

    /**
     * webView is not sent to the server. It is returned with the reply in real_wordInfoSuccess, so
     * the view knows which WebView to fill.
     */
    public void real_word(Context context, final WebView webView) {
        addSubscription(CommonAclient.getApiService(context, false).User_get_real_word(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.real_wordInfoSuccess(s,webView);
            }

            @Override
            protected void onError() {

            }
        });
    }

    /**
     * Submits map to User_real_name_new and reports through real_nameSuccess or real_nameFailed.
     */
    public void real_name(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).User_real_name_new(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.real_nameSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.real_nameFailed();

            }
        });
    }
}
