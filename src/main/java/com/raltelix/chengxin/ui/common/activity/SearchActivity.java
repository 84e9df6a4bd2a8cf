/*
 * Searches job listings. It starts with hot keywords from SearchPresenter and a local history from
 * RecordsDaijinjuanDao; choosing a word hides the history panel and shows paged results. Result
 * pages of 10 come from SearchResultPresenter's Home_index, using the keyword and the static city
 * and coordinates in LocationUtil. Refresh resets to page 1 and load-more moves forward one page;
 * a failed load steps the page back. After a successful apply, page 1 is reloaded.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.HistorySearchAdapter;
import com.raltelix.chengxin.adapter.SearchResultAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.inter.HistorySearchDeleteListener;
import com.raltelix.chengxin.inter.OnItemClickListener;
import com.raltelix.chengxin.presenter.SearchPresenter;
import com.raltelix.chengxin.presenter.SearchResultPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecordsDaijinjuanDao;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SearchResultView;
import com.raltelix.chengxin.view.SearchVew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索职位: hot words and local history, then Home/homeindex with work_name in the current city.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchVew, SearchResultView, HistorySearchDeleteListener, OnItemClickListener {
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.history_layout)
    LinearLayout history_layout;
    @BindView(R.id.hot_labels)
    LabelsView hot_labels;
    @BindView(R.id.history_list)
    RecyclerView history_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.result_list)
    RecyclerView result_list;

    /**
     * A second presenter for result paging and applying; it reports through this activity as
     * SearchResultView.
     */
    private SearchResultPresenter resultPresenter;
    private SearchResultAdapter resultAdapter;
    private HistorySearchAdapter historyAdapter;
    private RecordsDaijinjuanDao dao;
    /**
     * Filled once from the store in bindViews and read by the item-click and delete callbacks.
     */
    private List<String> histories = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * The word the result pages are requested for; set only by search.
     */
    private String keyword = "";
    /**
     * One-based page index of the last request; Home_indexFailed adjusts it and Home_indexSuccess
     * reads it.
     */
    private int page = 1;

    @Override
    protected SearchPresenter createPresenter() {
        // Both presenters get this activity as their view, so both are built where the main one
        // is.
        resultPresenter = new SearchResultPresenter(this);
        return new SearchPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        dao = new RecordsDaijinjuanDao(this);
    }

    @Override
    protected void bindViews() {
        // Loads the saved words into the same list the adapter shows and the callbacks index into.
        histories.addAll(dao.getRecordsList());
        historyAdapter = new HistorySearchAdapter(this, histories, this, this);
        history_list.setLayoutManager(new LinearLayoutManager(this));
        history_list.setAdapter(historyAdapter);
        resultAdapter = new SearchResultAdapter(resultPresenter);
        result_list.setLayoutManager(new LinearLayoutManager(this));
        result_list.setAdapter(resultAdapter);
        // Results stay hidden until the first search.
        refresh.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Asks for hot keywords; the answer arrives in hotSearchSuccess.
        mvpPresenter.search(this);
    }

    @Override
    protected void setListener() {
        hot_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Tapping a hot label runs the same search as typing that word.
                search(data.toString());
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 with the current keyword.
                page = 1;
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; Home_indexFailed steps it back if the request
                // fails.
                page++;
                request();
            }
        });
    }

    @OnClick({R.id.back, R.id.search_tv, R.id.delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                // Whitespace-only input counts as empty.
                if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                search(search_et.getText().toString().trim());
                break;
            case R.id.delete_history:
                // Clears the stored history and shows an empty list.
                dao.deleteAllRecords();
                historyAdapter.updateHistoryData(new ArrayList<>());
                break;
        }
    }

    private void search(String word) {
        // Calls hintKbTwo, then puts the word in the edit box, the history store and the result
        // adapter before showing results.
        hintKbTwo();
        keyword = word;
        search_et.setText(word);
        dao.addRecords(word);
        historyAdapter.updateHistoryData(dao.getRecordsList());
        resultAdapter.setKeyword(word);
        // Swaps the history panel for the result list.
        history_layout.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        // Each new keyword starts again from page 1.
        page = 1;
        request();
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Page and limit are sent as strings; the limit is fixed at 10.
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
            // The city code and coordinates are the static values in LocationUtil at the time of
            // the call.
            jsonObject.put("city_code", LocationUtil.cityCode);
            jsonObject.put("work_name", keyword);
            jsonObject.put("user_longitude", LocationUtil.lng);
            jsonObject.put("user_latitude", LocationUtil.lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultPresenter.Home_index(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
    }

    @Override
    public void OnItemClick(int position) {
        // Looks up the tapped word in histories, the list loaded in bindViews.
        search(histories.get(position));
    }

    @Override
    public void onHistorySearchDelete(int position) {
        // Works on a copy of histories without the entry at the given position.
        List<String> rest = new ArrayList<>(histories);
        rest.remove(position);
        // The store is emptied and the remaining words are added back one by one.
        dao.deleteAllRecords();
        for (String s : rest) {
            dao.addRecords(s);
        }
        historyAdapter.updateHistoryData(rest);
    }

    @Override
    public void hotSearchSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200 && bean.getData() != null) {
            // Hot words come as an encrypted JSON string array; a null parse leaves the labels
            // unchanged.
            List<String> words = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), false), new TypeToken<List<String>>() {
            }.getType());
            if (words != null) {
                hot_labels.setLabels(words);
            }
        }
    }

    @Override
    public void hotSearchFailed() {
    }

    @Override
    public void Home_indexSuccess(String result) {
        // Both spinners are stopped, whether this reply came from a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            List<SearchResultBean> list = null;
            if (bean.getData() != null) {
                String json = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("---搜索结果--" + json);
                list = gson.fromJson(json, new TypeToken<List<SearchResultBean>>() {
                }.getType());
            }
            // A missing payload counts as an empty page; page == 1 tells the helper whether this
            // is the first page.
            CommonUtil.setListData(resultAdapter, page == 1, list == null ? new ArrayList<>() : list, 9);
            // The empty notice appears only for the first page, not when load-more finds nothing.
            if (page == 1 && (list == null || list.isEmpty())) {
                ToastUtils.showToast("暂无相关职位");
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Home_indexFailed() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Stepping back lets the next load-more ask for the same page again: a failed page 2
        // returns to 1, so the next attempt asks for 2.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("搜索失败");
    }

    @Override
    public void officeApplySuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("报名成功");
            // A successful apply reloads results from page 1 so the list reflects the new state.
            page = 1;
            request();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void officeApplyFailed() {
        ToastUtils.showToast("报名失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
