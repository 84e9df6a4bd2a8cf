/*
 * Shows a paged list of history records from the server, with pull-to-refresh and load-more, and
 * hands the tapped record to SeeHistoryActivity. Each request sends the current page and a fixed
 * limit, encrypted by RSAEncrypt, through the presenter. The presenter answers through
 * SHTInfoSuccess or SHTInfoFailed. Success decrypts the data and appends it to history_list, which
 * the adapter reads directly. Failure rolls the page counter back. The shared state is page and
 * history_list: refresh resets both, load-more advances page, and a tap indexes history_list by
 * row position.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.HistoryListBean;
import com.raltelix.chengxin.presenter.SHTPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.view.SHTInfoView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectHistoryTemplateActivity extends BaseMvpActivity<SHTPresenter> implements SHTInfoView {

    @BindView(R.id.office_info_titleBar)
    EasyTitleBar office_info_titleBar;
    @BindView(R.id.history_refresh)
    SmartRefreshLayout history_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * One-based page number sent with each request: load-more raises it before asking, refresh
     * sets it back to 1, and a failed request steps it back down.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages. The adapter is built over this same list object, so
     * it is changed in place with clear and addAll and never reassigned.
     */
    private List<HistoryListBean> history_list = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected SHTPresenter createPresenter() {
        return new SHTPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sht);
        ButterKnife.bind(this);
        // The first page is requested only after ButterKnife.bind, because the success callback
        // uses history_refresh and recycler.
        setHistory_list_request();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        office_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectHistoryTemplateActivity.this.finish();
            }
        });

        history_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1. The list is emptied and the adapter notified at
                // once, so the RecyclerView never shows rows that are no longer in the list.
                page = 1;
                history_list.clear();
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                setHistory_list_request();
            }
        });
        history_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; SHTInfoFailed undoes this if
                // the request fails.
                page++;
                setHistory_list_request();
            }
        });

    }

    public void setHistory_list_request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Page and limit go as strings, and every request asks for 10 rows.
            jsonObject.put("page", page + "");
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encrypted with the flag true, which matches the apiRequestDecrypt(..., true) call in
        // SHTInfoSuccess.
        mvpPresenter.Pub_getHistoryTemplateList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * The adapter is built over history_list on the first rows and only notified when more rows
     * arrive.
     */
    private void setadapter() {
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
            return;
        }
        CommonAdapter mAdapter = new CommonAdapter<HistoryListBean>(this, R.layout.item_sht, history_list) {
            @Override
            protected void convert(ViewHolder holder, HistoryListBean model, int position) {
                // Appending "" turns each field into a String, so a null field shows as the text
                // null.
                holder.setText(R.id.name, model.name + "");
                holder.setText(R.id.work_time_str, model.work_time_str + "");
                holder.setText(R.id.address_str, model.address_str + "");
            }
        };

        // The item click listener is attached only once, on the first bind
        boolean firstBind = recycler.getAdapter() == null;
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        if (firstBind) {
            recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes history_list directly, so the list order must match the
                    // adapter order. The record travels as a Serializable extra, and this screen
                    // then closes.
                    startActivity(new Intent(SelectHistoryTemplateActivity.this, SeeHistoryActivity.class)
                            .putExtra("historyList", (Serializable) history_list.get(position)));
                    finish();
                }
            }));
        }
    }

    @Override
    public void SHTInfoSuccess(String response) {
        // Both indicators are stopped whichever gesture started the request, and before any
        // parsing.
        history_refresh.finishRefresh();
        history_refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(response, CommonBean.class);
        // Only code 200 with non-null data changes the list. Any other code leaves the list and
        // adapter as they were.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String temp = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Type _type = new TypeToken<List<HistoryListBean>>() {
                }.getType();
                List<HistoryListBean> historyListBeans = gson.fromJson(temp, _type);
                // An empty or null page appends nothing and leaves the adapter alone. A non-empty
                // page is added after the rows already shown, then setadapter builds or notifies
                // the adapter.
                if (historyListBeans != null && historyListBeans.size() > 0) {
                    history_list.addAll(historyListBeans);
                    setadapter();
                }
            }
        }
    }

    @Override
    public void SHTInfoFailed() {
        history_refresh.finishRefresh();
        history_refresh.finishLoadMore();
        // Keeps page at 1 or more. For example, a load-more that moved page to 3 and then failed
        // puts it back to 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
