/*
 * Searches the points-shop goods by name and shows the results two per row, with paged loading. A
 * search tap stores the trimmed keyword and resets page to 1. Pull-to-refresh reuses the stored
 * keyword from page 1, and load-more moves to the next page. Each request sends keyword, page and
 * a fixed limit through the presenter, which answers through GoodsListSuccess or GoodsListFailed.
 * The shared page field tells setListData whether the result is the first page.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GoodListBean;
import com.raltelix.chengxin.presenter.SearchShopListPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SearchShopListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城搜索: goods whose name contains the keyword, in the shop's grid rows.
 */
public class SearchShopActivity extends BaseMvpActivity<SearchShopListPresenter> implements SearchShopListView {
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ShopAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Page of the request most recently sent, starting at 1; it is advanced before a load-more
     * request and stepped back when that request fails.
     */
    private int page = 1;
    /**
     * Last submitted search text. Refresh and load-more reuse it, so editing the box without
     * tapping search changes nothing.
     */
    private String keyword = "";

    @Override
    protected SearchShopListPresenter createPresenter() {
        return new SearchShopListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        adapter = new ShopAdapter();
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void request() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, so these string values
        // do not reach the catch; the JSON is encrypted before it goes to the presenter.
        try {
            jsonObject.put("commodity_name", keyword);
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shop_searchGoodsList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                request();
            }
        });
    }

    @OnClick({R.id.back, R.id.search_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        hintKbTwo();
        if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
            ToastUtils.showToast("请输入商品名称");
            return;
        }
        // Example: typing "  tea " stores keyword "tea" and requests page 1.
        keyword = search_et.getText().toString().trim();
        page = 1;
        request();
    }

    @Override
    public void GoodsListSuccess(String result) {
        // Both spinners are stopped on every response, whichever gesture started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // goods stays null when the response carries no data and is then replaced by an empty
            // list, so setListData never receives null.
            List<GoodListBean> goods = null;
            if (commonBean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---商品搜索--" + decrypt);
                goods = gson.fromJson(decrypt, new TypeToken<List<GoodListBean>>() {
                }.getType());
            }
            CommonUtil.setListData(adapter, page == 1, goods == null ? new ArrayList<>() : goods, 9);
            // The empty notice is shown only for a first page; an empty later page, say page 3,
            // just adds nothing.
            if (page == 1 && (goods == null || goods.isEmpty())) {
                ToastUtils.showToast("暂无相关商品");
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void GoodsListFailed() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Stepping back keeps page at the last page that loaded, so the next load-more asks for
        // the same page again: a failed page 3 leaves page at 2, and the next load-more retries 3.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("搜索商品失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    class ShopAdapter extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {

        public ShopAdapter() {
            super(R.layout.item_goodlist);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListBean item) {
            RoundedImageView logo = helper.itemView.findViewById(R.id.commodity_logo);
            ImageLoader.youhuijuanWith(mContext, item.commodity_logo, logo);
            helper.setText(R.id.commodity_name, item.commodity_name);
            helper.setText(R.id.commodity_volume, "已兑" + item.commodity_volume + "件");
            // commodity_money_type picks the price parts: "1" shows points only, "2" shows money
            // only, and any other value, null included, shows both joined by 积分+. For "1", points
            // is true and money is false, so the cell shows the integral with 积分 and blanks the
            // money and 元.
            boolean points = !"2".equals(item.commodity_money_type);
            boolean money = !"1".equals(item.commodity_money_type);
            // Hidden parts are set to empty text rather than skipped, because a recycled holder
            // still shows the previous item's values.
            helper.setText(R.id.commodity_integral, points ? item.commodity_integral : "");
            helper.setText(R.id.jf, points ? (money ? "积分+" : "积分") : "");
            helper.setText(R.id.commodity_money, money ? item.commodity_money + "" : "");
            helper.setText(R.id.jg, money ? "元" : "");
            // The listener is replaced on every bind, so it captures the item now shown in this
            // recycled cell.
            helper.itemView.findViewById(R.id.linear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("goods_id", item.goods_id + ""));
                }
            });
        }
    }
}
