/*
 * Links a phone number to a third-party login: the user requests an SMS code, enters it and
 * submits the binding together with the open id and nickname parsed as WXInfo from the
 * "responseInfo" extra. The code request and the bind request are both JSON bodies encrypted by
 * RSAEncrypt and sent through BindPhonePresenter, which reports back through the matching Success
 * and Failed callbacks. A successful code request starts a 60-second countdown that disables the
 * get-code button. A successful bind stores responseInfo in the chenxin_userInfo preferences and
 * closes the screen.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.raltelix.chengxin.bean.WXInfo;
import com.raltelix.chengxin.presenter.BindPhonePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.BindPhoneView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneAcitiviy extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneView {

    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;

    @BindView(R.id.get_code)
    TextView get_code;

    @BindView(R.id.register_input_phone)
    EditText register_input_phone;

    @BindView(R.id.register_input_code)
    EditText register_input_code;

    @BindView(R.id.register_input_popularize_code)
    EditText register_input_popularize_code;

    Gson gson = new Gson();

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // responseInfo is read here and is needed later by both the register click and the bind
        // success callback.
        responseInfo = getIntent().getStringExtra("responseInfo");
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

    @OnClick({R.id.get_code, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                hintKbTwo();
                // phoneFormat copies the input into the phone field, and the request below uses
                // that field.
                if (phoneFormat()) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The request body carries the fixed type "common" and the number checked
                        // by phoneFormat.
                        jsonObject.put("type", "common");
                        jsonObject.put("mobile", phone);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.sendCode(BindPhoneAcitiviy.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
                }
                break;
            case R.id.register:
                // Submission only checks that phone and code are non-empty; the 11-character rule
                // from phoneFormat is not applied on this path.
                if (register_input_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (register_input_code.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // Fields are added only when responseInfo is non-empty; otherwise the request
                    // is still sent, with an empty JSON object.
                    if (!responseInfo.equals("")) {
                        WXInfo wx = gson.fromJson(responseInfo, com.raltelix.chengxin.bean.WXInfo.class);
                        jsonObject.put("type", "1");
                        jsonObject.put("open_id", wx.getOpenid());
                        jsonObject.put("open_name", wx.getNickname());

                        jsonObject.put("mobile", register_input_phone.getText().toString());
                        jsonObject.put("code", register_input_code.getText().toString());
                        jsonObject.put("registration_id", "1");
                        jsonObject.put("invite_code", register_input_popularize_code.getText().toString());

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.Thirdpartylogin_wxAndIosBindPhone(BindPhoneAcitiviy.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));

                break;
        }
    }

    String phone;

    public boolean phoneFormat() {
        phone = register_input_phone.getText().toString();

        // For example, a 10-character entry fails with the 11-digit toast; only the length is
        // checked, so any 11 characters pass.
        if (register_input_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }


        return true;
    }

    //60秒倒计时
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        //millisUntilFinished是剩余的毫秒数
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer ticks every 1000 ms over 60000 ms, and integer division shows whole
            // seconds left, so 59400 ms remaining shows 59秒.
            get_code.setText((millisUntilFinished / 1000) + "秒");
            // Disabling on each tick keeps the button locked for the whole countdown, and onFinish
            // re-enables it.
            get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };

    @Override
    public void getCodeSuccess(String str) {
        CommonBean commonBean = new Gson().fromJson(str, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // The countdown starts only after the server replies with code 200, and the server
            // message is shown as a toast either way.
            timer.start();
            ToastUtils.showToast(commonBean.getMsg());
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }


    String responseInfo;

    @Override
    public void Thirdpartylogin_wxAndIosBindPhoneSuccess(String str) {
        CommonBean commonBean = gson.fromJson(str, CommonBean.class);
        if (commonBean.getCode() == 200) {

            if (commonBean.getData() != null) {
                // Only a 200 reply with non-null data stores responseInfo and closes the screen; a
                // 200 reply with null data leaves the screen open with no toast.
                SharedPreferences.Editor edit = getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE).edit();
                edit.putString("responseInfo", responseInfo);
                // commit writes synchronously, so the value is stored before finish is called.
                edit.commit();
                finish();
            }

        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }


    @Override
    public void Thirdpartylogin_wxAndIosBindPhoneFailed() {
        ToastUtils.showToast("绑定手机号失败");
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

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from touching get_code after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
