/*
 * Serves a StaffMemberView with two requests that carry the stored token: getWorkingPeople fetches
 * working-people data, and oneKeyReserve submits a one-key reservation. Both pass the caller's
 * request string unchanged. Each delivers the raw reply or a failure signal to its own callbacks,
 * so the view can tell the two results apart.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.StaffMemberView;

public class StaffMemberPresenter extends BasePresenter<StaffMemberView> {

    public StaffMemberPresenter(StaffMemberView view) {
        super(view);
    }

    public void getWorkingPeople(Context context, String request) {
        addSubscription(CommonAclient.getApiService(context,false).getWorkingPeople(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getWorkingPeopleSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getWorkingPeopleFailed();
            }
        });
    }

    //一键预约
    public void oneKeyReserve(Context context, String request) {
        // The request string is built by the caller; this method adds only the current token from
        // SharedPreferencesManager.
        addSubscription(CommonAclient.getApiService(context,false).oneKeyReserve(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.oneKeyReserveSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.oneKeyReserveFailed();
            }
        });
    }
}
