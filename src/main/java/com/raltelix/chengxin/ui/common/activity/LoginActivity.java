/*
 * Runs the login screen, which signs a user in by phone and password, by phone and SMS code, or
 * through WeChat authorisation. Each request body is built as JSON, encrypted with
 * RSAEncrypt.apiRequestEncrypt and passed to LoginPresenter, which answers through the LoginView
 * callbacks below. Successful replies are decrypted into LoginBean, the session values are stored
 * through SharedPreferencesManager, and the user is routed by identity before the screen finishes.
 * Certain error codes trigger a public-key refresh keyed by getMillions. bindViews also starts a
 * version check that can open an update dialog.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Getapptoupdatebean;
import com.raltelix.chengxin.bean.LoginBean;
import com.raltelix.chengxin.bean.PublicKeyBean;
import com.raltelix.chengxin.bean.WXInfo;
import com.raltelix.chengxin.presenter.LoginPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.AppUtils;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.LoginView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.login_titleBar)
    EasyTitleBar login_titleBar;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.password_layout)
    LinearLayout password_layout;
    @BindView(R.id.input_pwd)
    EditText input_pwd;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.login_view)
    LinearLayout login_view;
    @BindView(R.id.login_way)
    TextView login_way;
    @BindView(R.id.login_way_title)
    TextView login_way_title;
    @BindView(R.id.btn_tv)
    TextView btn_tv;
    @BindView(R.id.register_protocol_check)
    CheckBox register_protocol_check;
    @BindView(R.id.register_protocol)
    TextView register_protocol;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_password)
    TextView forget_password;
    private String phone, code;
    String uniqueCode, token, nickname = "", headimgurl = "", expires_in;
    int sex = 0;
    String country = "", province = "", city = "", openid = "";
    /**
     * isPasswordLogin selects which fields btn_tv validates and which request it sends; it starts
     * false, so the code layout and codeLogin path apply until login_way is tapped.
     */
    private boolean isPhoneLogin = true, isPasswordLogin = false, againLogin = false;
    private Gson gson = new Gson();
    /**
     * Read from preferences with a default of true. While it is true the title bar is hidden and
     * WeChat login is refused with a toast.
     */
    Boolean isFirst;
    /**
     * One Intent instance is reused by the protocol links and the register and forget-password
     * buttons; setClass and putExtra overwrite the same keys each time, so extras from an earlier
     * link tap remain on later navigations.
     */
    Intent intent = new Intent();
    private boolean isLoginIntercept = false;//是否是登录拦截后的登录
    private WXInfo wxInfo;
    /**
     * Filled by initWx, which the WeChat button calls before api.isWXAppInstalled and api.sendReq,
     * so those calls never see a null field.
     */
    IWXAPI api;

    /**
     * Creates the api field bound to the app id and registers that id with WeChat. It runs on
     * every WeChat button tap rather than once in onCreate.
     */
    public void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Seconds left in the resend countdown; getCode resets it to 60 before starting the runnable.
     */
    private int recLen = 60;
    Handler handler = new Handler();
    /**
     * Each run decrements recLen first, then either reposts itself one second later or restores
     * the button. For example, after getCode sets 60 and calls run, the label reads 59秒 at once,
     * then 58秒, and so on down to 1秒; the next tick reaches 0 and re-enables get_code.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                get_code.setText(recLen + "秒");
                handler.postDelayed(this, 1000);
                get_code.setEnabled(false);
                Logger.e("handler+走你+" + recLen);
            }
            // This is checked separately from the branch above, so the same run that decrements to
            // 0 restores the label and stops posting.
            if (recLen == 0) {
                Logger.e("handler+走你+" + "获取验证码");
                get_code.setText("获取验证码");
                get_code.setEnabled(true);
                handler.removeCallbacksAndMessages(runnable);
            }
        }
    };

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin", true);
        isLoginIntercept = getIntent().getBooleanExtra("isLoginIntercept", false);
        againLogin = getIntent().getBooleanExtra("againLogin", false);
        isFirst = (Boolean) SharedPreferencesManager.getValue("isFirst", true);
        Logger.e("isFirst-------------" + SharedPreferencesManager.getValue("isFirst", true));
        Logger.e("ts-------------" + SharedPreferencesManager.getValue("ts", true));
        if (isFirst) {
            login_titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds exactly one view to the title bar: a back image on the left when login was intercepted,
     * otherwise a skip text on the right. setListener later fetches index 0 of that same side, so
     * the two methods must agree on the isLoginIntercept branch.
     */
    @Override
    protected void bindViews() {
        if (isLoginIntercept) {
            login_titleBar.addLeftImg(R.mipmap.zhuce_fanhui);
        } else {
            TextView rightText = new TextView(this);
            rightText.setPadding(15, 0, 15, 0);
            rightText.setText("暂时跳过");
            rightText.setTextColor(getResources().getColor(R.color.color_333));
            rightText.setTextSize(15);
            login_titleBar.addRightView(rightText);
        }
        // The builder copies the protocol text from the layout, so the character offsets used
        // below assume that text's fixed wording.
        SpannableStringBuilder style = new SpannableStringBuilder();

        //设置文字
        style.append(register_protocol.getText().toString());

        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.setClass(LoginActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.service.example/api/Index/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.setClass(LoginActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.service.example/api/Index/policy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        };
        // The first link covers characters 7 to 14 (end index 15 is exclusive). The second runs
        // from 16 to the current text length; for a 23-character text that is characters 16 to 22.
        // Setting the text between the two calls keeps getText().length() equal to the builder's
        // length.
        style.setSpan(clickableSpan1, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        register_protocol.setText(style);
        style.setSpan(clickableSpan2, 16, register_protocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        register_protocol.setText(style);

        //部分文字颜色需要单独使用一个span来进行设置
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#1e67b1"));
        // These colour spans cover the same ranges as the two clickable spans, adding the fixed
        // blue on those characters.
        style.setSpan(blueSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#1e67b1"));
        style.setSpan(blueSpan2, 16, register_protocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //配置给TextView
        register_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        register_protocol.setText(style);
        //取消TextView被选中时的高亮
        register_protocol.setHighlightColor(getResources().getColor(R.color.transparent));
        // Starts the version check here, so it runs once per screen creation, not on every resume.
        Getapptoupdate();
    }

    /**
     * Handles a WeChat result stored as responseInfo in the chenxin_userInfo preferences. A
     * non-empty value is parsed as WXInfo, and its openid is sent with type "1" to ask the server
     * whether that account has a phone bound. The raw JSON goes along so the bind-phone screen can
     * receive it later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE);
        String responseInfo = preferences.getString("responseInfo", "");
        Logger.e("responseInfo-----" + responseInfo);
        if (!responseInfo.equals("")) {
            WXInfo wxInfo = gson.fromJson(responseInfo, WXInfo.class);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "1");
                jsonObject.put("open_id", wxInfo.getOpenid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mvpPresenter.Thirdpartylogin_getWxAndIosBphone(LoginActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false), responseInfo);
            // Clearing the stored value right after the request stops the next onResume from
            // sending the same lookup again.
            SharedPreferences.Editor shareper = preferences.edit();
            shareper.putString("responseInfo", "").apply();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including a countdown tick, so the runnable
        // stops touching get_code after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // On a forced re-login, fetches a fresh public key and device id before the user submits
        // anything, using the per-minute token from getMillions.
        if (againLogin) {
            //重新请求公钥
            mvpPresenter.getPublicKey(LoginActivity.this, getMillions());
        }
    }

    /**
     * Index 0 exists only because bindViews added a view on that side for the same
     * isLoginIntercept value.
     */
    @Override
    protected void setListener() {
        if (isLoginIntercept) {
            login_titleBar.getLeftLayout(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            login_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a QZMainActivity instance already exists, finishing returns to it;
                    // otherwise skipping starts one.
                    if (isExsitMianActivity(QZMainActivity.class)) {
                        finish();
                    } else {
                        intent2Activity(QZMainActivity.class);
                    }
                }
            });
        }
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles all bound buttons. Each case validates its input and toasts on the first failed
     * check, then sends an encrypted request or switches the visible form.
     */
    @OnClick({R.id.wechat_login, R.id.get_code, R.id.btn_tv, R.id.login_way, R.id.register, R.id.forget_password, R.id.register_protocol_check})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            // The countdown starts only when the server confirms sending the code (see getCode),
            // not on this tap.
            case R.id.get_code://获取验证码
                if (phoneFormat()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "login");
                        jsonObject.put("mobile", phone_et.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
                }
                break;
            case R.id.wechat_login://微信登录
                // Checks run in this order: the first-run flag, then the protocol checkbox, then
                // whether WeChat is installed; the first failure shows its toast and stops.
                if (isFirst) {
                    ToastUtils.showToast("请同意温馨提示后使用微信登录");
                    return;
                }
                /*** 用户协议复选框是否选中*/
                if (!register_protocol_check.isChecked()) {
                    ToastUtils.showToast("请勾选下方协议");
                    return;
                }
                initWx(this);
                //判断是否安装微信app
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    //发送授权
                    SendAuth.Req req = new SendAuth.Req();
                    //授权读取用户信息
                    req.scope = "snsapi_userinfo";
                    //自定义信息
                    req.state = "wechat_sdk_demo_test_neng";
                    //向微信发送请求
                    api.sendReq(req);
                }
                break;
            // Validation order: keyboard hidden, phone not empty, protocol checked, phone length
            // 11, then the fields of the current mode. An empty phone is caught here before
            // phoneFormat runs, so only one toast appears.
            case R.id.btn_tv:
                hintKbTwo();
                if (phone_et.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                /*** 用户协议复选框是否选中*/
                if (!register_protocol_check.isChecked()) {
                    ToastUtils.showToast("请勾选下方协议");
                    return;
                }
                if (phoneFormat()) {//手机号
                    if (isPasswordLogin) {//密码登录
                        if (input_pwd.getText().toString().equals("")) {
                            ToastUtils.showToast("请输入登录密码");
                            return;
                        }
                        // Rejects passwords shorter than 6 characters; a 6-character password
                        // passes.
                        if (input_pwd.getText().toString().length() < 6) {
                            ToastUtils.showToast("密码长度应大于6位");
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("password", input_pwd.getText().toString());
                            jsonObject.put("mobile", phone_et.getText().toString());
                            // registration_id is sent as the constant "1" in both login requests.
                            jsonObject.put("registration_id", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mvpPresenter.passwordLogin(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
                    } else {//验证码登录
                        if (input_code.getText().toString().equals("")) {
                            ToastUtils.showToast("请输入验证码");
                            return;
                        }
                        code = input_code.getText().toString();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", code);
                            jsonObject.put("mobile", phone_et.getText().toString());
                            jsonObject.put("registration_id", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mvpPresenter.codeLogin(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
                    }
                }
                break;
            case R.id.login_way://登录方式切换
                // The link text always names the other mode, while the title names the active one;
                // the two layouts swap visibility to match.
                if (isPasswordLogin) {//密码登录切换为验证码登录
                    isPasswordLogin = false;
                    login_way.setText("密码登录");
                    login_way_title.setText("验证码登录");
                    password_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                } else {//验证码登录切换为密码登录
                    isPasswordLogin = true;
                    login_way.setText("验证码登录");
                    login_way_title.setText("密码登录");
                    password_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 手机号验证格式
     */
    public boolean phoneFormat() {
        phone = phone_et.getText().toString();
        if (phone_et.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }

    /**
     * 手机登录成功
     */
    @Override
    public void loginSuccess(String resultStr) {
        Logger.e("--手机登录-" + resultStr);
        CommonBean commonBean = gson.fromJson(resultStr, CommonBean.class);
        if (commonBean.getCode() == 200) { //登录成功
            if (commonBean.getData() != null) {
                Object data = commonBean.getData();
                //解密
                String resultDecrypt = RSAEncrypt.apiRequestDecrypt(data, false);
                LoginBean loginBean = gson.fromJson(resultDecrypt, LoginBean.class);
                ToastUtils.showToast("登录成功");

                // These keys hold the session token, the user key, identity, user id and the two
                // chat tokens with their chat id, which later screens read back.
                SharedPreferencesManager.setValue("chenxintoken", loginBean.getToken());//用户token
                SharedPreferencesManager.setValue("chenxinuser_public_key", loginBean.getUserpubkey());//用户userpubkey
                SharedPreferencesManager.setValue("chenxinidentity", loginBean.getIdentity());//当前用户身份
                SharedPreferencesManager.setValue("chenxinuser_id", loginBean.getUid());//用户id
                SharedPreferencesManager.setValue("chenxinqzz_rong_token", loginBean.getQzz_rongtoken());
                SharedPreferencesManager.setValue("chenxinzpz_rong_token", loginBean.getZpz_rongtoken());
                SharedPreferencesManager.setValue("chenxinrong_id", loginBean.getRongid());//当前用户融云用户id
                if (loginBean.getIdentity() == 0) {
                    //登录成功，识别身份
                    Intent intent = new Intent(this, SelectIdentityActivity.class);
                    intent.putExtra("identity", loginBean.getIdentity());
                    startActivity(intent);
                } else if (loginBean.getIdentity() == 1) {
                    //进入求职端主页
                    startActivity(new Intent(this, QZMainActivity.class));
                } else if (loginBean.getIdentity() == 2) {
                    //进入招聘端主页
                    startActivity(new Intent(this, ZPMainActivity.class));
                }
                finish();
            }
        } else {
            // Because && binds tighter than ||, a refresh happens for 2001 only when the message
            // contains the device-id text, and for 10086 or 2004 with any message. For example, a
            // 2001 reply with another message only shows a toast. Either way the server message is
            // shown.
            if (commonBean.getCode() == 2001 && commonBean.getMsg().contains("缺失device_id") || commonBean.getCode() == 10086 || commonBean.getCode() == 2004) {
                mvpPresenter.getPublicKey(LoginActivity.this, getMillions());
                ToastUtils.showToast(commonBean.getMsg());
            } else {
                ToastUtils.showToast(commonBean.getMsg());
            }
        }
    }

    @Override
    public void loginFailed() {
        ToastUtils.showToast("登录失败，请稍后重试");
    }

    @Override
    public void getCode(String resultStr) {
        CommonBean commonBean = gson.fromJson(resultStr, CommonBean.class);
        if (commonBean.getCode() == 200) { //请求成功
            recLen = 60;
            handler.removeCallbacks(runnable);
            runnable.run();
            ToastUtils.showToast(commonBean.getMsg());
        } else {
            if (commonBean.getCode() == 2001 && commonBean.getMsg().contains("缺失device_id") || commonBean.getCode() == 10086 || commonBean.getCode() == 2004) {
                mvpPresenter.getPublicKey(LoginActivity.this, getMillions());
                ToastUtils.showToast(commonBean.getMsg());
            } else {
                ToastUtils.showToast(commonBean.getMsg());
            }
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void qqLoginSuccess(String resultStr) {

    }

    @Override
    public void qqLoginFailed() {
        ToastUtils.showToast("QQ登录失败");
    }

    @Override
    public void wechatLoginSuccess(String resultStr) {

    }

    @Override
    public void wechatLoginFailed() {

    }

    @Override
    public void getRequestSuccess(String resultStr) {
        Logger.e("------公钥---" + resultStr);
        PublicKeyBean publicKeyBean = new Gson().fromJson(resultStr, PublicKeyBean.class);
        if (publicKeyBean.getCode() == 200) { //请求成功
            if (publicKeyBean.getData() != null) {
                if (!TextUtils.isEmpty(publicKeyBean.getData().getPubkey())) {
                    SharedPreferencesManager.setValue("chenxinpublic_key", publicKeyBean.getData().getPubkey());
                }
                if (!TextUtils.isEmpty(publicKeyBean.getData().getDevice_id())) {
                    SharedPreferencesManager.setValue("chenxindevice_id", publicKeyBean.getData().getDevice_id());
                }

            }
        } else {
            ToastUtils.showToast(publicKeyBean.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
    }

    //检查更新
    public void Getapptoupdate() {
        mvpPresenter.Getapptoupdate(this);
    }

    @Override
    public void GetapptoupdateInfoSuccess(String resultStr) {
        CommonBean commonBean = gson.fromJson(resultStr, CommonBean.class);
        if (commonBean.getCode() == 200) { //请求成功
            if (commonBean.getData() != null) {
                //解密
                String resultDecrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                Getapptoupdatebean getapptoupdatebean = gson.fromJson(resultDecrypt, Getapptoupdatebean.class);

                /** 是否强制更新*/
                String isforcedupdate = "" + getapptoupdatebean.isforcedupdate;
                /** 新版本版本号*/
                String androideditionnew = "" + getapptoupdatebean.androideditionnew;
                /** 获取新包下载链接*/
                String androidurl = "" + getapptoupdatebean.androidurl;
                /** 版本更新描述*/
                String editiocontent = "" + getapptoupdatebean.editiocontent;

                Logger.e("-------是否强制更新-----" + isforcedupdate + "-------安卓最新版本号-----" + androideditionnew+"获取系统当前版本号" + AppUtils.getVersionName(this));
                Logger.e("-------是否强制更新  " + AppUtils.compareVersion("" + AppUtils.getVersionName(this), androideditionnew));
                //获取服务器上版本号比当前版本号高
                if (AppUtils.compareVersion("" + AppUtils.getVersionName(this), androideditionnew) == -1) {

                    dialog_Getapptoupdate(isforcedupdate, editiocontent, androidurl);
                }


            }
        }
    }

    @Override
    public void Thirdpartylogin_getWxAndIosBphoneSuccess(String resultStr, String responseInfo) {
        CommonBean commonBean = gson.fromJson(resultStr, CommonBean.class);
        if (commonBean.getCode() == 200) { //请求成功
            if (commonBean.getData() != null) {
                //解密
                String resultDecrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                LoginBean infoBean = gson.fromJson(resultDecrypt, LoginBean.class);

                if (infoBean.is_phone.equals("1")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "1");
                        jsonObject.put("open_id", infoBean.open_id);
                        jsonObject.put("registration_id", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.Thirdpartylogin_wxAndIosLogin(LoginActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));

                }
                if (infoBean.is_phone.equals("2")) {
                    //无手机号 进入绑定手机号页面
                    startActivity(new Intent(LoginActivity.this,BindPhoneAcitiviy.class).putExtra("responseInfo",responseInfo));

                }
            }
        }
    }

    @Override
    public void Thirdpartylogin_getWxAndIosBphoneFailed() {
        ToastUtils.showToast("微信登录失败");

    }

    @Override
    public void Thirdpartylogin_wxAndIosLoginSuccess(String resultStr) {
        CommonBean commonBean = gson.fromJson(resultStr, CommonBean.class);
        if (commonBean.getCode() == 200) { //登录成功
            if (commonBean.getData() != null) {
                Object data = commonBean.getData();
                //解密
                String resultDecrypt = RSAEncrypt.apiRequestDecrypt(data, false);
                LoginBean loginBean = gson.fromJson(resultDecrypt, LoginBean.class);

                ToastUtils.showToast("登录成功");

                SharedPreferencesManager.setValue("chenxintoken", loginBean.getToken());//用户token
                SharedPreferencesManager.setValue("chenxinuser_public_key", loginBean.getUserpubkey());//用户userpubkey
                SharedPreferencesManager.setValue("chenxinidentity", loginBean.getIdentity());//当前用户身份
                SharedPreferencesManager.setValue("chenxinuser_id", loginBean.getUid());//用户id
                SharedPreferencesManager.setValue("chenxinqzz_rong_token", loginBean.getQzz_rongtoken());
                SharedPreferencesManager.setValue("chenxinzpz_rong_token", loginBean.getZpz_rongtoken());
                SharedPreferencesManager.setValue("chenxinrong_id", loginBean.getRongid());//当前用户融云用户id
                if (loginBean.getIdentity() == 0) {
                    //登录成功，识别身份
                    Intent intent = new Intent(this, SelectIdentityActivity.class);
                    intent.putExtra("identity", loginBean.getIdentity());
                    startActivity(intent);
                } else if (loginBean.getIdentity() == 1) {
                    //进入求职端主页
                    startActivity(new Intent(this, QZMainActivity.class));
                } else if (loginBean.getIdentity() == 2) {
                    //进入招聘端主页
                    startActivity(new Intent(this, ZPMainActivity.class));
                }
                finish();
            }
        } else {
            if (commonBean.getCode() == 2001 && commonBean.getMsg().contains("缺失device_id") || commonBean.getCode() == 10086 || commonBean.getCode() == 2004) {
                mvpPresenter.getPublicKey(LoginActivity.this, getMillions());
                ToastUtils.showToast(commonBean.getMsg());
            } else {
                ToastUtils.showToast(commonBean.getMsg());
            }
        }
    }

    @Override
    public void TThirdpartylogin_wxAndIosLoginFailed() {

    }

    /**
     * Builds the update dialog from layout_dialog and shows editiocontent as its message. A forced
     * update hides the negative button area and its divider, leaving only the commit button.
     * Touches outside do not close it, so a forced update can be left only through the commit
     * action or back navigation as MyDialog handles it.
     */
    public void dialog_Getapptoupdate(String isforcedupdate, String editiocontent, String androidurl) {
        View dialog_view = View.inflate(mContext, R.layout.layout_dialog, null);

        final MyDialog builder = new MyDialog(mContext, 0, 0, dialog_view, R.style.DialogTheme);
        TextView tv_cancel = dialog_view.findViewById(R.id.tv_cancel);
        TextView tv_commit = dialog_view.findViewById(R.id.tv_commit);
        RelativeLayout rl_negative = dialog_view.findViewById(R.id.rl_negative);
        View v_neutral_right = dialog_view.findViewById(R.id.v_neutral_right);


        TextView tv_msg = dialog_view.findViewById(R.id.tv_msg);
        tv_msg.setText(editiocontent);
        if (isforcedupdate.equals("1")) {
            /**  是   强制更新*/
            rl_negative.setVisibility(View.GONE);
            v_neutral_right.setVisibility(View.GONE);
        } else {
            /**  否*/
            rl_negative.setVisibility(View.VISIBLE);
            v_neutral_right.setVisibility(View.VISIBLE);
        }

        //取消按钮，将对话框弹窗取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        //确定按钮，打开应用市场或浏览器下载新版本
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 是否安装*/
                String download_newVersion = "market://details?id=" + getPackageName();
                // The market URI opens when an app handles it. Otherwise androidurl opens in the
                // browser.
                Uri uri = Uri.parse(download_newVersion);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK launches the store or browser in its own task rather than
                // on top of this activity's stack.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    AppUtils.openBrowser(LoginActivity.this, androidurl);
                }
            }
        });
        builder.setCanceledOnTouchOutside(false);//点击屏幕不消失 true点击屏幕时消失
        builder.show();

    }

    /**
     * Formats the current time to minute precision, converts that text through
     * DateUtils.getMillionsNoSecond, appends a fixed suffix and hashes the result. Two calls
     * within the same clock minute therefore return the same value, while calls in different
     * minutes differ.
     */
    public String getMillions() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式

        String date = df.format(new Date(System.currentTimeMillis()));

        String MillionsNoSecond = DateUtils.getMillionsNoSecond(date);
        String md5Str = MillionsNoSecond + "YOUR_SALT";
        return getMD5Str(md5Str);
    }

    /**
     * Computes MD5 over the UTF-8 bytes and renders the digest as lowercase hex. With signum 1 the
     * BigInteger treats the bytes as a positive number, and toString(16) writes no leading zeros,
     * so a digest whose first byte is below 0x10 yields fewer than 32 characters.
     */
    public String getMD5Str(String str) {
        byte[] byteArray;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");

            byteArray = messageDigest.digest(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            byteArray = null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            byteArray = null;
        }
        return new BigInteger(1, byteArray).toString(16);
    }
}
