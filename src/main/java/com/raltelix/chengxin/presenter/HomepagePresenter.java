/*
 * Serves the homepage screen: getHomepage loads the top content, while subscribeLable and
 * deleteSubscribeLable add or remove a label passed as content. Each call goes through the shared
 * API service and reports the raw reply string or a failure to the matching pair of HomepageVew
 * callbacks. Unlike the other presenters here, none of these calls reads a token from
 * SharedPreferencesManager.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.HomepageVew;

public class HomepagePresenter extends BasePresenter<HomepageVew> {
    public HomepagePresenter(HomepageVew mvpView) {
        super(mvpView);
    }
    public void getHomepage(Context context){
        // In all three requests the first argument is the fixed string "1", not a stored value.
        addSubscription(CommonAclient.getApiService(context,false).getHomepage("1"), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.getHomepageTop(str1);
            }

            @Override
            protected void onError() {   mvpView.getHomepageTopFailed();
            }
        });
    }
    public void subscribeLable(Context context, String content){
        // Label changes build their callback with false as the second argument, whereas
        // getHomepage passes true.
        addSubscription(CommonAclient.getApiService(context,false).subscribeLable("1",content), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.subscribeLableSuccess(str1);
            }

            @Override
            protected void onError() {   mvpView.subscribeLableFailed();
            }
        });
    }
    public void deleteSubscribeLable(Context context, String content){
        addSubscription(CommonAclient.getApiService(context,false).deleteSubscribeLable("1",content), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str1) {
                mvpView.deleteSubscribeLableSuccess(str1);
            }

            @Override
            protected void onError() {   mvpView.deleteSubscribeLableFailed();
            }
        });
    }
}
