/*
 * Changes the account's phone number after checking an SMS code. The get-code button validates the
 * number and sends an encrypted request; a 200 reply starts a 60-second countdown that keeps the
 * button disabled. The update button validates the number and the code, disables itself and sends
 * both, encrypted, through the presenter; a 200 reply logs the user out. A receiver registered in
 * onStart closes the screen when a "finishActivity" broadcast arrives, and onDestroy unregisters
 * it and cancels the timer.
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
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.UpPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.UPView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoneActivity extends BaseMvpActivity<UpPresenter> implements UPView {
    @BindView(R.id.update_phone_titleBar)
    EasyTitleBar update_phone_titleBar;
    @BindView(R.id.update_phone_get_code)
    TextView update_phone_get_code;
    @BindView(R.id.update_phone)
    EditText update_phone;
    @BindView(R.id.update_phone_code)
    EditText update_phone_code;
    @BindView(R.id.update)
    TextView update;
    String originalPhone;
    /**
     * Created once, in the first onStart. It is unregistered in onDestroy.
     */
    FinshReceiver mFinsh;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        originalPhone = getIntent().getStringExtra("phone");
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this,true);
    }

    @Override
    protected void setListener() {
        update_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.update_phone_get_code, R.id.update})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.update_phone_get_code:
                hintKbTwo();
                if (phoneFormat()){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "common");
                        // phone was just set by phoneFormat, so it holds the current text of the
                        // input field.
                        jsonObject.put("mobile", phone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
                }
                break;
            case R.id.update:
                // The number is validated again on update because it may have been edited after
                // the code was requested. The code only needs to be non-empty, and its length is
                // not checked.
                if (phoneFormat()){
                    if (update_phone_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                    } else {
                        // The button stays disabled until requestSuccess or requestFailed
                        // re-enables it.
                        update.setEnabled(false);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", update_phone_code.getText().toString());
                            jsonObject.put("mobile",phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mvpPresenter.updatePhone(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                    }
                }
                break;
        }
    }

    /**
     * Written by phoneFormat on every call and read by OnClick. The handler must therefore call
     * phoneFormat before it uses this value.
     */
    String phone;

    /**
     * Returns true only for non-empty text of exactly 11 characters, and shows a toast in every
     * other case. The characters are not checked, so a 10-character entry fails but any 11
     * characters pass.
     */
    public boolean phoneFormat() {
        phone = update_phone.getText().toString();
        if (update_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected UpPresenter createPresenter() {
        return new UpPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from updating a destroyed view, and unregistering
        // releases the receiver registered in onStart.
        timer.cancel();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. Returning early keeps the receiver
        // registered only once.
        if (mFinsh != null) {
            return;
        }
        mFinsh = new FinshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishActivity");
        registerReceiver(mFinsh, intentFilter);
    }

    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


    /**
     * Runs for 60000 ms with 1000 ms ticks. The label shows millisUntilFinished/1000, which rounds
     * down, so 59400 ms displays as "59秒".
     */
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            update_phone_get_code.setText(millisUntilFinished/1000+"秒");
            // Disabling the button on every tick keeps it unusable for the whole countdown.
            update_phone_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            update_phone_get_code.setText("获取验证码");
            update_phone_get_code.setEnabled(true);
        }
    };

    @Override
    public void getCodeSuccess(String response) {
        // The reply is parsed as a CommentResult. Only code 200 starts the countdown; any other
        // code shows the response's message and leaves the button usable.
        CommentResult commentResult = new Gson().fromJson(response, CommentResult.class);
        if (commentResult.getCode() == 200){
            timer.start();
            ToastUtils.showToast("已发送");
        }else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String response) {
        CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("修改成功");
            // The logout request is sent, and onLogout runs immediately. The logout callbacks
            // below do nothing.
            mvpPresenter.LoginLoginOut(this);
            onLogout();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
        // Re-enabled on both outcomes, so the user can try again after a rejected code.
        update.setEnabled(true);
    }

    @Override
    public void requestFailed() {
        update.setEnabled(true);
        ToastUtils.showToast("修改手机号失败");
    }

    @Override
    public void LoginLoginOutInfoSuccess(String response) {

    }

    @Override
    public void LoginLoginOutInfoFailed() {

    }
}
