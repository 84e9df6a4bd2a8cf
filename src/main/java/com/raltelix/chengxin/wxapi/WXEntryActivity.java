package com.raltelix.chengxin.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.constant.Constant;
import com.raltelix.chengxin.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat sign-in callback. The code of an authorised response is exchanged with WeChat's sign-in
 * service off the main thread (sns/oauth2/access_token gives access_token and openid, sns/userinfo the
 * user info JSON), which is stored as "responseInfo" in "chenxin_userInfo"; LoginActivity and
 * SettingActivity read it on resume, so the screen finishes only after that.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String SNS = "https://api.weixin.qq.com/sns/";
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, APP_ID, true).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) baseResp).code;
            new Thread(() -> {
                final String userInfo = userInfo(code);
                runOnUiThread(() -> {
                    if (userInfo != null) {
                        getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE).edit()
                                .putString("responseInfo", userInfo).apply();
                    } else {
                        ToastUtils.showToast("微信授权失败");
                    }
                    finish();
                });
            }).start();
        } else {
            ToastUtils.showToast("微信授权失败");
            finish();
        }
    }

    /** The user info JSON that WeChat gives for this code, or null when the exchange fails. */
    private String userInfo(String code) {
        try {
            JSONObject token = new JSONObject(get(HttpUrl.get(SNS + "oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", Constant.WX_APP_ID)
                    .addQueryParameter("secret", Constant.WX_APP_APPSECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code").build()));
            return get(HttpUrl.get(SNS + "userinfo").newBuilder()
                    .addQueryParameter("access_token", token.getString("access_token"))
                    .addQueryParameter("openid", token.getString("openid")).build());
        } catch (IOException | JSONException e) {
            Logger.e("微信授权失败-----" + e);
            return null;
        }
    }

    /** A reply of WeChat's service; it answers a refusal with a non-zero "errcode". */
    private String get(HttpUrl url) throws IOException, JSONException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful() || new JSONObject(body).optInt("errcode") != 0) throw new IOException(body);
            return body;
        }
    }
}
