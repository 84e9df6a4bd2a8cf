/*
 * Drives login for a LoginView: code, password, wx and qq login, sending a verification code,
 * fetching a public key, an app update check and two third-party steps. Each method issues one API
 * call and hands the raw response string to the view. Code and password login share loginSuccess
 * and loginFailed, so the callback alone does not show which one ran. The plain login and helper
 * calls send no token; only the two Thirdpartylogin methods send the stored one.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView mvpView) {
        super(mvpView);
    }

    //    验证码登录
    public void codeLogin(final Context context, String body) {
        // The body is sent exactly as the caller built it, with no token added.
        addSubscription(CommonAclient.getApiService(context, false).codeLogin(body),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.loginSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.loginFailed();
                    }
                });
    }

    //    微信登录
    public void wxLogin(final Context context, String unionid, String keyflag, String openid) {
        // unionid, keyflag and openid are forwarded in that order. Swapping two of these String
        // arguments at a call site would still compile but would send the wrong values.
        addSubscription(CommonAclient.getApiService(context, false).wxLogin(unionid, keyflag, openid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.wechatLoginSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.wechatLoginFailed();
                    }
                });
    }
    //    qq登录
    public void qqLogin(final Context context, String openid,String qqUserName) {
        // Only openid and qqUserName go to qqLogin; results use qqLoginSuccess and qqLoginFailed.
        addSubscription(CommonAclient.getApiService(context, false).qqLogin(openid,qqUserName),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String jsonString) {
                mvpView.qqLoginSuccess(jsonString);
            }

            @Override
            protected void onError() {
                mvpView.qqLoginFailed();
            }
        });
    }

    //    密码登录
    public void passwordLogin(final Context context, String body) {
        // Shares loginSuccess and loginFailed with codeLogin, so a view that starts both must keep
        // track of which request it started.
        addSubscription(CommonAclient.getApiService(context, false).passwordLogin(body),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.loginSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.loginFailed();
                    }
                });
    }

    //    发送验证码
    public void sendCode(final Context context, String phoneNumber) {
        // This is the only call in these presenters that passes true rather than false to
        // getApiService.
        addSubscription(CommonAclient.getApiService(context, true).sendCode(phoneNumber),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.getCode(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getCodeFailed();
                    }
                });
    }

    //    获取公钥
    public void getPublicKey(final Context context, String uuid) {
        // The uuid is sent as given. The key arrives in the raw response through the generic
        // getRequestSuccess and getRequestFailed pair.
        addSubscription(CommonAclient.getApiService(context, false).getPublicKey(uuid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.getRequestSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getRequestFailed();
                    }
                });
    }

    //    app更新提示
    public void Getapptoupdate(Context context) {
        // Same request as JurisdictionPresenter.Getapptoupdate. Its onError is empty, so a failed
        // check reports nothing to the view.
        addSubscription(CommonAclient.getApiService(context, false)
                        .Getapptoupdate(),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.GetapptoupdateInfoSuccess(response);
                    }

                    @Override
                    protected void onError() {
                    }
                });
    }

    //    根据accessToken获取微信手机号和IOS手机
    public void Thirdpartylogin_getWxAndIosBphone(Context context, String accessToken, String responseInfo) {
        // Sends the stored token and accessToken. responseInfo is not sent to the server; the
        // callback holds it and hands it back beside the response, so the caller's earlier data
        // arrives with the phone result.
        addSubscription(CommonAclient.getApiService(context, false)
                        .Thirdpartylogin_getWxAndIosBphone(SharedPreferencesManager.getToken(), accessToken),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.Thirdpartylogin_getWxAndIosBphoneSuccess(response, responseInfo);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Thirdpartylogin_getWxAndIosBphoneFailed();
                    }
                });
    }

    //    微信IOS登录
    public void Thirdpartylogin_wxAndIosLogin(Context context, String methodtype) {
        // methodtype is sent with the stored token. The failure callback is spelled
        // TThirdpartylogin_wxAndIosLoginFailed, with a doubled T, so the view must implement that
        // exact name.
        addSubscription(CommonAclient.getApiService(context, false)
                        .Thirdpartylogin_wxAndIosLogin(SharedPreferencesManager.getToken(), methodtype),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.Thirdpartylogin_wxAndIosLoginSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.TThirdpartylogin_wxAndIosLoginFailed();
                    }
                });
    }
}
