/*
 * Shows a paged, pull-to-refresh list of job invitations and lets each row act on its invitation.
 * Loading follows the same pattern as the delivery records: refresh resets page to 1, load-more
 * increments it, request() sends an encrypted query, and the success or failure callback fills the
 * adapter or rolls page back. The adapter receives the presenter, so a row can start an operation
 * directly. Its outcome returns through jobInviteOperateSuccess or jobInviteOperateFailed with the
 * row position and the requested state. A successful operation updates only that row, without
 * reloading the list.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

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
import com.raltelix.chengxin.adapter.JobInviteAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.InviteRecordBean;
import com.raltelix.chengxin.presenter.JobInvitePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JobInviteView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInviteActivity extends BaseMvpActivity<JobInvitePresenter> implements JobInviteView {
    @BindView(R.id.job_invite_titleBar)
    EasyTitleBar job_invite_titleBar;
    @BindView(R.id.job_invite_refresh)
    SmartRefreshLayout job_invite_refresh;
    @BindView(R.id.job_invite_list)
    RecyclerView job_invite_list;
    JobInviteAdapter adapter;
    /**
     * 1-based page index that is shared by the listeners and both list callbacks; load-more raises
     * it before sending.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Only the most recent page's parse result; the adapter holds the accumulated rows.
     */
    List<InviteRecordBean> inviteRecordBeans;
    @Override
    protected JobInvitePresenter createPresenter() {
        return new JobInvitePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_job_invite);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter gets the presenter so that row actions can call it; their results come back
        // to this activity through the view interface.
        adapter = new JobInviteAdapter(mvpPresenter);

        job_invite_list.setLayoutManager(new LinearLayoutManager(this));
        job_invite_list.setNestedScrollingEnabled(false);
        job_invite_list.setAdapter(adapter);

        request();
    }

    @Override
    protected void setListener() {
        job_invite_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        job_invite_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                request();
            }
        });

        job_invite_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 loaded, so this asks for page 2; a failure brings page back to
                // 1.
                page++;
                request();
            }
        });
    }

    /**
     * Sends only page and limit. A JSONException is printed, and the request still goes out.
     */
    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getJobInviteList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getJobInviteSuccess(String data) {
        job_invite_refresh.finishLoadMore();
        // Both indicators are ended on every reply, whichever gesture started the request.
        job_invite_refresh.finishRefresh();
        CommonBean commonBean = gson.fromJson(data,CommonBean.class);
        if (commonBean.getCode() == 200) {
            // A success with no payload on the first page replaces the list with an empty one.
            if (commonBean.getData() != null) {
                String decryptData = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
                Logger.e("---工作邀请记录--"+decryptData);
                inviteRecordBeans = gson.fromJson(decryptData,new TypeToken<List<InviteRecordBean>>(){}.getType());
                // A null parse keeps the current rows and leaves page where it is.
                if (inviteRecordBeans != null) {
                    // page == 1 replaces the list; any later page is appended.
                    CommonUtil.setListData(adapter, page == 1, inviteRecordBeans, 9);
                }
            }else{
                CommonUtil.setListData(adapter,page == 1,new ArrayList<>(),9);
            }
        }else{
            // Undoing the load-more increment means the next load-more asks for the same page
            // again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getJobInviteFailed() {
        job_invite_refresh.finishLoadMore();
        job_invite_refresh.finishRefresh();
        // The rollback on network failure matches the rollback on a server error code.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取工作邀请列表失败");
    }

    @Override
    public void jobInviteOperateSuccess(String data, int position, int state) {
        // Only code 200 changes the row; any other code shows the server's message and leaves the
        // row as it was.
        CommonBean commonBean = gson.fromJson(data,CommonBean.class);
        if (commonBean.getCode() == 200) {
            // state == 1 and every other value choose different success messages.
            if (state == 1) {
                ToastUtils.showToast("工作邀请已接受");
            }else{
                ToastUtils.showToast("工作邀请已拒绝");
            }
            // position must still index the same row as when the action started; a refresh that
            // arrives in between could shift the rows or shorten the list.
            adapter.getData().get(position).setState(state);
            // Only this row is rebound, so the scroll position and all other rows stay as they
            // are.
            adapter.notifyItemChanged(position);

        }else{
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    /**
     * The row keeps its old state, and state only chooses which failure message is shown.
     */
    @Override
    public void jobInviteOperateFailed(int state) {
        if (state == 1) {
            ToastUtils.showToast("接受工作邀请失败");
        }else{
            ToastUtils.showToast("拒绝工作邀请失败");
        }
    }
}
