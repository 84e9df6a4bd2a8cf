/*
 * Saves the user's profile data by sending the stored token and a caller-built param string to
 * saveMyInfo, then reports the String response or a failure to the MineUserInfoVew view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MineUserInfoVew;

public class UpdateUserInfoPresenter extends BasePresenter<MineUserInfoVew> {
    public UpdateUserInfoPresenter(MineUserInfoVew mvpView) {
        super(mvpView);
    }

    public void updateUserInfo(Context context, String param) {
        // Unlike most presenters in this package, this callback is built with false as its second
        // argument, and onError passes no error details on to the view.
        addSubscription(CommonAclient.getApiService(context, false)
                .saveMyInfo(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String model) {
                mvpView.upateUserInfoSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.upateUserInfoFailed();
            }
        });
    }
}
