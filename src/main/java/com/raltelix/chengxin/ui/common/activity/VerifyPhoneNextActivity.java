/*
 * Second step of verifying the current phone. It receives the number as the phone extra, shows it
 * masked, and starts a 60-second resend countdown at once. The user can ask for a new code, which
 * restarts the countdown on a 200 reply. Or the user can enter the code and confirm, which calls
 * checkPhone; a 200 reply to requestSuccess opens UpdatePhoneActivity. The confirm button is
 * disabled while the check is pending and enabled again on any failure. A "finishActivity"
 * broadcast closes the screen, and onDestroy cancels the timer and unregisters the receiver.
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
import com.raltelix.chengxin.presenter.UpdatePhonePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.UpdatePhoneView;

public class VerifyPhoneNextActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {
    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;

    @BindView(R.id.verify_get_code)
    TextView verify_get_code;

    @BindView(R.id.original_phone)
    TextView original_phone;


    @BindView(R.id.verify_code)
    EditText verify_code;

    @BindView(R.id.verify_phone_comfire)
    TextView verify_phone_comfire;

    /**
     * Overwritten in bindViews by the phone extra from the previous screen.
     */
    String phone = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verifica_phone_next);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        verify_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.verify_get_code, R.id.verify_phone_comfire})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.verify_get_code:
                //点击发送验证码
                hintKbTwo();
                mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt("{\"type\":\"common\",\"mobile\":\"" + phone + "\"}", false));
                break;
            case R.id.verify_phone_comfire:
                // An empty code is rejected before any request. Whitespace is not trimmed, so a
                // lone space counts as input.
                if (verify_code.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // Disabling blocks repeat checks until a non-200 requestSuccess or requestFailed
                // enables it again; after a successful check it stays disabled.
                verify_phone_comfire.setEnabled(false);
                mvpPresenter.checkPhone(this, phone, verify_code.getText().toString());
                break;
        }
    }

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();

        StatusBarUtil.setColor(this, true);

        phone = getIntent().getStringExtra("phone");
        // Masks the middle four digits of an eleven-digit run, e.g. 12345678901 becomes
        // 123****8901. A number without such a run is shown unchanged.
        String res = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        original_phone.setText("验证码已发送到您的" + res + "手机");

        // The countdown starts immediately because the previous screen opens this one only after a
        // code was sent.
        timer.start();
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }


    FinshReceiver mFinsh;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


    /**
     * Counts 60 seconds down in one-second ticks. Each tick shows the whole seconds left, e.g.
     * 45000 ms remaining shows 45, and keeps the button disabled. onFinish restores the enabled
     * text, colours and click.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            verify_get_code.setText("重新获取(" + (l / 1000) + "秒)");
            verify_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            verify_get_code.setText("重新获取");
            verify_get_code.setBackground(getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
            verify_get_code.setTextColor(getResources().getColor(R.color.appColor));
            verify_get_code.setEnabled(true);
        }
    };


    @Override
    public void getCodeSuccess(String e) {
        CommonBean bean = new Gson().fromJson(e, CommonBean.class);
        if (bean.getCode() == 200) {
            // start restarts the same timer from 60 seconds. The grey background and text mark the
            // button as waiting until onFinish swaps them back.
            timer.start();
            verify_get_code.setBackground(getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
            verify_get_code.setTextColor(getResources().getColor(R.color.color_a2a2a2));
            ToastUtils.showToast(bean.getMsg());
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String e) {
        CommonBean bean = new Gson().fromJson(e, CommonBean.class);
        if (bean.getCode() == 200) {
            Intent intent = new Intent(VerifyPhoneNextActivity.this, UpdatePhoneActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        } else {
            verify_phone_comfire.setEnabled(true);
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        verify_phone_comfire.setEnabled(true);
        ToastUtils.showToast("验证原手机号失败");
    }
}
