/*
 * Lets the user enter a transaction password in a PasswordView and submits it through the
 * presenter. Every typing or finish callback overwrites result1 with the latest input. Tapping
 * finish_tv sends the input only when it has at least six characters, wrapped in a JSON object
 * under shop_password and passed through RSAEncrypt.apiRequestEncrypt. The presenter reports back
 * through JFPswdSuccess, which closes the screen on code 200 and otherwise only shows the message.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.JFPswdPresenter;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JFPswdView;

import org.json.JSONException;
import org.json.JSONObject;

public class JFPswdActivity extends BaseMvpActivity<JFPswdPresenter> implements JFPswdView {


    @BindView(R.id.pswdview)
    PasswordView pswdview;

    /**
     * Starts empty so that a finish tap before any typing fails the length check instead of
     * reading null.
     */
    private String result1="";

    private Gson gson = new Gson();

    @Override
    protected JFPswdPresenter createPresenter() {
        return new JFPswdPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_jfpswd);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it uses the bound pswdview.
        initialOnListenerStyle();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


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
                //点击完成事件
                if (result1.length() < 6) {

                    ToastUtils.showToast("请设置交易密码");

                } else {
                    request();

                }
                break;
        }
    }


    private void initialOnListenerStyle() {
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void finish(String result) {
                // Both callbacks replace result1, so it always holds the most recent string the
                // view reported, including shorter input after a deletion.
                result1 = result;

            }

            @Override
            public void typing(String result) {
                result1 = result;

            }
        });
    }


    public void request() {

        JSONObject object = new JSONObject();
        try {
            object.put("shop_password", result1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with the flag true and handed to the presenter together with
        // mContext.
        mvpPresenter.Shop_setShopPassWord(mContext, RSAEncrypt.apiRequestEncrypt(object.toString(),true));

    }

    @Override
    public void JFPswdSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);

        // Any code other than 200 keeps the screen open so the user can try again.
        if (bean.getCode() == 200) {

            ToastUtils.showToast(bean.getMsg());
            finish();

        } else {

            ToastUtils.showToast(bean.getMsg());

        }
    }

    @Override
    public void JFPswdFailed() {

    }
}
