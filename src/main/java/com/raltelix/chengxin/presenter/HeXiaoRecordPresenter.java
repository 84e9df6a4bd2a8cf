/*
 * Drives two coupon write-off requests for the HeXiaoRecordView, both keyed by a number string and
 * the stored token. Coupon_getWriteOffList fetches a record list and Coupon_confirmWriteOffNumber
 * submits a confirmation, and each hands the raw reply string to its own success callback on the
 * view. The presenter keeps no state between them, so it imposes no call order.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.HeXiaoRecordView;

public class HeXiaoRecordPresenter extends BasePresenter<HeXiaoRecordView> {
    public HeXiaoRecordPresenter(HeXiaoRecordView mvpView) {
        super(mvpView);
    }
    /**
     * A failure reaches the view through Coupon_getWriteOffListFailed, which carries no payload.
     */
    public void Coupon_getWriteOffList(Context context,String number){
        addSubscription(CommonAclient.getApiService(context,false).Coupon_getWriteOffList(SharedPreferencesManager.getToken(),number), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.Coupon_getWriteOffListSuccess(str1);
            }

            @Override
            protected void onError() {
                mvpView.Coupon_getWriteOffListFailed();
            }
        });
    }
    public void Coupon_confirmWriteOffNumber(Context context,String number){
        addSubscription(CommonAclient.getApiService(context,false).Coupon_confirmWriteOffNumber(SharedPreferencesManager.getToken(),number), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.Coupon_confirmWriteOffNumberSuccess(str1);
            }

            @Override
            protected void onError() {

            }
        });
    }
}
