/*
 * Backs a RecruitmentView with three network requests: listing published jobs, deleting one, and
 * checking a user-state endpoint. Each method reads the saved token at call time, pairs the API
 * service request with a SubscriberCallBack, and registers both through addSubscription. Results
 * come back to the view as raw strings, and failures reach it only as no-argument calls.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RecruitmentView;

public class RecruitmentPresenter extends BasePresenter< RecruitmentView>{

    public RecruitmentPresenter(RecruitmentView mvpView) {
        super(mvpView);
    }

    /**
     * Unlike the other two requests here, the list load builds its callback with false as the
     * second argument; what that flag controls is defined in SubscriberCallBack.
     */
    public void getPublishedJob(final Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).getPublishedJob(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.getPublishedListSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.getPublishedListFailed();
            }
        });

    }

    /**
     * position is not sent to the server. The callback captures it and hands it back unchanged
     * with the response, so the view can tell which list entry, for example index 3, the deletion
     * was for.
     */
    public void deletePublishedJob(Context context, String paramString, final int position) {
        addSubscription(CommonAclient.getApiService(context,false).deletePublishedJob(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.deletePublishedListSuccess(results,position);
            }

            @Override
            protected void onError() {
                mvpView.deletePublishedListFailed();
            }
        });

    }

    public void inputOfficeInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context,false).UserForbiddenState(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.JurisdictionInfoSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }
        });

    }




}
