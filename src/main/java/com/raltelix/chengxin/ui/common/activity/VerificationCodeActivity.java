/*
 * Shows a coupon's write-off code and a QR image for it. processLogic passes the coupon_order_id
 * extra to request, which wraps it in JSON, encrypts it with RSAEncrypt and hands it to the
 * presenter. The presenter answers through Coupon_getUserCouponInfSouccess, which parses the reply
 * with the shared Gson. It decrypts the data field only when the code is 200 and data is non-null,
 * fills the title and code views, and calls setcode. setcode loads the app logo as a bitmap and
 * keeps it in avatarBitmap, then draws the QR with it through CommonUtil.generateBitmap.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.VCBean;
import com.raltelix.chengxin.presenter.VerificationCodePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ScreenUtils;
import com.raltelix.chengxin.view.VerificationCodeView;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseMvpActivity<VerificationCodePresenter> implements VerificationCodeView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;

    @BindView(R.id.coupon_title)
    TextView coupon_title;

    @BindView(R.id.writeoff_code)
    TextView writeoff_code;

    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;

    /**
     * Logo bitmap set by the Glide callback in setcode and read by the delayed QR pass; it stays
     * null until Glide delivers it.
     */
    Bitmap avatarBitmap;

    private Gson gson = new Gson();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the extra is absent, null reaches request, and JSONObject.put with a null value
        // removes the key rather than storing it.
        request(getIntent().getStringExtra("coupon_order_id"));
    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected VerificationCodePresenter createPresenter() {
        return new VerificationCodePresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /*查询优惠券卡券码*/
    private void request(String couponorderid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon_order_id", couponorderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same flag true is used for the matching apiRequestDecrypt of the reply in the
        // success callback.
        String e = RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true);
        mvpPresenter.Coupon_getUserCouponInfo(this, e);
    }

    @Override
    public void Coupon_getUserCouponInfSouccess(String e) {
        CommonBean bean = gson.fromJson(e, CommonBean.class);
        // Only a 200 code with non-null data updates the views; any other reply leaves the screen
        // as it is.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String d = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                VCBean bean2 = gson.fromJson(d, VCBean.class);
                // Concatenating with an empty string turns a null field into the text "null"
                // rather than throwing.
                coupon_title.setText("" + bean2.coupon_title);
                writeoff_code.setText("" + bean2.writeoff_code);
                // writeoff_qrcode is the text encoded into the QR image; because of the
                // concatenation, url is never null when it reaches setcode from here.
                setcode("" + bean2.writeoff_qrcode);
            }
        }
    }

    //设置二维码图片，中间嵌入 logo
    private void setcode(final String url) {
        // Glide loads R.mipmap.logo asynchronously; when it arrives it is kept in avatarBitmap and
        // the QR is drawn with the logo embedded.
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.logo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        avatarBitmap = resource;
                        if (url != null) {
                            try {
                                // The QR is square and sized to the screen width minus 300 pixels,
                                // e.g. a 1080-pixel-wide screen gives a 780 by 780 bitmap.
                                Bitmap b = CommonUtil.generateBitmap(url, ScreenUtils.getScreenWidth(VerificationCodeActivity.this) - 300, ScreenUtils.getScreenWidth(VerificationCodeActivity.this) - 300, avatarBitmap);
                                iv_erweima.setImageBitmap(b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        if (url != null) {
            // 稍作延迟，让 logo 先加载完成
            Handler mHandler = new Handler();
            // This second pass draws the QR after 60 ms with whatever avatarBitmap holds at that
            // moment. Whichever of the two passes runs last sets the image shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap b = CommonUtil.generateBitmap(url, ScreenUtils.getScreenWidth(VerificationCodeActivity.this) - 300, ScreenUtils.getScreenWidth(VerificationCodeActivity.this) - 300, avatarBitmap);
                        iv_erweima.setImageBitmap(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 60);
        }
    }

    @Override
    public void Coupon_getUserCouponInfoFailed() {

    }
}
