/*
 * Serves the job-completion screen with four independent requests, each sending the stored token:
 * time limits, whether the history-template entry is shown, a page of history templates, and work
 * labels. Success results go to CompleteOfficeView as raw strings. The template-list request also
 * hands back the refresh layout, list and dialog the caller passed in, so the view can update them
 * once the response arrives.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.CompleteOfficeView;

public class CompleteOfficePresenter extends BasePresenter<CompleteOfficeView> {

    public CompleteOfficePresenter(CompleteOfficeView View) {
        super(View);
    }

    //  获取时间
    public void time_limit(Context context, String data) {
        // There is no onError override, so failures get only SubscriberCallBack's own handling and
        // no view method is called.
        addSubscription(CommonAclient.getApiService(context, false).time_limit(SharedPreferencesManager.getToken( ),data), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.timeLimitSuccess(data);
            }
        });
    }

    //  是否显示历史记录入口
    public void Pub_getHistoryTemplateShow(Context context) {
        // Success-only like time_limit; a failed request calls no view method.
        addSubscription(CommonAclient.getApiService(context, false).Pub_getHistoryTemplateShow(SharedPreferencesManager.getToken( )), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.Pub_getHistoryTemplateShowSuccess(data);
            }
        });
    }

    //  获取历史模板列表
    public void Pub_getHistoryTemplateList(Context context, String data, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, MyDialog builder) {
        addSubscription(CommonAclient.getApiService(context, false).Pub_getHistoryTemplateList(SharedPreferencesManager.getToken( ),data), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String str) {
                // The widgets given to this call are passed back unchanged, tying the result to
                // the views that started the request.
                mvpView.Pub_getHistoryTemplateListSuccess(str,refreshLayout,recyclerView,builder);
            }

            @Override
            protected void onError() {
                    // On failure only the refresh layout is passed back.
                    mvpView.Pub_getHistoryTemplateListFailed(refreshLayout);
            }
        });
    }

            // 获取页面标签
    public void Home_getWorkLabel(Context context) {
        // The callback is built with false as its second argument, unlike the other three requests
        // in this class.
        addSubscription(CommonAclient.getApiService(context, false).Home_getWorkLabel(SharedPreferencesManager.getToken( )), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String str) {
                mvpView.Home_getWorkLabelSuccess(str);
            }

            // Left empty, so a failed label request produces no view callback.
            @Override
            protected void onError() {

            }
        });
    }
}
