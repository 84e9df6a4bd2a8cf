/*
 * Collects a six-digit withdrawal password and fetches the user's phone, then opens
 * PswdVerificationCodeActivity to confirm it with an SMS code. When that screen returns RESULT_OK,
 * this one closes as well. Of the PswdSettingView callbacks, only getUserMobileSuccess does
 * anything here.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GetUserMobileBean;
import com.raltelix.chengxin.presenter.PswdSettingPresenter;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PswdSettingView;

/**
 * 设置提现密码: takes the 6-digit password, then PswdVerificationCodeActivity confirms it by SMS.
 */
public class PswdSettingActivity extends BaseMvpActivity<PswdSettingPresenter> implements PswdSettingView {
    @BindView(R.id.pswdview)
    PasswordView pswdview;

    /**
     * Starts empty, so the length check works before any digit is typed.
     */
    private String password = "";
    private GetUserMobileBean mobileBean;
    private Gson gson = new Gson();

    @Override
    protected PswdSettingPresenter createPresenter() {
        return new PswdSettingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pswd_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Both callbacks store the text, so password always holds the current input, even when it
        // is incomplete.
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void finish(String result) {
                password = result;
            }

            @Override
            public void typing(String result) {
                password = result;
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.getUserMobile(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.image, R.id.finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                finish();
                break;
            case R.id.finish_tv:
                // Five typed digits give length 5 and show the toast; the screen only moves on at
                // 6 or more.
                if (password.length() < 6) {
                    ToastUtils.showToast("请设置提现密码");
                    return;
                }
                // If the phone has not loaded yet, the tap only retries the load, and the user
                // must tap again.
                if (mobileBean == null) {
                    mvpPresenter.getUserMobile(this);
                    return;
                }
                Intent intent = new Intent(this, PswdVerificationCodeActivity.class);
                intent.putExtra("password", password);
                intent.putExtra("mobile", mobileBean.mobile);
                intent.putExtra("show_mobile", mobileBean.show_mobile);
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed confirmation leaves this screen open for another try.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void getUserMobileSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // The data payload is decrypted and parsed only when code is 200 and data exists;
        // otherwise the server's msg is shown.
        if (bean.getCode() == 200 && bean.getData() != null) {
            mobileBean = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), true), GetUserMobileBean.class);
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * These callbacks are left empty here; PswdVerificationCodeActivity uses them.
     */
    @Override
    public void getUserSetPassSuccess(String msg) {
    }

    @Override
    public void UserSetPassFailed() {
    }

    @Override
    public void getCode(String msg) {
    }

    @Override
    public void getCodeFailed() {
    }
}
