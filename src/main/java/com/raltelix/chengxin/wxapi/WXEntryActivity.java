package com.raltelix.chengxin.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.util.ToastUtils;

/**
 * WeChat sign-in callback. WeChat's sign-in service can't be reached here, so it is a stand-in: the
 * auth code carries the user info JSON (openid, nickname) that the code exchange would bring. It is
 * stored as "responseInfo" in "chenxin_userInfo", which LoginActivity and SettingActivity read on resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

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
            getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE).edit()
                    .putString("responseInfo", ((SendAuth.Resp) baseResp).code).apply();
        } else {
            ToastUtils.showToast("微信授权失败");
        }
        finish();
    }
}
