/*
 * Drives a RecruitmentSituationView: one method loads the recruitment-situation list and three
 * others send actions on it. Each reads the saved token when called and registers the request with
 * its callback through addSubscription. Responses reach the view as raw strings through a success
 * method specific to the action, and errors through a matching no-argument failure method.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.RecruitmentSituationView;

public class RecruitmentSituationPresenter extends BasePresenter <RecruitmentSituationView>{
    public RecruitmentSituationPresenter(RecruitmentSituationView mvpView) {
        super(mvpView);
    }

    /**
     * The list request builds its callback with false as the second argument, while the three
     * action methods below use true.
     */
    public void getRecruitmentSituationList(final Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).getRecruitmentSituationList(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.getRecruitmentSituationListSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.getRecruitmentSituationListFailed();
            }
        });
    }

    /**
     * admit and giveUp call the same admitOrGiveUp endpoint with the same token and parameter
     * shape, so which action the server performs depends only on paramString. The two methods
     * differ only in which view callbacks receive the outcome.
     */
    public void admit(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).admitOrGiveUp(SharedPreferencesManager.getToken(),paramString),
                new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.admitSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.admitFailed();
            }
        });
    }

    public void giveUp(Context context, String paramString) {

        addSubscription(CommonAclient.getApiService(context,false).admitOrGiveUp(SharedPreferencesManager.getToken(),paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.giveUpSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.giveUpFailed();
                    }
                });
    }

    /**
     * Uses its own Tiqian_zpzGiveOpWork endpoint rather than admitOrGiveUp, and routes results to
     * the matching pair of view callbacks.
     */
    public void Tiqian_zpzGiveOpWork(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).Tiqian_zpzGiveOpWork(SharedPreferencesManager.getToken(),paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.Tiqian_zpzGiveOpWorkSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Tiqian_zpzGiveOpWorkFailed();
                    }
                });
    }
}
