/*
 * Loads job-category lists for the publish flow. Both methods call the same getJobSort endpoint
 * with the stored token and a type_pid, and differ only in which view callbacks receive the
 * result, so the view can tell a first-level response from a second-level one.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.AllOfficeView;

public class AllOfficePresenter extends BasePresenter<AllOfficeView> {


    public AllOfficePresenter(AllOfficeView View){
        super(View);
    }

    // 获取发布兼职首页主题兼职分类
    public void getFirstSort(Context context, String type_pid){
        addSubscription(CommonAclient.getApiService(context, false).getJobSort(SharedPreferencesManager.getToken( ),type_pid), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getFirstSortSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getFirstSortFailed();
            }
        });
    }

    // 获取发布兼职二级分类
    public void getSecondSort(Context context, String type_pid){
        // Same request as getFirstSort; only the success and failure callbacks differ, which keeps
        // the two levels' results apart in the view.
        addSubscription(CommonAclient.getApiService(context, false).getJobSort(SharedPreferencesManager.getToken( ),type_pid), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getSecondSortSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getSecondSortFailed();
            }
        });
    }

}
