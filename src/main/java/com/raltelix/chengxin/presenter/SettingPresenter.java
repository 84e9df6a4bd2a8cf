/*
 * Backs the settings screen: each method sends one request carrying the stored token and forwards
 * the raw reply to the SettingView. getUserSetPass and User_getUserWithdrawalInfo leave onError
 * empty. On failure the view gets no callback from them and must not wait for one. The other three
 * methods report both success and failure.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {
    public SettingPresenter(SettingView view) {
        super(view);
    }

    //退出登录
    public void logoutAccount(Context context) {
        // logoutAccount builds its callback with false, while LoginLoginOut uses true. The flag is
        // passed through to SubscriberCallBack as given.
        addSubscription(CommonAclient.getApiService(context,false).logoutAccount(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.logoutAccountSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.logoutAccountFailed();
            }
        });
    }
    //获取用户是否设置密码
    public void getUserSetPass(Context context) {
        addSubscription(CommonAclient.getApiService(context,false).getUserSetPass(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getUserSetPassSuccess(data);
            }

            // A failed lookup produces no view callback, so the view keeps whatever state it
            // already shows.
            @Override
            protected void onError() {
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

    public void User_getUserWithdrawalInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context,false).User_getUserWithdrawalInfo(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.User_getUserWithdrawalInfoSuccess(data);
            }

            // As with getUserSetPass, a failure here is swallowed and the view receives nothing.
            @Override
            protected void onError() {
            }
        });
    }



    public void Thirdpartylogin_myBindOrUnbindLogin(Context context,String openid) {
        // openid is passed straight through after the token, and one success and one failure
        // callback cover every outcome.
        addSubscription(CommonAclient.getApiService(context,false).Thirdpartylogin_myBindOrUnbindLogin(SharedPreferencesManager.getToken(),openid), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.Thirdpartylogin_myBindOrUnbindLoginSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.Thirdpartylogin_myBindOrUnbindLoginFailed();
            }
        });
    }



}
