/*
 * Backs a job invitation detail screen with three independent requests: loading details by
 * recruitId, a follow operation on that recruitId, and an invite operation keyed by wid. Each
 * sends the stored token and one id through the API service. Each then hands the raw reply string,
 * or a failure, to its own pair of JobInviteDetailView callbacks.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobInviteDetailView;

public class JobInviteDetailPresenter extends BasePresenter<JobInviteDetailView> {
    public JobInviteDetailPresenter(JobInviteDetailView mvpView) {
        super(mvpView);
    }

    public void getOfficeDetail(Context context, String recruitId) {
        addSubscription(CommonAclient.getApiService(context, false).getOfficeDetail(SharedPreferencesManager.getToken(), recruitId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.getOfficeDetailSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.getOfficeDetailFailed();
            }
        });
    }

    /**
     * The request carries only the token and recruitId, with no follow or unfollow flag.
     */
    public void followOperate(Context context, String recruitId) {
        addSubscription(CommonAclient.getApiService(context, false).followOperate(SharedPreferencesManager.getToken(), recruitId), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.followOperateSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.followOperateFailed();
            }
        });
    }
    /**
     * The state value is never sent to the server. The callback only captures it and echoes it to
     * jobInviteOperateSuccess or jobInviteOperateFailed, so the view gets back the state it passed
     * in.
     */
    public void jobInviteOperate(Context context, String wid,int state) {
        addSubscription(CommonAclient.getApiService(context, false).jobInviteOperate(SharedPreferencesManager.getToken(), wid), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.jobInviteOperateSuccess(str1,state);
            }

            @Override
            protected void onError() {
                mvpView.jobInviteOperateFailed(state);
            }
        });
    }
}
