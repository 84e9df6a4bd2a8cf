/*
 * Submits office information for an OfficeInfoView. inputOfficeInfo sends the token, read at call
 * time, with the data string and registers the request through addSubscription. Its callback
 * forwards the raw reply or a bare failure signal to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.OfficeInfoView;

public class OfficeInfoPresenter extends BasePresenter<OfficeInfoView> {

    public OfficeInfoPresenter(OfficeInfoView mvpView) {
        super(mvpView);
    }


    /**
     * data goes out as one string exactly as given, with no checking or reshaping here, and the
     * callback flag is true.
     */
    public void inputOfficeInfo(Context context, String data) {
        addSubscription(CommonAclient.getApiService(context,false)
                .inputOfficeInfo(SharedPreferencesManager.getToken(),data),
                new SubscriberCallBack<String>(context,true) {
                    @Override
                    protected void onSuccess(String t) {
                        mvpView.inputOfficeInfoSuccess(t);
                    }

                    @Override
                    protected void onError() {
                        mvpView.inputOfficeInfoFailed();
                    }
                });
    }

}
