/*
 * Handles leave-early requests for a LeaveEarlyView: one call reads the stated reason and two send
 * the decision, each with the stored token. Every outcome reaches the view either as the raw
 * response string or as a failed callback with no detail. Nothing is cached here, so the view
 * decides when to reload the reason after agreeing or disagreeing.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.LeaveEarlyView;

public class LeaveEarlyPresenter extends BasePresenter<LeaveEarlyView> {
    public LeaveEarlyPresenter(LeaveEarlyView mvpView) {
        super(mvpView);
    }

    /**
     * The reason is looked up by username, not by the pushid that the two decision calls use, so
     * the view needs both values to finish the flow.
     */
    public void getLeaveEarlyReason(Context context, String username) {
        addSubscription(CommonAclient.getApiService(context, false).getLeaveEarlyReason(SharedPreferencesManager.getToken(), username),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.getLeaveEarlyReasonSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getLeaveEarlyReasonFailed();
                    }
                });
    }

    /**
     * Agreeing and disagreeing differ only in the endpoint; both send the same pushid with the
     * token.
     */
    public void agreeLeaveEarly(Context context, String pushid) {
        addSubscription(CommonAclient.getApiService(context, false).agreeLeaveEarly(SharedPreferencesManager.getToken(), pushid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.agreeLeaveEarlySuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.agreeLeaveEarlyFailed();
                    }
                });
    }

    /**
     * Calls disagreeLeaveEarly; a failure reaches disagreeLeaveEarlyFailed with no reason
     * attached.
     */
    public void disagreeLeaveEarly(Context context, String pushid) {
        addSubscription(CommonAclient.getApiService(context, false).disagreeLeaveEarly(SharedPreferencesManager.getToken(), pushid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.disagreeLeaveEarlySuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.disagreeLeaveEarlyFailed();
                    }
                });
    }
}
