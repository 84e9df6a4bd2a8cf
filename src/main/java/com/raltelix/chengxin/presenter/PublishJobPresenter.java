/*
 * Submits a new job: the stored token and the job fields, which the caller has encoded into map,
 * go to publishJob, and the reply or a failure goes back to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PublishJobView;

public class PublishJobPresenter extends BasePresenter<PublishJobView> {

    /**
     * BasePresenter keeps this view as mvpView.
     */
    public PublishJobPresenter(PublishJobView publishJobView) {
        super(publishJobView);
    }

    /**
     * Reports through publishedListSuccess and publishedListFailed. Those are the only view
     * methods this presenter calls.
     */
    public void publishJob(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).publishJob(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.publishedListSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.publishedListFailed();
            }
        });
    }
}
