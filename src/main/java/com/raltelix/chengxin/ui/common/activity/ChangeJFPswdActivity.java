/*
 * Runs the first step of changing the trade password. It loads the account's password status and
 * phone from the server, sends an SMS code to that phone with a 60-second resend countdown, and
 * passes the typed code to ResetJFPswdActivity. Each server reply is a JSON CommonBean whose data
 * field is RSA-decrypted before parsing.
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
import com.raltelix.chengxin.bean.PassWordBean;
import com.raltelix.chengxin.presenter.ChangeJFPswdPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ChangeJFPswdView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改交易密码: SMS code to the account's phone, then ResetJFPswdActivity with extra "code".
 */
public class ChangeJFPswdActivity extends BaseMvpActivity<ChangeJFPswdPresenter> implements ChangeJFPswdView {
    @BindView(R.id.setting_titleBar)
    EasyTitleBar setting_titleBar;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.get_code)
    TextView get_code;

    /**
     * Null until getShopPassWordSuccess fills it, and both buttons refuse to act while it is null.
     */
    private String mobile;
    private Gson gson = new Gson();
    /**
     * Seconds left on the resend countdown; set back to 60 before each new countdown.
     */
    private int recLen = 60;
    Handler handler = new Handler();
    /**
     * Ticks once a second on the main thread and decrements first, so a run right after the reset
     * to 60 shows "59秒". The run that brings recLen to 0 restores the label and re-enables the
     * button without posting again, 59 seconds after the first run.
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
    protected ChangeJFPswdPresenter createPresenter() {
        return new ChangeJFPswdPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pswd_verification_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        setting_titleBar.setTitle("修改交易密码");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the password status and phone; the reply arrives in getShopPassWordSuccess or
        // getShopPassWordFailed.
        mvpPresenter.Shop_getShopPassWord(this);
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

    @OnClick({R.id.get_code, R.id.next_tv})
    public void onViewClicked(View view) {
        // No code can be sent without the phone, so any tap only retries the load.
        if (mobile == null) {
            mvpPresenter.Shop_getShopPassWord(this);
            return;
        }
        if (view.getId() == R.id.get_code) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "common");
                jsonObject.put("mobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The countdown does not start here; it starts in ChangeJFPswdSuccess, and only when
            // the server answers with code 200.
            mvpPresenter.Device_sendsms(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
        } else {
            // Only an empty field is rejected; the code is not checked here but carried as extra
            // "code", and this screen closes.
            if (input_code.getText().toString().equals("")) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            startActivity(new Intent(this, ResetJFPswdActivity.class).putExtra("code", input_code.getText().toString()));
            finish();
        }
    }

    @Override
    public void getShopPassWordSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200 && bean.getData() != null) {
            PassWordBean passWordBean = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), true), PassWordBean.class);
            // An is_set_up of "2" is treated as no trade password yet, so the user is sent to
            // JFPswdActivity and mobile stays null.
            if ("2".equals(passWordBean.is_set_up)) {
                ToastUtils.showToast("请先设置交易密码");
                startActivity(new Intent(this, JFPswdActivity.class));
                finish();
                return;
            }
            mobile = passWordBean.mobile;
            // The masked number is shown, while the full number is kept for the SMS request.
            phone_tv.setText(CommonUtil.hidePhone(this, mobile));
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getShopPassWordFailed() {
        ToastUtils.showToast("获取交易密码信息失败");
    }

    @Override
    public void ChangeJFPswdSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        ToastUtils.showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            recLen = 60;
            // Cancelling any pending tick before the direct run keeps one countdown chain;
            // otherwise a second success would make the label drop two seconds per second.
            handler.removeCallbacks(runnable);
            runnable.run();
        }
    }

    @Override
    public void ChangeJFPswdFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the runnable cannot touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
