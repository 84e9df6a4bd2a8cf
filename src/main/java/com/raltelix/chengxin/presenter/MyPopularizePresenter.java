/*
 * Supplies a MyPopularizeView with two independent results: a list filtered by a type string and a
 * separate info record. Each method reads the token when called and passes the request and a
 * callback to addSubscription. Each routes its outcome to its own success or failure method on the
 * view, so the two requests can be issued in any order.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyPopularizeView;

public class MyPopularizePresenter extends BasePresenter<MyPopularizeView>{

    public MyPopularizePresenter(MyPopularizeView mvpView) {
        super(mvpView);
    }

    /**
     * type is forwarded to getPopularizeList unchanged, with no checking here.
     */
    public void getPopularizeList(Context context,String type) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getPopularizeList(SharedPreferencesManager.getToken(),type),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyPopularizeSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyPopularizeFailed();
                    }
                });
    }

    /**
     * Calls the service's getPopularizeInfo. An error reaches the view as
     * getMyPopularizeInfoFailed with no cause attached.
     */
    public void getMyPopularizeInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getPopularizeInfo(SharedPreferencesManager.getToken()),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyPopularizeInfoSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyPopularizeInfoFailed();
                    }
                });
    }

}
