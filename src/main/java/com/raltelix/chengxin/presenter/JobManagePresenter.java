/*
 * Sends work-shift management requests for a JobManageView. Each public method builds one call on
 * the API service from CommonAclient, attaches the token read from SharedPreferencesManager plus
 * one id, and registers the call through addSubscription with a SubscriberCallBack. When the call
 * finishes, onSuccess hands the raw response string to the matching success method on mvpView, and
 * onError calls the matching failed method with no detail. Methods that act on one row also carry
 * a list position through the callback closure, so the view knows which row the reply belongs to;
 * the batch methods keyed by worktimeid carry none. No state is kept between calls.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobManageView;

public class JobManagePresenter extends BasePresenter<JobManageView> {
    public JobManagePresenter(JobManageView mvpView) {
        super(mvpView);
    }

    /**
     * Loads the people for one work time. The token is fetched when the call is made, so a token
     * stored after this presenter was created is still used.
     */
    public void getWorkingPeople(Context context, String worktimeid) {
        addSubscription(CommonAclient.getApiService(context, false).getWorkingPeople(SharedPreferencesManager.getToken(), worktimeid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.getWorkingPeopleSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getWorkingPeopleFailed();
                    }
                });
    }

    /**
     * Sends updateWorkState for a single userworkid. The position argument never goes to the
     * server; the callback captures it and returns it with the response, so the caller should pass
     * the index of the row the id came from.
     */
    public void confirmSignIn(Context context, String userworkid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), userworkid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.confirmSignInSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.confirmSignInFailed();
                    }
                });
    }

    /**
     * Follows the same flow as confirmSignIn but calls confirmWorkComplete. On failure the view
     * gets no position, so it cannot tell from this callback alone which row failed.
     */
    public void confirmComplete(Context context, String userworkid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).confirmWorkComplete(SharedPreferencesManager.getToken(), userworkid),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.confirmCompleteSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.confirmCompleteFailed();
                    }
                });
    }

    /**
     * Calls breakAnAppointment for one userworkid and returns the position to the view only on
     * success.
     */
    public void breakAnAppointment(Context context, String userworkid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).breakAnAppointment(SharedPreferencesManager.getToken(), userworkid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.breakAnAppointmentSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.breakAnAppointmentFailed();
                    }
                });
    }

    /**
     * Unlike its neighbours, this takes a userid rather than a userworkid and passes it unchanged
     * to reserveTalent. The position is returned on success.
     */
    public void reserveTalent(Context context, String userid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).reserveTalent(SharedPreferencesManager.getToken(), userid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.reserveTalentSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.reserveTalentFailed();
                    }
                });
    }

    /**
     * Overtime counterpart of confirmComplete, routed to confirmWorkOvertimeComplete with the same
     * handling of userworkid and position.
     */
    public void confirmWorkOverTimeCompleted(Context context, String userworkid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).confirmWorkOvertimeComplete(SharedPreferencesManager.getToken(), userworkid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.confirmWorkOverTimeCompletedSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.confirmWorkOverTimeCompletedFailed();
                    }
                });
    }


    /**
     * Batch form of sign-in: the whole worktimeid is sent to oneKeySignIn, so the success callback
     * carries only the response and no row index.
     */
    public void oneKeySignIn(Context context, String worktimeid) {
        addSubscription(CommonAclient.getApiService(context, false).oneKeySignIn(SharedPreferencesManager.getToken(), worktimeid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.oneKeySignInSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.oneKeySignInFailed();
                    }
                });
    }

    /**
     * Batch completion for a worktimeid through oneKeyWorkComplete. Like oneKeySignIn, it has no
     * position.
     */
    public void oneKeyComplete(Context context, String worktimeid) {
        addSubscription(CommonAclient.getApiService(context, false).oneKeyWorkComplete(SharedPreferencesManager.getToken(), worktimeid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.oneKeyCompleteSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.oneKeyCompleteFailed();
                    }
                });
    }

    /**
     * Batch reserve for a worktimeid through oneKeyReserve, reported through oneKeyReserveSuccess
     * or oneKeyReserveFailed.
     */
    public void oneKeyReserve(Context context, String worktimeid) {
        addSubscription(CommonAclient.getApiService(context, false).oneKeyReserve(SharedPreferencesManager.getToken(), worktimeid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.oneKeyReserveSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.oneKeyReserveFailed();
                    }
                });
    }

    /**
     * The request goes to agreeOrDisagree with only the token and userworkid, so no agree or
     * disagree flag is sent from here. The response and position go to problemOrderSuccess.
     */
    public void problemOrder(Context context, String userworkid, int position) {
        addSubscription(CommonAclient.getApiService(context, false).agreeOrDisagree(SharedPreferencesManager.getToken(), userworkid)
                , new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.problemOrderSuccess(response, position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.problemOrderFailed();
                    }
                });
    }
}
