/*
 * Starts a phone-number change by sending a verification code to the current number. bindViews
 * styles the status bar, reads the stored mobile from SharedPreferences into phone and shows it.
 * Tapping verify_get_code encrypts a JSON body holding that phone and asks UpdatePhonePresenter to
 * send the code; on a 200 reply getCodeSuccess opens VerifyPhoneNextActivity with the phone.
 * requestSuccess, when called, opens UpdatePhoneActivity instead. A receiver registered in onStart
 * closes this screen whenever a "finishActivity" broadcast arrives.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.presenter.UpdatePhonePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.UpdatePhoneView;

public class VerifyPhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;

    @BindView(R.id.original_phone)
    TextView original_phone;

    /**
     * Mobile number read in bindViews; it is used both in the send-code request and as the extra
     * passed to the next screen.
     */
    String phone = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verifica_phone);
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

    @OnClick({R.id.verify_get_code})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.verify_get_code:
                //点击发送验证码
                hintKbTwo();
                // The JSON is built by string concatenation, so the phone is inserted as-is
                // between quotes, and type is always "common" here.
                mvpPresenter.sendCode(this, RSAEncrypt.apiRequestEncrypt("{\"type\":\"common\",\"mobile\":\"" + phone + "\"}", false));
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
        phone = SharedPreferencesManager.getValue("chenxinuser_mobile");
        original_phone.setText(""+phone);

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


    FinshReceiver mFinsh;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onStart registered. It is kept in
        // mFinsh.
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check registers the receiver only on the first onStart, so returning to the
        // screen does not add a second registration.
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

    @Override
    public void getCodeSuccess(String e) {
        // Replies are parsed into CommentResult; a non-200 code shows the server's msg instead of
        // moving on.
        CommentResult result = new Gson().fromJson(e, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("已发送");
            Intent intent = new Intent(VerifyPhoneActivity.this, VerifyPhoneNextActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String e) {
        // Same pattern as getCodeSuccess but leads to UpdatePhoneActivity; this screen itself only
        // calls sendCode on the presenter.
        CommentResult result = new Gson().fromJson(e, CommentResult.class);
        if (result.getCode() == 200) {
            Intent intent = new Intent(VerifyPhoneActivity.this,UpdatePhoneActivity.class);
            intent.putExtra("phone",phone);
            startActivity(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        ToastUtils.showToast("验证原手机号失败");
    }
}
