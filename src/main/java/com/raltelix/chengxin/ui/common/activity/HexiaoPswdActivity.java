/*
 * Collects a write-off code from a PasswordView and submits it. Each typing callback stores the
 * partial text in result1. The finish callback stores the full text and sends it as
 * "writeoff_code" in RSA-encrypted JSON through Coupon_confirmWriteOffNumber. A 200 reply shows
 * the server message and closes the screen, and HeXiaoRecordActivity then reloads on resume. The
 * list callbacks of HeXiaoRecordView do nothing here.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.HeXiaoRecordPresenter;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.HeXiaoRecordView;

import org.json.JSONException;
import org.json.JSONObject;

public class HexiaoPswdActivity extends BaseMvpActivity<HeXiaoRecordPresenter> implements HeXiaoRecordView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.pswdview)
    PasswordView pswdview;

    /**
     * Holds the latest text from the PasswordView and starts empty.
     */
    private String result1="";
    private Gson gson = new Gson();

    @Override
    protected HeXiaoRecordPresenter createPresenter() {
        return new HeXiaoRecordPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hexiao_pswd);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void typing(String result) {
                Logger.e("---密码设置--------");
                result1=result;
            }

            @Override
            public void finish(String result) {
                Logger.e("---密码设置--");
                result1=result;
                request(result1);
            }
        });
    }

    @Override
    public void Coupon_confirmWriteOffNumberSuccess(String response) {
        CommonBean bean =gson.fromJson(response,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            // On a non-200 reply the screen stays open so another code can be entered.
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void Coupon_getWriteOffListSuccess(String response) {

    }

    @Override
    public void Coupon_getWriteOffListFailed() {

    }

    private void request(String result) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("writeoff_code", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_confirmWriteOffNumber(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), true));
    }

}
