/*
 * Shows a paged, pull-to-refresh list of delivery records. processLogic sets up the adapter and
 * sends the first request. A refresh resets page to 1 and a load-more increments it, and both then
 * call request(), which encrypts a JSON query and passes it to the presenter. The presenter
 * answers through getPartTimeRecordSuccess or getPartTimeRecordFailed. On success the payload is
 * decrypted and parsed, and the rows either replace the list (page 1) or are appended to it. On an
 * error, page is stepped back so the next load-more asks for the same page again. The page field
 * is the only state that the listeners and callbacks share.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.raltelix.chengxin.adapter.DeliveryRecordAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PartTimeRecordBean;
import com.raltelix.chengxin.presenter.DeliveryRecordPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.DeliveryRecordView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryRecordActivity extends BaseMvpActivity<DeliveryRecordPresenter> implements DeliveryRecordView {
    @BindView(R.id.delivery_record_refresh)
    SmartRefreshLayout delivery_record_refresh;
    @BindView(R.id.delivery_record_titleBar)
    EasyTitleBar delivery_record_titleBar;
    @BindView(R.id.delivery_record_list)
    RecyclerView delivery_record_list;
    DeliveryRecordAdapter adapter;
    /**
     * 1-based page index; load-more raises it before the request goes out, so every error path
     * must lower it again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Holds only the most recently parsed page, not the full list; the adapter owns the
     * accumulated rows.
     */
    List<PartTimeRecordBean> partTimeRecordBeans;
    @Override
    protected DeliveryRecordPresenter createPresenter() {
        return new DeliveryRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_delivery_record);
        // Must run after setContentView, because binding looks the annotated views up in the
        // layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new DeliveryRecordAdapter();

        delivery_record_list.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass its scroll gestures to a
        // nested-scrolling parent.
        delivery_record_list.setNestedScrollingEnabled(false);
        delivery_record_list.setAdapter(adapter);

        // The initial load uses the field's starting value, page 1, so it replaces the empty
        // adapter contents.
        request();
    }

    /**
     * Sends page, limit and state as strings. A JSONException is only printed, and the request is
     * still sent with whatever fields were put before it.
     */
    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",String.valueOf(page));
            jsonObject.put("limit","10");
            jsonObject.put("state","6");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The encrypt flag here matches the one used to decrypt the reply in
        // getPartTimeRecordSuccess.
        mvpPresenter.getPartTimeRecord(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    protected void setListener() {
        delivery_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        delivery_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the whole list rather than append to it.
                page = 1;
                request();
            }
        });

        delivery_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 loaded, this sends page 3; if that call fails, page returns
                // to 2.
                page++;
                request();
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getPartTimeRecordSuccess(String data) {
        // Both indicators are finished whichever gesture started the request; finishing one that
        // is not active does nothing visible.
        delivery_record_refresh.finishLoadMore();
        delivery_record_refresh.finishRefresh();
        // The outer envelope is plain JSON; only its data field is encrypted, and code 200 marks
        // success.
        CommonBean commonBean = gson.fromJson(data,CommonBean.class);
        if (commonBean.getCode() == 200) {
            // A success with no payload is shown as an empty list that replaces the current one
            // on page 1 and adds nothing on a later page.
            if (commonBean.getData()!=null){
                String decryptData = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
                Logger.e("---投递记录--"+decryptData);
                // The TypeToken keeps the element type, which a plain List.class would lose to
                // erasure.
                partTimeRecordBeans = gson.fromJson(decryptData,new TypeToken<List<PartTimeRecordBean>>(){}.getType());
                // A null parse leaves the adapter untouched and does not roll page back, so the
                // next load-more moves past that page.
                if (partTimeRecordBeans != null) {
                    // page == 1 chooses replacing over appending, so a refresh reply discards the
                    // rows that were shown before it.
                    CommonUtil.setListData(adapter,page == 1,partTimeRecordBeans,9);
                }
            }else{
                CommonUtil.setListData(adapter,page == 1,new ArrayList<>(),9);
            }

        }else{
            // Example: a load-more that raised page from 2 to 3 and was rejected brings it back to
            // 2; page never drops below 1.
            if (page > 1) page--;
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getPartTimeRecordFailed() {
        // Network failures roll page back the same way server errors do, keeping page equal to the
        // last page loaded.
        if (page > 1) page--;
        ToastUtils.showToast("获取投递记录失败");
        delivery_record_refresh.finishLoadMore();
        delivery_record_refresh.finishRefresh();
    }


}
