/*
 * Loads the user's follow list page by page and cancels single follows for a MyFollowView. Both
 * methods send the token, read from SharedPreferencesManager at call time, together with their
 * argument. Each registers the request through addSubscription and reports back through its own
 * pair of success and failure methods on the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyFollowView;

public class MyFollowPresenter extends BasePresenter<MyFollowView> {

    public MyFollowPresenter(MyFollowView mvpView) {
        super(mvpView);
    }

    /**
     * page is forwarded to getMyFollow as a string exactly as given; no paging arithmetic happens
     * here.
     */
    public void getMyFollow(Context context, String page) {
        addSubscription(CommonAclient.getApiService(context,false)
                .getMyFollow(SharedPreferencesManager.getToken(),page),
                new SubscriberCallBack<String>(context,false) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.getMyFollowSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getMyFollowFailed();
                    }
                });
    }

    /**
     * Calls the service's followOperate with the item id. position must be final so the anonymous
     * callback can capture it and return it in cancelFollowSuccess, which lets the view update the
     * row that was acted on. The callback flag is true here and false in getMyFollow.
     */
    public void cancelFollow(Context context,String id, final int position) {
        addSubscription(CommonAclient.getApiService(context,false)
                .followOperate(SharedPreferencesManager.getToken(),id),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.cancelFollowSuccess(t,position);
                    }

                    @Override
                    protected void onError() {
                        mvpView.cancelFollowFailed();
                    }
                });
    }

}
