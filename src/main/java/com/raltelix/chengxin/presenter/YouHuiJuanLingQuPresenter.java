/*
 * Fetches a coupon list and sends a coupon receive request for a YouHuiJuanLingQuView. Both send
 * the stored token with a caller-built param and pass the String response, or a failure signal, to
 * mvpView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.YouHuiJuanLingQuView;

public class YouHuiJuanLingQuPresenter extends BasePresenter<YouHuiJuanLingQuView> {
    public YouHuiJuanLingQuPresenter(YouHuiJuanLingQuView mvpView) {
        super(mvpView);
    }

    public void Coupon_getCouponList(Context context, String param) {
        // The list request builds its callback with false as the second argument, while
        // Coupon_receiveCoupon below uses true, so the two calls differ in that callback setting.
        addSubscription(CommonAclient.getApiService(context, false)
                .Coupon_getCouponList(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String model) {
                mvpView.Coupon_getCouponListSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_getCouponListFailed();
            }
        });
    }

    public void Coupon_receiveCoupon(Context context, String param) {
        // param is forwarded untouched. Coupon_receiveCouponFailed gets no argument, so any cause
        // of the failure stays inside SubscriberCallBack.
        addSubscription(CommonAclient.getApiService(context, false)
                .Coupon_receiveCoupon(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String model) {
                mvpView.Coupon_receiveCouponSuccess(model);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_receiveCouponFailed();
            }
        });
    }

}
