/*
 * Drives the part-time job detail screen. Each method sends the stored token and a request string
 * built by the caller to one endpoint, then relays the string reply to a success or failure method
 * on the view. cancelApply and officeApply send to different endpoints, updateWorkState and
 * officeApply, but report through the same pair of view callbacks. inputOfficeInfo sends only the
 * token, with no map.
 */
package com.raltelix.chengxin.presenter;

import android.content.Context;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.base.SubscriberCallBack;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.PartTimeDetailView;

public class PartTimeDetailPresenter extends BasePresenter<PartTimeDetailView> {

    /**
     * The view becomes mvpView in BasePresenter and receives every reply from these requests.
     */
    public PartTimeDetailPresenter(PartTimeDetailView partTimeDetailView) {
        super(partTimeDetailView);
    }

    /**
     * Fetches the detail for the job described in map and hands the unparsed reply to
     * getOfficeDetailSuccess.
     */
    public void getOfficeDetail(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).getOfficeDetail(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.getOfficeDetailSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.getOfficeDetailFailed();
            }
        });
    }

    /**
     * Shares the updateWorkState endpoint with other presenters, so the state change is set
     * entirely by map.
     */
    public void cancelApply(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).updateWorkState(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.officeApplySuccess(s);
            }

            @Override
            protected void onError() {

                mvpView.officeApplyFailed();
            }
        });
    }

    /**
     * Applies through the officeApply endpoint. Its outcome lands in the same view methods that
     * cancelApply uses.
     */
    public void officeApply(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).officeApply(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.officeApplySuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.officeApplyFailed();
            }
        });
    }

    /**
     * Sends map to followOperate. The follow or unfollow choice is carried only inside map.
     */
    public void followOperate(Context context, String map) {
        addSubscription(CommonAclient.getApiService(context, false).followOperate(SharedPreferencesManager.getToken(), map), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.followOperateSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.followOperateFailed();
            }
        });
    }
    /**
     * Queries UserForbiddenState with the token alone and passes the reply to
     * JurisdictionInfoSuccess or JurisdictionInfoFailed.
     */
    public void inputOfficeInfo(Context context) {
        addSubscription(CommonAclient.getApiService(context, false).UserForbiddenState(SharedPreferencesManager.getToken()), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String s) {
                mvpView.JurisdictionInfoSuccess(s);
            }

            @Override
            protected void onError() {
                mvpView.JurisdictionInfoFailed();
            }

        });
    }
}
