/*
 * Shows the details of one order, named by the "order_id" intent extra, and offers the actions
 * that order allows. Each time the screen resumes, request() sends an RSA-encrypted {"order_id":
 * …} body through the presenter. JFOrderDetailsSuccess parses the reply envelope, decrypts its
 * data field into a JFOrderDetailsBean and fills the views. It also sets up tv1 to tv3 from
 * button_status, and they lead to a confirmation dialog, a payment-password dialog or another
 * activity. The dialogs call the *_request helpers, which use the same encrypt-and-send pattern.
 * processLogic reads state and identity, so it relies on loadViewLayout having set them first.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JFOrderDetailsBean;
import com.raltelix.chengxin.presenter.JFOrderDetailsPresent;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JFOrderDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

public class JFOrderDetailsActivity extends BaseMvpActivity<JFOrderDetailsPresent> implements JFOrderDetailsView {
    /**
     * One Gson instance parses both the outer CommonBean envelope and the decrypted
     * JFOrderDetailsBean payload in every callback below.
     */
    private Gson gson = new Gson();

    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Read from shared preferences in loadViewLayout. Only the values 1 and 2 change the
     * background of linear; any other value, including the default 0, leaves the layout's own
     * background.
     */
    private int identity = 0;
    @BindView(R.id.commodity_price)
    TextView commodity_price;
    @BindView(R.id.pay_commodity_price)
    TextView pay_commodity_price;
    @BindView(R.id.order_commodity_num)
    TextView order_commodity_num;
    @BindView(R.id.order_commodity_name)
    TextView order_commodity_name;
    @BindView(R.id.commodity_logo)
    ImageView commodity_logo;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.order_word)
    TextView order_word;
    @BindView(R.id.put_name)
    TextView put_name;
    @BindView(R.id.put_phone)
    TextView put_phone;
    @BindView(R.id.put_address_str)
    TextView put_address_str;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_add_time)
    TextView order_add_time;
    @BindView(R.id.order_fh_time)
    TextView order_fh_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;
    @BindView(R.id.order_wc_time)
    TextView order_wc_time;
    @BindView(R.id.order_assistant_word)
    TextView order_assistant_word;
    /**
     * Holds the three action buttons tv1, tv2 and tv3. It is hidden only when button_status is
     * "0".
     */
    @BindView(R.id.linear_anniu)
    LinearLayout linear_anniu;
    /**
     * tv1 to tv3 are reused for different actions depending on button_status, so their text,
     * colour, background and click listener are all set again in each branch.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @BindView(R.id.send_logistics_number)
    TextView send_logistics_number;
    @BindView(R.id.order_tksh_time)
    TextView order_tksh_time;


    /**
     * Each time row below comes as a divider view plus a row layout. The code only ever makes them
     * VISIBLE and never hides them, so a row shown once stays shown for the life of the activity.
     */
    @BindView(R.id.view_order_add_time)
    View view_order_add_time;
    @BindView(R.id.linear_order_add_time)
    LinearLayout linear_order_add_time;

    @BindView(R.id.order_fh_time_view)
    View order_fh_time_view;
    @BindView(R.id.order_fh_time_linear)
    LinearLayout order_fh_time_linear;

    @BindView(R.id.order_pay_time_view)
    View order_pay_time_view;
    @BindView(R.id.order_pay_time_linear)
    LinearLayout order_pay_time_linear;

    @BindView(R.id.order_tksh_time_view)
    View order_tksh_time_view;
    @BindView(R.id.order_tksh_time_linear)
    LinearLayout order_tksh_time_linear;

    @BindView(R.id.order_wc_time_view)
    View order_wc_time_view;
    @BindView(R.id.order_wc_time_linear)
    LinearLayout order_wc_time_linear;


    /**
     * The intent's "state" extra, matched against "1" to "4" in processLogic to pick the status
     * image. order_id is stored here, but request() reads the extra from the intent again.
     */
    private String state;
    private String order_id;

    @Override
    protected JFOrderDetailsPresent createPresenter() {
        return new JFOrderDetailsPresent(this);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it.
        setContentView(R.layout.activity_o_details);
        ButterKnife.bind(this);

        order_id = getIntent().getStringExtra("order_id");

        // The result decides which background processLogic applies to linear.
        identity = SharedPreferencesManager.getIntValue("chenxinidentity");

        state = getIntent().getStringExtra("state");
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Values 1 and 2 pick different backgrounds. An unknown value keeps the layout default.
        if (identity == 1) {
            linear.setBackgroundResource(R.mipmap.changyonggongjubeijing_blue);
        } else if (identity == 2) {
            linear.setBackgroundResource(R.mipmap.quanbudingdan);
        }

        // These are independent checks, and at most one can match. Any state other than "1" to "4"
        // leaves the image background that the layout gives.
        if (state.equals("1")) {
            image.setBackgroundResource(R.mipmap.daifukuandingdan);
        }

        if (state.equals("2")) {
            image.setBackgroundResource(R.mipmap.yifukuandingdan);
        }
        if (state.equals("3")) {
            image.setBackgroundResource(R.mipmap.yifahuo);
        }
        if (state.equals("4")) {
            image.setBackgroundResource(R.mipmap.yiwanchengdingdan);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again on every resume, not once in onCreate. Returning from
        // RefundActivity, LogisticsActivity and the other screens started below therefore shows
        // the order's new status.
        request();
    }

    /**
     * Builds the body {"order_id": id}, encrypts it with apiRequestEncrypt(…, true) and passes it
     * to the presenter. The JFOrderDetails callbacks below are the handlers for its outcome.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", getIntent().getStringExtra("order_id"));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever the
            // object holds.
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_getOderDetails(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));


    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes this screen.
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Both buttons copy whatever text the view shows at that moment. Before the details arrive,
     * that is the layout's placeholder text.
     */
    @OnClick({R.id.copy_tv, R.id.copy_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:
                CommonUtil.copyText(this, order_num.getText().toString());
                break;
            case R.id.copy_tv2:
                CommonUtil.copyText(this, send_logistics_number.getText().toString());

                break;

            default:
                break;
        }
    }

    @Override
    public void JFOrderDetailsSuccess(String s) {
        // Only a reply with code 200 and non-null data changes the screen. Any other code, or null
        // data, is ignored with no message to the user.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is decrypted with the same true flag used to encrypt requests,
                // and the plain JSON is then mapped onto the bean.
                String decrypt_data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                JFOrderDetailsBean jfOrderDetailsBean = gson.fromJson(decrypt_data, JFOrderDetailsBean.class);

                order_word.setText(jfOrderDetailsBean.order_word);
                put_name.setText(jfOrderDetailsBean.order_sh_name);
                // Concatenating with "" turns order_sh_phone into a String before
                // CommonUtil.hidePhone masks it for display.
                put_phone.setText(CommonUtil.hidePhone(this, "" + jfOrderDetailsBean.order_sh_phone));
                put_address_str.setText(jfOrderDetailsBean.order_sh_address);
                ImageLoader.defaultWith(mContext, jfOrderDetailsBean.order_commodity_logo, commodity_logo);
                order_commodity_name.setText(jfOrderDetailsBean.order_commodity_name);
                order_commodity_num.setText(jfOrderDetailsBean.order_commodity_num);
                commodity_price.setText(jfOrderDetailsBean.commodity_price);
                pay_commodity_price.setText(jfOrderDetailsBean.pay_commodity_price);

                send_logistics_number.setText(jfOrderDetailsBean.send_logistics_number);

                // A non-empty time string reveals its divider and row. An empty string leaves them
                // as they are, which is the layout's initial visibility unless an earlier reply
                // revealed them.
                if (!jfOrderDetailsBean.order_add_time.equals("")) {
                    view_order_add_time.setVisibility(View.VISIBLE);
                    linear_order_add_time.setVisibility(View.VISIBLE);

                }
                if (!jfOrderDetailsBean.order_pay_time.equals("")) {

                    order_pay_time_view.setVisibility(View.VISIBLE);
                    order_pay_time_linear.setVisibility(View.VISIBLE);
                }
                if (!jfOrderDetailsBean.order_fh_time.equals("")) {
                    order_fh_time_view.setVisibility(View.VISIBLE);
                    order_fh_time_linear.setVisibility(View.VISIBLE);
                }
                if (!jfOrderDetailsBean.order_wc_time.equals("")) {

                    order_wc_time_view.setVisibility(View.VISIBLE);
                    order_wc_time_linear.setVisibility(View.VISIBLE);

                }
                if (!jfOrderDetailsBean.order_tksh_time.equals("")) {

                    order_tksh_time_view.setVisibility(View.VISIBLE);
                    order_tksh_time_linear.setVisibility(View.VISIBLE);
                }

                // The time texts are set whether or not they are empty. Only the visibility of
                // each row depends on the value.
                order_num.setText(jfOrderDetailsBean.order_num);
                order_add_time.setText(jfOrderDetailsBean.order_add_time);
                order_fh_time.setText(jfOrderDetailsBean.order_fh_time);
                order_pay_time.setText(jfOrderDetailsBean.order_pay_time);
                order_wc_time.setText(jfOrderDetailsBean.order_wc_time);
                order_tksh_time.setText(jfOrderDetailsBean.order_tksh_time);

                // The assistant message is shown only when it is non-empty, and it is hidden again
                // on a later reply that has no message.
                if (jfOrderDetailsBean.order_assistant_word.equals("")) {
                    order_assistant_word.setVisibility(View.GONE);
                } else {
                    order_assistant_word.setVisibility(View.VISIBLE);
                }

                order_assistant_word.setText(jfOrderDetailsBean.order_assistant_word);


                // button_status picks one of six button setups, "0" to "5". Any other value leaves
                // the buttons exactly as the previous reply, or the layout, left them.
                if (jfOrderDetailsBean.button_status.equals("0")) {
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    linear_anniu.setVisibility(View.GONE);

                }
                if (jfOrderDetailsBean.button_status.equals("1")) {
                    linear_anniu.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);

                    // "取消订单" (cancel order) opens the confirmation dialog with code "0", whose
                    // commit sends cancel_request.
                    tv1.setText("取消订单");
                    tv1.setTextColor(getResources().getColor(R.color.color_333));
                    tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog("0", jfOrderDetailsBean.order_id);
                        }
                    });

                    // "去支付" (go to pay) opens the payment-password sheet. The payment is sent only
                    // after the password entry finishes.
                    tv2.setText("去支付");
                    tv2.setTextColor(getResources().getColor(R.color.white));
                    tv2.setBackgroundResource(R.drawable.ff4d7f_20_conner);
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            pswd_dialog(jfOrderDetailsBean.order_id);

                        }
                    });


                }
                // Status "2" shows a single "申请退款" (apply for refund) button, which opens
                // RefundActivity with the order id.
                if (jfOrderDetailsBean.button_status.equals("2")) {
                    linear_anniu.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText("申请退款");
                    tv1.setTextColor(getResources().getColor(R.color.color_333));
                    tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, RefundActivity.class)
                                    .putExtra("order_id", jfOrderDetailsBean.order_id)
                            );
                        }
                    });
                }
                // Status "3" shows all three buttons: refund request, "查看物流" (view logistics) and
                // "确认收货" (confirm receipt). The last opens the dialog with code "1".
                if (jfOrderDetailsBean.button_status.equals("3")) {
                    linear_anniu.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv1.setText("申请退款");
                    tv1.setTextColor(getResources().getColor(R.color.color_333));
                    tv1.setBackgroundResource(R.drawable.shape_hui_white_999);

                    tv2.setText("查看物流");
                    tv2.setTextColor(getResources().getColor(R.color.color_333));
                    tv2.setBackgroundResource(R.drawable.shape_hui_white_999);

                    tv3.setText("确认收货");
                    tv3.setTextColor(getResources().getColor(R.color.white));
                    tv3.setBackgroundResource(R.drawable.ff4d7f_20_conner);

                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, RefundActivity.class)
                                    .putExtra("order_id", jfOrderDetailsBean.order_id)
                            );
                        }
                    });

                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, LogisticsActivity.class)
                                    .putExtra("order_id", jfOrderDetailsBean.order_id)
                            );
                        }
                    });

                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog("1", jfOrderDetailsBean.order_id);

                        }
                    });


                }
                // Status "4" offers "删除订单" (delete order, dialog code "3") and "再次兑换" (redeem
                // again). Redeem again opens ShopDetailActivity with goods_id turned into a String
                // by the + "" concatenation.
                if (jfOrderDetailsBean.button_status.equals("4")) {
                    linear_anniu.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText("删除订单");
                    tv1.setTextColor(getResources().getColor(R.color.color_333));
                    tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog("3", jfOrderDetailsBean.order_id);
                        }
                    });

                    tv2.setText("再次兑换");
                    tv2.setTextColor(getResources().getColor(R.color.white));
                    tv2.setBackgroundResource(R.drawable.ff4d7f_20_conner);
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(mContext, ShopDetailActivity.class)
                                    .putExtra("goods_id", jfOrderDetailsBean.goods_id + "")
                            );
                        }
                    });
                }
                // Status "5" shows only "退款详情" (refund details), which opens RefundDetailsActivity
                // for this order.
                if (jfOrderDetailsBean.button_status.equals("5")) {
                    linear_anniu.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText("退款详情");
                    tv1.setTextColor(getResources().getColor(R.color.color_333));
                    tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, RefundDetailsActivity.class)
                                    .putExtra("order_id", jfOrderDetailsBean.order_id)
                            );
                        }
                    });
                }


            }

        }

    }

    @Override
    public void JFOrderDetailsFailed() {
    }


    /**
     * Builds a confirmation dialog whose message and commit action both depend on code. For
     * example, code "3" shows "确认删除订单吗？" and its commit calls Shoporder_delOfOrder(order_id). This
     * file calls it with codes "0", "1" and "3".
     */
    public void dialog(String code, String order_id) {
        View inflate = View.inflate(mContext, R.layout.second_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        TextView text_tv = (TextView) builder.findViewById(R.id.text_tv);
        if (code.equals("0")) {

            text_tv.setText("确认要取消该订单吗？");
        }
        if (code.equals("1")) {

            text_tv.setText("确认收货吗？");
        }
        if (code.equals("2")) {

            text_tv.setText("确认申请退款吗？");
        }
        if (code.equals("3")) {

            text_tv.setText("确认删除订单吗？");
        }


        TextView tv_cancel = (TextView) builder.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) builder.findViewById(R.id.tv_commit);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and sends nothing.
                builder.dismiss();

            }
        });


        tv_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The commit checks code against the same values as the message above, sends the
                // matching request, and then closes the dialog.
                if (code.equals("0")) {

                    cancel_request(order_id);
                }
                if (code.equals("1")) {
                    Confirm_request(order_id);
                }
                if (code.equals("3")) {

                    Shoporder_delOfOrder(order_id);
                }

                builder.dismiss();

            }
        });
        builder.show();
    }

    @Override
    public void cancelSuccess(String s) {

        // Handles the reply to the cancel request. On code 200 it shows the server message and
        // closes the screen, and on any other code it shows the message and stays.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void cancelFailed() {
    }

    @Override
    public void orderToPaySuccess(String s) {
        // Handles the payment reply the same way as cancelSuccess: success closes the screen, and
        // failure only shows the server message.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void orderToPayFailed() {
    }


    /**
     * Same encrypt-and-send pattern as request(), but with the cancellation endpoint.
     */
    public void cancel_request(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_cancellationOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    /**
     * The password typed in pswd_dialog goes into the JSON body next to order_id, and the whole
     * body is encrypted as one string before it is sent.
     */
    public void orderToPay_request(String order_id, String shop_password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            jsonObject.put("shop_password", shop_password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_orderToPay(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    /**
     * Sends the confirm-receipt request. It is reached only from the dialog with code "1".
     */
    public void Confirm_request(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_orderConfirmReceipt(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    /**
     * Sends the delete-order request. It is reached only from the dialog with code "3".
     */
    public void Shoporder_delOfOrder(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_delOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    //支付密码
    private void pswd_dialog(String order_id) {
        // Shows a bottom sheet with a PasswordView. Only the finish callback triggers payment; the
        // close icon dismisses the sheet without sending anything.
        View view = View.inflate(mContext, R.layout.pswd_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        ImageView sui_tag = (ImageView) builder.findViewById(R.id.img_close);
        sui_tag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        PasswordView pswdview = (PasswordView) builder.findViewById(R.id.pswdview);
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void typing(String password) {
                Logger.e("---密码设置--------");
            }

            @Override
            public void finish(String password) {
                Logger.e("---密码设置--");
                // The sheet is dismissed before orderToPay_request runs. The payment result then
                // arrives in orderToPaySuccess, which closes this screen on code 200.
                builder.dismiss();
                orderToPay_request(order_id, password);
            }
        });

        builder.show();
    }
}
