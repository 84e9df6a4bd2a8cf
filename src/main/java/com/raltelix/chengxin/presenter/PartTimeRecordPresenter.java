/*
 * Backs the part-time record list. Each method sends the stored token, plus a request string built
 * by the caller where the endpoint takes one, and forwards the string reply to the view. Row-level
 * actions capture the row position, and sometimes an id or type, as final values and return them
 * with the success reply, so the view can update the right row without finding it again in the
 * response. Calls are tracked through addSubscription and have no required order. signIn and
 * cancelApply share the updateWorkState endpoint, so they differ only in map.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PartTimeRecordView;

public class PartTimeRecordPresenter extends BasePresenter<PartTimeRecordView> {

    /**
     * Hands the view to BasePresenter, where the callbacks reach it as mvpView.
     */
    public PartTimeRecordPresenter(PartTimeRecordView partTimeRecordView) {
        super(partTimeRecordView);
    }

    /**
     * Loads the record list. It builds its SubscriberCallBack with false, while every other method
     * in this class passes true.
     */
    public void getPartTimeRecord(Context context, String map) {

        addSubscription(CommonAclient.getApiService(context, false).getPartTimeRecord(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getPartTimeRecordSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getPartTimeRecordFailed();
            }
        });
    }

    /**
     * position is never sent to the server. It comes back with the reply, so the view can change
     * that row after signing in.
     */
    public void signIn(Context context, String map, final int position) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.signInSuccess(s, position);
            }

            @Override
            protected void onError() {

                mvpView.signInFailed();
            }
        });
    }

    /**
     * Goes to updateWorkState just as signIn does, so map must hold the cancel request. position
     * is echoed back on success for the row update.
     */
    public void cancelApply(Context context, String map, final int position) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.cancelApplySuccess(s, position);
            }

            @Override
            protected void onError() {

                mvpView.cancelApplyFailed();
            }
        });
    }

    /**
     * Sends only the token to UserForbiddenState. position and type are not part of the request
     * but are returned to JurisdictionInfoSuccess, so the view knows which row and which action
     * the permission check was for.
     */
    public void inputOfficeInfo(Context context, final int position, final int type) {

        addSubscription(CommonAclient.getApiService(context, false).UserForbiddenState(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.JurisdictionInfoSuccess(s, position, type);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }

        });
    }

    /**
     * Sends the delete request in map, then gives DelOrderToQzzSuccess the reply together with the
     * row position so the view can update that row.
     */
    public void DelOrderToQzz(Context context, String map, final int position) {
        addSubscription(CommonAclient.getApiService(context, false).DelOrderToQzz(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.DelOrderToQzzSuccess(s, position);
            }

            @Override
            protected void onError() {
                mvpView.DelOrderToQzzFailed();
            }
        });
    }

    /**
     * id stays on the client and is paired with the reply in ShoworderSuccess.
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

    /**
     * Reports only the reply string. No position is captured, so the view cannot tell from this
     * callback alone which row it belongs to.
     */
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
     * The two names are held by the callback rather than sent, and are returned with the reply for
     * display.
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
     * Passes map straight to end_early_money_ok with the current token and relays the outcome.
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
     * orderId is not sent in the request. It is returned with the reply, so the view can act on
     * that order after seeing the result.
     */
    public void showAdvanceOver(Context context, String map, final String orderId) {
        addSubscription(CommonAclient.getApiService(context, false).showAdvanceOver(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.showAdvanceOverSuccess(s, orderId);
            }

            @Override
            protected void onError() {
                mvpView.showAdvanceOverFailed();
            }
        });
    }

    /**
     * Relays the agreeEarlyEndWork reply to the view with no extra context.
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

    /**
     * Sends map to Tiqian_giveOpWork and pairs the reply with the row position on success.
     */
    public void Tiqian_giveOpWork(Context context, String map, final int position) {
        addSubscription(CommonAclient.getApiService(context, false).Tiqian_giveOpWork(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.Tiqian_giveOpWorkSuccess(s, position);
            }

            @Override
            protected void onError() {
                mvpView.Tiqian_giveOpWorkFailed();
            }
        });
    }
}
