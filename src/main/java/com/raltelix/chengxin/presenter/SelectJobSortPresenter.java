/*
 * Fetches job categories at two levels for a SelectSortView. Both methods send the same getJobSort
 * request with the stored token and the given sort value. They differ only in whether the reply
 * goes to the first-level or the second-level callbacks, which lets the view keep the two lists
 * apart.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.SelectSortView;

public class SelectJobSortPresenter extends BasePresenter<SelectSortView> {

    public SelectJobSortPresenter(SelectSortView view) {
        super(view);
    }

    public void getFirstSort(Context context,String sort) {
        // The token is read from SharedPreferencesManager at call time, so each request carries
        // whatever token is stored when it is made.
        addSubscription(CommonAclient.getApiService(context,false).getJobSort(SharedPreferencesManager.getToken(), sort), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getFirstSortSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getFirstSortFailed();
            }
        });
    }

    public void getSecondSort(Context context,String sort) {
        addSubscription(CommonAclient.getApiService(context,false).getJobSort(SharedPreferencesManager.getToken(), sort), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getSecondSortSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getSecondSortFailed();
            }
        });
    }

}
