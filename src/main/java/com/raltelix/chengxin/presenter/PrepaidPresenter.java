/*
 * Requests the member payment type for a prepaid flow and returns the reply to the view together
 * with the PublishOfficeInfoBean the caller supplied.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.bean.PublishOfficeInfoBean;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PrepaidVew;

public class PrepaidPresenter extends BasePresenter<PrepaidVew> {

    /**
     * The view becomes mvpView in BasePresenter.
     */
    public PrepaidPresenter(PrepaidVew prepaidVew) {
        super(prepaidVew);
    }

    /**
     * The bean is not sent. It is held by the callback and passed back with the reply, so the view
     * can continue with the same publish data once the payment type is known.
     */
    public void geiMemberPayType(Context context, String map, final PublishOfficeInfoBean bean) {
        addSubscription(CommonAclient.getApiService(context, false).geiMemberPayType(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.geiMemberPayTypeSuccess(s, bean);
            }

            @Override
            protected void onError() {
                mvpView.geiMemberPayTypeFailed();
            }
        });
    }
}
