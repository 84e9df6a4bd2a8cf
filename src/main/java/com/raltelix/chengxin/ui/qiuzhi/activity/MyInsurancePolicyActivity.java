/*
 * Lists QZMyInsurancePolicyBean entries page by page under a SmartRefreshLayout, using
 * MyInsurancePolicyPresenter for the requests. request() packs the current page and a fixed limit
 * into JSON and encrypts it with RSAEncrypt before the presenter gets it. The result arrives in
 * getMyInsurancePolicySuccess or getMyInsurancePolicyFailed. The success path decrypts the data
 * field into a list that either restarts or extends the adapter, depending on whether page is 1.
 * Every failure path steps page back by one, but never below 1, so a later load-more repeats the
 * page that failed.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.QZMyInsurancePolicyAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.QZMyInsurancePolicyBean;
import com.raltelix.chengxin.presenter.MyInsurancePolicyPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyInsurancePolicyView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInsurancePolicyActivity extends BaseMvpActivity<MyInsurancePolicyPresenter> implements MyInsurancePolicyView {
    @BindView(R.id.my_insurance_policy_titleBar)
    EasyTitleBar my_insurance_policy_titleBar;
    @BindView(R.id.my_insurance_policy_refresh)
    SmartRefreshLayout my_insurance_policy_refresh;
    @BindView(R.id.my_insurance_policy)
    RecyclerView my_insurance_policy;

    QZMyInsurancePolicyAdapter adapter;
    private List<QZMyInsurancePolicyBean> policyBeans;
    /**
     * This counter starts at 1. Refresh resets it, load-more raises it, and the failure paths
     * lower it.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    protected MyInsurancePolicyPresenter createPresenter() {
        return new MyInsurancePolicyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_insurance_policy);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is attached to the list before request() runs, so the first reply fills a
        // list that is already showing.
        adapter = new QZMyInsurancePolicyAdapter();
        my_insurance_policy.setLayoutManager(new LinearLayoutManager(this));
        my_insurance_policy.setNestedScrollingEnabled(false);
        my_insurance_policy.setAdapter(adapter);

        request();
    }

    @Override
    protected void setListener() {
        my_insurance_policy_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        my_insurance_policy_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        my_insurance_policy_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before request() reads it. If page 2 was the last page
                // shown, this asks for page 3.
                ++page;
                request();
            }
        });
    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            // Each request asks for 10 items, and page and limit are both sent as strings.
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getQZMyInsurancePolicy(MyInsurancePolicyActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    public void getMyInsurancePolicySuccess(String result) {
        // Both the refresh and the load-more indicators are ended, because the same callback
        // answers either gesture.
        my_insurance_policy_refresh.finishRefresh();
        my_insurance_policy_refresh.finishLoadMore();

        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // Only a 200 code reaches the list. A 200 code with null data changes nothing, and other
        // codes fall to the rollback below.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String follow = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--我的保单--" + follow);
                policyBeans = gson.fromJson(follow, new TypeToken<List<QZMyInsurancePolicyBean>>() {
                }.getType());

                // A null parse result leaves the adapter as it was. Otherwise, page 1 passes true
                // so that the list starts over.
                if (policyBeans != null)
                    CommonUtil.setListData(adapter, page == 1, policyBeans, 9);
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getMyInsurancePolicyFailed() {
        my_insurance_policy_refresh.finishRefresh();
        my_insurance_policy_refresh.finishLoadMore();
        // If a page-3 load fails, page returns to 2, so the next load-more asks for page 3 again.
        // A failed refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取我的保单列表失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
