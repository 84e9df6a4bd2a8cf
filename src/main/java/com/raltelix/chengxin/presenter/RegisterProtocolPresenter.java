/*
 * Fetches the registration protocol for any CommonView, sending no token and no parameters. It
 * hands the raw response string to getRequestSuccess or calls getRequestFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.CommonView;

/**
 * @project class description:注册协议
 */

public class RegisterProtocolPresenter extends BasePresenter <CommonView>{
    public RegisterProtocolPresenter(CommonView mvpView) { super(mvpView);}

    /**
     * The view type is the shared CommonView, so its generic success and failure callbacks are
     * used. The request needs only the context, which is used to obtain the API service.
     */
    public void getRegisterProtocol(Context context) {
        addSubscription(CommonAclient.getApiService(context,false).getRegisterProtocol(),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.getRequestSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getRequestFailed();
                    }
                });

    }
}
