/*
 * Cancels an application for a LeaveEarlyQiuZhiView by sending the stored token and a
 * userworktimeid to updateWorkState, then reporting the raw response or a failure to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;

public class LeaveEarlyQiuZhiPresenter extends BasePresenter<LeaveEarlyQiuZhiView> {
    public LeaveEarlyQiuZhiPresenter(LeaveEarlyQiuZhiView mvpView) {
        super(mvpView);
    }

    /**
     * The only input besides the token is userworktimeid. No list position is tracked, so the view
     * receives just the response string.
     */
    public void cancelApply(Context context, String userworktimeid) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), userworktimeid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.cancelApplySuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.cancelApplyFailed();
                    }
                });
    }
}
