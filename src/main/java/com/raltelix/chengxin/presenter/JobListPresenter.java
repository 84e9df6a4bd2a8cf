/*
 * Loads the followed office list for the JobListView. It sends the stored token and one id string,
 * then passes the raw reply to getJobListSuccess or a failure signal to getJobListFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobListView;

public class JobListPresenter extends BasePresenter<JobListView> {
    public JobListPresenter(JobListView mvpView) {
        super(mvpView);
    }

    /**
     * The argument is named recruitId, and it goes unchanged to getMyFollowOfficeList as that
     * call's second parameter.
     */
    public void getMyFollowOfficeList(Context context, String recruitId) {
        addSubscription(CommonAclient.getApiService(context, false).getMyFollowOfficeList(SharedPreferencesManager.getToken(), recruitId), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.getJobListSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.getJobListFailed();
            }
        });
    }


}
