/*
 * Fetches homepage data and adds or removes subscribed labels for a HomepageVew, each through one
 * API call whose string result or failure is forwarded to the view. Every request passes the
 * literal "3" as its first argument, and none of them sends a token.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.HomepageVew;

public class JobSearchPresenter extends BasePresenter<HomepageVew> {
    public JobSearchPresenter(HomepageVew mvpView) {
        super(mvpView);
    }

    //获取推荐和分类数据
    public void getHomepage(Context context) {
        // getHomepage also passes "3". Its callback is built with true, while the two label calls
        // below build theirs with false.
        addSubscription(CommonAclient.getApiService(context, false).getHomepage("3"),
                new SubscriberCallBack<String>(context, true) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.getHomepageTop(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.getHomepageTopFailed();
                    }
                });
    }
    public void subscribeLable(Context context,String labelname) {
        // The label name is passed through as given. An empty or repeated name is not checked here
        // and goes to the server unchanged.
        addSubscription(CommonAclient.getApiService(context, false).subscribeLable("3",labelname),
                new SubscriberCallBack<String>(context, false) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.subscribeLableSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.subscribeLableFailed();
                    }
                });
    }
//    删除订阅标签
    public void deleteSubscribeLable(Context context,String labelname) {
        // Mirror of subscribeLable, sending the same "3" and label name to deleteSubscribeLable.
        addSubscription(CommonAclient.getApiService(context, false).deleteSubscribeLable("3",labelname),
                new SubscriberCallBack<String>(context, false) {
                    @Override
                    protected void onSuccess(String jsonString) {
                        mvpView.deleteSubscribeLableSuccess(jsonString);
                    }

                    @Override
                    protected void onError() {
                        mvpView.deleteSubscribeLableFailed();
                    }
                });
    }
}
