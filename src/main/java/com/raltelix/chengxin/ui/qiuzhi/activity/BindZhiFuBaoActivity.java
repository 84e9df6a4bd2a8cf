/*
 * Binds an Alipay account, given as an account and a real name, after confirming an SMS code sent
 * to the stored mobile number. It reuses BindWechatPresenter and the BindWechatView callbacks, so
 * the requests and the response handling follow the same path as the WeChat screen. What differs
 * is the payload: state "2", with the typed account and name. An account and name passed in the
 * intent prefill the inputs. A 60-second timer locks the get-code button after a code is sent.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.raltelix.chengxin.presenter.BindWechatPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.BindWechatView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindZhiFuBaoActivity extends BaseMvpActivity<BindWechatPresenter> implements BindWechatView {
    @Override
    protected BindWechatPresenter createPresenter() {
        return new BindWechatPresenter(this);
    }

    /**
     * Values already bound, from the intent extras. A null or empty value leaves the matching
     * input blank.
     */
    private String alreadyBindAccount;
    private String alreadyBindNickname;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        alreadyBindAccount = getIntent().getStringExtra("account");
        alreadyBindNickname = getIntent().getStringExtra("nickname");
        setContentView(R.layout.activity_bind_zhifubao);
        // This must follow setContentView so the bound fields and click handlers find their views.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @BindView(R.id.bind_zhifubao_titleBar)
    EasyTitleBar bind_zhifubao_titleBar;
    @BindView(R.id.real_name)
    EditText real_name;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.right_now_bind)
    TextView right_now_bind;

    /**
     * Holds the full number. The masked form is only the on-screen text.
     */
    String mobile;

    @Override
    protected void bindViews() {
        mobile = SharedPreferencesManager.getValue("chenxinuser_mobile");
        // Keeps the first three characters and everything from index 7 on, so "12345678901"
        // becomes "123****8901". Fewer than seven characters makes substring throw.
        String start = mobile.substring(0, 3);
        String end = mobile.substring(7, mobile.length());
        String centerReplace = "****";
        // This local shadows the field, so the get-code request still sends the full number.
        String mobile = start + centerReplace + end;
        phone.setText(mobile);
        // setSelection moves the caret to the end of the prefilled text, so a 10-character account
        // puts it at position 10.
        if(!TextUtils.isEmpty(alreadyBindAccount)){
            account.setText(alreadyBindAccount);
            account.setSelection(account.getText().toString().length());
        }
        if(!TextUtils.isEmpty(alreadyBindNickname)){
            real_name.setText(alreadyBindNickname);
            real_name.setSelection(real_name.getText().toString().length());
        }
    }

    @Override
    protected void setListener() {
        bind_zhifubao_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @OnClick({R.id.get_code, R.id.right_now_bind})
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
                // The result comes back through getCode or getCodeFailed.
                mvpPresenter.sendCode(BindZhiFuBaoActivity.this, RSAEncrypt.apiRequestEncrypt(sendCode.toString(), false));
                break;
            case R.id.right_now_bind:
                // The checks run in order: name, then account, then code. The first empty one
                // shows its toast and stops. Only an exactly empty string is rejected, so spaces
                // pass.
                if (real_name.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入支付宝姓名");
                    return;
                }
                if (account.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入支付宝账号");
                    return;
                }
                if (code.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }

                // The openid key carries the Alipay account and name carries the real name. The
                // server payload shape matches the WeChat request.
                JSONObject bindZFB = new JSONObject();
                try {
                    bindZFB.put("state", "2");
                    bindZFB.put("openid", account.getText().toString());
                    bindZFB.put("name", real_name.getText().toString());
                    bindZFB.put("code", code.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The outcome arrives in bindWechatSuccess or bindWechatFailed.
                mvpPresenter.bindWithdrawInfo(BindZhiFuBaoActivity.this, RSAEncrypt.apiRequestEncrypt(bindZFB.toString(), true));
                break;
        }
    }

    private Gson gson = new Gson();

    /**
     * On code 200 this saves the fields' text as it is when the response arrives, which may differ
     * from what was sent if the user kept typing. It then closes the screen. Other codes show the
     * server message.
     */
    @Override
    public void bindWechatSuccess(String response) {
        CommonBean bindWechatBean = gson.fromJson(response, CommonBean.class);
        if (bindWechatBean.getCode() == 200) {
            ToastUtils.showToast("支付宝绑定成功");
            SharedPreferencesManager.setValue("chenxinali_nickname", real_name.getText().toString());
            SharedPreferencesManager.setValue("chenxinali_account", account.getText().toString());
            finish();
        } else {
            ToastUtils.showToast(bindWechatBean.getMsg());
        }
    }

    @Override
    public void bindWechatFailed() {
        ToastUtils.showToast("绑定微信失败");
    }

    /**
     * Starts the countdown only on code 200. Both branches show the server message.
     */
    @Override
    public void getCode(String response) {
        CommonBean getCodeBean = gson.fromJson(response, CommonBean.class);
        if (getCodeBean.getCode() == 200) {
            timer.start();
            ToastUtils.showToast(getCodeBean.getMsg());
        } else {
            ToastUtils.showToast(getCodeBean.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    /**
     * 60 s with 1 s ticks. Each tick shows the whole seconds left, so 30 200 ms becomes 30, and
     * keeps the button disabled until onFinish restores it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setText(millisUntilFinished / 1000 + "秒");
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
    protected void onDestroy() {
        // Cancelling stops later ticks from touching get_code after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
