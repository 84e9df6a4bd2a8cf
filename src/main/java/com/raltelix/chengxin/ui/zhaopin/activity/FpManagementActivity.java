/*
 * Lists TTBean entries page by page. Each row shows invoice_name, invoice_number and a marker
 * driven by is_mo, and FPHeaderActivity opens either to add an entry or to edit a tapped one.
 * Unlike the order details screen, this list reloads from page 1 in onResume rather than once at
 * creation, so coming back from FPHeaderActivity shows fresh data. Each request carries page and a
 * limit of 10 through RSAEncrypt to the presenter, and the success callback decrypts, appends and
 * rebinds.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.raltelix.chengxin.presenter.FpManagementPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.view.FpManagementView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FpManagementActivity extends BaseMvpActivity<FpManagementPresenter> implements FpManagementView {

    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;
    @BindView(R.id.linear_zanwu)
    LinearLayout linear_zanwu;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_tv)
    TextView add_tv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Current page. onResume and refresh reset it to 1, load-more raises it, and a failure steps
     * it back.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Accumulated rows. The item click handler also indexes this list, so each position on screen
     * maps directly to an entry here.
     */
    private List<TTBean> list = new ArrayList<>();

    @Override
    protected FpManagementPresenter createPresenter() {
        return new FpManagementPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpm);
        ButterKnife.bind(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show as well as on every return, which is why loadViewLayout sends no
        // request of its own. Clearing and notifying before the request keeps old rows from being
        // doubled when the new first page is appended.
        page = 1;
        list.clear();
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
        request();
    }

    @Override
    protected void bindViews() {

    }

    /**
     * Both buttons open FPHeaderActivity the same way, with flag 1, type "1" and no bean. A row
     * tap instead sends type "2" with that row's bean.
     */
    @OnClick({R.id.add_tv, R.id.setting_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
            case R.id.setting_tv:
                startActivity(new Intent(this, FPHeaderActivity.class).putExtra("flag", 1).putExtra("type", "1"));
                break;
        }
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
                // The same reset as onResume, triggered by the pull gesture.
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
                // Raised before request() so the body names the next page; the failure callback
                // lowers it again.
                page++;
                request();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    /**
     * Sends only page and limit, both as strings. For example, the second load-more after a reset
     * sends page "3" with limit "10".
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Invoice_getInvoiceList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    private void setadapter() {
        // A null adapter means this is the first call since the activity was created. Later calls
        // only notify, because the adapter holds this same list.
        boolean firstSet = recycler.getAdapter() == null;
        if (!firstSet) {
            recycler.getAdapter().notifyDataSetChanged();
            return;
        }
        CommonAdapter<TTBean> adapter = new CommonAdapter<TTBean>(this, R.layout.item_ttm, list) {
            @Override
            protected void convert(ViewHolder holder, TTBean t, int position) {
                // Concatenating with "" turns the field into a String, so a null name shows as the
                // text null.
                holder.setText(R.id.invoice_name, "" + t.invoice_name);
                TextView v = (TextView) holder.getConvertView().findViewById(R.id.invoice_number);
                v.setText("" + t.invoice_number);
                TextView t2 = (TextView) holder.getConvertView().findViewById(R.id.moren_tv);
                // Only the values "1" and "2" change the marker's visibility.
                if (t.is_mo.equals("1")) {
                    t2.setVisibility(View.GONE);
                }
                if (t.is_mo.equals("2")) {
                    t2.setVisibility(View.VISIBLE);

                }

                // An empty invoice_number hides its view and any other value shows it again. Both
                // branches are needed because row views are reused.
                if (t.invoice_number.equals("")) {
                    v.setVisibility(View.GONE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // this method runs again for every loaded page, so the click listener is attached only once
        if (firstSet) {
            recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // list.get(position) is cast to Serializable for the intent extra, so TTBean
                    // must implement Serializable or the tap throws ClassCastException.
                    startActivity(new Intent(FpManagementActivity.this, FPHeaderActivity.class).putExtra("bean", (Serializable) list.get(position)).putExtra("type", "2"));
                }
            }));
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


    @Override
    public void Invoice_getMyinvoiceLookupListSuccess(String result) {
        // Spinners stop before parsing, so they stop even when the response is rejected below.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // A non-200 code or missing data leaves list, page and empty view as they were.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                // The TypeToken subclass gives Gson the List<TTBean> element type so it builds
                // TTBean objects.
                List<TTBean> list1 = gson.fromJson(data, new TypeToken<List<TTBean>>() {
                }.getType());
                if (list1 != null) {
                    linear_zanwu.setVisibility(View.GONE);
                    if (list1.size() > 0) {
                        list.addAll(list1);
                    }
                    // Unlike the order details screen, setadapter runs even when the page is
                    // empty, so the first reply after onResume or refresh creates or notifies the
                    // adapter. For example, 0 rows on page 1 leaves list empty and the empty view
                    // shown. 0 rows on page 3 after 20 rows keeps the old rows, hides the empty
                    // view and leaves page at 3.
                    setadapter();
                    if (list.size() == 0) {
                        linear_zanwu.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void Invoice_getMyinvoiceLookupListFailed() {
        // The spinners stop, and a failed load-more steps page back.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }
}
