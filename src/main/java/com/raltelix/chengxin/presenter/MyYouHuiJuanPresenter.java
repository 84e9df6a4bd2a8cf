/*
 * Fetches a coupon list for a MyYouHuiJuanView through the service's Coupon_userCouponList,
 * sending the token read at call time and the given id. The raw response string goes to
 * Coupon_userCouponListSuccess, and a failure goes to Coupon_userCouponListFailed with no detail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyYouHuiJuanView;

public class MyYouHuiJuanPresenter extends BasePresenter<MyYouHuiJuanView> {

    public MyYouHuiJuanPresenter(MyYouHuiJuanView mvpView) {
        super(mvpView);
    }

    /**
     * The parameter named id is forwarded unchanged as the second service argument, and the
     * callback flag is false.
     */
    public void Coupon_userCouponList(Context context, String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Coupon_userCouponList(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.Coupon_userCouponListSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Coupon_userCouponListFailed();
                    }
                });
    }

}
