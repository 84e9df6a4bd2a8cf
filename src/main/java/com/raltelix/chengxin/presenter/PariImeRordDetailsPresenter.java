/*
 * Connects the order-detail screen to the remote API. Each public method reads the stored token,
 * sends it with a request string built by the caller to one service endpoint, and hands the raw
 * string reply to a matching success or failed method on mvpView. Every call is registered through
 * addSubscription from BasePresenter, and the class declares no fields of its own, so the methods
 * are independent and can be called in any order. cancelApply and signIn both go to the
 * updateWorkState endpoint, so only the contents of map tell those two requests apart.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PariImeRordDetailsView;

public class PariImeRordDetailsPresenter extends BasePresenter<PariImeRordDetailsView> {

    /**
     * Passes the view up to BasePresenter, which keeps it as the mvpView that every callback below
     * reports to.
     */
    public PariImeRordDetailsPresenter(PariImeRordDetailsView PariImeRordDetailsView) {
        super(PariImeRordDetailsView);
    }

    /**
     * Forwards the reply string to the view unparsed. This is the only method in the class that
     * builds its SubscriberCallBack with false; every other method here passes true.
     */
    public void showOrderInfo(Context context, String map) {
        // SharedPreferencesManager.getToken() is read on each call rather than cached, so a token
        // stored after the presenter was created is still used.
        addSubscription(CommonAclient.getApiService(context, false).showOrderInfo(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.showOrderInfoSuccess(s);
            }

            @Override
            protected void onError() {

                mvpView.showOrderInfoFailed();
            }
        });
    }

    /**
     * Sends map to updateWorkState, the same endpoint signIn uses, so the caller must put the
     * cancel details in map.
     */
    public void cancelApply(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.cancelApplySuccess(s);
            }

            @Override
            protected void onError() {

                mvpView.cancelApplyFailed();
            }
        });
    }

    /**
     * Uses updateWorkState like cancelApply, so the sign-in action is defined only by what the
     * caller puts in map.
     */
    public void signIn(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.signInSuccess(s);
            }

            @Override
            protected void onError() {

                mvpView.signInFailed();
            }
        });
    }

    /**
     * id is not sent to the server. It is captured as final and returned with the reply, so the
     * view knows which order the response belongs to without parsing it.
     */
    public void Showorder(Context context, String map, final String id) {

        addSubscription(CommonAclient.getApiService(context, false).Showorder(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.ShoworderSuccess(s, id);
            }

            @Override
            protected void onError() {
                mvpView.ShoworderFailed();
            }
        });
    }

    public void Overtime_ok(Context context, String map) {

        addSubscription(CommonAclient.getApiService(context, false).Overtime_ok(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.Overtime_okSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.Overtime_okFailed();
            }

        });
    }

    /**
     * Neither name goes into the request. Both are held by the callback and passed back alongside
     * the reply, so the view can show them with the result.
     */
    public void showLeaveEarly(Context context, String map, final String finActorName, final String comeOrActorName) {
        addSubscription(CommonAclient.getApiService(context, false).showLeaveEarly(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.showLeaveEarlySuccess(s, finActorName, comeOrActorName);
            }

            @Override
            protected void onError() {
                mvpView.showLeaveEarlyFailed();
            }
        });
    }

    /**
     * Takes only the request string; the view gets the reply with no extra context.
     */
    public void end_early_money_ok(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).end_early_money_ok(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.end_early_money_okSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.end_early_money_okFailed();
            }
        });
    }

    /**
     * Unlike the list presenter's version, this one passes no order id back with the reply.
     */
    public void showAdvanceOver(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).showAdvanceOver(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.showAdvanceOverSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.showAdvanceOverFailed();
            }
        });
    }

    /**
     * Sends the caller's map unchanged and routes the outcome to agreeEarlyEndWorkSuccess or
     * agreeEarlyEndWorkFailed.
     */
    public void agreeEarlyEndWork(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).agreeEarlyEndWork(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.agreeEarlyEndWorkSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.agreeEarlyEndWorkFailed();
            }
        });
    }

}
