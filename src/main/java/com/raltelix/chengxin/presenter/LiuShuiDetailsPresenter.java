/*
 * Requests salary details and an Excel download link for a given time on behalf of a
 * LiushuiDetaisView. Both calls send the stored token with the caller's time string unchanged, so
 * any format rule for that string is enforced by the server, not here. Each result reaches the
 * view as a raw string or as a failed callback.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;

public class LiuShuiDetailsPresenter extends BasePresenter<LiushuiDetaisView> {
    public LiuShuiDetailsPresenter(LiushuiDetaisView mvpView) {
        super(mvpView);
    }

    //    根据时间获取详情数据
    public void Tiqian_getSalaryDetails(Context context, String time) {
        // The success callback is Tiqian_getSalaryDetailSuccess, with singular Detail, while the
        // failure callback uses the plural Details.
        addSubscription(CommonAclient.getApiService(context, false).Tiqian_getSalaryDetails(SharedPreferencesManager.getToken(), time),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.Tiqian_getSalaryDetailSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Tiqian_getSalaryDetailsFailed();
                    }
                });
    }

    //    获取excel下载链接
    public void Tiqian_getExcelUrl(Context context, String time) {
        // The link comes back inside the raw response; parsing it out is left to
        // Tiqian_getExcelUrlSuccess.
        addSubscription(CommonAclient.getApiService(context, false).Tiqian_getExcelUrl(SharedPreferencesManager.getToken(), time),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.Tiqian_getExcelUrlSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Tiqian_getExcelUrlFailed();
                    }
                });
    }

}
