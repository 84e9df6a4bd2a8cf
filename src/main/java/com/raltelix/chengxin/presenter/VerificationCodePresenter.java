/*
 * Requests the user's coupon info with the stored token and a param string, then forwards the
 * String response to Coupon_getUserCouponInfSouccess or signals failure through
 * Coupon_getUserCouponInfoFailed.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.VerificationCodeView;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeView> {
    public VerificationCodePresenter(VerificationCodeView mvpView) {
        super(mvpView);
    }

    public void Coupon_getUserCouponInfo(Context context, String param) {
        // The callback is created with false as its second argument. A failure reaches the view
        // with no error detail, so any message shown must come from the view itself.
        addSubscription(CommonAclient.getApiService(context, false)
                .Coupon_getUserCouponInfo(SharedPreferencesManager.getToken(), param),
                new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String model) {
                mvpView.Coupon_getUserCouponInfSouccess(model);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_getUserCouponInfoFailed();
            }
        });
    }
}
