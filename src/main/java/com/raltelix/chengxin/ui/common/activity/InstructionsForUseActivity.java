/*
 * Shows one coupon's title, expiry time and HTML-style content fetched from the server.
 * loadViewLayout inflates the layout, binds the views, then calls request, which wraps the
 * coupon_id intent extra in JSON, passes it through RSAEncrypt.apiRequestEncrypt and hands it to
 * the presenter. The presenter answers through Coupon_getCouponListSuccess, which parses the
 * reply, runs its data through RSAEncrypt.apiRequestDecrypt, parses that into a YouHuiJuanBean and
 * fills the views. The view fields are written only by that callback, so binding has to come
 * before the request.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.YouHuiJuanBean;
import com.raltelix.chengxin.presenter.InstructionsForUsePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.webtext;
import com.raltelix.chengxin.view.InstructionsForUseView;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructionsForUseActivity extends BaseMvpActivity<InstructionsForUsePresenter> implements InstructionsForUseView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.coupon_title)
    TextView coupon_title;
    @BindView(R.id.expire_time)
    TextView expire_time;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private Gson gson=new Gson();

    @Override
    protected InstructionsForUsePresenter createPresenter() {
        return new InstructionsForUsePresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_instructions_for_use);
        // Binding must run before request() so the fields exist when the success callback writes
        // into them.
        ButterKnife.bind(this);
        request();
    }

    @Override
    protected void setListener() {
        // Tapping the left side of the title bar closes the screen.
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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

    /**
     * 获取优惠券列表成功
     */
    @Override
    public void Coupon_getCouponListSuccess(String resultString) {
        CommonBean commonBean = gson.fromJson(resultString,CommonBean.class);
        // Only code 200 fills the views; any other code, or null data, leaves them as inflated,
        // and the failure callback does nothing either.
        if (commonBean.getCode() == 200 ){

            if (commonBean.getData() == null){ //空
                return;
            }

            String volumeValue = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);

            YouHuiJuanBean youHuiJuanBean=gson.fromJson(volumeValue,YouHuiJuanBean.class);
            // Concatenating with "" means a null bean field shows as the text "null" instead of
            // throwing.
            coupon_title.setText(""+youHuiJuanBean.coupon_title);
            expire_time.setText(""+youHuiJuanBean.expire_time);
            // The WebView receives the coupon content through webtext.webtext.
            webtext.webtext(youHuiJuanBean.coupon_content,mWebView);

        }
    }

    /**
     * 获取优惠券列表失败
     */
    @Override
    public void Coupon_getCouponListFailed() {

    }

    private void request(){
        JSONObject jsonObject=new JSONObject();
        try {
            // If the extra is absent, getStringExtra returns null and org.json's put drops the
            // key, so the request is sent without coupon_id.
            jsonObject.put("coupon_id",getIntent().getStringExtra("coupon_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_getCouponContent(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }
}
