/*
 * Shows one item's redemption order, lets the user choose a delivery address and pays after a
 * password is entered. processLogic sends the encrypted goods_id through the presenter, and
 * ShopOrderSuccess decrypts an order reply and fills the address, item, amount and button views.
 * The address rows open AddressManagementActivity with request code 3011, and onActivityResult
 * puts the chosen address on screen. Tapping the redeem button opens the password sheet, whose
 * completed entry calls sure_request, and Shoporder_paySuccess routes the pay reply by code.
 * put_id links these steps: it is set from the order reply or the chosen address and is sent with
 * the payment.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.OrderDetailsBean;
import com.raltelix.chengxin.presenter.ShopOrderPresenter;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ShopOrderView;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseMvpActivity<ShopOrderPresenter> implements ShopOrderView {


    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @BindView(R.id.linear_address)
    LinearLayout linear_address; //非空地址
    @BindView(R.id.linear_wu_address)
    LinearLayout linear_wu_address; //空地址
    @BindView(R.id.put_name)
    TextView put_name;
    @BindView(R.id.put_phone)
    TextView put_phone;
    @BindView(R.id.put_address_str)
    TextView put_address_str;
    @BindView(R.id.commodity_logo)
    RoundedImageView commodity_logo;
    @BindView(R.id.commodity_name)
    TextView commodity_name;
    @BindView(R.id.commodity_num)
    TextView commodity_num;

    @BindView(R.id.commodity_integral)
    TextView commodity_integral;
    @BindView(R.id.jf)
    TextView jf;
    @BindView(R.id.commodity_money)
    TextView commodity_money;
    @BindView(R.id.jg)
    TextView jg;
    /**
     * A second set of amount and unit views, which ShopOrderSuccess fills with the same values as
     * commodity_integral, jf, commodity_money and jg.
     */
    @BindView(R.id.xu_commodity_integral)
    TextView xu_commodity_integral;
    @BindView(R.id.xu_jf)
    TextView xu_jf;
    @BindView(R.id.xu_commodity_money)
    TextView xu_commodity_money;
    @BindView(R.id.xu_jg)
    TextView xu_jg;
    @BindView(R.id.is_money_word)
    TextView is_money_word;
    @BindView(R.id.is_integral_word)
    TextView is_integral_word;
    @BindView(R.id.duihuan_tv)
    TextView duihuan_tv;
    @BindView(R.id.order_content_et)
    EditText order_content_et;

    /**
     * Read once from the "goods_id" Intent extra and sent with both the order request and the
     * payment.
     */
    private String goods_id;
    /**
     * Address id sent with the payment; "0" in the order reply means there is no address. It is
     * set from the order reply and then replaced by any address chosen in
     * AddressManagementActivity.
     */
    private String put_id;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected ShopOrderPresenter createPresenter() {
        return new ShopOrderPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_od);
        ButterKnife.bind(this);
        // If the extra is absent, goods_id is null, and JSONObject.put with a null value leaves
        // the key out of the request.
        goods_id = getIntent().getStringExtra("goods_id");
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        request();
    }


    /**
     * Builds {"goods_id": ...}, encrypts the JSON text with RSAEncrypt.apiRequestEncrypt using the
     * same true flag as sure_request, and hands it to the presenter along with the context.
     */
    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods_id", goods_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shop_redeemNow(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }
    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void ShopOrderSuccess(String result) {
        // The reply is a CommonBean whose data field is encrypted. Only code 200 with non-null
        // data changes the screen, and any other reply is ignored without a message.
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String datar = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                OrderDetailsBean orderDetailsBean = gson.fromJson(datar, OrderDetailsBean.class);
                // Saved so sure_request can send the server's address id when the user picks no
                // other address.
                put_id = orderDetailsBean.put_id;

                // After this branch exactly one of the two address rows is visible, and the name,
                // phone and address texts are filled only when an address exists.
                if (orderDetailsBean.put_id.equals("0")) {//地址空（put_id=0）
                    linear_wu_address.setVisibility(View.VISIBLE);
                    linear_address.setVisibility(View.GONE);
                } else {
                    linear_wu_address.setVisibility(View.GONE);
                    linear_address.setVisibility(View.VISIBLE);
                    put_name.setText(orderDetailsBean.put_name);
                    put_phone.setText(orderDetailsBean.put_phone);
                    put_address_str.setText(orderDetailsBean.put_address_str);
                }

                ImageLoader.defaultWith(this, orderDetailsBean.commodity_logo, commodity_logo);
                commodity_name.setText(orderDetailsBean.commodity_name + "");
                // A count of 2 shows as "×2".
                commodity_num.setText("×" + orderDetailsBean.commodity_num);


                // commodity_money_type picks which amounts appear: "1" shows points only, "2"
                // shows yuan only and "3" shows both. With type "3", both amount views are filled
                // and the unit views read "积分+" and "元". The checks are separate ifs, so any other
                // value leaves all amount views as laid out.
                if (orderDetailsBean.commodity_money_type.equals("1")) {
                    commodity_integral.setText(orderDetailsBean.commodity_integral);
                    jf.setText("积分");
                    xu_commodity_integral.setText(orderDetailsBean.commodity_integral);
                    xu_jf.setText("积分");
                }
                if (orderDetailsBean.commodity_money_type.equals("2")) {
                    commodity_money.setText("" + orderDetailsBean.commodity_money);
                    jg.setText("元");
                    xu_commodity_money.setText("" + orderDetailsBean.commodity_money);
                    xu_jg.setText("元");
                }
                if (orderDetailsBean.commodity_money_type.equals("3")) {
                    commodity_integral.setText(orderDetailsBean.commodity_integral);
                    jf.setText("积分+");
                    commodity_money.setText("" + orderDetailsBean.commodity_money);
                    jg.setText("元");
                    xu_commodity_integral.setText(orderDetailsBean.commodity_integral);
                    xu_jf.setText("积分+");
                    xu_commodity_money.setText("" + orderDetailsBean.commodity_money);
                    xu_jg.setText("元");
                }

                is_money_word.setText(orderDetailsBean.is_money_word);
                is_integral_word.setText(orderDetailsBean.is_integral_word);

                // Only the text colour and background change with is_button, and any other value
                // keeps the layout's styling.
                if (orderDetailsBean.is_button.equals("1")) { //兑换按钮是否亮（1亮，2灰）
                    duihuan_tv.setTextColor(getResources().getColor(R.color.appColor));
                    duihuan_tv.setBackgroundResource(R.drawable.shape_blue_20);
                }
                if (orderDetailsBean.is_button.equals("2")) { //兑换按钮是否亮（1亮，2灰）
                    duihuan_tv.setTextColor(getResources().getColor(R.color.white));
                    duihuan_tv.setBackgroundResource(R.drawable.shape_hui_20);
                }

            }
        }
    }

    /**
     * A failed order request leaves the screen as laid out and shows no message.
     */
    @Override
    public void ShopOrderFailed() {

    }

    @Override
    public void Shoporder_paySuccess(String result) {
        // 200 opens PaySuccessActivity, 2500 shows the wrong-password dialog, and 2400 opens
        // JFPswdActivity. Any other code only toasts the message. 200 toasts it once.
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            startActivity(new Intent(this, PaySuccessActivity.class));
        } else if (commonBean.getCode() == 2500) {
            dialog();
        } else if (commonBean.getCode() == 2400) {
            startActivity(new Intent(this, JFPswdActivity.class));
        } else
            ToastUtils.showToast(commonBean.getMsg());
    }

    @Override
    public void Shoporder_payFailed() {

    }

    /**
     * Both address rows open the same picker with type "0". Request code 3011 is what
     * onActivityResult matches to read the chosen address.
     */
    @OnClick({R.id.linear_address, R.id.linear_wu_address, R.id.duihuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.duihuan_tv:
                pswd_dialog(); //输入密码
                break;

            case R.id.linear_address: //非空地址有值点击跳转至地址列表
            case R.id.linear_wu_address: //空地址点击跳转至地址列表
                Intent intent = new Intent();
                intent.setClass(this, AddressManagementActivity.class).putExtra("type", "0");
                startActivityForResult(intent, 3011);
                break;
        }
    }

    /**
     * Builds the wrong-password dialog from second_dialog. The left button is relabelled to open
     * ChangeJFPswdActivity, and the right one reopens the password sheet. Each button dismisses
     * the dialog after acting, and a new dialog is built on every call.
     */
    public void dialog() {
        final View logoutView = View.inflate(mContext, R.layout.second_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, logoutView, R.style.DialogTheme);
        TextView textHint = builder.findViewById(R.id.text_tv);
        textHint.setText("支付密码错误，请重试");
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setText("忘记密码");
        tv_cancel.setTextColor(getResources().getColor(R.color.color_333));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailsActivity.this, ChangeJFPswdActivity.class));
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setText("重试");
        tv_commit.setTextColor(getResources().getColor(R.color.color_58678C));
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswd_dialog();
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode = " + requestCode + ": resultCode = " + resultCode);
        if (requestCode == 3011) {
            // Any non-zero resultCode is accepted, which includes RESULT_OK (-1). Only
            // RESULT_CANCELED (0) is skipped. The address texts and put_id change here, and the
            // filled address row is shown in place of the empty one.
            if (resultCode != 0) {
                // put_id now comes from the picker, so the next payment uses the chosen address
                // instead of the one from the order reply.
                put_id = data.getStringExtra("put_id");
                linear_wu_address.setVisibility(View.GONE);
                linear_address.setVisibility(View.VISIBLE);
                put_name.setText(data.getStringExtra("put_name"));
                put_phone.setText(data.getStringExtra("put_phone"));
                put_address_str.setText(data.getStringExtra("put_address_str"));
                Logger.e("requestCode = " + data.getStringExtra("put_name") + ": resultCode = " + data.getStringExtra("put_phone"));
            }
        }
    }

    /**
     * Latest password text from PasswordView. typing overwrites it on each change, and finish
     * passes its final value to sure_request.
     */
    private String result1 = "";
    /**
     * Shared by both reply handlers to parse CommonBean and OrderDetailsBean.
     */
    private Gson gson = new Gson();


    /**
     * Builds a new password bottom sheet on each call, whether from the redeem button or the retry
     * button of dialog. The close icon dismisses it without sending a request.
     */
    private void pswd_dialog() {
        final View logoutView = View.inflate(mContext, R.layout.pswd_dialog, null);
        final MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, logoutView, R.style.DialogTheme);

        ImageView img_close=builder.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        PasswordView pswdview = builder.findViewById(R.id.pswdview);
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void finish(String res) {
                Logger.e("---密码设置--");
                result1 = res;
                // The sheet is dismissed before the payment is sent, so a wrong-password reply
                // shows dialog on its own, and its retry button builds a fresh sheet.
                builder.dismiss();
                sure_request(result1);
            }

            @Override
            public void typing(String res) {
                Logger.e("---密码设置--------");
                result1 = res;
            }
        });
        builder.show();
    }

    /**
     * Sends put_id, goods_id, the entered password and the remark text, encrypted the same way as
     * request. put_id is sent as it stands, so it is "0" when the order had no address and none
     * was picked. An empty remark is sent as an empty string.
     */
    public void sure_request(String shop_password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("put_id", put_id);
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("shop_password", shop_password);
            jsonObject.put("order_content", order_content_et.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_payShopOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }
}
