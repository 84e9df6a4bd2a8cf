/*
 * Wraps three token-authenticated requests for a WorkOvertimeView: starting overtime, fetching
 * overtime time and fetching member pay type. Each builds its call from
 * CommonAclient.getApiService and registers it through addSubscription with a SubscriberCallBack.
 * The String response goes to a paired success method on mvpView, and a failure goes to a failure
 * method that takes no argument. No state is kept between calls apart from the inherited view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.WorkOvertimeView;

public class WorkOvertimePresenter extends BasePresenter<WorkOvertimeView> {
    public WorkOvertimePresenter(WorkOvertimeView mvpView) {
        super(mvpView);
    }

    public void initiateWorkOvertime(Context context, String param) {
        // param goes to the API untouched, so its format is set entirely by the caller.
        addSubscription(CommonAclient.getApiService(context, false)
                .initiateWorkOvertime(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.initiateWorkOvertimeSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.initiateWorkOvertimeFailed();
            }
        });
    }

    public void getWorkOvertimeTime(Context context, String param) {
        addSubscription(CommonAclient.getApiService(context, false)
                .getWorkOvertimeTime(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getWorkOvertimeTimeSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getWorkOvertimeTimeFailed();
            }
        });
    }


    public void geiMemberPayType(Context context, String param) {
        // The name geiMemberPayType is used on the API and on both view callbacks, so a rename
        // must change all three together.
        addSubscription(CommonAclient.getApiService(context, false)
                .geiMemberPayType(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.geiMemberPayTypeSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.geiMemberPayTypeFailed();
            }
        });
    }
}
