/*
 * Requests the contact-us content without a token and forwards the raw response string to
 * CommonView, or calls getRequestFailed on error.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.CommonView;

public class ContactUsPresenter extends BasePresenter<CommonView>{


    public ContactUsPresenter(CommonView commonView) {
        super(commonView);
    }

    // 联系我们
    public void contactUs(Context context){
        // The response is forwarded unparsed; interpreting it is left to the view.
        addSubscription(CommonAclient.getApiService(context, false).contactUs(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getRequestSuccess(data);
            }

            @Override
            protected void onError() {
                    mvpView.getRequestFailed();
            }
        });
    }

}
