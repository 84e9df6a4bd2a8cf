/*
 * Shows an invoice result screen that asks the presenter for invoice content and writes one field
 * of the decrypted reply into a text view. Control runs from loadViewLayout to the presenter,
 * which calls back Invoice_getInvoiceContentSuccess with the raw JSON string. That string is
 * parsed as a CommonBean envelope, and only a code of 200 with non-null data leads on to RSA
 * decryption and a second parse into FpDSBean. The linear_fanhui view and the title bar's left
 * layout both finish the activity, and see_tv opens FpHistotyActivity.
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

public class FpDetailsSuccessActivity extends BaseMvpActivity<FpDSPresenter> implements FpDSView {
    @BindView(R.id.fpd_titleBar)
    EasyTitleBar fpd_titleBar;
    @BindView(R.id.invoiceactionts_tv)
    TextView invoiceactionts_tv;
    /**
     * One Gson instance serves both parses: the outer envelope and the decrypted payload.
     */
    private Gson gson=new Gson();

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected FpDSPresenter createPresenter() {
        return new FpDSPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpdsuccess);
        // Binding comes before the request so that invoiceactionts_tv is already assigned when the
        // success callback writes to it.
        ButterKnife.bind(this);
        mvpPresenter.Invoice_getInvoiceContent(this);
    }
    @OnClick({R.id.linear_fanhui, R.id.see_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_fanhui:
                finish();
                break;
            case R.id.see_tv:
                startActivity(new Intent(this,FpHistotyActivity.class));
                break;
        }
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
    public void Invoice_getInvoiceContentSuccess(String data) {
        CommonBean commonBean=gson.fromJson(data,CommonBean.class);
        // Any other code, or null data, leaves the text view as laid out, with nothing shown to
        // the user.
        if(commonBean.getCode()==200){
            if(commonBean.getData()!=null){
                // The data field holds encrypted text, so it is decrypted into a JSON string
                // before the second parse.
                String result= RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
                FpDSBean bean=gson.fromJson(result,FpDSBean.class);
                // Concatenating with an empty string turns the field into text whatever its
                // declared type; a null reference shows as the word "null".
                invoiceactionts_tv.setText(""+bean.invoiceactionts);
            }
        }
    }
}
