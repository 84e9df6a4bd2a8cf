/*
 * Shows a paged list of HeXiaoListBean records fetched through HeXiaoRecordPresenter. Every
 * onResume starts an auto-refresh. The refresh listener resets page to 1, empties the list and
 * calls request; load-more increments page and calls request. The success callback decrypts the
 * data field, appends the rows and refreshes or creates the adapter, showing kong_img when nothing
 * is listed. A failed load-more rolls page back so the same page is requested again.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.HeXiaoListBean;
import com.raltelix.chengxin.presenter.HeXiaoRecordPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.HeXiaoRecordView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeXiaoRecordActivity extends BaseMvpActivity<HeXiaoRecordPresenter> implements HeXiaoRecordView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.kong_img)
    ImageView kong_img;
    @BindView(R.id.youhuijuan_recycle)
    RecyclerView youhuijuan_recycle;
    @BindView(R.id.youhuijuan_refresh)
    SmartRefreshLayout youhuijuan_refresh;

    //分页
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * The adapter is built over this same list object, so rows are changed in place with clear and
     * addAll rather than by assigning a new list.
     */
    private List<HeXiaoListBean> list = new ArrayList<>();

    @Override
    protected HeXiaoRecordPresenter createPresenter() {
        return new HeXiaoRecordPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hexiaorecord);
        ButterKnife.bind(this);
        // onResume's autoRefresh loads page 1; a load here too would add its rows twice.
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, and returning from HexiaoPswdActivity reloads the
        // records from page 1.
        youhuijuan_refresh.autoRefresh();
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {

        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar's first right item opens the code-entry screen.
        youhuijuan_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HeXiaoRecordActivity.this, HexiaoPswdActivity.class));
            }
        });


        // 刷新和加载
        youhuijuan_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before the request removes the old rows at once, so the
                // reply's rows are appended to an empty list.
                list.clear();
                if (youhuijuan_recycle.getAdapter() != null) {
                    youhuijuan_recycle.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        youhuijuan_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; Coupon_getWriteOffListFailed lowers it
                // again if the call fails.
                page++;
                request();
            }
        });
    }

    /**
     * The adapter over the list is set for the first non-empty page and only refreshed for later
     * pages, so the scroll position stays.
     */
    private void setadapter() {
        if (youhuijuan_recycle.getAdapter() != null) {
            youhuijuan_recycle.getAdapter().notifyDataSetChanged();
            return;
        }
        CommonAdapter<HeXiaoListBean> wlAdapter = new CommonAdapter<HeXiaoListBean>(this,
                R.layout.item_hexiaorecord, list) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                   final HeXiaoListBean bean, final int position) {
                holder.setText(R.id.coupon_title, bean.coupon_title+"");
                holder.setText(R.id.writeoff_time, ""+bean.writeoff_time);
                holder.setText(R.id.user_name, bean.user_name+"");
                holder.setText(R.id.expire_time, bean.expire_time+"");
            }
        };
        youhuijuan_recycle.setAdapter(wlAdapter);
        // Reached only on the first call that has rows, so the layout manager is set once.
        youhuijuan_recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void Coupon_confirmWriteOffNumberSuccess(String response) {
    }

    @Override
    public void Coupon_getWriteOffListSuccess(String response) {
        // Both are finished because the same callback serves refresh and load-more.
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        CommonBean bean =gson.fromJson(response,CommonBean.class);
        if (bean.getCode()==200){
            // With code 200 but null data, neither the list nor kong_img changes.
            if (bean.getData()!=null){
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("---核销记录--"+data);
                List<HeXiaoListBean> list_temp = gson.fromJson(data,new TypeToken<List<HeXiaoListBean>>() {}.getType());
                if (list_temp!=null){
                    // kong_img is hidden first and shown again only if the whole list is still
                    // empty. An empty page after 20 rows leaves it hidden; an empty first page
                    // shows it.
                    kong_img.setVisibility(View.GONE);
                    if (list_temp.size()>0){
                        list.addAll(list_temp);
                        setadapter();
                    }
                    if (list.size()==0){
                        kong_img.setVisibility(View.VISIBLE);
                    }
                }else {
                    kong_img.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // On a non-200 reply page is not rolled back, unlike in the failure callback.
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Coupon_getWriteOffListFailed() {
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        // page 1 is never lowered. A failed load of page 3 sets page back to 2, so the next
        // load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
    }

    private void request() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("page", String.valueOf(page));
            // page and limit are sent as strings, 10 rows per page.
            obj.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_getWriteOffList(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), true));
    }
}
