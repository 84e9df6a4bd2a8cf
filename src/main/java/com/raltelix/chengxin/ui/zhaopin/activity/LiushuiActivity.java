/*
 * Shows a paged list of salary-flow records with a total amount above it, backed by
 * LiushuiPresenter. request() builds a page/limit JSON body, runs it through
 * RSAEncrypt.apiRequestEncrypt and hands it to the presenter, which answers through
 * getWithdrawRecordSuccess or getWithdrawRecordFailed. Pull-to-refresh resets the shared page
 * counter to 1 and load-more advances it. The callbacks stop both spinners and step the counter
 * back when a later page fails, so the next load-more asks for that same page again.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.LiushuiAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LiushuiBean;
import com.raltelix.chengxin.presenter.LiushuiPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.LiushuiView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiushuiActivity extends BaseMvpActivity<LiushuiPresenter> implements LiushuiView {
    @BindView(R.id.my_wallet_titleBar)
    EasyTitleBar my_wallet_titleBar;
    @BindView(R.id.withdraw_record_refresh)
    SmartRefreshLayout withdraw_record_refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_salary_money)
    TextView total_salary_money;

    LiushuiAdapter adapter;
    /**
     * 1-based page number sent with each request; the refresh and load-more listeners change it
     * before request() reads it, and the failure paths lower it again.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    protected LiushuiPresenter createPresenter() {
        return new LiushuiPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_liushui);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Issues the first request for the current page, which is 1 at startup.
        request();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new LiushuiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        my_wallet_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        withdraw_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, so the success callback passes true as
                // setListData's first-page flag.
                page = 1;
                request();

            }
        });
        withdraw_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request; if that page fails, the callbacks
                // step it back.
                page += 1;
                request();
            }
        });
    }


    @Override
    public void getWithdrawRecordSuccess(String result) {
        // Both spinners are stopped whatever the outcome, since this one callback answers both
        // refresh and load-more.
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // Only code 200 with non-null data touches the list; a 200 reply without data leaves the
        // list and the counter as they are.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is itself an encrypted string, so it must go through
                // apiRequestDecrypt before it can be parsed into LiushuiBean.
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--流水--" + data);
                LiushuiBean liushuiBean = gson.fromJson(data, LiushuiBean.class);
                if (liushuiBean != null) {
                    // The total is turned into text by string concatenation and is rewritten on
                    // every successful page.
                    total_salary_money.setText(liushuiBean.total_salary_money + "");
                    if (liushuiBean.list != null) {
                        CommonUtil.setListData(adapter, page == 1, liushuiBean.list, 9);
                    } else {
                        // A missing list is passed as an empty list, which clears page 1 and
                        // keeps the rows on a later page.
                        CommonUtil.setListData(adapter, page == 1, new ArrayList<>(), 9);
                    }

                } else {
                    // A null bean is handled the same way as a missing list.
                    CommonUtil.setListData(adapter, page == 1, new ArrayList<>(), 9);
                }

            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
            // A rejected request rolls the counter back, e.g. a failed load-more of page 3 leaves
            // page at 2; page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
        }
    }

    @Override
    public void getWithdrawRecordFailed() {
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Body example: page 2 gives {"page":"2","limit":"10"}, with both values sent as strings; the
     * catch only exists because put declares JSONException.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getSalaryFlowList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
