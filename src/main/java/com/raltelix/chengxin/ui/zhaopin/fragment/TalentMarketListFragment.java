/*
 * Shows one category of the talent market as a paged list. newInstance stores the category and the
 * filter state as arguments; loadViewLayout reads them, bindViews attaches the adapter, and
 * processLogic sends the first request. Each request encrypts a JSON query of category, state,
 * time, page and limit and hands it to the presenter. The presenter's success or failure callback
 * ends the refresh gestures, decrypts the rows, and then replaces or appends them depending on the
 * page. The permission callback reads a row's call or chat status and, when a call is allowed,
 * opens a dialog with that row's number.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.TalentMarketListAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.bean.TalentMarketListBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.TalentsMarketListPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.TalentsMarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One talent-market category. state "1" lists all, "2" only those free on day time (seconds).
 */
public class TalentMarketListFragment extends BaseMvpFragment<TalentsMarketListPresenter> implements TalentsMarketListView {
    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;
    @BindView(R.id.recommend_office_list)
    RecyclerView recommend_office_list;

    /**
     * 1-based. Load-more raises it before the request, so it always names the page being fetched,
     * and a failed fetch lowers it again.
     */
    public int page = 1;
    public String state = "1";
    /**
     * Sent with every request; it stays 0 until refreshDate sets it.
     */
    public long time = 0;
    private int classify;
    private TalentMarketListAdapter adapter;
    private Gson gson = new Gson();

    /**
     * Arguments are kept when the system recreates the fragment, so classify and state survive.
     */
    public static TalentMarketListFragment newInstance(int classify, int state) {
        TalentMarketListFragment fragment = new TalentMarketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classify", classify);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TalentsMarketListPresenter createPresenter() {
        return new TalentsMarketListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Reads what newInstance stored, with defaults 0 and 1. state is kept as text because the
        // query sends strings, so 2 becomes "2".
        classify = getArguments().getInt("classify", 0);
        state = String.valueOf(getArguments().getInt("state", 1));
        return inflater.inflate(R.layout.fragment_recommend_office, container, false);
    }

    @Override
    protected void bindViews(View view) {
        adapter = new TalentMarketListAdapter(mvpPresenter);
        recommend_office_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommend_office_list.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        request();
    }

    /**
     * Switches the filter to state "2" for this and every later page, and resets page to 1 so the
     * reply replaces the rows.
     */
    public void refreshDate(long time) {
        this.time = time;
        state = "2";
        page = 1;
        request();
    }

    public void request() {
        // Before the presenter exists or after the fragment is detached, no request is sent.
        if (mvpPresenter == null || getActivity() == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("classify", String.valueOf(classify));
            object.put("state", state);
            object.put("time", String.valueOf(time));
            object.put("page", String.valueOf(page));
            // The server is asked for 10 rows per page.
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON is encrypted; the answer comes back through getTalentsMarketListSuccess
        // or getTalentsMarketListFailed.
        mvpPresenter.getTalentsMarketList(getActivity(), RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                request();
            }
        });
    }

    @Override
    public void getTalentsMarketListSuccess(String res) {
        // Both are called because the reply does not record which gesture started the request.
        recommend_office_refresh.finishRefresh();
        recommend_office_refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(res, CommonBean.class);
        if (bean.getCode() == 200) {
            List<TalentMarketListBean> list = null;
            if (bean.getData() != null) {
                // data is encrypted with the same helper and flag that request uses for
                // encryption.
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Logger.e("---人才市场列表--" + data);
                list = gson.fromJson(data, new TypeToken<List<TalentMarketListBean>>() {
                }.getType());
            }
            // A successful reply with no data becomes an empty list, so it clears the rows on page
            // 1 and adds nothing on later pages.
            CommonUtil.setListData(adapter, page == 1, list == null ? new ArrayList<>() : list, 9);
        } else {
            // Undoes the load-more step. If page was 3 and the reply fails, it goes back to 2, so
            // the next load-more asks for 3 again. It never goes below 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getTalentsMarketListFailed() {
        recommend_office_refresh.finishRefresh();
        recommend_office_refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取人才列表失败");
    }

    /**
     * choosePosition 0 is the phone button of row position, 1 the chat button.
     */
    @Override
    public void JurisdictionInfoSuccess(String res, int position, int choosePosition) {
        CommonBean bean = gson.fromJson(res, CommonBean.class);
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        Jurisdictionbean jurisdictionbean = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), true), Jurisdictionbean.class);
        // choosePosition picks which status field decides.
        String status = choosePosition == 0 ? jurisdictionbean.makecall_status : jurisdictionbean.chat_status;
        // Status "1" shows the server's message instead of acting.
        if ("1".equals(status)) {
            ToastUtils.showToast(jurisdictionbean.message + "");
        } else if (choosePosition == 0 && position >= 0 && position < adapter.getData().size()) {
            CallPhoneTipDialog dialog = new CallPhoneTipDialog(getActivity(), adapter.getData().get(position).getMobile(), true);
            // Both are set before show(), so only the dialog's own layout appears, without a frame
            // colour or title.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        }
    }

    @Override
    public void JurisdictionInfoFailed() {
    }
}
