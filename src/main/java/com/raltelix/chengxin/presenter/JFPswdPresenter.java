/*
 * Sets a password value for the JFPswdView: Shop_setShopPassWord sends the stored token and the
 * given value through the API service. It reports the raw reply to JFPswdSuccess, or a failure to
 * JFPswdFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JFPswdView;

public class JFPswdPresenter extends BasePresenter<JFPswdView> {
    public JFPswdPresenter(JFPswdView mvpView) {
        super(mvpView);
    }
    /**
     * The value is passed through unchanged; nothing here hashes, trims or validates it.
     */
    public void Shop_setShopPassWord(Context context,String value){
        addSubscription(CommonAclient.getApiService(context,false).Shop_setShopPassWord(SharedPreferencesManager.getToken(),value), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.JFPswdSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.JFPswdFailed();
            }
        });
    }
}
