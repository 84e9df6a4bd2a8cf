/*
 * Lists invoice orders page by page, with pull-to-refresh and load-more, and opens a detail screen
 * when a row is tapped. Each request sends the current page and a limit of 10 as RSA-encrypted
 * JSON through the presenter, which then calls back either the success or the failure method. The
 * state shared by these methods is page and list. A refresh resets page to 1 and clears list, a
 * load-more increments page, and a failure steps page back again. Rows from a successful reply are
 * appended to list, which the adapter reads directly, and linear_zanwu is made visible when list
 * is still empty after a parsed reply.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.raltelix.chengxin.bean.TTBean;
import com.raltelix.chengxin.presenter.FpHistotyPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.view.FpHistotyView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FpHistotyActivity extends BaseMvpActivity<FpHistotyPresenter> implements FpHistotyView {
    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.linear_zanwu)
    LinearLayout linear_zanwu;
    /**
     * One-based number of the page most recently requested; request sends it as a string.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * The adapter holds this same list, so appended rows appear after notifyDataSetChanged without
     * building a new adapter.
     */
    private List<TTBean> list = new ArrayList<>();

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected FpHistotyPresenter createPresenter() {
        return new FpHistotyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fph);
        ButterKnife.bind(this);
        page = 1;
        list.clear();
        request();
    }

    @OnClick(R.id.go_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_tv:
                startActivity(new Intent(this, FpApplicationActivity.class));
                break;
        }
    }

    private void setadapter() {

        // The adapter wraps list itself, not a copy; convert fills each row's creation time and
        // money from the TTBean at that position.
        CommonAdapter commonAdapter = new CommonAdapter<TTBean>(this, R.layout.item_fph, list) {
            @Override
            protected void convert(ViewHolder holder, TTBean item, int position) {
                holder.setText(R.id.create_time, item.create_time);
                holder.setText(R.id.money, item.money);
                ImageView status_img = holder.getConvertView().findViewById(R.id.status_img);
                // Status "1" and "2" each pick a background image; any other status leaves the
                // image view's background as it was.
                if (item.status.equals("1")) {
                    status_img.setBackgroundResource(R.mipmap.kaijuzhong);
                }
                if (item.status.equals("2")) {
                    status_img.setBackgroundResource(R.mipmap.yikaipiao);
                }
            }
        };
        recycler.setAdapter(commonAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Taps look up the row in list by position and pass its order_id to FpKpDetailsActivity as
        // a string extra; the concatenation with "" converts the field whatever its type.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String order_id = list.get(position).order_id + "";
                startActivity(new Intent(FpHistotyActivity.this, FpKpDetailsActivity.class).putExtra("order_id", order_id));
            }
        }));
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the visible rows at once, so
                // the adapter is never asked for positions that list no longer holds.
                page = 1;
                list.clear();
                // The adapter is still null if a refresh happens before any rows have arrived.
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed request decrements it again, e.g. page
                // 3 goes to 4 on load-more and back to 3 on failure, so the next load-more asks
                // for page 4 again.
                page++;
                request();
            }
        });
    }

    public void request() {
        JSONObject object = new JSONObject();
        try {

            object.put("page", String.valueOf(page));
            // Both values are sent as strings, and each page is capped at 10 rows.
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted before being handed to the presenter, which receives the
        // activity as well.
        mvpPresenter.Invoice_getInvoiceOrderList(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    public void Invoice_getInvoiceOrderListFailed() {
        // Both finish calls run because neither callback records whether a refresh or a load-more
        // started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Only pages above 1 are stepped back, so page never falls below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void Invoice_getInvoiceOrderListtSuccess(String data) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A code other than 200, null data or a null decrypted list changes nothing on screen
        // beyond stopping the refresh and load-more indicators.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String result = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                List<TTBean> newlist = gson.fromJson(result, new TypeToken<List<TTBean>>() {
                }.getType());
                if (newlist != null) {
                    linear_zanwu.setVisibility(View.GONE);
                    // The adapter is built when the first rows arrive and refreshed for later rows.
                    if (newlist.size() > 0) {
                        list.addAll(newlist);
                        if (recycler.getAdapter() == null) {
                            setadapter();
                        } else {
                            recycler.getAdapter().notifyDataSetChanged();
                        }
                    }
                    // Checked after appending, so an empty later page keeps the rows already
                    // shown. For example, a first page of 10 rows followed by an empty second page
                    // leaves 10 rows and keeps linear_zanwu hidden.
                    if(list.size()==0){
                        linear_zanwu.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
