/*
 * Requests the about-us content and passes the raw response string to CommonView, or calls
 * getRequestFailed when the request errors.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.CommonView;

public class AboutUsPresenter extends BasePresenter<CommonView> {


    public AboutUsPresenter(CommonView commonView) {
        super(commonView);
    }

    // 关于我们
    public void aboutUs(Context context){
        // No login token is sent, and the response is forwarded unparsed; the about-us,
        // common-questions and contact-us presenters all report through the same CommonView
        // callbacks.
        addSubscription(CommonAclient.getApiService(context, false).aboutUs(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getRequestSuccess(s);
            }

            @Override
            protected void onError() {
                    mvpView.getRequestFailed();
            }
        });
    }


}
