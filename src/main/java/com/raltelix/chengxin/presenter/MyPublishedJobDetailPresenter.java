/*
 * Loads and deletes one published job by id for a MyPublishedJobDetailView. Both operations send
 * the token, read at call time, plus the id, and go through addSubscription with a callback whose
 * flag is true. They report to separate success and failure methods, so the view can tell a load
 * result from a delete result.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyPublishedJobDetailView;

public class MyPublishedJobDetailPresenter extends BasePresenter<MyPublishedJobDetailView> {

    public MyPublishedJobDetailPresenter(MyPublishedJobDetailView mvpView) {
        super(mvpView);
    }

    /**
     * The detail comes from the service's getOfficeDetail endpoint, and the raw response string
     * goes to the view.
     */
    public void getMyPublishedJobDetail(Context context,String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getOfficeDetail(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyPublishedJobDetailSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyPublishedJobDetailFailed();
                    }
                });
    }

    /**
     * The view is told only whether the delete succeeded or failed, along with the reply string;
     * what happens next is up to the view.
     */
    public void deleteMyPublishedJob(Context context,String id) {
        addSubscription(CommonAclient.getApiService(context,false)
                .deleteMyPublishedJob(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.deleteMyPublishedJobSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.deleteMyPublishedJobFailed();
                    }
                });
    }

}
