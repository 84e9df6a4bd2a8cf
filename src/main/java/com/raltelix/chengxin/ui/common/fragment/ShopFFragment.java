/*
 * Shows one goods category as a two-column grid with pull-to-refresh and load-more paging, and
 * ShopFragment creates one instance per tab. newInstance puts the category id into the arguments,
 * loadViewLayout copies it to state, and request sends it with the current page as an encrypted
 * body to GoodsListPresenter. The presenter answers through GoodsListSuccess or GoodsListFailed,
 * which stop the refresh indicators, decrypt and parse the returned items, and hand them to
 * CommonUtil.setListData, flagged as a first page only when page is 1. The page field is the
 * shared state: refresh resets it to 1, load-more raises it before asking, and a failure lowers it
 * again so the same page is asked for next time.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GoodListBean;
import com.raltelix.chengxin.presenter.GoodsListPresenter;
import com.raltelix.chengxin.ui.common.activity.ShopDetailActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.GoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//商城首页的tablayou里面的内容
public class ShopFFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodsListView {
    /**
     * Assigned by ShopFFragment_ViewBinding when onCreateView binds the view, together with
     * refresh below.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; through it the two bound fields can be
     * cleared again.
     */
    Unbinder unbinder;
    private Gson gson = new Gson();
    /**
     * Page number sent with each request, starting at 1; it is only ever set to 1, incremented, or
     * decremented while above 1, so it never drops below 1.
     */
    private int page = 1;
    private ShopAdapter adapter;
    /**
     * Category id taken from the "state" argument and sent to the server as type_id.
     */
    private String state;

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    /**
     * The fragment must be built through this factory, because loadViewLayout reads the "state"
     * argument and getArguments() would otherwise be null.
     */
    public static ShopFFragment newInstance(String state) {
        ShopFFragment fragment = new ShopFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//当键盘弹出使视图上移
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        state = getArguments().getString("state");
        return inflater.inflate(R.layout.shop_f_fragment, container, false);
    }

    @Override
    protected void bindViews(View view) {
        adapter = new ShopAdapter();
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        page = 1;
        request();
    }

    /**
     * Builds the body {"type_id": state, "page": page, "limit": "10"} with page and limit as
     * strings; after two load-mores on a fresh list, page is 3 and the body carries "3". The JSON
     * text is encrypted by RSAEncrypt.apiRequestEncrypt before it reaches the presenter.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type_id", state);
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shop_getGoodsList(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request so the body carries the next page; if that
                // request fails, GoodsListFailed or the non-200 branch of GoodsListSuccess lowers
                // it back.
                page++;
                request();
            }
        });
    }

    @Override
    public void GoodsListSuccess(String shoplistView) {
        // Both indicators are stopped before the code is checked, so neither stays spinning
        // whatever the server answers.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(shoplistView, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // Only the data field is encrypted; code and msg are read from the plain JSON
                // parsed just above.
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---订单列表--" + decrypt);
                List<GoodListBean> goodListBeans = gson.fromJson(decrypt, new TypeToken<List<GoodListBean>>() {
                }.getType());
                if (goodListBeans != null) {
                    // A null parse result skips this call, so the list stays as it was.
                    CommonUtil.setListData(adapter, page == 1, goodListBeans, 9);
                }
            } else {
                // A null data field is treated as a page that brought no items.
                CommonUtil.setListData(adapter, page == 1, new ArrayList(), 9);
            }
        } else {
            // On a non-200 code the page is stepped back, so a load-more that raised page from 2
            // to 3 returns it to 2 and the next load-more asks for 3 again; the first page is
            // never lowered.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void GoodsListFailed() {
        // A failure stops the indicators and steps back the page, and the current list is kept.
        if (page > 1) {
            page--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Binds each GoodListBean to one item_goodlist row: logo, name, exchanged count, a click that
     * opens the detail screen, and the price views.
     */
    class ShopAdapter extends BaseQuickAdapter<GoodListBean, BaseViewHolder> {

        public ShopAdapter() {
            super(R.layout.item_goodlist);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodListBean item) {
            RoundedImageView logo = helper.itemView.findViewById(R.id.commodity_logo);
            ImageLoader.youhuijuanWith(mContext, item.commodity_logo, logo);
            helper.setText(R.id.commodity_name, item.commodity_name);
            helper.setText(R.id.commodity_volume, "已兑" + item.commodity_volume + "件");
            TextView commodity_integral = helper.itemView.findViewById(R.id.commodity_integral);
            TextView jf = helper.itemView.findViewById(R.id.jf);
            TextView commodity_money = helper.itemView.findViewById(R.id.commodity_money);
            TextView jg = helper.itemView.findViewById(R.id.jg);
            LinearLayout linear = helper.itemView.findViewById(R.id.linear);
            // The listener is set again on every bind, so a recycled row opens the goods_id of the
            // item it now shows, passed as a string extra.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("goods_id", item.goods_id + ""));
                }
            });
            // commodity_money_type selects the price display: "1" shows points only, "2" shows
            // money only in 元, and "3" shows points followed by "积分+" and then money. Any other
            // value leaves these four views empty.
            commodity_integral.setText("");
            jf.setText("");
            commodity_money.setText("");
            jg.setText("");
            // Clearing first is needed because rows are recycled: a type "1" item drawn into a row
            // last used by a type "3" item would otherwise keep the old money text beside its
            // points.
            if (item.commodity_money_type.equals("1")) {
                commodity_integral.setText(item.commodity_integral);
                jf.setText("积分");
            }
            if (item.commodity_money_type.equals("2")) {
                commodity_money.setText(item.commodity_money + "");
                jg.setText("元");
            }
            if (item.commodity_money_type.equals("3")) {
                commodity_integral.setText(item.commodity_integral);
                jf.setText("积分+");
                commodity_money.setText(item.commodity_money + "");
                jg.setText("元");
            }
        }
    }
}
