/*
 * Backs a password screen for an UpdatePasswordView with three requests that carry the stored
 * token. updateUserPassword submits a password change, and Thirdpartylogin_getPassWordSes fetches
 * the password-setting state after a third-party login. LoginLoginOut sends the same request as
 * its namesakes in UpPresenter and SettingPresenter. Each result goes to its own success or
 * failure callback on the view as a raw string.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.UpdatePasswordView;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    public UpdatePasswordPresenter(UpdatePasswordView view) {
        super(view);
    }

    /**
     * 修改密码
     */
    public void updateUserPassword(Context context, String request) {
        // Password-change replies use the generic getRequestSuccess and getRequestFailed
        // callbacks. The request string is forwarded as the caller built it.
        addSubscription(CommonAclient.getApiService(context,false).updateUserPassword(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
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
    //第三方登录后获取密码设置状态
    public void Thirdpartylogin_getPassWordSes(Context context) {
        // Uses only the stored token. The reply is forwarded without parsing, leaving the view to
        // read the password state.
        addSubscription(CommonAclient.getApiService(context,false).Thirdpartylogin_getPassWordSes(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.Thirdpartylogin_getPassWordSesSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.Thirdpartylogin_getPassWordSesFailed();
            }
        });
    }


}
