/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. Each
 * request sends the page, a fixed limit of 10 and state 2 as encrypted JSON through
 * MyWalletPresenter. The reply arrives in getWithdrawRecordSuccess or getWithdrawRecordFailed.
 * Both handlers share the page field: refresh resets it to 1, load-more raises it, a failure
 * lowers it again, and the success handler uses page == 1 to choose between replacing and
 * appending rows.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;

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
import com.raltelix.chengxin.adapter.WithdrawRecordAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.WalletBean;
import com.raltelix.chengxin.presenter.MyWalletPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyWalletView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRecordActivity extends BaseMvpActivity<MyWalletPresenter> implements MyWalletView {


    @BindView(R.id.withdraw_record_titleBar)
    EasyTitleBar withdraw_record_titleBar;
    @BindView(R.id.withdraw_record_refresh)
    SmartRefreshLayout withdraw_record_refresh;
    @BindView(R.id.withdraw_record_list)
    RecyclerView withdraw_record_list;

    WithdrawRecordAdapter adapter;
    /**
     * Page of the most recent request, counting from 1.
     */
    private int page=1;

    private Gson gson=new Gson();

    private WalletBean walletBeans;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new WithdrawRecordAdapter();
        withdraw_record_list.setLayoutManager(new LinearLayoutManager(this));
        withdraw_record_list.setNestedScrollingEnabled(false);
        withdraw_record_list.setAdapter(adapter);
        // The first load runs with page still at 1, so it fills the empty list.
        request();

    }

    @Override
    protected void setListener() {
        withdraw_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        withdraw_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();

            }
        });

        withdraw_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                request();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    public void request(){

        // Every value is put as a string. put only throws for a null key, so the catch can do no
        // more than log.
        JSONObject params = new JSONObject();

        try {
            params.put("page", page + "");
            params.put("limit", "10");
            params.put("state", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the encrypted string reaches the presenter, never the plain JSON.
        String data = RSAEncrypt.apiRequestEncrypt(params.toString(), true);
        mvpPresenter.getWithdrawRecord(this, data);

    }

    @Override
    public void getWithdrawRecordSuccess(String responseInfo) {
        // Both indicators are stopped on every reply, because the handler cannot tell whether a
        // refresh or a load-more sent the request.
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();

        CommonBean commonBean = gson.fromJson(responseInfo, CommonBean.class);
        // Only code 200 touches the list. A 200 reply with null data leaves the list as it is.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String dataStr = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--提现记录--" + dataStr);
                walletBeans = gson.fromJson(dataStr, WalletBean.class);
                if (walletBeans != null) {
                    if (walletBeans.getList() != null) {
                        // With page 1 the rows are replaced; any later page appends. For example,
                        // after two load-mores page is 3, so up to 10 new records are added below
                        // those already shown. The 9 is passed to CommonUtil unchanged.
                        CommonUtil.setListData(adapter, page == 1 ? true : false,
                                walletBeans.getList(), 9);
                    } else {
                        // A missing list is treated as an empty page: page 1 clears what is
                        // shown, a later page keeps it.
                        CommonUtil.setListData(adapter, page == 1,
                                new ArrayList(), 9);
                    }
                } else {
                    CommonUtil.setListData(adapter, page == 1,
                            new ArrayList(), 9);
                }
            }

        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getWithdrawRecordFailed() {
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();
        // Undoing the increment makes the next load-more ask for the same page again. A failed
        // page 3 drops page back to 2, and the next swipe requests 3. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取提现记录失败");

    }

    /**
     * No-op; this screen does not use this MyWalletView callback.
     */
    @Override
    public void getUserSetPassSuccess(String responseInfo) {

    }
}
