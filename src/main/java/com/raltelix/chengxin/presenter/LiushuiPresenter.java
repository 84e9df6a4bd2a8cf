/*
 * Loads the salary flow list for a time string on behalf of a LiushuiView, sending the stored
 * token with it.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.LiushuiView;

public class LiushuiPresenter extends BasePresenter<LiushuiView> {
    public LiushuiPresenter(LiushuiView mvpView) {
        super(mvpView);
    }

    public void getSalaryFlowList(Context context, String time) {
        // The callback is built with false, unlike most other presenters here. The list result is
        // delivered through getWithdrawRecordSuccess and getWithdrawRecordFailed rather than
        // methods named after the salary flow.
        addSubscription(CommonAclient.getApiService(context, false).getSalaryFlowList(SharedPreferencesManager.getToken(), time),
                new SubscriberCallBack<String>(context, false) {
                    @Override
                    protected void onSuccess(String classfiInfo) {
                        mvpView.getWithdrawRecordSuccess(classfiInfo);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getWithdrawRecordFailed();
                    }
                });
    }
}
