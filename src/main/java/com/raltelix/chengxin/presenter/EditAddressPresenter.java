/*
 * Adds, reads, edits and deletes shop addresses for an EditAddressView. Each of the four methods
 * builds a SubscriberCallBack that passes the raw body or the failure to its own pair of view
 * methods. It then registers the request, carrying the stored token and the caller's parameter
 * string, through addSubscription. Every callback here is built with true as its second argument.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.EditAddressView;

public class EditAddressPresenter extends BasePresenter<EditAddressView> {
    public EditAddressPresenter(EditAddressView mvpView) {
        super(mvpView);
    }
    /**
     * Creates an address from Param and reports the outcome through EditAddressSuccess or
     * EditAddressFailed.
     */
    public void Shop_addShopAddress(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.EditAddressSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.EditAddressFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Shop_addShopAddress(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }

    /**
     * Fetches one address's details. The body is handed to Shop_getAddressInfoSuccess without
     * being parsed.
     */
    public void Shop_getAddressInfo(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Shop_getAddressInfoSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Shop_getAddressInfoFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Shop_getAddressInfo(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }

    /**
     * Sends the edited address in Param. The outcome goes to the Shop_editShopAddress view
     * methods, not to EditAddressSuccess.
     */
    public void Shop_editShopAddress(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Shop_editShopAddressSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Shop_editShopAddressFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Shop_editShopAddress(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }

    /**
     * Deletion is answered through Shop_delShopSuccess and Shop_delShopFailed, whose names differ
     * from the service method's.
     */
    public void Shop_delShopAddress(Context context,String Param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.Shop_delShopSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.Shop_delShopFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).Shop_delShopAddress(SharedPreferencesManager.getToken(),Param),subscriberCallBack);
    }
}
