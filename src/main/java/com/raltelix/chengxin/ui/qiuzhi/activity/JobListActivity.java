/*
 * Shows a paged list of job posts for the user whose id arrives in the intent extra "userId".
 * processLogic sets up the adapter and loads the first page. Pull-to-refresh resets the page to 1,
 * and load-more advances it. Each load goes through request(), which encrypts the paging
 * parameters and hands them to the presenter. The presenter answers through getJobListSuccess or
 * getJobListFailed, which stop both refresh indicators, decrypt and parse the returned list, and
 * either fill the adapter or roll the page counter back so that the failed page is asked for again
 * next time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.JobListAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.presenter.JobListPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JobListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 岗位列表
 * */
public class JobListActivity extends BaseMvpActivity<JobListPresenter> implements JobListView {

    @BindView(R.id.job_invite_titleBar)
    EasyTitleBar job_invite_titleBar;
    @BindView(R.id.job_invite_refresh)
    SmartRefreshLayout job_invite_refresh;
    @BindView(R.id.job_invite_list)
    RecyclerView job_invite_list;

    private Gson gson=new Gson();
    JobListAdapter adapter;
    /**
     * The page is 1-based and shared by the listeners and the callbacks. The listeners change it
     * before a request, and the callbacks undo the change when the request fails.
     */
    private int page=1;
    List<SearchResultBean> searchResultBeans;
    private String userId;

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The extra is read before anything else so that request() has it. If the extra is
        // missing, userId is null and JSONObject.put removes the user_id key instead of sending
        // it.
        userId=getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_job_invite);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        job_invite_titleBar.setTitle("岗位列表");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter=new JobListAdapter();
        job_invite_list.setLayoutManager(new LinearLayoutManager(this));
        job_invite_list.setNestedScrollingEnabled(false);
        job_invite_list.setAdapter(adapter);

        request();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {
        job_invite_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        job_invite_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 also makes the success callback treat the result as the
                // first page.
                page=1;
                request();
            }
        });
        job_invite_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request is sent. For example, on page 3 a load-more
                // asks for page 4, and if that fails the callback sets it back to 3.
                page++;
                request();
            }
        });

    }

    public void request(){
        JSONObject params=new JSONObject();
        try {
            params.put("page",String.valueOf(page));
            // Pages are 10 items long, and both numbers are sent as strings.
            params.put("limit","10");
            params.put("user_id",userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted before it reaches the presenter, which reports back
        // through the two JobListView callbacks below.
        mvpPresenter.getMyFollowOfficeList(this,RSAEncrypt.apiRequestEncrypt(params.toString(),true));
    }

    @Override
    public void getJobListSuccess(String data) {
        // Either gesture may have started this request, so both indicators are stopped.
        job_invite_refresh.finishRefresh();
        job_invite_refresh.finishLoadMore();
        CommonBean commonBean=gson.fromJson(data,CommonBean.class);
        if (commonBean.getCode() == 200) {
            // A 200 response with null data leaves the list as it was and keeps the advanced page
            // number.
            if (commonBean.getData() != null) {
                String strData = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                searchResultBeans = gson.fromJson(strData, new TypeToken<List<SearchResultBean>>() {
                }.getType());
                // The page == 1 flag tells setListData whether this result is the first page of
                // the list.
                CommonUtil.setListData(adapter, page == 1, searchResultBeans, 1);
            }
        }else {
            // The counter never drops below 1. A rejected first page stays at 1.
            if (page > 1) page--;
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getJobListFailed() {
        job_invite_refresh.finishRefresh();
        job_invite_refresh.finishLoadMore();
        if (page > 1) page--;
        ToastUtils.showToast("获取岗位列表失败");
    }
}
