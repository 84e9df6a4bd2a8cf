/*
 * Fetches the signed-in user's info for a MineVew. getMyInfo builds the request from the API
 * service and the token stored in SharedPreferencesManager, then passes it with a callback to
 * addSubscription. The callback later hands the view either the raw response string or a bare
 * failure signal.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MineVew;

public class MinePresenter extends BasePresenter<MineVew> {

    public MinePresenter(MineVew mvpView) {
        super(mvpView);
    }

    public void getMyInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getMyInfo(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        // The response string is passed on unparsed, so reading its fields is left
                        // to the view.
                        mvpView.getMyInfoSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyInfoFailed();
                    }
                });
    }

}
