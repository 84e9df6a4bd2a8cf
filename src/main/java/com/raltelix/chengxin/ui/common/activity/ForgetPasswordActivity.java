/*
 * Resets an account password through a phone-verification screen. The get_code button checks the
 * phone number and sends an RSA-encrypted JSON request of type "forget" through the presenter. A
 * 200 reply to that request starts a 60-second countdown that keeps the button disabled. The
 * register button checks the code and both passwords, then sends an encrypted reset request; a 200
 * reply to the reset closes the screen. A broadcast receiver registered in onStart also closes the
 * screen on a "finishActivity" broadcast, and onDestroy cancels the countdown and unregisters that
 * receiver.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.ForgetPasswordPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ForgetPasswordView;

import org.json.JSONException;
import org.json.JSONObject;

// 忘记密码手机号接口
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;
    @BindView(R.id.get_code)
    TextView get_code;//获取验证码
    @BindView(R.id.register_input_pwd)
    EditText register_input_pwd;//密码
    @BindView(R.id.register_input_pwd_again)
    EditText register_input_pwd_again;//确认密码
    @BindView(R.id.register)
    TextView register;//完成
    @BindView(R.id.register_input_phone)
    EditText register_input_phone;//手机号
    @BindView(R.id.register_input_code)
    EditText register_input_code;//验证码

    /**
     * phone is rewritten by phoneFormat on every check, so it holds the phone field's text at the
     * last check; code is set only just before a reset request.
     */
    String phone;
    String code;

    /**
     * Countdown length in seconds; timer multiplies it by 1000 to get 60000 ms and ticks every
     * 1000 ms.
     */
    private final int CODE_TIME_COUNT = 60;

    // 关闭页面的广播
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Created only on the first onStart, so later starts don't register a second receiver; this
     * one instance stays registered until onDestroy.
     */
    FinshReceiver mFinsh;


    @Override
    protected void onStart() {
        super.onStart();
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to get_code after the screen is gone.
        timer.cancel();
        unregisterReceiver(mFinsh);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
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
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void setListener() {
        register_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 验证码倒计时
     */
    CountDownTimer timer = new CountDownTimer(CODE_TIME_COUNT * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the milliseconds, so 45300 ms left shows as 45. Disabling on
            // every tick keeps the button unclickable for the whole count.
            get_code.setText(millisUntilFinished / 1000 + "秒");
            get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // Restores the starting label and re-enables the button so a new code can be
            // requested.
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };

    @OnClick({R.id.get_code, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code://获取验证码
                hintKbTwo();
                // Only a phone that passes phoneFormat is sent; phoneFormat also stores it in
                // phone, which the request below reads.
                if (phoneFormat()) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("type", "forget");
                        obj.put("mobile", phone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The countdown is not started here but in getCodeSuccess, and only on code
                    // 200.
                    mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), false));
                }

                break;

            case R.id.register://完成

                // The checks run in order and stop at the first failure, each showing one toast:
                // phone, code present, password present and at least 6 characters, confirmation
                // present and at least 6, then both equal. For example, a password of "12345"
                // stops at the length check.
                if (phoneFormat()) {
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
                    phone = register_input_phone.getText().toString();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("code", code);
                        obj.put("mobile", phone);
                        obj.put("password", register_input_pwd.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply arrives in registerSuccess, or registerFailed is called if the
                    // request fails.
                    mvpPresenter.resetPassword(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), false));
                }
                break;
        }
    }

    /**
     * Returns true only for a non-empty phone text of exactly 11 characters. Only the length is
     * checked, not whether the characters are digits.
     */
    public boolean phoneFormat() {
        phone = register_input_phone.getText().toString();
        if (register_input_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }

        return true;
    }

    @Override
    public void registerSuccess(String response) {
        Gson gson = new Gson();
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        // Any code other than 200 shows the server's msg and leaves the screen open for another
        // try.
        if (bean.getCode() == 200) {
            ToastUtils.showToast("密码重置成功");
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    @Override
    public void getCodeSuccess(String response) {
        Gson gson = new Gson();
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            // Because the countdown starts only here, a rejected request leaves the button enabled
            // for a retry.
            timer.start();
            ToastUtils.showToast(bean.getMsg());
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }
}
