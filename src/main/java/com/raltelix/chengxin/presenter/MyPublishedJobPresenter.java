/*
 * Lists the jobs the user has published, filtered by a type string, and fetches the QR code for a
 * single job, both for a MyPublishedJobView. Each call reads the token when invoked and registers
 * the request through addSubscription with a callback whose flag is false. The callback forwards
 * the raw string or a failure signal to the matching view method.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyPublishedJobView;

public class MyPublishedJobPresenter extends BasePresenter<MyPublishedJobView> {

    public MyPublishedJobPresenter(MyPublishedJobView mvpView) {
        super(mvpView);
    }
    /**
     * type is passed through unchanged, so an empty or unexpected value is sent as it is.
     */
    public void getMyPublishedList(Context context, String type) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getMyPublishedList(SharedPreferencesManager.getToken(),type),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getPublishedListSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getPublishedListFailed();
                    }
                });

    }
    /**
     * 获取二维码
     * */
    public void Home_getWorkQrcode(Context context, String id) {
        // id is sent as the second argument, and the response string is given to the view
        // unparsed.
        addSubscription(CommonAclient.getApiService(context,false).Home_getWorkQrcode(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.Home_getWorkQrcodeSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.Home_getWorkQrcodeFailed();
                    }
                });
    }

}
