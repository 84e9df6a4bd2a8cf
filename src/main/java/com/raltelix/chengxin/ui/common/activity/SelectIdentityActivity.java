/*
 * Lets the user pick between two identities. Tapping the current identity just closes the screen.
 * Otherwise the choice is encrypted and sent through the presenter with the saved token, and the
 * reply comes back in selectIdentitySuccess or selectIdentityFailed. On code 200 the new identity
 * is saved in preferences and its main screen is opened as a fresh task. chooseIdentity carries
 * the tapped value from the click to that callback.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.SelectIdentityPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SelectIdentityView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择身份: extra "identity" is the current one (0 none, 1 求职者, 2 招聘者).
 */
public class SelectIdentityActivity extends BaseMvpActivity<SelectIdentityPresenter> implements SelectIdentityView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.current_identity)
    TextView current_identity;

    /**
     * Comes from the intent and defaults to 0 when the extra is missing.
     */
    private int identity;
    /**
     * Set on each tap and read again when the reply arrives, so it must still hold the value that
     * was sent.
     */
    private int chooseIdentity;
    private Gson gson = new Gson();

    @Override
    protected SelectIdentityPresenter createPresenter() {
        return new SelectIdentityPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_identity);
        ButterKnife.bind(this);
        identity = getIntent().getIntExtra("identity", 0);
    }

    @Override
    protected void bindViews() {
        // With no current identity the back arrow is hidden, so the user has to pick one.
        if (identity == 0) {
            back.setVisibility(View.GONE);
            current_identity.setText("请选择您的身份");
        } else {
            // Any nonzero value other than 1 is shown as 招聘者.
            current_identity.setText(identity == 1 ? "当前身份：求职者" : "当前身份：招聘者");
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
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

    @OnClick({R.id.job_seeker, R.id.recruiter})
    public void onViewClicked(View view) {
        // Any clicked id other than job_seeker maps to 2.
        chooseIdentity = view.getId() == R.id.job_seeker ? 1 : 2;
        // Choosing the identity already held sends nothing and just closes.
        if (chooseIdentity == identity) {
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as a string, for example "1", not as a number.
            jsonObject.put("identity", String.valueOf(chooseIdentity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with RSAEncrypt before the presenter receives it.
        mvpPresenter.selectIdentity(this, SharedPreferencesManager.getToken(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    public void selectIdentitySuccess(String result) {
        Logger.e("--选择身份--" + result);
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            // Saved before navigation, so the stored identity is already updated when the new main
            // screen starts.
            SharedPreferencesManager.setValue("chenxinidentity", chooseIdentity);
            Intent intent = new Intent(this, chooseIdentity == 1 ? QZMainActivity.class : ZPMainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity of the current task, so Back
            // cannot return here or to the screens under it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // A non-200 code shows the server message and keeps this screen open for another try.
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void selectIdentityFailed() {
        // Shown when the request itself fails; the stored identity is left unchanged.
        ToastUtils.showToast("切换身份失败");
    }
}
