/*
 * Shows one invoice order's details, fetched by the order_id extra, and routes taps on see_linear
 * by the order's status. loadViewLayout reads order_id and sends it RSA-encrypted through the
 * presenter. The success callback fills the text views from the decrypted TTBean and stores its
 * status and pdf_url. onViewClicked reads those two fields: status "1" opens
 * FpKpDetailsOederActivity with order_id, and status "2" opens FpSaveActivity with pdf_url. Until
 * a reply arrives, both fields hold "", so a tap opens nothing.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.TTBean;
import com.raltelix.chengxin.presenter.FpKpDetailsPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.FpKpDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

public class FpKpDetailsActivity extends BaseMvpActivity<FpKpDetailsPresenter> implements FpKpDetailsView {
    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;
    @BindView(R.id.invoice_name)
    TextView invoice_name;
    @BindView(R.id.invoice_number)
    TextView invoice_number;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.pinfo_word)
    TextView pinfo_word;
    PDFView pdfView;
    @BindView(R.id.email_et)
    TextView email_et;
    @BindView(R.id.status_word)
    TextView status_word;
    /**
     * Taken from the launching intent and reused both in the request and in the extra passed on
     * for status "1".
     */
    private String order_id;
    private Gson gson = new Gson();

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected FpKpDetailsPresenter createPresenter() {
        return new FpKpDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpkpd);
        ButterKnife.bind(this);
        // The extra is read before request runs, because request puts order_id into the JSON; if
        // the extra is absent the value is null and org.json's put leaves no order_id key.
        order_id = getIntent().getStringExtra("order_id");
        request();
    }

    @OnClick(R.id.see_linear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_linear:
                // Both checks run, but at most one can match; any other status, including the
                // initial empty string, falls through and does nothing.
                if (status.equals("1")) {
                    startActivity(new Intent(FpKpDetailsActivity.this, FpKpDetailsOederActivity.class).putExtra("order_id", order_id));
                }
                if (status.equals("2")) {
                    startActivity(new Intent(FpKpDetailsActivity.this, FpSaveActivity.class).putExtra("pdf_url", pdf_url));
                }
                break;
        }
    }

    public void request() {
        JSONObject object = new JSONObject();
        try {

            object.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted before being handed to the presenter.
        mvpPresenter.Invoice_getInvoiceOrderInfo(FpKpDetailsActivity.this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Initialised to "" so that equals in onViewClicked is safe to call before any reply; the
     * success callback overwrites both.
     */
    private String status = "";
    private String pdf_url = "";

    @Override
    public void Invoice_getInvoiceOrderListFailed() {

    }

    @Override
    public void Invoice_getInvoiceOrderInfoSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // A code other than 200, or null data, leaves every view and both stored fields unchanged.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String result = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                TTBean bean = gson.fromJson(result, TTBean.class);
                status_word.setText(bean.status_word);
                invoice_name.setText(bean.invoice_name);
                invoice_number.setText(bean.invoice_number);
                // The amount is shown with a currency sign prefixed to the raw money text.
                money.setText("￥" + bean.money);
                create_time.setText(bean.create_time);
                pinfo_word.setText(bean.pinfo_word);
                email_et.setText(bean.email);

                // Kept for onViewClicked rather than displayed, so the tap target depends on the
                // latest successful reply.
                status = bean.status;
                pdf_url = bean.pdf_url;
            }
        }
    }
}
