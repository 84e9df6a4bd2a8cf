/*
 * Fetches one page of the common-questions list and passes the raw response string to CommonView,
 * or calls getRequestFailed on error.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.view.CommonView;

public class CommonPresenter extends BasePresenter<CommonView> {

    public CommonPresenter(CommonView commonView) {
        super(commonView);
    }

    //  常见问题
    public void getCommon(Context context, String page){
        // page is sent as a string with no login token; paging state is kept by the caller.
        addSubscription(CommonAclient.getApiService(context, false).common(page), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getRequestSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getRequestFailed();
            }
        });
    }
}
