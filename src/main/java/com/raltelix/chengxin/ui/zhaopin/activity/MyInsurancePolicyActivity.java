/*
 * Shows policy records in a paged, pull-to-refresh list backed by MyInsurancePolicyPresenter.
 * request() encrypts a page/limit JSON body with RSAEncrypt.apiRequestEncrypt and passes it to the
 * presenter, whose result arrives in getMyInsurancePolicySuccess or getMyInsurancePolicyFailed.
 * The page counter is shared between the listeners, which move it before each request, and the
 * callbacks. The success callback decodes the reply into ZPMyInsurancePolicyBean rows and feeds
 * them to the adapter.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.raltelix.chengxin.adapter.ZPMyInsurancePolicyAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.ZPMyInsurancePolicyBean;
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

    ZPMyInsurancePolicyAdapter adapter;
    /**
     * Holds only the rows decoded from the most recent successful reply; each success overwrites
     * it.
     */
    private List<ZPMyInsurancePolicyBean> policyBeans;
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
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new ZPMyInsurancePolicyAdapter();
        my_insurance_policy.setLayoutManager(new LinearLayoutManager(this));
        my_insurance_policy.setNestedScrollingEnabled(false);
        my_insurance_policy.setAdapter(adapter);
        // The first request is made here, after the adapter is attached, so the reply has a list
        // to fill.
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which the success callback turns into setListData's
                // first-page flag.
                page = 1;
                request();
            }
        });
        my_insurance_policy_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; getMyInsurancePolicyFailed steps it back.
                page += 1;
                request();
            }
        });
    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are sent as strings, e.g. {"page":"1","limit":"10"}; the catch exists
            // because put declares JSONException.
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getZPMyInsurancePolicy(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    public void getMyInsurancePolicySuccess(String result) {
        my_insurance_policy_refresh.finishRefresh();
        my_insurance_policy_refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // Only code 200 with non-null data changes the list; a null decoded array leaves the
        // adapter untouched.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // Data arrives as an encrypted string; after apiRequestDecrypt it is parsed as a
                // JSON array, hence the TypeToken for List<ZPMyInsurancePolicyBean>.
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--我的保单--" + data);
                policyBeans = gson.fromJson(data, new TypeToken<List<ZPMyInsurancePolicyBean>>() {
                }.getType());
                if (policyBeans != null) {
                    CommonUtil.setListData(adapter, page == 1, policyBeans, 9);
                }

            }
        } else {
            // A non-200 reply only shows the server message and leaves page unchanged.
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getMyInsurancePolicyFailed() {
        my_insurance_policy_refresh.finishRefresh();
        my_insurance_policy_refresh.finishLoadMore();
        // Rolls back a failed load-more, e.g. page 4 back to 3, so the next load-more retries it;
        // page 1 stays at 1.
        if (page > 1) {
            page -= 1;
        }
        ToastUtils.showToast("获取我的保单列表失败");
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
