/*
 * Binds a WeChat account to the user after confirming an SMS code sent to the mobile number stored
 * in preferences. The openId and nickname to bind come from the launching intent. Clicks build
 * JSON payloads, encrypt them with RSAEncrypt and pass them to BindWechatPresenter. The presenter
 * answers through the BindWechatView callbacks, which parse a CommonBean and treat code 200 as
 * success. A 60-second CountDownTimer locks the get-code button after a code is sent, and
 * onDestroy stops it.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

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
import com.raltelix.chengxin.presenter.BindWechatPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.BindWechatView;

import org.json.JSONException;
import org.json.JSONObject;

public class BindWechatActivity extends BaseMvpActivity<BindWechatPresenter> implements BindWechatView {

    /**
     * Taken from the intent extras and null if absent. A null nickname is replaced by "" before
     * sending.
     */
    private String openId;
    private String wxNickName;

    @Override
    protected BindWechatPresenter createPresenter() {
        return new BindWechatPresenter(this);
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        openId=getIntent().getStringExtra("openId");
        wxNickName=getIntent().getStringExtra("wxNickName");
        setContentView(R.layout.activity_bind_wechat);
        // Fills the @BindView fields and wires onViewClicked. It must come after setContentView,
        // because it searches the inflated window views.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @BindView(R.id.bind_zhifubao_titleBar)
    EasyTitleBar bind_zhifubao_titleBar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.right_now_bind)
    TextView right_now_bind;
    /**
     * Holds the full, unmasked number. The get-code request sends this value.
     */
    String mobile;

    @Override
    protected void bindViews() {
        bind_zhifubao_titleBar.setTitle("绑定微信");
        mobile = SharedPreferencesManager.getValue("chenxinuser_mobile");
        // Keeps the first three characters and everything from index 7 on, so "12345678901"
        // becomes "123" + "****" + "8901" = "123****8901". A stored value shorter than seven
        // characters makes substring throw.
        String start = mobile.substring(0, 3);
        String end = mobile.substring(7, mobile.length());
        String centerReplace = "****";
        // This local shadows the field, so only the text on screen is masked and the field keeps
        // the full number.
        String mobile = start + centerReplace + end;
        phone.setText(mobile);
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
                // The encrypted JSON goes to the presenter. The outcome comes back in getCode or
                // getCodeFailed.
                mvpPresenter.sendCode(BindWechatActivity.this, RSAEncrypt.apiRequestEncrypt(sendCode.toString(), false));
                break;
            case R.id.right_now_bind:
                // Only an exactly empty input is rejected here. The code's format is not checked
                // on the device.
                if (code.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // org.json's put drops a key whose value is null, so without this the request
                // would carry no "name" field.
                if(wxNickName==null){
                    wxNickName="";
                }
                JSONObject bindWX = new JSONObject();
                try {
                    // The Alipay screen sends "2" through the same bindWithdrawInfo call, so state
                    // is what separates the two kinds of binding.
                    bindWX.put("state", "1");
                    bindWX.put("openid", openId);
                    bindWX.put("name", wxNickName);
                    bindWX.put("code", code.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.bindWithdrawInfo(BindWechatActivity.this, RSAEncrypt.apiRequestEncrypt(bindWX.toString(), true));
                break;
        }
    }

    private Gson gson = new Gson();

    /**
     * Any parsed response lands here. The binding counts as done only when the code is 200; then
     * the nickname and openId are saved to preferences and the screen closes. Any other code shows
     * the server message and leaves the screen open for a retry.
     */
    @Override
    public void bindWechatSuccess(String response) {
        CommonBean bindWechatBean = gson.fromJson(response, CommonBean.class);
        if (bindWechatBean.getCode() == 200) {
            ToastUtils.showToast("微信绑定成功");
            SharedPreferencesManager.setValue("chenxinwx_nickname", wxNickName);
            SharedPreferencesManager.setValue("chenxinwx_opid", openId);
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
     * The countdown starts only when the code is 200. Both branches show the server's message.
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
     * Runs 60 s with ticks every 1 s. Each tick shows the whole seconds left, so 45 500 ms becomes
     * 45, and keeps get_code disabled. onFinish restores the label and enables the button again.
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
        // Stops pending ticks so they do not update get_code after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

}
