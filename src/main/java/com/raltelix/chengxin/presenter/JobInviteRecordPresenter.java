/*
 * Loads the invitation record for one recruitId for the JobInviteRecordView, then forwards the raw
 * reply string or a failure signal to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobInviteRecordView;

public class JobInviteRecordPresenter extends BasePresenter<JobInviteRecordView> {
    public JobInviteRecordPresenter(JobInviteRecordView mvpView) {
        super(mvpView);
    }

    /**
     * The presenter method is named getJobInviteRecord, but the service call it makes is
     * getWorkInviteRecord, with the stored token and recruitId; look for that name when tracing
     * the endpoint.
     */
    public void getJobInviteRecord(Context context, String recruitId) {
        addSubscription(CommonAclient.getApiService(context, false).getWorkInviteRecord(SharedPreferencesManager.getToken(), recruitId), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.getJobInviteRecordSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.getJobInviteRecordFailed();
            }
        });
    }
}
