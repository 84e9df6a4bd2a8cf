/*
 * Requests one page of insurance policies for a MyInsurancePolicyView from one of two endpoints,
 * getZPMyInsurancePolicy or getQZMyInsurancePolicy. Both methods use the same token lookup and
 * report to the same two view methods. The view therefore gets identical calls whichever list was
 * asked for, and it has to remember which one it requested.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyInsurancePolicyView;

public class MyInsurancePolicyPresenter extends BasePresenter<MyInsurancePolicyView> {

    public MyInsurancePolicyPresenter(MyInsurancePolicyView mvpView) {
        super(mvpView);
    }

    /**
     * The token is read when this method runs, and page is forwarded unchanged.
     */
    public void getZPMyInsurancePolicy(Context context, String page) {
        addSubscription(CommonAclient.getApiService(context,false).getZPMyInsurancePolicy(SharedPreferencesManager.getToken(),page),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyInsurancePolicySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyInsurancePolicyFailed();
                    }
                });
    }

    /**
     * Differs from getZPMyInsurancePolicy only in the service method called; success and failure
     * land on the same view methods.
     */
    public void getQZMyInsurancePolicy(Context context, String page) {
        addSubscription(CommonAclient.getApiService(context,false).getQZMyInsurancePolicy(SharedPreferencesManager.getToken(),page),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyInsurancePolicySuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyInsurancePolicyFailed();
                    }
                });
    }

}
