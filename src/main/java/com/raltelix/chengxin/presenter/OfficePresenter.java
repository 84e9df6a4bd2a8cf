/*
 * Loads the office data and a coupon display result for an OfficeView. Both requests carry the
 * token, read at call time, and go through addSubscription. getOffice reports both success and
 * failure to the view, while Coupon_getReceiveCouponShow reports only success and drops errors.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.OfficeView;

public class OfficePresenter extends BasePresenter<OfficeView> {

    public OfficePresenter(OfficeView mvpView) {
        super(mvpView);
    }

    /**
     * The callback flag is true here and false for the coupon request below.
     */
    public void getOffice(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getOffice(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getOfficeSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getOfficeFailed();
                    }
                });
    }

    /**
     * Uses the same service call and view method name as NewOfficePresenter, so both views receive
     * this result through User_getUserWithdrawalInfoInfoSuccess.
     */
    public void Coupon_getReceiveCouponShow(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Coupon_getReceiveCouponShow(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.User_getUserWithdrawalInfoInfoSuccess(t);
                    }

                    // Left empty, so a failed request leaves the view without any call.
                    @Override
                    protected void onError() {
                    }
                });
    }

}
