/*
 * Collects invoice header details and submits an invoice order for the ids and amount passed in as
 * extras. Choosing company or personal sets flag, shows or hides the tax number row, and fetches
 * saved headers of that kind through request. Depending on type, the lookup reply pre-fills the
 * name and tax number, keeps them, or opens a bottom sheet to pick a header. Submitting checks the
 * required fields and shows a confirmation sheet. On confirm, request_submit sends every form
 * field encrypted, and a 200 reply opens FpDetailsSuccessActivity and closes this page.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.FpTTBean;
import com.raltelix.chengxin.presenter.FpDetailsPresenter;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.FpDetailsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FpDetailsActivity extends BaseMvpActivity<FpDetailsPresenter> implements FpDetailsView {


    @BindView(R.id.fpd_titleBar)
    EasyTitleBar fpd_titleBar;
    @BindView(R.id.money_tv)
    TextView money_tv;//金额
    @BindView(R.id.qy_img)
    ImageView qy_img;//企业
    @BindView(R.id.gr_img)
    ImageView gr_img;// 个人
    @BindView(R.id.linear_sh)
    LinearLayout linear_sh;//税号
    @BindView(R.id.invoice_name_et)
    EditText invoice_name_et;//名称
    @BindView(R.id.invoice_number_et)
    EditText invoice_number_et;//税号
    @BindView(R.id.invoice_address_et)
    EditText invoice_address_et;//公司地址
    @BindView(R.id.invoice_phone_et)
    EditText invoice_phone_et;//手机
    @BindView(R.id.invoice_bank_et)
    EditText invoice_bank_et;//银行名称
    @BindView(R.id.invoice_card_et)
    EditText invoice_card_et;//银行卡
    @BindView(R.id.content_et)
    EditText content_et;//内容
    @BindView(R.id.email_et)
    EditText email_et;//邮箱


    /**
     * Sent as "type" in the lookup and as "invoice_type" on submit. A value of 1 makes the tax
     * number required and visible. A value of 2 hides it in the form, the confirmation sheet and
     * the picker list.
     */
    private int flag = 1;//1企业2个人
    /**
     * When type is 1, the next lookup response opens the selection dialog. When it is 0, the
     * response only pre-fills the name and tax number. When it is 2, the response leaves both as
     * they are.
     */
    private int type = 0;//1点击选择发票
    private Gson gson = new Gson();

    /**
     * Replaced by every successful lookup reply; the picker sheet works on this same list and
     * stores the selection on its entries.
     */
    private List<FpTTBean> fpTTBeanList = new ArrayList<>();
    /**
     * Taken from the "ids" extra and sent unchanged as pinfo_id_str when the order is submitted.
     */
    private String ids = "";
    /**
     * Shown on this page and forwarded to FpDSActivity when the details row is tapped.
     */
    private String all_num = "";


    @Override
    protected FpDetailsPresenter createPresenter() {
        return new FpDetailsPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpd);
        // Binding has to follow setContentView, since it searches the layout just set, and has to
        // come before money_tv and the images are used below.
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");
        Logger.e("--ids"+ids);

        all_num = getIntent().getStringExtra("all_num");
        money_tv.setText(all_num+"元");

        // Company is the default kind: flag 1, the company image marked as chosen, and the tax
        // number row shown.
        flag = 1;
        qy_img.setImageResource(R.mipmap.payway_selected);
        gr_img.setImageResource(R.mipmap.payway_noselect);

        linear_sh.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user types a name, opens FpDSActivity and comes back; the name is not
        // empty, so type becomes 2 and the re-fetched list leaves the typed name and tax number
        // alone. On a first visit with both fields empty, type is 0.
        type = (invoice_name_et.getText().toString().equals("")
                && invoice_number_et.getText().toString().equals("")) ? 0 : 2;
        // Re-fetches on every resume, so a header added in FPHeaderActivity appears once the user
        // returns here.
        request();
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
    public void Invoice_getInvoiceLookupListSuccess(String jsondata) {
        // Only a code of 200 with non-null data is handled; the data is decrypted and then parsed
        // as a list of FpTTBean.
        CommonBean commonBean = gson.fromJson(jsondata, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                fpTTBeanList = gson.fromJson(data, new TypeToken<List<FpTTBean>>() {
                }.getType());
                // type is 1 only after a tap on name_img, so only that path opens the picker
                // sheet.
                if(type==1){
                    dialog_select_fp(fpTTBeanList);
                }

                // Every lookup except a resume with a name or tax number already filled, including
                // one made after switching header kind, overwrites the typed name and tax number
                // with the first entry. An empty list leaves both fields as they are.
                if(type!=2 && fpTTBeanList.size()>0){
                    invoice_name_et.setText(fpTTBeanList.get(0).invoice_name);
                    invoice_number_et.setText(fpTTBeanList.get(0).invoice_number);
                }
            }
        }


    }

    @Override
    public void Invoice_getInvoiceLookupListAFailed() {

    }

    @Override
    public void Invoice_addInvoiceOrderSuccess(String jsondata) {
        CommonBean commonBean = gson.fromJson(jsondata, CommonBean.class);
        // On 200 this page is finished after starting the success page, so going back does not
        // return to the filled form.
        if (commonBean.getCode() == 200) {
            startActivity(new Intent(this,FpDetailsSuccessActivity.class));
            finish();
        }else{
            // Concatenating with an empty string turns a null msg into the text "null" before it
            // is shown.
            ToastUtils.showToast(""+commonBean.getMsg());
        }
    }

    @Override
    public void Invoice_addInvoiceOrderFailed() {

    }


    @OnClick({ R.id.qy_linear, R.id.gr_linear, R.id.name_img, R.id.see_linear, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // flag is set before request because request reads it to choose which kind of headers
            // to fetch.
            case R.id.qy_linear:
                flag =1;
                // Resetting type here means the reply for the new kind is used to pre-fill, not to
                // open the picker.
                type = 0;
                qy_img.setImageResource(R.mipmap.payway_selected);
                gr_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.VISIBLE);
                request();
                break;
            case R.id.gr_linear:
                flag =2;
                type = 0;
                gr_img.setImageResource(R.mipmap.payway_selected);
                qy_img.setImageResource(R.mipmap.payway_noselect);
                linear_sh.setVisibility(View.GONE);
                request();
                break;
            case R.id.name_img://点击选择发票
                // Marks the next lookup reply as one that must open the picker sheet.
                type = 1;
                request();
                break;

            case R.id.see_linear://发票详情

                // Only the amount is passed on; FpDSActivity fetches its own content.
                startActivity(new Intent(this,FpDSActivity.class).putExtra("all_num",all_num));
                break;

            case R.id.submit_tv://提交

                // A name is always required. The tax number is required only for a company header,
                // so a personal header with an empty tax number passes.
                if(invoice_name_et.getText().toString().equals("")){
                    ToastUtils.showToast("请输入公司名称");
                    return;
                }
                if(flag==1){
                    if(invoice_number_et.getText().toString().equals("")){
                        ToastUtils.showToast("填写纳税人识别号");
                        return;
                    }
                }

                // Nothing is sent yet; the order goes out only after the user confirms in the
                // sheet.
                dialog_fpdetaills();

                break;
        }
    }


    /**
     * Sends {"type": flag} encrypted to the lookup call. What the reply does depends on the value
     * of type at the time it arrives, so callers set type before calling this.
     */
    private void request(){
        //{"type":1}//1为企业 2为个人
        JSONObject body = new JSONObject();
        try {
            body.put("type",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mvpPresenter.Invoice_getInvoiceLookupList(this, RSAEncrypt.apiRequestEncrypt(body.toString(), true));
    }


    /**
     * 提交发票内容
     */
    private void dialog_fpdetaills() {
        // Shows the typed name and tax number for a last check. The confirm button sends the order
        // and closes the sheet.
        View view = View.inflate(mContext, R.layout.fpdetaills_dialog, null);
        final MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView gs_name_tv = (TextView) builder.findViewById(R.id.gs_name_tv);
        TextView gs_shuihao_tv = (TextView) builder.findViewById(R.id.gs_shuihao_tv);
        LinearLayout linear_sh = (LinearLayout) builder.findViewById(R.id.linear_sh);
        View view_sh = (View) builder.findViewById(R.id.view_sh);
        TextView sure_tv = (TextView) builder.findViewById(R.id.sure_tv);
        gs_name_tv.setText(invoice_name_et.getText().toString());
        gs_shuihao_tv.setText(invoice_number_et.getText().toString());
        // flag is only ever set to 1 or 2 in this class, so exactly one of these two branches
        // runs.
        if(flag == 1){
            linear_sh.setVisibility(View.VISIBLE);
            view_sh.setVisibility(View.VISIBLE);
        }
        if(flag == 2){
            linear_sh.setVisibility(View.GONE);
            view_sh.setVisibility(View.GONE);
        }

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // request_submit reads the form's EditTexts, not this sheet, so the sheet can be
                // dismissed right after.
                request_submit();
                builder.dismiss();
            }
        });
        builder.show();
    }


    private void request_submit(){
        //{"pinfo_id_str":"1,2,3","invoice_type":"1","invoice_name":"公司名称","invoice_number":"纳税识别号","invoice_address":"公司地址","invoice_phone":"电话","invoice_bank":"开户行名","invoice_card":"开户行号","content":"发票内容","email":"邮箱"}
       JSONObject body = new JSONObject();
        try {
            body.put("pinfo_id_str",ids);
            body.put("invoice_type",flag);
            body.put("invoice_name",invoice_name_et.getText().toString());
            body.put("invoice_number",invoice_number_et.getText().toString());
            body.put("invoice_address",invoice_address_et.getText().toString());
            body.put("invoice_phone",invoice_phone_et.getText().toString());
            body.put("invoice_bank",invoice_bank_et.getText().toString());
            body.put("invoice_card",invoice_card_et.getText().toString());
            body.put("content",content_et.getText().toString());
            body.put("email",email_et.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mvpPresenter.Invoice_addInvoiceOrder(this, RSAEncrypt.apiRequestEncrypt(body.toString(), true));
    }


    /**
     * 选择发票
     */
    private void dialog_select_fp(List<FpTTBean> addList) {

        // Lists the fetched headers for picking. An empty list shows the linear_zanwu block, and
        // add_tv opens FPHeaderActivity with the current flag and type "1". onResume re-fetches
        // when the user comes back from there.
        View view = View.inflate(mContext, R.layout.select_fp_dialog, null);
        final MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        RecyclerView recyclerView = (RecyclerView) builder.findViewById(R.id.recycler);
        LinearLayout linear_zanwu = (LinearLayout) builder.findViewById(R.id.linear_zanwu);//暂无数据
        TextView add_tv = (TextView) builder.findViewById(R.id.add_tv);//添加发票

        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //添加发票
                startActivity(new Intent(FpDetailsActivity.this, FPHeaderActivity.class)
                        .putExtra("flag",flag)
                        .putExtra("type","1"));
                builder.dismiss();
            }
        });

        // This block is only ever made visible here; when there are entries it keeps its
        // visibility from the layout.
        if(addList.size()==0){
            linear_zanwu.setVisibility(View.VISIBLE);
        }

        CommonAdapter recyclerBaseAdapter = new CommonAdapter<FpTTBean>(this, R.layout.item_add_fp, addList) {
            @Override
            protected void convert(ViewHolder holder, FpTTBean item_add_fp, int position) {

                TextView invoice_name = holder.getConvertView().findViewById(R.id.invoice_name);//名称
                invoice_name.setText(item_add_fp.invoice_name+"");
                TextView invoice_number = holder.getConvertView().findViewById(R.id.invoice_number);//税号
                invoice_number.setText(item_add_fp.invoice_number+"");
                ImageView duihao_img = holder.getConvertView().findViewById(R.id.duihao_img);//选中图片
                LinearLayout linear = holder.getConvertView().findViewById(R.id.linear);//线性
                // Personal headers have no tax number to show.
                if(flag==2){//个人不显示税号
                    invoice_number.setVisibility(View.GONE);
                }
                // The selected entry is marked with the check image and the app color; all others
                // use the plain text color.
                if (item_add_fp.isSelected()) {
                    duihao_img.setVisibility(View.VISIBLE);
                    invoice_name.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    invoice_number.setTextColor(mContext.getResources().getColor(R.color.appColor));

                } else {
                    duihao_img.setVisibility(View.GONE);
                    invoice_name.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    invoice_number.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }

                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every entry first keeps at most one header marked as selected.
                        // The mark lives on the beans in fpTTBeanList until the next lookup
                        // replaces the list.
                        for (FpTTBean data : addList) {
                            data.setSelected(false);
                        }
                        addList.get(position).setSelected(true);
                        notifyDataSetChanged();


                        // Copies the tapped header into the form fields, where submit reads it.
                        invoice_name_et.setText(item_add_fp.invoice_name);
                        invoice_number_et.setText(item_add_fp.invoice_number);

                        builder.dismiss();

                    }
                });

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerBaseAdapter);

        builder.show();
    }

}
