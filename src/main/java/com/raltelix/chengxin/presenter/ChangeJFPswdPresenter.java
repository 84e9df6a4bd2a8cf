/*
 * Backs the shop-password screen. Shop_getShopPassWord checks whether the shop password is valid
 * using the login token, and Device_sendsms requests an SMS code with the token plus the caller's
 * string; each routes the raw response or a failure to ChangeJFPswdView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ChangeJFPswdView;

public class ChangeJFPswdPresenter extends BasePresenter<ChangeJFPswdView> {


    public ChangeJFPswdPresenter(ChangeJFPswdView view) {
        super(view);
    }


    //   获取商家密码是否有效
    public void Shop_getShopPassWord(Context context){
        addSubscription(CommonAclient.getApiService(context, false).Shop_getShopPassWord(SharedPreferencesManager.getToken( )), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                  mvpView.getShopPassWordSuccess(s);
            }

            @Override
            protected void onError() {
                    mvpView.getShopPassWordFailed();
            }
        });
    }

    //   获取验证码
    public void Device_sendsms(Context context, String s){
        // The SMS result arrives through ChangeJFPswdSuccess/Failed rather than a code-specific
        // callback, so the view treats those as the code-request outcome.
        addSubscription(CommonAclient.getApiService(context, false).Device_sendsms(SharedPreferencesManager.getToken( ),s), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                // This s is the server response; it shadows the method's argument of the same
                // name.
                mvpView.ChangeJFPswdSuccess(s);
            }

            @Override
            protected void onError() {
                   mvpView.ChangeJFPswdFailed();
            }
        });
    }

}
