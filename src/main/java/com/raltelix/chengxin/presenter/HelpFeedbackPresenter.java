/*
 * Submits user feedback for the HelpFeedbackVew: feedback sends the stored token and the feedback
 * text through the API service. It then reports the raw server reply, or a failure, back to the
 * view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.HelpFeedbackVew;

public class HelpFeedbackPresenter extends BasePresenter<HelpFeedbackVew> {
    public HelpFeedbackPresenter(HelpFeedbackVew mvpView) {
        super(mvpView);
    }
    /**
     * The text is sent as given, because nothing here checks its length or whether it is empty.
     */
    public void feedback(Context context,String feedbackContent){
        addSubscription(CommonAclient.getApiService(context,false).feedback(SharedPreferencesManager.getToken(),feedbackContent), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.helpFeedbackSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.helpFeedbackFailed();
            }
        });
    }
}
