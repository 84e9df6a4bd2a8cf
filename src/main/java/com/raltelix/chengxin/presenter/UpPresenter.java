/*
 * Supports changing a phone number for a UPView. sendCode requests a verification code and
 * checkPhone checks phone and code; neither attaches the token. updatePhone sends the caller's
 * details through updateUserInfo with the token, and LoginLoginOut sends the token alone.
 * checkPhone and updatePhone report to the same requestSuccess and requestFailed callbacks. To
 * read a reply correctly, the view must track which call it made.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.UPView;

public class UpPresenter  extends BasePresenter<UPView> {
    public UpPresenter(UPView view) {
        super(view);
    }

    /**
     * 获取验证码
     */
    public void sendCode(Context context,String phone) {
        // Only the phone is sent; the stored token is not attached.
        addSubscription(CommonAclient.getApiService(context,false).sendCode(phone), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCodeSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    //checkPhone
    public void checkPhone(Context context, String phone, String code) {
        // Shares requestSuccess and requestFailed with updatePhone; nothing in the callback marks
        // which request produced the reply.
        addSubscription(CommonAclient.getApiService(context,false).checkPhone(phone,code), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.requestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }

    //updateUserInfo
    public void updatePhone(Context context, String request) {
        // This method calls the updateUserInfo endpoint, sending the current token and the
        // caller's request string.
        addSubscription(CommonAclient.getApiService(context,false).updateUserInfo(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.requestSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }

    //LoginLoginOutInfo
    public void LoginLoginOut(Context context) {
        addSubscription(CommonAclient.getApiService(context,false).LoginLoginOut(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.LoginLoginOutInfoSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.LoginLoginOutInfoFailed();
            }
        });
    }





}
