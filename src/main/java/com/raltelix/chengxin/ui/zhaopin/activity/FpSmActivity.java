/*
 * Shows an invoice explanation text and a customer-service phone number fetched from the server.
 * loadViewLayout sets the layout, binds the views and asks the presenter for the text. The
 * presenter answers through Invoice_getInvoiceWordSuccess, which parses the CommonBean wrapper,
 * decrypts its data with RSAEncrypt and parses that into FpDSBean. It then fills invoicesm and
 * stores the phone number in kefu. Tapping the kefu view opens a call prompt only once that number
 * has arrived.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.FpSmPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.FpSmView;

public class FpSmActivity extends BaseMvpActivity<FpSmPresenter> implements FpSmView {

    @BindView(R.id.fpd_titleBar)
    EasyTitleBar fpd_titleBar;
    @BindView(R.id.invoicesm)
    TextView invoicesm;

    private Gson gson = new Gson();
    /**
     * Stays empty until a successful response arrives; while it is empty, taps on the kefu view do
     * nothing.
     */
    private String kefu = "";

    @Override
    protected FpSmPresenter createPresenter() {
        return new FpSmPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpsm);
        ButterKnife.bind(this);
        mvpPresenter.Invoice_getInvoiceWord(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        fpd_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void Invoice_getInvoiceWordSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // Any other code, or a null data field, leaves the text and the phone number unchanged and
        // shows no message.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String result = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            FpDSBean fpDSBean = gson.fromJson(result, FpDSBean.class);
            invoicesm.setText(fpDSBean.invoicesm);
            kefu = fpDSBean.invoicephone;
        }
    }

    @OnClick(R.id.kefu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kefu:
                if (TextUtils.isEmpty(kefu)) {
                    return;
                }
                CallPhoneTipDialog cpTipDialog = new CallPhoneTipDialog(this, kefu, false);
                // The no-title feature is requested before show, since window features must be set
                // before the dialog's content is installed.
                cpTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cpTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                cpTipDialog.show();
                cpTipDialog.setTitle("是否拨客服电话");
                break;
        }
    }
}
