/*
 * Fetches the personal job list: the stored token and a request string built by the caller go to
 * getPersonalOfficeList, and the raw reply or a failure is passed to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PersonalOfficeListView;

public class PersonalOfficeListPresenter extends BasePresenter<PersonalOfficeListView> {

    /**
     * BasePresenter stores this view as mvpView for the callbacks.
     */
    public PersonalOfficeListPresenter(PersonalOfficeListView personalOfficeListView) {
        super(personalOfficeListView);
    }

    /**
     * Builds its SubscriberCallBack with false and forwards the reply string unparsed to
     * getPersonalOfficeListSuccess.
     */
    public void getPersonalOfficeList(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).getPersonalOfficeList(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getPersonalOfficeListSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getPersonalOfficeListFailed();
            }
        });
    }
}
