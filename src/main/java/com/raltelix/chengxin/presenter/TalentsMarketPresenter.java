/*
 * Fetches talent-market work-type data for a TalentsMarketView using the stored token. The raw
 * reply, or a failure signal, is passed to the view.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.TalentsMarketView;

public class TalentsMarketPresenter  extends BasePresenter<TalentsMarketView> {
    public TalentsMarketPresenter(TalentsMarketView view) {
        super(view);
    }

    /**
     * 获取人才市场工种信息
     *
     * @param context
     */
    public void getTalentsMarketSort(Context context) {
        // The token is read fresh from SharedPreferencesManager on each call. The reply is
        // forwarded without parsing, so the view owns any decoding of the returned string.
        addSubscription(CommonAclient.getApiService(context,false).getTalentsMarketSort(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getTalentsMarketSortSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getTalentsMarketSortFailed();
            }
        });
    }


}
