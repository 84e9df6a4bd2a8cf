/*
 * Drives the phone-binding screen. sendCode requests a verification code for a phone number, and
 * Thirdpartylogin_wxAndIosBindPhone posts the binding data with the stored token; each reports the
 * raw response or a bare failure to BindPhoneView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.BindPhoneView;

public class BindPhonePresenter extends BasePresenter<BindPhoneView>{

    public BindPhonePresenter(BindPhoneView View) {
        super(View);
    }

    // 发送验证码
    public void sendCode(Context context, String phone) {
        // Only the phone number goes to the server; no login token is attached.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone), new SubscriberCallBack<String>(context, true) {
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

    // 小程序微信绑定手机号
    public void Thirdpartylogin_wxAndIosBindPhone(Context context, String data) {
        // data is sent unchanged alongside the stored token, so the caller assembles the whole
        // request payload.
        addSubscription(CommonAclient.getApiService(context, false).Thirdpartylogin_wxAndIosBindPhone(SharedPreferencesManager.getToken(), data), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str) {
                mvpView.Thirdpartylogin_wxAndIosBindPhoneSuccess(str);
            }

            @Override
            protected void onError() {
                mvpView.Thirdpartylogin_wxAndIosBindPhoneFailed();
            }
        });
    }
}
