/*
 * Shows a paged list of TTBean rows for one order, whose id arrives as the "order_id" intent
 * extra. loadViewLayout reads that id and sends the first request. Pull-to-refresh goes back to
 * page 1 and load-more moves to the next page; each request body is passed through
 * RSAEncrypt.apiRequestEncrypt to the presenter. Results come back through the
 * FpKpDetailsOederView callbacks, which decrypt the data, append it to the shared list and then
 * build or refresh the adapter. The listeners and callbacks share the list and the page counter:
 * refresh empties the list before asking again, and a failed load steps page back.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.raltelix.chengxin.bean.TTBean;
import com.raltelix.chengxin.presenter.FpKpDetailsOederPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.view.FpKpDetailsOederView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FpKpDetailsOederActivity extends BaseMvpActivity<FpKpDetailsOederPresenter> implements FpKpDetailsOederView {

    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.linear_zanwu)
    LinearLayout linear_zanwu;

    /**
     * Page number sent with the next request. It starts at 1, refresh resets it to 1, load-more
     * raises it, and a failure lowers it again but never below 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Every row loaded since the last refresh. The adapter is built over this same list object, so
     * the list is changed in place and never replaced.
     */
    private List<TTBean> list = new ArrayList<>();
    private String order_id;

    @Override
    protected FpKpDetailsOederPresenter createPresenter() {
        return new FpKpDetailsOederPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpkpdo);
        ButterKnife.bind(this);
        // Must be read before request() runs, because request() puts it in the body. If the extra
        // is absent the value is null, and org.json's put drops a key whose value is null, so no
        // order_id is sent.
        order_id = getIntent().getStringExtra("order_id");
        request();
    }

    /**
     * Builds the body from the current order_id and page, with a fixed page size of 10, all sent
     * as strings. For example, after three load-mores page is 4, so the body carries page "4" and
     * limit "10". The presenter receives the encrypted JSON text, with this activity as the first
     * argument.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Invoice_getPinfoList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Builds the adapter over the shared list when the first non-empty page arrives, and only
     * refreshes it for later pages. The recycler therefore always shows the whole list
     * accumulated so far.
     */
    private void setadapter() {
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
            return;
        }
        // Each row binds four TTBean fields to four text views. The adapter keeps a reference to
        // list, which is why later pages need only notifyDataSetChanged.
        CommonAdapter<TTBean> adapter = new CommonAdapter<TTBean>(this, R.layout.item_fpho, list) {
            @Override
            protected void convert(ViewHolder holder, TTBean t, int position) {
                holder.setText(R.id.name, t.name);
                holder.setText(R.id.address, t.address);
                holder.setText(R.id.time, t.work_time);
                holder.setText(R.id.lssue_money, t.lssue_money);

            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Item taps are received but do nothing.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset comes before the request so the response appends to an empty list.
                // Notifying the adapter at once removes the old rows from the screen while the new
                // first page loads.
                page = 1;
                list.clear();
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so the body names the next page; the failure
                // callback undoes this.
                page++;
                request();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void Invoice_getInvoiceOrderListSuccess(String result) {
        // Both spinners stop first, whichever gesture started the request, so they stop even when
        // the code check below fails.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // Any code other than 200, or a missing data field, leaves the list, page and empty view
        // unchanged.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                // The anonymous TypeToken subclass carries the List<TTBean> element type, so Gson
                // builds TTBean objects rather than maps.
                List<TTBean> list1 = gson.fromJson(data, new TypeToken<List<TTBean>>() {
                }.getType());
                if (list1 != null) {
                    // The empty view is hidden first and shown again only if nothing has been
                    // loaded at all. For example, a refresh whose first page has 0 rows leaves
                    // list empty and shows it, while an empty third page after 20 rows keeps it
                    // hidden.
                    linear_zanwu.setVisibility(View.GONE);
                    if (list1.size() > 0) {
                        list.addAll(list1);
                        setadapter();
                    }
                    if (list.size() == 0) {
                        linear_zanwu.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void Invoice_getInvoiceOrderListFailed() {
        // On failure the spinners stop and page steps back so the same page is asked for again.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
