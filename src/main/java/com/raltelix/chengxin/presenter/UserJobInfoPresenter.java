/*
 * Fetches and submits job-related data for a UserJobInfoView: office data, a work invite and a
 * forbidden-state check. Each method reads the token from SharedPreferencesManager at call time
 * and passes it, with any param, to the matching API call through addSubscription. The String
 * response goes to a dedicated success method on mvpView, and a failure goes to a failure method
 * that takes no argument. The three calls share no state besides the view, so they can run in any
 * order.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.UserJobInfoView;

public class UserJobInfoPresenter extends BasePresenter<UserJobInfoView> {
    public UserJobInfoPresenter(UserJobInfoView mvpView) {
        super(mvpView);
    }

    public void getMyOfficeData(Context context, String param) {
        addSubscription(CommonAclient.getApiService(context, false)
                .getMyOfficeData(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getMyOfficeDataSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getMyOfficeDataFailed();
            }
        });
    }

    public void workInvite(Context context, String param) {
        // Failure is reported through workInviteDataFailed, whose name does not mirror its success
        // pair workInviteSuccess.
        addSubscription(CommonAclient.getApiService(context, false)
                .workInvite(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.workInviteSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.workInviteDataFailed();
            }
        });
    }

    /**
     * The API call is UserForbiddenState, but its results go to the view's Jurisdiction callbacks;
     * only the token is sent, with no param.
     */
    public void inputOfficeInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context, false)
                .UserForbiddenState(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.JurisdictionInfoSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }
        });
    }
}
