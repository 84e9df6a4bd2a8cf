/*
 * Drives a phone-number sign-up screen. It checks the phone, verification code and both password
 * fields, builds JSON bodies, encrypts them with RSAEncrypt.apiRequestEncrypt and hands them to
 * RegisterPresenter, which answers through the RegisterView callbacks. A successful code request
 * starts a Handler countdown that locks the code button. A successful registration decrypts the
 * returned data, saves the session values through SharedPreferencesManager and routes by identity.
 * Replies with code 2001 plus a missing device_id message, 10086 or 2004 trigger a public-key
 * request, and getRequestSuccess stores its result.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseApplication;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LoginBean;
import com.raltelix.chengxin.bean.PublicKeyBean;
import com.raltelix.chengxin.presenter.RegisterPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.RegisterView;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.register_input_pwd)
    EditText register_input_pwd;
    @BindView(R.id.register_input_pwd_again)
    EditText register_input_pwd_again;
    @BindView(R.id.register_protocol_check)
    CheckBox register_protocol_check;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.register_protocol)
    TextView register_protocol;
    @BindView(R.id.register_input_phone)
    EditText register_input_phone;
    @BindView(R.id.register_input_code)
    EditText register_input_code;
    @BindView(R.id.register_input_popularize_code)
    EditText register_input_popularize_code;

    private String isAgree = "1";
    private Gson gson = new Gson();
    /**
     * One Intent shared by both protocol links; each click overwrites the same url and title
     * extras before starting the web view.
     */
    private Intent intent = new Intent();
    boolean isInputInviteCode = false;
    /**
     * Value the countdown restarts from; the runnable posts once per 1000 ms, so it counts in
     * seconds.
     */
    private final int CODE_TIME_COUNT = 60;

    /**
     * phone is filled as a side effect of phoneFormat, so every path that reads it calls
     * phoneFormat first.
     */
    String phone, code;

    /**
     * Both come from the launching intent and stay null when the caller passed no extras.
     */
    private String popularizeCode;
    private String inviteIdentity;

    @Override
    protected void loadViewLayout() {
        // Extras are read here, and bindViews later uses them to prefill the invite-code field.
        inviteIdentity = getIntent().getStringExtra("inviteIdentity");
        popularizeCode = getIntent().getStringExtra("popularizeCode");
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        Logger.e("inviteIdentity----" + inviteIdentity+"----"+popularizeCode);

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this, true);

        // Prefills only when both extras are non-empty; a promotion code without an invite
        // identity is ignored.
        if (!TextUtils.isEmpty(popularizeCode)&&!TextUtils.isEmpty(inviteIdentity)) {
            register_input_popularize_code.setText(popularizeCode);
        }
        SpannableStringBuilder style = new SpannableStringBuilder();

        // The spans use fixed character offsets into the layout's protocol text. If that text
        // changes, the offsets must change too, and text shorter than 15 characters makes setSpan
        // throw IndexOutOfBoundsException.
        style.append(register_protocol.getText().toString());
        // 设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.setClass(RegisterActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.example/api/Index/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.setClass(RegisterActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.example/api/Index/policy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        };

        // The first link covers characters 7 to 14, because the end index is exclusive.
        style.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        register_protocol.setText(style);

        // The second link runs from index 16 to the end, so character 15 between the two links
        // stays plain and unclickable.
        style.setSpan(clickableSpan1, 16, register_protocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        register_protocol.setText(style);
        // Fixed colour spans are laid over the same two ranges as the links.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1e67b1"));
        style.setSpan(colorSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#1e67b1"));
        style.setSpan(colorSpan1, 16,  register_protocol.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and their onClick would never run.
        register_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        register_protocol.setText(style);

        //去除点击的背景颜色
        register_protocol.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Uses the application context's clipboard service; any exception from the clipboard calls is
     * only logged.
     */
    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    @Override
    protected void setListener() {

        // Tapping the left area of the title bar closes the screen, the same as return_login.
        register_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * One handler serves all three views that ButterKnife binds to it; the switch dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.get_code, R.id.register, R.id.return_login})
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.get_code:
                hintKbTwo();
                // A code is requested only after phoneFormat accepts the number, and the body
                // sends type "register" with that number.
                if (phoneFormat()) {
                    JSONObject jsondata = new JSONObject();
                    try {
                        jsondata.put("type", "register");
                        jsondata.put("mobile", phone + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt(jsondata.toString(), false));
                }
                break;
            case R.id.register:
                // The checks run in a fixed order: protocol box, code, password, its length,
                // confirmation, its length, then the match. The first failure shows its toast and
                // returns. For example, with the box ticked, code "1234" and password "abc12" (5
                // chars), only the length toast appears and nothing is sent.
                if (phoneFormat()) {
                    if (!register_protocol_check.isChecked()) {
                        ToastUtils.showToast("请勾选下方协议");
                        return;
                    }
                    if (register_input_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入密码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().length() < 6) {
                        ToastUtils.showToast("密码长度应大于等于6位");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入确认密码");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().length() < 6) {
                        ToastUtils.showToast("确认密码长度应大于等于6位");
                        return;
                    }
                    if (!register_input_pwd_again.getText().toString().equals(register_input_pwd.getText().toString())) {
                        ToastUtils.showToast("两次密码不一致");
                        return;
                    }
                    code = register_input_code.getText().toString();
                    // org.json drops a key that is put with null, so the value is turned into ""
                    // to keep invite_identity in the body.
                    if (inviteIdentity==null){
                        inviteIdentity="";
                    }
                    JSONObject jsondata = new JSONObject();
                    try {
                        jsondata.put("mobile", phone);
                        jsondata.put("code", code);
                        jsondata.put("password", register_input_pwd.getText().toString());
                        // Sends whatever the field holds, whether it was prefilled in bindViews,
                        // edited, or left empty.
                        jsondata.put("invite_code", register_input_popularize_code.getText().toString());
                        jsondata.put("invite_identity", inviteIdentity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // RSA加密
                    mvpPresenter.register(this, RSAEncrypt.apiRequestEncrypt(jsondata.toString(), false));
                }
                break;
            case R.id.return_login:
                finish();
                break;

        }
    }

    /**
     * Checks only that the number is non-empty and exactly 11 characters; the characters
     * themselves are not checked. For example, "1381234567" (10 chars) shows the length toast and
     * returns false.
     */
    public boolean phoneFormat() {
        phone = register_input_phone.getText().toString();
        if (phone.equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else {
            if (phone.length() != 11) {
                ToastUtils.showToast("手机号应为11位数");
                return false;
            }
        }
        return true;
    }


    /**
     * Seconds left on the code-button countdown, shared between getCodeSuccess and the runnable.
     */
    private int recLen = 60;

    Handler handler = new Handler();
    /**
     * Each tick lowers recLen first. While it stays above zero the tick shows it, keeps the button
     * disabled and schedules the next tick in 1 s. When it reaches zero the button text and
     * enabled state are restored. Starting from 60, the first tick shows "59秒", and the button
     * comes back about 59 s later.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            recLen--;
            if (recLen > 0) {
                get_code.setText(recLen + "秒");
                handler.postDelayed(this, 1000);
                get_code.setEnabled(false);
            }
            if (recLen == 0) {
                get_code.setText("获取验证码");
                get_code.setEnabled(true);
                handler.removeCallbacksAndMessages(runnable);
            }
        }
    };

    @Override
    public void registerSuccess(String value) {
        Logger.e("--注册-" + value);
        // The outer envelope is plain JSON; its data field holds the RSA-encrypted login payload.
        CommonBean bean = gson.fromJson(value,CommonBean.class);

        // A 200 reply with null data shows nothing and leaves the screen open.
        if (bean.getCode()==200){
            if (bean.getData()!=null) {
                // RSA解密
                String str = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("--手机注册解密-" + value);
                LoginBean bean1 = gson.fromJson(str, LoginBean.class);
                ToastUtils.showToast("注册成功");

                // Every session value is stored before navigation, so the next screen can already
                // read it.
                SharedPreferencesManager.setValue("chenxintoken",
                        bean1.getToken());
                SharedPreferencesManager.setValue("chenxinuser_public_key",
                        bean1.getUserpubkey());
                SharedPreferencesManager.setValue("chenxinidentity",
                        bean1.getIdentity());
                SharedPreferencesManager.setValue("chenxinuser_id",
                        bean1.getUid());
                SharedPreferencesManager.setValue("chenxinqzz_rong_token",
                        bean1.getQzz_rongtoken());
                SharedPreferencesManager.setValue("chenxinzpz_rong_token",
                        bean1.getZpz_rongtoken());
                SharedPreferencesManager.setValue("chenxinrong_id",
                        bean1.getRongid());
                // Identity 0 goes to SelectIdentityActivity with the identity as an extra, 1 goes
                // to QZMainActivity and 2 goes to ZPMainActivity. Any other value starts nothing,
                // but the screen still finishes.
                if (bean1.getIdentity() == 0) {
                    Intent intent = new Intent(this, SelectIdentityActivity.class);
                    intent.putExtra("identity", bean1.getIdentity());
                    startActivity(intent);
                } else if (bean1.getIdentity() == 1) {
                    startActivity(new Intent(this, QZMainActivity.class));
                } else if (bean1.getIdentity() == 2) {
                    startActivity(new Intent(this, ZPMainActivity.class));
                }
                finish();
            }
        }else if (bean.getCode() == 2001 && bean.getMsg().contains("缺失device_id") ||
                bean.getCode() == 10086 || bean.getCode() == 2004) {
            //重新拿公钥
            mvpPresenter.getPublicKey(this, getMillions());
            ToastUtils.showToast(bean.getMsg());
        }else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    @Override
    public void getCodeSuccess(String json) {
        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // The counter is reset and pending ticks are removed before the immediate run, so a
            // repeat request never leaves two tick chains running.
            recLen = CODE_TIME_COUNT;
            handler.removeCallbacks(runnable);
            runnable.run();
            ToastUtils.showToast(commonBean.getMsg());
        } else if (commonBean.getCode() == 2001 && commonBean.getMsg().contains("缺失device_id") ||
                commonBean.getCode() == 10086 || commonBean.getCode() == 2004) {
            //重新拿公钥
            mvpPresenter.getPublicKey(this, getMillions());
            ToastUtils.showToast(commonBean.getMsg());
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void getRequestSuccess(String json) {
        Logger.e("------公钥---" + json);
        // Stored values are overwritten only by non-empty ones, so an empty field in the reply
        // keeps the previous key or device id.
        PublicKeyBean bean = new Gson().fromJson(json, PublicKeyBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPubkey())) {
                    SharedPreferencesManager.setValue("chenxinpublic_key", bean.getData().getPubkey());
                }
                if (!TextUtils.isEmpty(bean.getData().getDevice_id())) {
                    SharedPreferencesManager.setValue("chenxindevice_id", bean.getData().getDevice_id());
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        //拿公钥失败
    }

    /**
     * Formats the current time to the minute, so seconds are dropped and the formatted string is
     * the same for every call within one minute. It then converts that string through
     * DateUtils.getMillionsNoSecond, appends a fixed suffix and returns the MD5 hex of the result.
     */
    public String getMillions() {
        long currenTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(currenTime);
        String millionsTime = simpleDateFormat.format(date);
        String timeStamp = DateUtils.getMillionsNoSecond(millionsTime);
        String sign = timeStamp + "if you find this, you are a bitch.";
        return getMD5Str(sign);
    }

    public String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        byte[] byteArray = null;
        try {
            messageDigest = MessageDigest.getInstance("md5");
            byteArray = messageDigest.digest(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Signum 1 makes the digest a positive number, and toString(16) drops leading zeros. A
        // digest whose first byte is 0x0a therefore gives 31 hex characters, not 32.
        BigInteger bigInt = new BigInteger(1, byteArray);
        return bigInt.toString(16);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending callback, so no countdown tick touches get_code after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
