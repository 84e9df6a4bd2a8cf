/*
 * Loads region lists for a SelectCityView: each public method sends a network request through
 * CommonAclient and hands the raw string reply, or a failure signal, to the view. getProvince and
 * getCity send the identical getProvinceCity(pid) call, so the pid alone decides what the server
 * returns. The two methods differ only in which success and failure callbacks receive the outcome.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.SelectCityView;

public class SelectCityPresenter extends BasePresenter<SelectCityView> {
    public SelectCityPresenter(SelectCityView view) {
        super(view);
    }

    /**
     * 获取省份
     */
    public void getProvince(Context context,String pid) {
        addSubscription(CommonAclient.getApiService(context,false).getProvinceCity(pid), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getProvinceSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getProvinceFailed();
            }
        });
    }

    /**
     * 获取城市
     */
    public void getCity(Context context,String pid) {
        // Same request as getProvince; only the callbacks that receive the result differ.
        addSubscription(CommonAclient.getApiService(context,false).getProvinceCity(pid), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCitySuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getCityFailed();
            }
        });
    }
}
