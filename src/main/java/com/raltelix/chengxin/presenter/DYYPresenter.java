/*
 * Drives seven independent service requests for a DYYView, all built the same way. Each method
 * wraps a pair of view methods in a SubscriberCallBack and passes a request carrying the stored
 * token to addSubscription. The base class then delivers either the raw string body or an error to
 * that callback. No method calls another, and they share no state beyond the view and the base
 * class, so they can be called in any order. Some methods take extra arguments that are never sent
 * and are handed back to the view along with the response.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.bean.DYYBean;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.DYYView;

/**
 * @ClassName: DYYPresenter
 */
public class DYYPresenter extends BasePresenter<DYYView> {

    public DYYPresenter(DYYView mvpView) {
        super(mvpView);
    }

    /**
     * Success is reported through getOtherDetailsSuccess, not a method named after recruitment
     * details, so the view's handler must be looked up by that name.
     */
    public void getRecruitmentDetails(Context context,String param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.getOtherDetailsSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.getOtherDetailsFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).getRecruitmentDetails(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    /**
     * name is not part of the request. The callback captures it and returns it with the body to
     * getTaOrderLogSuccess, so the view gets back the value it supplied for this particular
     * request. It is declared final so the anonymous class can read it.
     */
    public void getTaOrderLog(Context context,String param,final String name){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.getTaOrderLogSuccess(body,name);
            }

            @Override
            protected void onError() {
                mvpView.getTaOrderLogFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).getTaOrderLog(SharedPreferencesManager.getToken(),param),subscriberCallBack);

    }

    //立即同意
    public void bad_agree(Context context,String param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.badAgreeSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.badAgreeFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).bad_agree(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    //开始工作/上班签到
    public void updateWorkState(Context context,String param){
        // This callback is built with true as its second argument, as is inputOfficeInfo's. The
        // other five methods here pass false. The view is answered through confirmSignInSuccess
        // and confirmSignInFailed.
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.confirmSignInSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.confirmSignInFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).updateWorkState(SharedPreferencesManager.getToken(),param),subscriberCallBack);

    }

    //在App查看处理原因
    public void showReasonToZpz(Context context,String param,final String flag){
        // flag is captured and passed back with the body to showReasonToZpzSuccess. It is never
        // sent to the server, so the view receives the flag it used for this call.
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.showReasonToZpzSuccess(body,flag);
            }

            @Override
            protected void onError() {
                mvpView.showReasonToZpzFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).showReasonToZpz(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    //我要完工
    public void work_ok(Context context,String param){
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,false) {
            @Override
            protected void onSuccess(String body) {
                mvpView.work_okSuccess(body);
            }

            @Override
            protected void onError() {
                mvpView.work_okFailed();
            }
        };
        addSubscription(CommonAclient.getApiService(context,false).work_ok(SharedPreferencesManager.getToken(),param),subscriberCallBack);
    }

    /**
     * position, flag and item are not sent, because the request carries only the token. They
     * return unchanged with the body, so a call with position 3 ends in
     * JurisdictionInfoSuccess(body, 3, flag, item). On error only JurisdictionInfoFailed runs, and
     * the three values are dropped.
     */
    public void inputOfficeInfo(Context context, final int position, final int flag,
                                final DYYBean.ListDTO item) {
        //首先判断是否禁用
        SubscriberCallBack<String> subscriberCallBack =new SubscriberCallBack<String>(context,true) {
            @Override
            protected void onSuccess(String body) {
                mvpView.JurisdictionInfoSuccess(body,position,flag,item);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }
        };
        // UserForbiddenState takes only the token, so its answer depends on the stored user, not
        // on which item triggered the check.
        addSubscription(CommonAclient.getApiService(context,false).UserForbiddenState(SharedPreferencesManager.getToken()),subscriberCallBack);
    }
}
