/*
 * Serves a TalentsMarketListView with the talent-market list and a check of the user's forbidden
 * state. The list request sends the caller's request string with the token. The state check sends
 * only the token and echoes two caller-supplied positions back to the view with the reply, so the
 * view can link the reply to the positions it supplied.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.TalentsMarketListView;

public class TalentsMarketListPresenter extends BasePresenter<TalentsMarketListView> {
    public TalentsMarketListPresenter(TalentsMarketListView view) {
        super(view);
    }

    /**
     * 获取人才市场列表信息
     *
     * @param context
     */
    public void getTalentsMarketList(Context context, String request) {
        addSubscription(CommonAclient.getApiService(context,false).getTalentsMarketList(SharedPreferencesManager.getToken(),request), new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String data) {
                mvpView.getTalentsMarketListSuccess(data);
            }

            @Override
            protected void onError() {
                mvpView.getTalentsMarketListFailed();
            }
        });
    }

    //获取用户禁用状态
    public void inputOfficeInfo(Context context,int position,int choosePosition) {
        // position and choosePosition are captured by the anonymous callback and are not sent to
        // the server. They return unchanged in JurisdictionInfoSuccess; on failure they are
        // dropped.
        addSubscription(CommonAclient.getApiService(context,false).UserForbiddenState(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String data) {
                mvpView.JurisdictionInfoSuccess(data, position,choosePosition);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }
        });
    }

}
