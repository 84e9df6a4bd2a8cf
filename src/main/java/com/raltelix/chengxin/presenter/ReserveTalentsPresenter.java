/*
 * Manages a ReserveTalentsView's reserve-talent list: one method loads it and another deletes an
 * entry. Both read the saved token when called and pass the caller's parameter string to the API
 * service. Each registers the request through addSubscription with a callback that forwards the
 * raw response string to the view, or calls a failure method with no details.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ReserveTalentsView;

public class ReserveTalentsPresenter extends BasePresenter <ReserveTalentsView>{

    public ReserveTalentsPresenter(ReserveTalentsView mvpView) {
        super(mvpView);
    }

    public void getReserveTalentList(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).getReserveTalentList(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String results) {
                mvpView.getReserveTalentsListSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.getReserveTalentsListFailed();
            }
        });
    }

    /**
     * Unlike the list load, the deletion builds its callback with true. No list position is passed
     * back, so the view gets only the raw response.
     */
    public void deleteReserveTalent(Context context, String paramString) {
        addSubscription(CommonAclient.getApiService(context,false).deleteReserveTalent(SharedPreferencesManager.getToken(),
                paramString), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String results) {
                mvpView.deleteReserveTalentsSuccess(results);
            }

            @Override
            protected void onError() {
                mvpView.deleteReserveTalentsFailed();
            }
        });
    }
}
