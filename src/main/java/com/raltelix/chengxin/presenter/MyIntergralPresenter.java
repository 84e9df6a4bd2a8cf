/*
 * Fetches data for a MyIntergralView through the service's Shoporder_getMyInfo call, sending the
 * stored token. On success the callback forwards the raw response string to MyIntergralSuccess; on
 * error it calls MyIntergralFailed with no detail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyIntergralView;

public class MyIntergralPresenter extends BasePresenter<MyIntergralView> {

    public MyIntergralPresenter(MyIntergralView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no argument besides the context and builds its callback with the flag set to true.
     */
    public void Shoporder_getMyInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Shoporder_getMyInfo(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.MyIntergralSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.MyIntergralFailed();
                    }
                });
    }

}
