/*
 * Submits a shop password change for a ResetJFPswdView. Shop_editShopPassWord reads the saved
 * token when called, sends it with the caller's parameter string, and reports the raw response or
 * a detail-free failure to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ResetJFPswdView;

public class ResetJFPswdPresenter extends BasePresenter <ResetJFPswdView>{

    public ResetJFPswdPresenter(ResetJFPswdView resetJFPswdView) {
        super(resetJFPswdView);
    }

    public void Shop_editShopPassWord(Context context, String paramString) {
        // All password data must already be encoded in paramString; this method adds only the
        // token.
        addSubscription(CommonAclient.getApiService(context,false).Shop_editShopPassWord(SharedPreferencesManager.getToken(),paramString),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String results) {
                        mvpView.ResetJFPswdSuccess(results);
                    }

                    @Override
                    protected void onError() {
                        mvpView.ResetJFPswdFailed();
                    }
                });
    }
}
