/*
 * Binds withdrawal accounts and requests verification codes for BindWechatView. bindWithdrawInfo
 * sends caller-built data with the stored token, and sendCode sends a code request without one;
 * each reports the raw response string or a failure callback.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.BindWechatView;

public class BindWechatPresenter extends BasePresenter<BindWechatView> {


    public BindWechatPresenter(BindWechatView Views) {
        super(Views);
    }


    //   绑定微信，支付宝
    public void bindWithdrawInfo(Context context, String data) {
        // The same callback pair serves both WeChat and Alipay binding, so which account is bound
        // is carried only inside data.
        addSubscription(CommonAclient.getApiService(context, false).bindWithdrawInfo(SharedPreferencesManager.getToken( ),data), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.bindWechatSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.bindWechatFailed();
            }
        });
    }

    //     获取验证码
    public void sendCode(Context context, String s) {
        // Unlike the other request here, the API service is obtained with true as its second
        // argument.
        addSubscription(CommonAclient.getApiService(context,true).sendCode(s), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCode(data);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

}
