/*
 * Fetches the service-point addresses for a city using the stored login token, and hands the raw
 * response string, or a failure signal, to AddressManagementView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.AddressManagementView;

public class AddressManagementPresenter extends BasePresenter<AddressManagementView> {

    public AddressManagementPresenter(AddressManagementView view) {
        super(view);
    }

    //  服务点获取地址
    public void Shop_getShopAddressList(Context context , String city_name){
        // city_name is passed through as given, and parsing the response is left to the view.
        addSubscription(CommonAclient.getApiService(context, false).Shop_getShopAddressList(SharedPreferencesManager.getToken( ),city_name), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                    mvpView.AddressManagemenSuccess(s);
            }

            @Override
            protected void onError() {
                    mvpView.AddressManagemenFailed();
            }
        });
    }

}
