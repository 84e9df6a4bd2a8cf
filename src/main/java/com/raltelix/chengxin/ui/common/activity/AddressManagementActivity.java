/*
 * Lists the user's saved addresses page by page, lets the user add or edit one, and, when opened
 * with a "type" extra, returns the tapped address to the caller. Each page request is a JSON body
 * with page and limit 10, encrypted by RSAEncrypt and sent through the presenter, which answers
 * through AddressManagemenSuccess or AddressManagemenFailed. The success path decrypts the data
 * field, appends the entries to the shared list, and creates the adapter on the first data or
 * notifies it afterwards. page and list are shared by onResume, pull-to-refresh, load-more and
 * both callbacks.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.raltelix.chengxin.bean.AMBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.AddressManagementPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.AddressManagementView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址管理
 */
public class AddressManagementActivity extends BaseMvpActivity<AddressManagementPresenter> implements AddressManagementView {

    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.linear_zhanwu)
    LinearLayout linear_zhanwu;

    /**
     * This 1-based page number is used for the next request; load-more increments it before
     * requesting, and a failed or non-200 load-more rolls it back.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * This is the adapter's backing list; items are appended across pages and cleared on refresh
     * and on resume.
     */
    private List<AMBean> list = new ArrayList<>();
    /**
     * Set from the "type" extra; while it is null, tapping a row does nothing and only the edit
     * button reacts.
     */
    private String type = "";


    @Override
    protected AddressManagementPresenter createPresenter() {
        return new AddressManagementPresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_am);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is what the row
        // click checks to decide whether the screen acts as a picker.
        type = getIntent().getStringExtra("type");


    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume shows addresses added or edited in
        // EditAddressActivity on return, and clearing first keeps the fresh page from being
        // appended to stale rows.
        page = 1;
        list.clear();
        if (recycler.getAdapter() != null) {
            // The adapter is notified right after the clear so the RecyclerView does not keep rows
            // for removed items while the request is in flight.
            recycler.getAdapter().notifyDataSetChanged();
        }
        request();
    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            // Both values are sent as strings, and the limit fixes the page size at 10.
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same true flag is passed to apiRequestDecrypt in the success callback.
        mvpPresenter.Shop_getShopAddressList(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
                // An empty page adds nothing to the list, and the callback still ends the
                // load-more spinner.
                page++;
                request();
            }
        });
    }

    @OnClick({R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                startActivity(new Intent(this, EditAddressActivity.class));
                break;

        }
    }

    private void adpter() {
        // The adapter holds the same list instance as the activity, so later addAll calls only
        // need notifyDataSetChanged.
        CommonAdapter adpter = new CommonAdapter<AMBean>(AddressManagementActivity.this, R.layout.item_am, list) {
            @Override
            protected void convert(ViewHolder holder, AMBean am, int position) {

                holder.setText(R.id.put_name, am.put_name + "");
                holder.setText(R.id.put_phone, am.put_phone + "");
                holder.setText(R.id.put_address_str, am.put_address_str + "");

                ImageView is_mo = holder.itemView.findViewById(R.id.is_mo);
                TextView bianji_tv = holder.itemView.findViewById(R.id.bianji_tv);
                LinearLayout linear = holder.itemView.findViewById(R.id.linear);

                // A value of "1" shows the marker and "2" hides it; any other value leaves the
                // visibility the recycled row last had.
                if (am.is_mo.equals("1")) {
                    is_mo.setVisibility(View.VISIBLE);
                }
                if (am.is_mo.equals("2")) {
                    is_mo.setVisibility(View.GONE);
                }
                bianji_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit screen receives put_id as a string, taken from the item at the
                        // position this row was bound at.
                        startActivity(new Intent(AddressManagementActivity.this, EditAddressActivity.class).putExtra("put_id", list.get(position).put_id + ""));
                    }
                });
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address goes back with result code 3011 only when the screen was
                        // opened with a type extra, and the caller has to match that code in its
                        // result handler.
                        if (type != null) {//返回所选地址
                            Intent data = new Intent();
                            data.putExtra("put_id", am.put_id);
                            data.putExtra("put_name", am.put_name);
                            data.putExtra("put_phone", am.put_phone);
                            data.putExtra("put_address_str", am.put_address_str);
                            setResult(3011, data);
                            finish();
                        }
                    }
                });


            }
        };
        recycler.setAdapter(adpter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void AddressManagemenSuccess(String str) {
        // Both spinners are stopped whichever gesture started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();

        CommonBean commonBean = gson.fromJson(str, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is itself an encrypted payload, and once decrypted it is parsed
                // as a JSON array of AMBean.
                String info = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                List<AMBean> postBeanList = gson.fromJson(info, new TypeToken<List<AMBean>>() {
                }.getType());

                if (postBeanList != null) {
                    // The placeholder is hidden and shown again only if the whole list is empty;
                    // for example, page 1 with 4 rows followed by an empty page 2 keeps it hidden.
                    linear_zhanwu.setVisibility(View.GONE);

                    if (postBeanList.size() > 0) {
                        list.addAll(postBeanList);
                        if (recycler.getAdapter() == null) {
                            adpter();
                        } else {
                            recycler.getAdapter().notifyDataSetChanged();
                        }
                    }
                    if (list.size() == 0) {//无地址时
                        linear_zhanwu.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (page > 1) {
            // A non-200 reply undoes the load-more increment so the same page is asked for next
            // time, and page 1 stays at 1.
            page--;
        }
    }

    @Override
    public void AddressManagemenFailed() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A transport failure is rolled back the same way: a failed page 3 leaves page at 2, so
        // the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

}
