/*
 * Confirms a new withdrawal password with an SMS code. It takes the password and phone from
 * PswdSettingActivity's extras, sends a code with a 60-second resend countdown, and submits the
 * typed code together with the password. When the server answers with code 200, it sets RESULT_OK
 * and finishes, which also closes the caller.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.PswdSettingPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PswdSettingView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现密码验证码: extras "password", "mobile", "show_mobile" from PswdSettingActivity; RESULT_OK once set.
 */
public class PswdVerificationCodeActivity extends BaseMvpActivity<PswdSettingPresenter> implements PswdSettingView {
    @BindView(R.id.setting_titleBar)
    EasyTitleBar setting_titleBar;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.get_code)
    TextView get_code;

    /**
     * The full mobile is used for the SMS request; the display uses "show_mobile" instead.
     */
    private String password, mobile;
    private Gson gson = new Gson();
    private int recLen = 60;
    Handler handler = new Handler();
    /**
     * The countdown decrements first, so the first run after a reset to 60 shows "59秒"; the run
     * that reaches 0 restores "获取验证码" and re-enables the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                get_code.setText(recLen + "秒");
                get_code.setEnabled(false);
                handler.postDelayed(this, 1000);
            } else {
                get_code.setText("获取验证码");
                get_code.setEnabled(true);
            }
        }
    };

    @Override
    protected PswdSettingPresenter createPresenter() {
        return new PswdSettingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pswd_verification_code);
        ButterKnife.bind(this);
        password = getIntent().getStringExtra("password");
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void bindViews() {
        // Shows the display form of the phone, not the number the code goes to.
        phone_tv.setText(getIntent().getStringExtra("show_mobile"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        setting_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                JSONObject sendCode = new JSONObject();
                try {
                    sendCode.put("type", "common");
                    sendCode.put("mobile", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The countdown starts only in getCode, once the server replies with code 200.
                mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt(sendCode.toString(), false));
                break;
            case R.id.next_tv:
                // Only an empty field is refused; the server checks the code.
                if (input_code.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", input_code.getText().toString());
                    jsonObject.put("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code and password travel together in one encrypted JSON body.
                mvpPresenter.getUserSetPass(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                break;
            case R.id.update_phone:
                // Opens UpdatePhoneActivity without closing this screen.
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
        }
    }

    @Override
    public void getCode(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // The message is shown whatever the outcome; only code 200 restarts the countdown.
        ToastUtils.showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            recLen = 60;
            // Cancelling the pending tick first keeps one countdown chain, so a second success
            // does not make the label drop two seconds per second.
            handler.removeCallbacks(runnable);
            runnable.run();
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void getUserSetPassSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        ToastUtils.showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            // RESULT_OK is what PswdSettingActivity's onActivityResult waits for on request code
            // 1.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void UserSetPassFailed() {
        ToastUtils.showToast("设置提现密码失败");
    }

    /**
     * Not used on this screen.
     */
    @Override
    public void getUserMobileSuccess(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so none runs after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }
}
