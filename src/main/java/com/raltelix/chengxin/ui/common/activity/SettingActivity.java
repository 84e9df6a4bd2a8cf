/*
 * Settings screen for the account. On load it reads the myInfo extra, binds views and asks the
 * presenter for the WeChat binding state and the withdrawal-password state. The SettingView
 * callbacks then update the row labels and the Is_wx field. That field decides whether the WeChat
 * row opens an unbind dialog or starts WeChat authorization. After authorization, bind in onResume
 * submits any response stored under "responseInfo" in shared preferences. A "finishActivity"
 * broadcast, registered in onStart, closes the screen.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseApplication;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyInfoBean;
import com.raltelix.chengxin.bean.WXInfo;
import com.raltelix.chengxin.bean.WithdrawalPswdBean;
import com.raltelix.chengxin.presenter.SettingPresenter;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SettingView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {


    @BindView(R.id.setting_titleBar)
    EasyTitleBar setting_titleBar;

    @BindView(R.id.update_withdrawal_tv)
    TextView update_withdrawal_tv;

    @BindView(R.id.is_wx_tv)
    TextView is_wx_tv;

    @BindView(R.id.tuisong)
    LinearLayout tuisong;
    @BindView(R.id.rongyun)
    LinearLayout rongyun;
    @BindView(R.id.logout_account)
    LinearLayout logout_account;
    /**
     * One Intent is reused for every navigation click. setClass replaces only the target, so
     * extras put by earlier clicks (identity, url, title) stay on it for later ones.
     */
    Intent intent = new Intent();
    private Gson gson = new Gson();
    FinshReceiver mFinsh;
    private MyInfoBean myInfo;
    /**
     * Binding state copied from the server: "1" means bound and "2" means not bound. It stays
     * empty until the withdrawal-info response arrives, and until then a WeChat row click does
     * nothing.
     */
    private String Is_wx = "";
    /**
     * Created in processLogic by initWx. It is used to check that WeChat is installed and to send
     * the authorization request.
     */
    IWXAPI api;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        myInfo = (MyInfoBean) getIntent().getSerializableExtra("myInfo");
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, true);
        // Both requests are asynchronous. Their results arrive later through
        // User_getUserWithdrawalInfoSuccess and getUserSetPassSuccess.
        mvpPresenter.User_getUserWithdrawalInfo(this);
        mvpPresenter.getUserSetPass(this);



        // The flag defaults to true. Once tuisong_dialog stores false, the push row is hidden on
        // every later opening of this screen.
        boolean b = Boolean.valueOf(SharedPreferencesManager.getValue("ts", true));
        if (!b) {
            tuisong.setVisibility(View.GONE);
        }

        boolean c = Boolean.valueOf(SharedPreferencesManager.getValue("rongyun", true));
        if(!c){
            rongyun.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initWx(this);
    }

    @Override
    protected void bindViews() {
        // The logout-account row is shown only when the stored switch equals "on". A missing,
        // empty or any other value hides it.
        if (!TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxinlogout_account_switch"))) {
            if (SharedPreferencesManager.getValue("chenxinlogout_account_switch").equals("on")) {
                //显示注销账户
                logout_account.setVisibility(View.VISIBLE);
            } else {
                logout_account.setVisibility(View.GONE);
            }
        } else {
            logout_account.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

        setting_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @OnClick({R.id.sign_out, R.id.switch_identity, R.id.update_withdrawal, R.id.update_phone, R.id.update_password, R.id.user_protocol, R.id.privacy_policy, R.id.wetch_num, R.id.tuisong, R.id.rongyun,R.id.logout_account})
    public void onViewClicked(View view) {
        // A single handler serves every id listed in @OnClick. An id added there needs a matching
        // case here, or its clicks are ignored.
        switch (view.getId()) {

            case R.id.rongyun:
                dialog_rongyun();
                break;
            //退出登录
            case R.id.sign_out:
                ActionSheetDialog();
                break;

            //切换身份
            case R.id.switch_identity:
                intent.setClass(SettingActivity.this, SelectIdentityActivity.class);
                // Passes the stored integer identity so the next screen can show the current one.
                intent.putExtra("identity", SharedPreferencesManager.getIntValue("chenxinidentity"));
                startActivity(intent);
                break;

            //修改(设置)提现密码
            case R.id.update_withdrawal:
                intent.setClass(SettingActivity.this, PswdSettingActivity.class);
                startActivity(intent);
                break;

            //修改手机号
            case R.id.update_phone:
                intent.setClass(SettingActivity.this, UpdatePhoneActivity.class);
                startActivity(intent);
                break;

            //修改密码
            case R.id.update_password:
                intent.setClass(SettingActivity.this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;

            //用户协议
            case R.id.user_protocol:
                intent.setClass(SettingActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.sample-service.example/api/Index/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;

            //隐私政策
            case R.id.privacy_policy:
                intent.setClass(SettingActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.sample-service.example/api/Index/policy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;

            case R.id.wetch_num:
                if (Is_wx.equals("1")) {
                    dialog();
                }
                if (Is_wx.equals("2")) {
                    // This branch runs only when the server reported the account as unbound.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test_neng";
                        // The authorization result is not handled here. bind, run from onResume,
                        // submits whatever response has been stored under "responseInfo".
                        api.sendReq(req);
                    }
                }
                break;
            // 点击是否开启推送的弹框
            case R.id.tuisong:
                tuisong_dialog();
                break;

            case R.id.logout_account:
                logoutAccountDialog();
                break;



        }
    }

    /**
     * On confirm, only the "ts" flag is stored. The push row stays visible until the screen is
     * loaded again.
     */
    public void tuisong_dialog() {
        View view1 = View.inflate(mContext, R.layout.tuisong_dialog, null);

        // 样式参数
        final MyDialog builder = new MyDialog(mContext, 0, 0, view1, R.style.DialogTheme);
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesManager.setValue("ts", false);
                builder.dismiss();
            }
        });
        builder.show();

    }

    public void dialog_rongyun() {
        View view1 = View.inflate(mContext, R.layout.rongyun_dialog, null);

        // 样式参数
        final MyDialog builder = new MyDialog(mContext, 0, 0, view1, R.style.DialogTheme);
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the application's initialization runs again, so that
                // call sees the new value.
                SharedPreferencesManager.setValue("rongyun", false);
                BaseApplication.getInstance().initialization();
                builder.dismiss();
            }
        });
        builder.show();

    }


    /**
     * 退出登录确认框
     */
    private void ActionSheetDialog() {
        // The confirm button sends the logout request and calls onLogout right away, without
        // waiting for the response. LoginLoginOutInfoSuccess and LoginLoginOutInfoFailed do
        // nothing.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要退出登录吗？").style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.color_999), getResources().getColor(R.color.appColor)).titleTextColor(getResources().getColor(R.color.appColor)).titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        //退出登录
                        mvpPresenter.LoginLoginOut(mContext);
                        onLogout();
                    }
                });
    }


    /**
     * On confirm, the account-deletion request is sent. Its outcome is handled in
     * logoutAccountSuccess and logoutAccountFailed.
     */
    private void logoutAccountDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要注销账户吗？").style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.color_999), getResources().getColor(R.color.appColor))
                .titleTextColor(getResources().getColor(R.color.appColor)).titleTextSize(20)
                .btnText("取消", "确定").show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        //注销
                        mvpPresenter.logoutAccount(SettingActivity.this);
                    }
                });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The null check registers the receiver only once, even though onStart runs on every
        // return to the screen. onDestroy unregisters it.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            IntentFilter filter = new IntentFilter("finishActivity");
            registerReceiver(mFinsh, filter);
        }
    }

    /**
     * 退出登录
     */
    @Override
    public void LoginLoginOutInfoSuccess(String info) {

    }

    @Override
    public void LoginLoginOutInfoFailed() {

    }

    /**
     * 注销账户
     */

    @Override
    public void logoutAccountSuccess(String info) {
        // Only code 200 counts as success, which shows a toast and logs out. Any other code shows
        // the server's message and keeps the session.
        CommonBean commonBean = new Gson().fromJson(info, CommonBean.class);
        if(commonBean.getCode()==200){
            ToastUtils.showToast("账户已注销");
            onLogout();
        }else{
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void logoutAccountFailed() {
        ToastUtils.showToast("注销账户失败");
    }

    /**
     * 获取用户是否设置了提现密码
     */
    @Override
    public void getUserSetPassSuccess(String info) {

        CommonBean commonBean = new Gson().fromJson(info, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // The payload is RSA-decrypted before parsing. Only "1" and "2" change the label, so
            // any other value leaves the layout's text in place.
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            WithdrawalPswdBean withdrawalPswdBean = gson.fromJson(decrypt, WithdrawalPswdBean.class);
            //1已设置过提现密码
            if (withdrawalPswdBean.is_withdrawal_password.equals("1")) {
                update_withdrawal_tv.setText("修改提现密码");
            }
            //2未设置过提现密码
            if (withdrawalPswdBean.is_withdrawal_password.equals("2")) {
                update_withdrawal_tv.setText("设置提现密码");
            }

        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    /**
     * 获取用户是否绑定了微信
     */
    @Override
    public void User_getUserWithdrawalInfoSuccess(String info) {

        CommonBean commonBean = new Gson().fromJson(info, CommonBean.class);
        // A non-200 code here is ignored, with no toast, and Is_wx keeps its previous value.
        if (commonBean.getCode() == 200) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            WithdrawalPswdBean withdrawalPswdBean = gson.fromJson(decrypt, WithdrawalPswdBean.class);

            //1,已绑定
            if (withdrawalPswdBean.is_wx.equals("1")) {
                is_wx_tv.setText(withdrawalPswdBean.wx_truename);
            }
            //2,未绑定
            if (withdrawalPswdBean.is_wx.equals("2")) {
                is_wx_tv.setText("未绑定");
            }

            // Is_wx is set after the label, so the next WeChat row click follows the state just
            // received.
            Is_wx = withdrawalPswdBean.is_wx;

        }
    }

    /*
    微信绑定，解绑
     */
    @Override
    public void Thirdpartylogin_myBindOrUnbindLoginSuccess(String info) {
        CommonBean commonBean = new Gson().fromJson(info, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // After a bind or unbind succeeds, the binding state is fetched again so that the
            // label and Is_wx match the server.
            mvpPresenter.User_getUserWithdrawalInfo(this);
            ToastUtils.showToast(commonBean.getMsg());

        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Thirdpartylogin_myBindOrUnbindLoginFailed() {

    }

    /**
     * Closes this screen whenever a "finishActivity" broadcast is received while it is registered.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SettingActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    //解绑微信确认框
    public void dialog() {
        View view1 = View.inflate(mContext, R.layout.second_dialog_wx, null);

        // 样式参数
        final MyDialog builder = new MyDialog(mContext, 0, 0, view1, R.style.DialogTheme);
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same type and presenter call as bind, and differs only in the open_id
                // and open_name values.
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "1");
                    object.put("open_id", "");
                    object.put("open_name", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.Thirdpartylogin_myBindOrUnbindLogin(SettingActivity.this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
                builder.dismiss();
            }
        });
        builder.show();

    }

    //初始化微信
    public void initWx(Context mContext) {
        // Creates the API instance kept in api and registers the app id with it. A second instance
        // is also created and registered with the same id.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 将该app注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    //微信授权返回后提交绑定
    private void bind() {
        SharedPreferences sharedPreferences = getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE);

        String responseInfo = sharedPreferences.getString("responseInfo", "");
        // An empty string means no authorization response is pending, so nothing is sent.
        if (!responseInfo.equals("")) {
            WXInfo wxInfo = gson.fromJson(responseInfo, WXInfo.class);
            JSONObject object = new JSONObject();
            try {
                object.put("type", "1");
                object.put("open_id", wxInfo.getOpenid());
                object.put("open_name", wxInfo.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mvpPresenter.Thirdpartylogin_myBindOrUnbindLogin(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
            // The stored response is cleared after submitting, so the same response is not sent
            // again on the next resume.
            sharedPreferences.edit().putString("responseInfo", "").apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from WeChat authorization, so a pending
        // response is submitted then.
        bind();
    }
}
