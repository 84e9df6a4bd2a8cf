/*
 * Collects a new transaction password from a PasswordView and keeps the latest value in result1
 * while the user types. The finish button sends that value, with the code passed in the intent, to
 * ResetJFPswdPresenter as an RSA-encrypted JSON body. The success callback shows the server
 * message and closes the screen only on code 200.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.ResetJFPswdPresenter;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ResetJFPswdView;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetJFPswdActivity extends BaseMvpActivity<ResetJFPswdPresenter> implements ResetJFPswdView{


    @BindView(R.id.pswdview)
    PasswordView pswdview;

    /**
     * Starts empty so the length check in onViewClicked works even before the first keystroke.
     */
    private String result1="";

    private Gson gson = new Gson();

    private String code;

    @Override
    protected ResetJFPswdPresenter createPresenter() {
        return new ResetJFPswdPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_rjp);
        ButterKnife.bind(this);
        // If the caller passed no "code" extra, this is null, and JSONObject.put then leaves the
        // key out of the request.
        code=getIntent().getStringExtra("code");
        initialOnListenerStyle();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {

    }

    @OnClick({R.id.finish_tv, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                // Anything shorter than 6 characters counts as not entered; for example, "12345"
                // shows the toast and no request is sent.
                if (result1.length()<6){
                    ToastUtils.showToast("请输入新交易密码");
                    return;
                }
                request();
                break;
            case R.id.image:
                finish();
                break;
        }
    }

    private void initialOnListenerStyle(){
        // Both callbacks overwrite result1, so it holds partial input too, not only a finished
        // entry.
        pswdview.setOnResultListener(new PasswordView.OnResultListener () {

            @Override
            public void finish(String result) {
                Logger.e("---密码设置--");
                result1 = result;
            }

            @Override
            public void typing(String result) {
                Logger.e("---密码设置--------");
                result1 = result;
            }

        });
    }

    public void request(){
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("shop_password", result1);
            jsondata.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the registration request, this body is encrypted with the second argument set to
        // true.
        mvpPresenter.Shop_editShopPassWord(mContext, RSAEncrypt.apiRequestEncrypt(jsondata.toString(),true));
    }

    @Override
    public void ResetJFPswdSuccess(String value) {
        CommonBean bean = gson.fromJson(value, CommonBean.class);
            if (bean.getCode() == 200) {
                ToastUtils.showToast(bean.getMsg());
                finish();
            } else {
                ToastUtils.showToast(bean.getMsg());
            }
    }

    @Override
    public void ResetJFPswdFailed() {

    }
}
