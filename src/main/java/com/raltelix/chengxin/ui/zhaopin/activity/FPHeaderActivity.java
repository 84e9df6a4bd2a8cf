/*
 * Lets the user add or edit an invoice header of the enterprise or personal kind. loadViewLayout
 * reads the intent extra "type": "1" creates a new header, optionally preset by the "flag" extra,
 * and "2" edits the TTBean passed as "bean". In edit mode the bean prefills the form and its
 * lookup_id is kept. The field flag (1 enterprise, 2 personal) is shared by the toggle icons, the
 * visibility of linear_sh and the request body. Saving validates the input, builds a JSON body,
 * encrypts it with RSAEncrypt and has the presenter add or edit according to type. The success
 * callbacks parse a CommonBean and close the screen on code 200.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.TTBean;
import com.raltelix.chengxin.presenter.FPHeaderPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.FPHeaderView;

import org.json.JSONException;
import org.json.JSONObject;

public class FPHeaderActivity extends BaseMvpActivity<FPHeaderPresenter> implements FPHeaderView {

    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;

    @BindView(R.id.qy_img)
    ImageView qy_img;
    @BindView(R.id.gr_img)
    ImageView gr_img;
    @BindView(R.id.linear_sh)
    LinearLayout linear_sh;

    /**
     * Starts at 1, so a new header is an enterprise one unless the "flag" extra or the edited bean
     * says otherwise.
     */
    private int flag = 1;//  1-企业 2-个人
    @BindView(R.id.linear_mr)
    LinearLayout linear_mr;//默认
    /**
     * "1" selects the add request and "2" the edit request when saving; any other value passes
     * validation and then sends nothing.
     */
    private String type = "";
    @BindView(R.id.direct_admit)
    CheckBox direct_admit;//是否设为默认
    /**
     * Filled only in edit mode; bianji_request sends it so the existing header is updated rather
     * than a new one created.
     */
    private String lookup_id = "";
    @BindView(R.id.invoice_name)
    EditText invoice_name;//单位名称
    @BindView(R.id.invoice_number)
    EditText invoice_number;//纳税人识别号
    @BindView(R.id.invoice_address)
    EditText invoice_address;//单位地址
    @BindView(R.id.invoice_phone)
    EditText invoice_phone;//电话号码
    @BindView(R.id.invoice_bank)
    EditText invoice_bank;//开户行
    @BindView(R.id.invoice_card)
    EditText invoice_card;//银行账号
    private Gson gson = new Gson();
    private TTBean list;

    @Override
    protected FPHeaderPresenter createPresenter() {
        return new FPHeaderPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpheader);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            flag = getIntent().getIntExtra("flag", 1);
        }
        if (type.equals("2")){
            list = (TTBean) getIntent().getSerializableExtra("bean");
            // Only invoice_type values "1" and "2" change flag and the icons; any other value
            // keeps flag at 1 and the icons as laid out.
            if (list.invoice_type.equals("1")){
                flag = 1;
                qy_img.setImageResource(R.mipmap.payway_selected);
                gr_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.VISIBLE);
            }
            if (list.invoice_type.equals("2")){
                flag = 2;
                gr_img.setImageResource(R.mipmap.payway_selected);
                qy_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.GONE);
            }
            invoice_name.setText(list.invoice_name);
            invoice_number.setText(list.invoice_number);
            invoice_address.setText(list.invoice_address);
            invoice_phone.setText(list.invoice_phone);
            invoice_bank.setText(list.invoice_bank);
            invoice_card.setText(list.invoice_card);
            // is_mo uses "2" for default and "1" for not default, the same coding that request and
            // bianji_request write back from direct_admit.
            if (list.is_mo.equals("1")){
                direct_admit.setChecked(false);
            }

            if (list.is_mo.equals("2")){
                direct_admit.setChecked(true);
            }
            lookup_id = list.lookup_id;
        }

        // Applies the personal look when flag came from the "flag" extra in add mode; in edit mode
        // with invoice_type "2" it repeats what was already set above.
        if (flag==2){
            gr_img.setImageResource(R.mipmap.payway_selected);
            qy_img.setImageResource(R.mipmap.payway_noselect);
            linear_sh.setVisibility(View.GONE);
        }

    }
    /**
     * Builds the add body without lookup_id. A JSONException is only logged, so whatever was put
     * before it is still encrypted and sent.
     */
    public void request(){
        JSONObject object = new JSONObject();
        try {
            object.put("invoice_type",flag);//1-企业 2-个人
            object.put("invoice_name",invoice_name.getText().toString());//单位名称
            object.put("invoice_number",invoice_number.getText().toString());//纳税人识别号
            object.put("invoice_address",invoice_address.getText().toString());//单位地址
            object.put("invoice_phone",invoice_phone.getText().toString());//电话号码
            object.put("invoice_bank",invoice_bank.getText().toString());//开户行
            object.put("invoice_card",invoice_card.getText().toString());//银行账号
            object.put("is_mo",direct_admit.isChecked()?"2":"1");//是否设为默认 1  不是2 是

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Invoice_addInvoiceLookup(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }
    /**
     * Same fields as request plus lookup_id. For example, editing a personal header sends
     * invoice_type 2 with the bean's lookup_id and the current form text.
     */
    public void bianji_request(){
        JSONObject object = new JSONObject();
        try {
            object.put("lookup_id",lookup_id);
            object.put("invoice_type",flag);//1-企业 2-个人
            object.put("invoice_name",invoice_name.getText().toString());//单位名称
            object.put("invoice_number",invoice_number.getText().toString());//纳税人识别号
            object.put("invoice_address",invoice_address.getText().toString());//单位地址
            object.put("invoice_phone",invoice_phone.getText().toString());//电话号码
            object.put("invoice_bank",invoice_bank.getText().toString());//开户行
            object.put("invoice_card",invoice_card.getText().toString());//银行账号
            object.put("is_mo",direct_admit.isChecked()?"2":"1");//是否设为默认 1  不是2 是

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Invoice_editInvoiceLookup(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    /**
     * qy_linear and gr_linear behave as a two-way choice: each one sets flag and swaps both icons,
     * and only the enterprise choice shows linear_sh.
     */
    @OnClick({R.id.qy_linear, R.id.gr_linear, R.id.sava_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qy_linear:
                flag = 1;
                qy_img.setImageResource(R.mipmap.payway_selected);
                gr_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.VISIBLE);
                break;
            case R.id.gr_linear:
                flag = 2;
                gr_img.setImageResource(R.mipmap.payway_selected);
                qy_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.GONE);
                break;
            case R.id.sava_tv:
                // Checks run in order: an empty name is rejected first, then the tax number is
                // required only when flag is 1, so personal headers may leave it empty.
                if (invoice_name.getText().toString().equals("")){
                    ToastUtils.showToast("请输入公司名称");
                }else if (flag==1&&invoice_number.getText().toString().equals("")){
                    ToastUtils.showToast("填写纳税人识别号");
                }else {
                    if (type.equals("1")){
                        request();
                    }
                    if (type.equals("2")){
                        bianji_request();
                    }

                }
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        // The title bar's back area closes the screen without saving.
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void addInvoiceLookupSuccess(String str) {
        // A code of 200 shows the server message and finishes; any other code shows the message
        // and keeps the form filled so the user can retry.
        CommonBean bean = gson.fromJson(str,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void addInvoiceLookupFailed() {

    }

    @Override
    public void Invoice_editInvoiceLookupSuccess(String str) {
        CommonBean bean = gson.fromJson(str,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Invoice_editInvoiceLookupFailed() {

    }
}
