/*
 * Handles withdrawals for a WithdrawView: one call submits a withdrawal described by param, and
 * the other loads the user's withdrawal info using only the token. Both read the token from
 * SharedPreferencesManager when called and hand the String response, or a failure signal, to
 * mvpView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.WithdrawView;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public WithdrawPresenter(WithdrawView mvpView) {
        super(mvpView);
    }

    public void withdraw(Context context, String param) {
        // The caller builds param, and this method passes it through unchanged alongside the
        // token.
        addSubscription(CommonAclient.getApiService(context, false)
                .withdraw(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.withdrawSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.withdrawFailed();
            }
        });
    }

    public void getUserWithdrawalInfo(Context context) {
        // Takes no param; only the token is sent with this request.
        addSubscription(CommonAclient.getApiService(context, false)
                .getUserWithdrawalInfo(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getUserWithdrawalInfoSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getUserWithdrawalInfoFailed();
            }
        });
    }
}
