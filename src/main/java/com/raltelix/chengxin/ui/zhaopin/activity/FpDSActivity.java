/*
 * Shows the invoice detail page. The amount passed in as the "all_num" extra is shown with a 元
 * suffix. The presenter is asked for the invoice content, and its encrypted reply fills in the
 * content and issuer text views. Tapping shuoming_tv opens FpSmActivity, and the title bar's left
 * area closes the page.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.FpDSBean;
import com.raltelix.chengxin.presenter.FpDSPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.FpDSView;

public class FpDSActivity  extends BaseMvpActivity<FpDSPresenter> implements FpDSView{


    @BindView(R.id.fpd_titleBar)
    EasyTitleBar fpd_titleBar;
    @BindView(R.id.invoicecontent)
    TextView invoicecontent;//内容
    @BindView(R.id.invoicekpf)
    TextView invoicekpf;//开票方
    @BindView(R.id.money_tv)
    TextView money_tv;
    /**
     * Read from the intent as is; if the extra is absent this is null and the label reads "null元".
     */
    private String all_num;

    private Gson gson = new Gson();

    @Override
    protected FpDSPresenter createPresenter() {
        return new FpDSPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpds);
        // Must run before any bound view is touched; money_tv is used two lines later.
        ButterKnife.bind(this);

        all_num = getIntent().getStringExtra("all_num");
        money_tv.setText(all_num+"元");

        // The reply comes back through Invoice_getInvoiceContentSuccess, which this activity
        // implements as the FpDSView.
        mvpPresenter.Invoice_getInvoiceContent(this);

    }

    @Override
    protected void setListener() {
        //标题
        fpd_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void Invoice_getInvoiceContentSuccess(String jsondata) {
        CommonBean commonBean = gson.fromJson(jsondata, CommonBean.class);
        // Only a code of 200 with non-null data is handled; any other reply is dropped silently
        // and the text views keep their layout text.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field arrives encrypted, so it is decrypted first and the resulting
                // plain JSON is then mapped onto FpDSBean.
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);

                FpDSBean fpDSBean = gson.fromJson(data, FpDSBean.class);

                invoicecontent.setText(fpDSBean.invoicecontent);
                invoicekpf.setText(fpDSBean.invoicekpf);

            }
        }

    }

    /**
     * shuoming_tv is the only view routed here, so the id check matches on every call.
     */
    @OnClick({R.id.shuoming_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.shuoming_tv){
            startActivity(new Intent(this,FpSmActivity.class));
        }
    }
}
