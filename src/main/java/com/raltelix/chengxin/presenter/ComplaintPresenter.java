/*
 * Submits an appeal or feedback with the stored token and reports the raw response or a failure to
 * ComplaintView.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.ComplaintView;

public class ComplaintPresenter extends BasePresenter<ComplaintView>{

    public ComplaintPresenter(ComplaintView complaintView) {
        super(complaintView);
    }

    //提交申诉/反馈
    public void complaint(Context context, String data){
        // Unlike most presenters here, the callback is built with false as its second argument.
        addSubscription(CommonAclient.getApiService(context, false).complaint(SharedPreferencesManager.getToken( ),data), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                // This data is the server response and shadows the submitted data of the same
                // name.
                mvpView.complaintSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.complaintFailed();
            }
        });
    }

}
