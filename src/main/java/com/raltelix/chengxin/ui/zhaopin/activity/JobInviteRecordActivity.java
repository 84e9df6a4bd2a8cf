/*
 * Lists the user's job invitation records page by page. processLogic attaches the adapter and
 * loads page 1. request turns the current page number and a page size of 10 into JSON, encrypts it
 * with RSAEncrypt and hands it to the presenter. Pull-to-refresh sets page back to 1, and
 * load-more raises it before calling request. The presenter answers through
 * getJobInviteRecordSuccess or getJobInviteRecordFailed; both end the refresh and load-more
 * animations, and on failure they lower page again. On success the decrypted list goes to
 * CommonUtil.setListData, with page == 1 passed as its first-page flag.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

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
import com.raltelix.chengxin.adapter.JobInviteRecordAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JobInviteRecordBean;
import com.raltelix.chengxin.presenter.JobInviteRecordPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JobInviteRecordView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInviteRecordActivity extends BaseMvpActivity<JobInviteRecordPresenter> implements JobInviteRecordView {

    @BindView(R.id.job_invite_record_titleBar)
    EasyTitleBar job_invite_record_titleBar;
    @BindView(R.id.job_invite_record_refresh)
    SmartRefreshLayout job_invite_record_refresh;
    @BindView(R.id.job_invite_record)
    RecyclerView job_invite_record;

    /**
     * One-based page of the last request; load-more raises it before requesting, and each failure
     * path lowers it back, never below 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private JobInviteRecordAdapter adapter;
    List<JobInviteRecordBean> inviteRecordBeans;

    @Override
    protected JobInviteRecordPresenter createPresenter() {
        return new JobInviteRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_job_invite_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new JobInviteRecordAdapter();
        job_invite_record.setLayoutManager(new LinearLayoutManager(this));
        job_invite_record.setNestedScrollingEnabled(false);
        job_invite_record.setAdapter(adapter);
        // The first request is sent only after the adapter is attached, so its result has
        // somewhere to go.
        request();
    }

    public void request() {
        JSONObject object = new JSONObject();
        try {
            // Both values go out as strings; for example, the second load-more after a fresh start
            // sends page "3" with limit "10".
            object.put("page", String.valueOf(page));
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getJobInviteRecord(this,
                RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    protected void setListener() {
        job_invite_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        job_invite_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        job_invite_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, at page 2 a load-more sets 3; if that request fails, page returns
                // to 2 and the next load-more asks for 3 again.
                page++;
                request();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getJobInviteRecordSuccess(String data) {
        // Both animations are ended on every answer because one callback serves refresh and
        // load-more alike.
        job_invite_record_refresh.finishLoadMore();
        job_invite_record_refresh.finishRefresh();

        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {//操作成功
            // A success code with no data still updates the list, passing an empty list that
            // clears page 1 and leaves the rows of earlier pages on a later page.
            if (null != commonBean.getData()) {
                String result = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---工作邀请记录--" + result);
                // Gson yields null for a JSON null, and in that case the adapter is left
                // unchanged.
                inviteRecordBeans = gson.fromJson(result, new TypeToken<List<JobInviteRecordBean>>() {
                }.getType());
                if (null != inviteRecordBeans)
                    CommonUtil.setListData(adapter, page == 1, inviteRecordBeans, 9);
            } else
                CommonUtil.setListData(adapter, page == 1, new ArrayList<JobInviteRecordBean>(), 9);
        } else {
            // Page 1 is never lowered, so a failed refresh retries page 1.
            if (page > 1)
                page--;
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getJobInviteRecordFailed() {
        job_invite_record_refresh.finishLoadMore();
        job_invite_record_refresh.finishRefresh();
        if (page > 1)
            page--;
        ToastUtils.showToast("获取工作邀请记录失败");
    }
}
