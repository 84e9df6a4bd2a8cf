/*
 * Loads contact details from the server and shows them as an HTML explanation text, a two-column
 * grid of customer service entries and a one-column list of hotlines. processLogic only starts the
 * presenter request. The views are filled in getRequestSuccess, which receives the raw JSON reply,
 * so both lists stay empty until a reply with code 200 arrives. A failed request, or a reply with
 * another code, only shows a toast.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.ConsumerHotlineAdapter;
import com.raltelix.chengxin.adapter.CustomerServiceAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.ContactUsBean;
import com.raltelix.chengxin.presenter.ContactUsPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.CommonView;

/**
 * @ 联系客服
 */
public class ContactUsActivity extends BaseMvpActivity<ContactUsPresenter> implements CommonView {
    @BindView(R.id.contact_us_titleBar)
    EasyTitleBar contact_us_titleBar;
    @BindView(R.id.customer_service)
    RecyclerView customer_service;
    @BindView(R.id.customer_service_phone)
    RecyclerView customer_service_phone;
    @BindView(R.id.explanation)
    TextView explanation;
    CustomerServiceAdapter serviceAdapter;
    ConsumerHotlineAdapter hotlineAdapter;

    /**
     * The last parsed reply; replaced on each successful callback.
     */
    ContactUsBean contactUs;

    @Override
    protected ContactUsPresenter createPresenter() {
        return new ContactUsPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.contactUs(this);
    }

    @Override
    protected void setListener() {
        contact_us_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getRequestSuccess(String string) {
        // Adapters and layout managers are built here, once per reply, so a second reply replaces
        // them rather than adding to them.
        contactUs = new Gson().fromJson(string, ContactUsBean.class);
        if (contactUs.getCode() == 200) {
            // Html.fromHtml turns the server's markup into styled text, so tags in the explanation
            // are rendered rather than shown literally.
            explanation.setText(Html.fromHtml(contactUs.getData().getExplain()));
            serviceAdapter = new CustomerServiceAdapter();
            // Two spans per row: for example, five service entries fill two full rows and one half
            // row.
            customer_service.setLayoutManager(new GridLayoutManager(this, 2));
            customer_service.setNestedScrollingEnabled(false);
            customer_service.setAdapter(serviceAdapter);
            // The service entries come from getWx_code and fill the grid; the hotlines below come
            // from getOnline and fill the single-column list.
            CommonUtil.setListData(serviceAdapter, true, contactUs.getData().getWx_code(), 0, 20, 0);
            hotlineAdapter = new ConsumerHotlineAdapter();
            customer_service_phone.setLayoutManager(new LinearLayoutManager(this));
            customer_service_phone.setNestedScrollingEnabled(false);
            customer_service_phone.setAdapter(hotlineAdapter);
            CommonUtil.setListData(hotlineAdapter, true, contactUs.getData().getOnline(), 0, 20, 0);
        } else {
            // The server's own message is shown for any code other than 200, and the lists are
            // left unset.
            ToastUtils.showToast(contactUs.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取失败");
    }
}
