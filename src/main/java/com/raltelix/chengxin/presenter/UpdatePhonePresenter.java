/*
 * Drives a phone-number change through three separate server calls: requesting a code, checking a
 * phone and code pair, and saving the new phone against the stored token. Each method hands its
 * request to addSubscription with a SubscriberCallBack, which forwards the String response or a
 * bare failure to the UpdatePhoneView held as mvpView. Nothing here enforces an order between the
 * calls, so the view decides when each one runs.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.UpdatePhoneView;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    public UpdatePhonePresenter(UpdatePhoneView mvpView) {
        super(mvpView);
    }

    public void sendCode(Context context, String phone) {
        // Only the encrypted data is sent; no token is attached, unlike updatePhone.
        addSubscription(CommonAclient.getApiService(context, false).sendCode(phone),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getCodeSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getCodeFailed();
            }
        });
    }

    /**
     * Sends no token. This method shares requestSuccess and requestFailed with updatePhone, so the
     * view cannot tell from the callback alone which of the two calls finished.
     */
    public void checkPhone(Context context, String phone, String code) {
        addSubscription(CommonAclient.getApiService(context, false).checkPhone(phone, code),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.requestSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }

    public void updatePhone(Context context, String phone) {
        // The token is read from SharedPreferencesManager each time this runs, not at
        // construction, so a token saved later is still used.
        addSubscription(CommonAclient.getApiService(context, false)
                .updateUserInfo(SharedPreferencesManager.getToken(),phone),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.requestSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.requestFailed();
            }
        });
    }
}
