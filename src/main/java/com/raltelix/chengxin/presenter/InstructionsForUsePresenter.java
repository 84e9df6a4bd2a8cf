/*
 * Loads coupon content by id for the InstructionsForUseView. It sends the stored token and the id
 * through the API service and passes the raw reply string, or a failure, back to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.InstructionsForUseView;

public class InstructionsForUsePresenter extends BasePresenter<InstructionsForUseView> {
    public InstructionsForUsePresenter(InstructionsForUseView mvpView) {
        super(mvpView);
    }
    /**
     * The request is Coupon_getCouponContent, but the results arrive through the view's
     * Coupon_getCouponListSuccess and Coupon_getCouponListFailed callbacks.
     */
    public void Coupon_getCouponContent(Context context,String id){
        addSubscription(CommonAclient.getApiService(context,false).Coupon_getCouponContent(SharedPreferencesManager.getToken(),id), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.Coupon_getCouponListSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_getCouponListFailed();
            }
        });
    }
}
