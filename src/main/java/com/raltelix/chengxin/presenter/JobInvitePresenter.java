/*
 * Lists job invitations for the JobInviteView and runs the invitation operation on one entry.
 * getJobInviteList sends the stored token and the search text. jobInviteOperate sends the token
 * and wid, then reports back with the list position and state the caller supplied.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobInviteView;

public class JobInvitePresenter extends BasePresenter<JobInviteView> {
    public JobInvitePresenter(JobInviteView mvpView) {
        super(mvpView);
    }

    public void getJobInviteList(Context context, String searchcontent) {
        addSubscription(CommonAclient.getApiService(context, false).getJobInviteList(SharedPreferencesManager.getToken(), searchcontent), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.getJobInviteSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.getJobInviteFailed();
            }
        });
    }

    /**
     * Position and state are not sent to the server; the callback captures them and passes them to
     * the view unchanged. For example, a call with position 3 and state 1 ends in
     * jobInviteOperateSuccess(reply, 3, 1), while the failure callback receives only the state.
     */
    public void jobInviteOperate(Context context, String wid,int position, int state) {
        addSubscription(CommonAclient.getApiService(context, false).jobInviteOperate(SharedPreferencesManager.getToken(), wid), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.jobInviteOperateSuccess(str1,position, state);
            }

            @Override
            protected void onError() {
                mvpView.jobInviteOperateFailed(state);
            }
        });
    }
}
