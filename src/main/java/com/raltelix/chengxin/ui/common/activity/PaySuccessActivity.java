/*
 * Shows a paged two-column grid of goods after payment, with views to close the screen, open
 * IntegralActivity or open the order list. processLogic loads page 1, pull-to-refresh resets to
 * page 1 and load-more advances the page; all three go through request, which sends an encrypted
 * JSON query to the presenter. The presenter answers through GoodsListSuccess or GoodsListFailed,
 * which stop the refresh indicators, append decrypted items to list and build the adapter on the
 * first non-empty page. page and list are the state these callbacks share, so a reset must change
 * both together.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GoodListBean;
import com.raltelix.chengxin.presenter.GoodsListPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.IntegralActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.GoodsListView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果页面
 */
public class PaySuccessActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListView{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One-based page number sent with each request; load-more raises it before the call and a
     * failed call lowers it again.
     */
    private int page=1;
    private Gson gson=new Gson();
    /**
     * Accumulates every page received since the last reset; the adapter draws from it, so it is
     * only appended to or cleared, never reassigned.
     */
    private List<GoodListBean> list=new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ps);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        page=1;
        list.clear();
        request();
    }
    /**
     * img only finishes this screen; the other two start a new activity without finishing this
     * one.
     */
    @OnClick({R.id.img, R.id.fanhui_tv, R.id.see_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui_tv:
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.img:
                finish();
                break;
            case R.id.see_order_tv:
                startActivity(new Intent(this, MyOrderListActivity.class));
                break;
        }
    }

    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            // type_id and limit are fixed; only page changes between calls, and every value is
            // sent as a string.
            jsonObject.put("type_id","0");
            jsonObject.put("page", String.valueOf(page));//当前页数
            jsonObject.put("limit", "10");//每页数量
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The JSON text is encrypted by RSAEncrypt with the flag true; the reply's data field is
        // decrypted with the same flag in GoodsListSuccess.
        mvpPresenter.Shop_getGoodsList(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Empties list, then notifies the adapter so the grid stops showing rows that are
                // no longer in it before the new page arrives.
                page=1;
                list.clear();
                if (recycler.getAdapter()!=null){
                    recycler.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, load-more sets page to 3 and requests
                // it; a failure sets it back to 2.
                page++;
                request();
            }
        });
    }

    /**
     * Builds the adapter and grid manager over the shared list once; later pages only notify it,
     * so the rows loaded so far stay in place.
     */
    private void setadapter(){
        CommonAdapter<GoodListBean> commonAdapter = new CommonAdapter<GoodListBean>(mContext,R.layout.item_goodlist,list) {
            @Override
            protected void convert(ViewHolder holder, GoodListBean item, int position) {
                // Rows are recycled, so convert runs again for each position it shows and the text
                // and listener below are set again for the current item.
                RoundedImageView logo=holder.itemView.findViewById(R.id.commodity_logo);
                ImageLoader.youhuijuanWith(mContext, item.commodity_logo, logo);//logo
                holder.setText(R.id.commodity_name, item.commodity_name);
                holder.setText(R.id.commodity_volume, "已兑"+item.commodity_volume+"件");
                TextView commodity_integral = holder.itemView.findViewById(R.id.commodity_integral);
                TextView jf = holder.itemView.findViewById(R.id.jf);
                TextView commodity_money = holder.itemView.findViewById(R.id.commodity_money);
                TextView jg = holder.itemView.findViewById(R.id.jg);
                LinearLayout linear = holder.itemView.findViewById(R.id.linear);
                // A new listener replaces the old one on each bind, so a recycled row opens the
                // goods it currently shows; goods_id is sent as a string extra.
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("goods_id",""+item.goods_id));
                    }
                });
                // commodity_money_type selects which price fields are filled. "1" fills the
                // integral pair and empties the money pair, "2" the reverse, and "3" fills both.
                // Any other value leaves both pairs untouched.
                if(item.commodity_money_type.equals("1")){
                    commodity_integral.setText(item.commodity_integral);
                    jf.setText("积分");
                    commodity_money.setText("");
                    jg.setText("");
                }
                if(item.commodity_money_type.equals("2")){
                    commodity_integral.setText("");
                    jf.setText("");
                    commodity_money.setText(item.commodity_money+"");
                    jg.setText("元");
                }
                if(item.commodity_money_type.equals("3")){
                    commodity_integral.setText(item.commodity_integral);
                    jf.setText("积分+");

                    commodity_money.setText(item.commodity_money+"");
                    jg.setText("元");
                }
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setAdapter(commonAdapter);
    }

    @Override
    public void GoodsListSuccess(String s) {
        // Both indicators are stopped whichever action started the request, since refresh and
        // load-more share this callback.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        // Any reply other than code 200 with non-null data is ignored, leaving list and page
        // unchanged.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
            List<GoodListBean> commonBeans = gson.fromJson(data, new TypeToken<List<GoodListBean>>()
            {}.getType());
            Logger.e("---shop_good_list--"+data);
            // An empty page adds nothing and does not lower page, so a later load-more asks for
            // the page after it.
            if (commonBeans!=null&&commonBeans.size()>0){
                list.addAll(commonBeans);
                // The adapter is created on the first non-empty page; after that a notify suffices
                // because the adapter was built over list.
                if (recycler.getAdapter()==null){
                    setadapter();
                }else{
                    recycler.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void GoodsListFailed() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Stepping back lets the next load-more retry the page that failed; page never drops below
        // 1.
        if (page>1){
            page--;
        }
    }



    @Override
    protected int getScreenMode() {
        return 2;
    }
}
