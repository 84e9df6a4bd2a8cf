/*
 * Serves a MyWalletView with the withdrawal record list and the result of getUserSetPass. Both
 * requests carry the token, read at call time, and go through addSubscription with a callback
 * whose flag is false. Only the withdrawal request reports failures to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyWalletView;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {

    public MyWalletPresenter(MyWalletView mvpView) {
        super(mvpView);
    }

    /**
     * type is forwarded to getWithdrawRecord unchanged.
     */
    public void getWithdrawRecord(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getWithdrawRecord(SharedPreferencesManager.getToken(),type),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getWithdrawRecordSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getWithdrawRecordFailed();
                    }
                });
    }

    /**
     * Only success reaches the view. On failure getUserSetPassSuccess is not called and the view
     * gets no callback at all.
     */
    public void getUserSetPass(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getUserSetPass(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getUserSetPassSuccess(t);
                    }

                    // Left empty, so a failed request produces no view call.
                    @Override
                    protected void onError() {
                    }
                });
    }

}
