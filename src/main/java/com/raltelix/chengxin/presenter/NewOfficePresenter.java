/*
 * Drives a NewOfficeView with four independent requests: Home_index with a location,
 * Coupon_getReceiveCouponShow, officeApply with a type, and Home_getIndexType with an id. Each
 * reads the token at call time and hands its request and callback to addSubscription, and results
 * reach the view as raw strings. Only Home_index and officeApply report failures to the view. The
 * other two leave onError empty, so the view hears nothing when they fail.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.NewOfficeView;

public class NewOfficePresenter extends BasePresenter<NewOfficeView> {

    public NewOfficePresenter(NewOfficeView mvpView) {
        super(mvpView);
    }

    /**
     * location goes out as a single string exactly as the caller built it; nothing here reshapes
     * or checks it.
     */
    public void Home_index(Context context, String location) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Home_index(SharedPreferencesManager.getToken(),location),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.Home_indexSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Home_indexFailed();
                    }
                });
    }


    /**
     * The result is delivered through User_getUserWithdrawalInfoInfoSuccess, the same view method
     * OfficePresenter uses for this request.
     */
    public void Coupon_getReceiveCouponShow(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Coupon_getReceiveCouponShow(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.User_getUserWithdrawalInfoInfoSuccess(t);
                    }

                    @Override
                    protected void onError() {
                    }
                });
    }

    /**
     * Builds its callback with the flag set to true, unlike Home_index and
     * Coupon_getReceiveCouponShow, which pass false.
     */
    public void officeApply(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context,false)
                .officeApply(SharedPreferencesManager.getToken(),type),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.officeApplySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.officeApplyFailed();
                    }
                });
    }

    /**
     * The callback flag is true, and a failure ends in the empty onError below without any view
     * call.
     */
    public void Home_getIndexType(Context context,String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .Home_getIndexType(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.Home_getIndexTypeSuccess(t);
                    }

                    @Override
                    protected void onError() {
                    }
                });
    }

}
