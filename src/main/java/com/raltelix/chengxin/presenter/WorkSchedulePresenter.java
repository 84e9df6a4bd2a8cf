/*
 * Sends work-state changes and approvals for a WorkScheduleView. Four methods (signIn,
 * applyWorkComplete, applyLeaveEarly and applyWorkOverTimeComplete) all call the same
 * updateWorkState endpoint with the stored token and a caller-built param, and differ only in
 * which callbacks fire on mvpView. Two others, workOverTimeOperate and agreeOrDisagree, take an
 * int state that is never sent to the server; it is echoed back to the view so each response can
 * be matched to its action. getWorkSchedule loads the schedule itself.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.WorkScheduleView;

public class WorkSchedulePresenter extends BasePresenter<WorkScheduleView> {
    public WorkSchedulePresenter(WorkScheduleView mvpView) {
        super(mvpView);
    }

    public void getWorkSchedule( Context context, String param) {
        addSubscription(CommonAclient.getApiService(context, false)
                .getWorkSchedule(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.getWorkScheduleSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.getWorkScheduleFailed();
            }
        });
    }

    /**
     *上班
     */
    public void signIn( Context context, String param) {
        // Uses updateWorkState like the three apply methods below, so only param tells the server
        // which state change is meant. A wrong param passed here would still be reported through
        // signInSuccess.
        addSubscription(CommonAclient.getApiService(context, false)
                .updateWorkState(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.signInSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.signInFailed();
            }
        });
    }

    /**
     * 下班申请
     */
    public void applyWorkComplete(Context context, String param) {
        // Same endpoint as signIn; choosing this method changes only which view callbacks run,
        // here workCompleteSuccess and workCompleteFailed.
        addSubscription(CommonAclient.getApiService(context, false)
                .updateWorkState(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.workCompleteSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.workCompleteFailed();
            }
        });
    }


    /**
     * 早退申请
     */
    public void applyLeaveEarly(Context context, String param) {
        addSubscription(CommonAclient.getApiService(context, false)
                .updateWorkState(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.applyLeaveEarlySuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.applyLeaveEarlyFailed();
            }
        });
    }

    /**
     * 加班时间确认
     */
    public void workOverTimeOperate(Context context,
                                    String param,
                                    final int state) {
        // state is not sent to the server. The anonymous callback captures it as a final local and
        // returns it unchanged: calling with state 2 yields workOvertimeOperateSuccess(model, 2)
        // or workOvertimeOperateFailed(2). This lets the view match each response to the action
        // that caused it.
        addSubscription(CommonAclient.getApiService(context, false)
                .agreeOrDisagreeWorkOvertime(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.workOvertimeOperateSuccess(model,state);
            }

            @Override
            protected void onError() {
                mvpView.workOvertimeOperateFailed(state);
            }
        });
    }


    public void applyWorkOverTimeComplete(Context context, String param) {
        // Another updateWorkState request. If several of these overlap, each response goes to the
        // callback of the method that started it, not to a shared handler.
        addSubscription(CommonAclient.getApiService(context, false)
                .updateWorkState(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.applyWorkOverTimeCompleteSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.applyWorkOverTimeCompleteFailed();
            }
        });
    }

    /**
     * 同意或不同意，state 原样回传给视图
     */
    public void agreeOrDisagree(Context context,
                                    String param,
                                    final int state) {
        // Calls the agreeOrDisagree endpoint rather than agreeOrDisagreeWorkOvertime, but treats
        // state the same way workOverTimeOperate does.
        addSubscription(CommonAclient.getApiService(context, false)
                .agreeOrDisagree(SharedPreferencesManager.getToken(),param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.agreeOrDisagreeSuccess(model,state);
            }

            @Override
            protected void onError() {
                mvpView.agreeOrDisagreeFailed(state);
            }
        });
    }
}
