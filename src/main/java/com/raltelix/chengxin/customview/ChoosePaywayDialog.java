/*
 * Shows the available payment methods for an order as a bottom-anchored, screen-wide list, tracks
 * which one is selected, and on confirm posts the encrypted order id and payment type to one of
 * two server endpoints. The OkHttp callback stores the raw reply in the shared `res` field and
 * signals `mHandler` with what=2. The handler parses that reply and, by the selected type, starts
 * a WeChat payment through `wxPay`, an Alipay payment through `payV2`, or finishes directly for
 * type "3". `setOrderId` must be called before the pay button is pressed, because `pay` reads the
 * static `orderId`. Success paths and the confirmed cancel path all broadcast the "finishActivity"
 * action.
 */
package com.raltelix.chengxin.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseApplication;
import com.raltelix.chengxin.bean.AliPayResult;
import com.raltelix.chengxin.bean.AliResult;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PrepaidBean;
import com.raltelix.chengxin.bean.WxPayResult;
import com.raltelix.chengxin.util.HttpLoggingInterceptor;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗android
 *
 */
public class ChoosePaywayDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for inflation, toasts, broadcasts and the Alipay task; `payV2` casts it to Activity, so
     * it must be one whenever Alipay is chosen.
     */
    private Context context;
    ImageView choose_payway_close;
    private CommonAdapter adapter;
    private RecyclerView recyclerView;
    TextView total_money;
    /**
     * WeChat client, created and registered in the constructor; `toPay` sends the built request
     * through it.
     */
    private IWXAPI api;
    /**
     * Payment options shown in the list; each entry's `type` picks the row icon and the branch
     * taken in `mHandler` case 2.
     */
    private List<PrepaidBean> PrepaidBean;
    String totalMoney;
    TextView right_now_pay;
    /**
     * Static, so every instance shares it and the last `setOrderId` call wins.
     */
    public static String orderId;
    boolean isNormalPay;
    private Gson gson = new Gson();
    private String payWay;
    AliResult aliPayResult;
    /**
     * Index of the highlighted row; it starts at 0 so the first row shows as selected, matching
     * the default `payWay` set in `onCreate`.
     */
    private int flag = 0;
    WxPayResult wxPayResult;
    PayReq req;
    /**
     * Written on OkHttp's callback thread just before message 2 is sent, and read by the handler
     * when that message arrives.
     */
    private String res;
    CommonBean bean;

    public ChoosePaywayDialog(Context context, String totalMoney, List<PrepaidBean> PrepaidBean) {
        super(context);
        this.context = context;
        this.totalMoney = totalMoney;
        this.PrepaidBean = PrepaidBean;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * `isNormalPay` picks the endpoint in `onClick`: true posts to the pay endpoint, false to the
     * overtime one.
     */
    public void setOrderId(String orderId, boolean isNormalPay) {
        ChoosePaywayDialog.orderId = orderId;
        this.isNormalPay = isNormalPay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_payway, null);
        setContentView(view);
        choose_payway_close = view.findViewById(R.id.choose_payway_close);
        total_money = view.findViewById(R.id.total_money);
        right_now_pay = view.findViewById(R.id.right_now_pay);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Bottom gravity plus a width equal to the display width make the dialog appear as a
        // bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕
        getWindow().setAttributes(p);     //设置生效
        getWindow().setWindowAnimations(R.style.mystyle);
        choose_payway_close.setOnClickListener(this);
        right_now_pay.setOnClickListener(this);
        if (!TextUtils.isEmpty(totalMoney))
            total_money.setText(totalMoney);
        // With an empty list `payWay` stays null, so `pay` sends the text "null" as the type and
        // no branch in case 2 matches the reply.
        if (PrepaidBean.size() > 0) {
            payWay = PrepaidBean.get(0).type;
        }
        adpter();
    }

    /**
     * Binds each option row and handles taps; the chosen index (`flag`) and `payWay` are updated
     * together.
     */
    private void adpter() {
        adapter = new CommonAdapter<PrepaidBean>(context, R.layout.item_choosepay, PrepaidBean) {

            @Override
            protected void convert(ViewHolder holder, final PrepaidBean PrepaidBean, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.wechat_pay_check);
                TextView textView = holder.itemView.findViewById(R.id.pay_title);
                ImageView image = holder.itemView.findViewById(R.id.image);
                if (PrepaidBean.type.equals("1")) {
                    image.setImageResource(R.mipmap.payment_icon_wechat);
                }
                if (PrepaidBean.type.equals("2")) {
                    image.setImageResource(R.mipmap.payment_icon_zhifubao);
                }
                if (PrepaidBean.type.equals("3")) {
                    image.setImageResource(R.mipmap.qz_homepage_selected);
                }
                textView.setText(PrepaidBean.pay_title + "");
                // Every visible row is rebound after `notifyDataSetChanged`, so only the row whose
                // position equals `flag` shows the selected mark.
                if (flag == position) {
                    imageView.setImageResource(R.mipmap.payway_selected);
                } else {
                    imageView.setImageResource(R.mipmap.payway_noselect);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, tapping row 1 sets `flag` to 1, redraws every row, and copies that
                // entry's type (such as "2") into `payWay` for the next `pay` call.
                flag = position;
                adapter.notifyDataSetChanged();
                payWay = PrepaidBean.get(position).type;
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_payway_close:
                // The dialog is dismissed first; `cancelPay` then asks for confirmation, and
                // choosing to continue calls `show()` again on this dialog.
                dismiss();
                cancelPay();
                break;
            case R.id.right_now_pay:
                // The dialog is hidden before the request is sent; the reply is still handled by
                // `mHandler` while the dialog is hidden.
                dismiss();
                if (isNormalPay)
                    pay("https://app.payserver.example/api/Pub/pay");
                else
                    pay("https://app.payserver.example/api/workovertime/please_work");
                break;
        }
    }

    /**
     * Builds a JSON object with `order_id` and `type`, encrypts it with `RSAEncrypt`, and posts it
     * as the form field `data` together with a `token` field. A new OkHttpClient is built on every
     * call, and the reply is handed to `mHandler`.
     */
    public void pay(final String url) {
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", orderId);
            params.put("type", String.valueOf(payWay));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        // Request and response bodies are logged only in debug builds; release builds log nothing.
        if (BaseApplication.isApkInDebug(context)) {
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);// 请求参数info
        } else {
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);// 没有请求参数info
        }
        builder.addInterceptor(loggingInterceptor);
        // Adds a `token` header read from the "chenxindevice_id" preference to every request; the
        // form body carries a separate token from `getToken()`.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id"));
                return chain.proceed(builder.build());
            }
        });
        // Bypasses any system proxy and allows 60 seconds each for connecting, reading and
        // writing.
        OkHttpClient mOkHttpClient = builder.proxy(Proxy.NO_PROXY).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        RequestBody formBody = new FormBody.Builder().add("token", SharedPreferencesManager.getToken()).add("data", RSAEncrypt.apiRequestEncrypt(params.toString(), true)).build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Network failure becomes message -1, which shows a toast on the handler's thread.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread and stored before message 2 is
                // sent, so the handler finds `res` already filled.
                res = response.body().string();
                mHandler.sendEmptyMessage(2);
                Logger.e("支付：" + res);
            }
        });
    }

    private void cancelPay() {
        // Confirmation with two buttons: the first dismisses, shows a toast and broadcasts
        // "finishActivity"; the second dismisses only the confirmation and shows this payment
        // dialog again.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("确定取消支付？").style(1).titleTextSize(20).btnText("取消", "继续支付").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                ToastUtils.showToast("发布成功");
                Intent intent = new Intent();
                intent.setAction("finishActivity");
                context.sendBroadcast(intent);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                show();
            }
        });
    }

    /**
     * Copies the server-supplied fields into a WeChat `PayReq` with the fixed package value
     * "Sign=WXPay" and sends it. Any exception while building or sending is logged and shown as a
     * toast.
     */
    public void wxPay(WxPayResult wxPayResult) {
        try {
            req = new PayReq();
            req.appId = wxPayResult.getAppid();
            req.partnerId = wxPayResult.getPartnerid();
            req.prepayId = wxPayResult.getPrepayid();
            req.nonceStr = wxPayResult.getNoncestr();
            // The timestamp is converted to a string because `PayReq.timeStamp` is a String field.
            req.timeStamp = String.valueOf(wxPayResult.getTimestamp());
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayResult.getSign();
            req.extData = "app data";
            toPay();
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void toPay() {
        api.sendReq(req);
    }

    /**
     * Message code for an Alipay result posted back from the worker thread in `payV2`.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Handles three message codes: SDK_PAY_FLAG carries an Alipay result map, -1 reports a network
     * failure, and 2 means `res` holds a server reply. It is built with the no-argument
     * constructor, so it runs on the looper of the thread that creates the dialog.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        Intent intent = new Intent();
                        intent.setAction("finishActivity");
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                case -1: {
                    ToastUtils.showToast("获取支付信息失败");
                    break;
                }
                case 2:
                    try {
                        // Parsing is guarded once here, so a reply that is not valid JSON ends
                        // with a toast instead of an exception; each branch below then parses the
                        // same text again.
                        bean = gson.fromJson(res, CommonBean.class);
                    } catch (RuntimeException e) {
                        bean = null;
                    }
                    if (bean == null) {
                        ToastUtils.showToast("获取支付信息失败");
                        break;
                    }
                    // For type "1", a code of 200 with non-null data is decrypted with
                    // `RSAEncrypt` into WeChat payment fields. A null parse result stops silently,
                    // and any other code shows the server message.
                    if ("1".equals(payWay)) {
                        bean = gson.fromJson(res, CommonBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                                wxPayResult = gson.fromJson(s, WxPayResult.class);
                                if (wxPayResult != null) {
                                    dismiss();
                                    wxPay(wxPayResult);
                                }
                            }
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    } else if ("2".equals(payWay)) {
                        // For type "2", the decrypted data's `body` is the order string handed to
                        // the Alipay SDK through `payV2`.
                        bean = gson.fromJson(res, CommonBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                                aliPayResult = gson.fromJson(s, AliResult.class);
                                dismiss();
                                payV2(aliPayResult.getBody());
                            }
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    } else if ("3".equals(payWay)) {
                        bean = gson.fromJson(res, CommonBean.class);
                        // For type "3", code 888 shows the message and broadcasts
                        // "finishActivity"; any other code only shows the message.
                        if (bean.getCode() == 888) {
                            ToastUtils.showToast(bean.getMsg());
                            Intent intent = new Intent();
                            intent.setAction("finishActivity");
                            context.sendBroadcast(intent);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * `PayTask.payV2` blocks until the user leaves the Alipay flow, so it runs on a new thread.
     * Its result map is posted back to `mHandler` as SDK_PAY_FLAG, and that case checks the
     * status.
     */
    public void payV2(final String payData) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // The second argument is the SDK's show-loading option.
                Map<String, String> result = alipay.payV2(payData, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
