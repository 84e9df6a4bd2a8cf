package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GetUserWBean;
import com.raltelix.chengxin.bean.WXInfo;
import com.raltelix.chengxin.customview.MoneyTTFTextView;
import com.raltelix.chengxin.presenter.WithdrawPresenter;
import com.raltelix.chengxin.ui.common.activity.PswdSettingActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.WithdrawView;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawWechatActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {

     /**
      * Set only in getUserWithdrawalInfoSuccess and used there to pick the label of the modify
      * button.
      */
     private boolean isBindWechat = false;
     @BindView(R.id.withdraw_wechat_titleBar)
     EasyTitleBar withdraw_wechat_titleBar;
     @BindView(R.id.modify)
     TextView modify;
     @BindView(R.id.account)
     MoneyTTFTextView account;
     @BindView(R.id.withdraw_money)
     EditText withdraw_money;
     @BindView(R.id.withdraw)
     TextView withdraw;

     private Gson gson = new Gson();
     private String balance;

     @Override
     protected void loadViewLayout() {
          // Null when the extra is missing; the hint and the all-withdraw button then do nothing.
          balance = getIntent().getStringExtra("balance");
          setContentView(R.layout.activity_withdraw_wechat);
          ButterKnife.bind(this);
     }

     /**
      * Holds the IWXAPI instance registered in initWx.
      */
     IWXAPI api;

     @Override
     protected void bindViews() {
          if (!TextUtils.isEmpty(balance)) {
               withdraw_money.setHint("可提现￥" + balance);
          }


     }

     @Override
     protected void processLogic(Bundle savedInstanceState) {
          //向微信注册应用id
          initWx(this);


     }

     public void initWx(Context context) {
          // Two IWXAPI instances are registered here, but only this one is kept in api; the second
          // exists only inside this method.
          api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
          api.registerApp("YOUR_WECHAT_APP_ID");
          IWXAPI iwxapi;
          iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化一个wxapi
          iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appId

     }

     @Override
     protected void onResume() {
          super.onResume();

          // Fetched on every resume, not only once, so returning from SettingActivity or
          // BindWechatActivity refreshes the account shown and the openId checked before a
          // withdrawal.
          mvpPresenter.getUserWithdrawalInfo(this);
     }

     @Override
     protected void setListener() {
          withdraw_wechat_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    finish();
               }
          });
     }

     @Override
     protected WithdrawPresenter createPresenter() {
          return new WithdrawPresenter(this);
     }

     @Override
     protected int getScreenMode() {
          return 2;
     }

     @OnClick({R.id.all_withdraw, R.id.withdraw, R.id.modify, R.id.use_zhifubao_withdraw})
     public void onViewClicked(View view) {
          switch (view.getId()) {
               case R.id.all_withdraw:
                    if (!TextUtils.isEmpty(balance)) {
                         withdraw_money.setText(balance);
                         // Moves the cursor to the end of the filled-in amount.
                         withdraw_money.setSelection(withdraw_money.getText().toString().length());
                    }
                    break;
               case R.id.modify:
                    Intent intent = new Intent(this, SettingActivity.class);
                    startActivity(intent);
                    break;
               case R.id.use_zhifubao_withdraw:
                    // WithdrawZhiFuBaoActivity starts with the same balance extra, and finish
                    // removes this screen so pressing back does not return to it.
                    finish();
                    Intent intent2 = new Intent(this, WithdrawZhiFuBaoActivity.class);
                    intent2.putExtra("balance", balance);
                    startActivity(intent2);
                    break;
               case R.id.withdraw:
                    // openId is filled only by the withdrawal-info reply or by bind, so a
                    // withdrawal attempted before either has run is refused.
                    if (TextUtils.isEmpty(openId)) {
                         ToastUtils.showToast("请先绑定微信再操作");
                         return;
                    }
                    if (withdraw_money.getText().toString().equals("")) {
                         ToastUtils.showToast("请输入提现金额");
                         return;
                    }
                    // Sends state 1 and the amount exactly as typed, without parsing, together
                    // with an empty withdrawal_password.
                    JSONObject params = new JSONObject();
                    try {
                         params.put("state", "1");
                         params.put("money", withdraw_money.getText().toString());
                         params.put("withdrawal_password","");
                    } catch (JSONException e) {
                         e.printStackTrace();
                    }
                         mvpPresenter.withdraw(this, RSAEncrypt.apiRequestEncrypt(params.toString(), true));
               break;

          }
     }

     private String openId;
     private WXInfo wxInfo;
     private String nickname;

     /**
      * Parses a WeChat login reply into WXInfo, stores its openid, and opens BindWechatActivity
      * with the openid and nickname. Null or empty input does nothing, and a parse failure is only
      * logged.
      */
     public void bind(String responseInfo) {
          if (responseInfo != null && !responseInfo.equals("")) {
               try {
                    wxInfo = new Gson().fromJson(responseInfo, WXInfo.class);
                    if (wxInfo != null) {
                         openId = wxInfo.getOpenid();
                         Logger.e("---openId--" + openId);
                         Intent intent = new Intent(WithdrawWechatActivity.this, BindWechatActivity.class);
                         intent.putExtra("openId", openId);
                         intent.putExtra("wxNickName", wxInfo.getNickname());
                         startActivity(intent);
                    }
               } catch (Exception e) {

                    e.printStackTrace();
               }
          }
     }

     @Override
     public void withdrawSuccess(String responseInfo) {
          // On code 200 the screen closes. Any other code shows the server's message and keeps the
          // typed amount.
          CommonBean commonBean = gson.fromJson(responseInfo, CommonBean.class);
          if(commonBean.getCode()==200){
               ToastUtils.showToast("提现成功");
               finish();
          }else{
               ToastUtils.showToast(commonBean.getMsg());
          }
     }

     @Override
     public void withdrawFailed() {
          ToastUtils.showToast("提现失败");
     }

     @Override
     public void getUserWithdrawalInfoSuccess(String responseInfo) {
          CommonBean commonBean = gson.fromJson(responseInfo, CommonBean.class);
          if(commonBean.getCode()==200){
               if(commonBean.getData()!=null) {
                    String dataStr = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                    GetUserWBean object = gson.fromJson(dataStr, GetUserWBean.class);
                    // is_wx is compared as text. A value of 1 uses the name and openid from the
                    // reply, 2 looks at the values cached in preferences, and any other value
                    // leaves the account text untouched.
                    String type = object.is_wx + "";
                    if (type.equals("1")) {

                         nickname = object.wx_truename + "";
                         openId = object.wx_openid + "";
                         // The first character is masked, so a name such as "abc" shows as "*bc";
                         // a one-character name is shown as is.
                         if (nickname.length() > 1) {
                              account.setText("*"+nickname.substring(1));
                         } else {
                              account.setText(nickname);
                         }

                         isBindWechat = true;
                    }
                    if (type.equals("2")) {

                         if (!TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxinwx_nickname"))) {
                              nickname = SharedPreferencesManager.getValue("chenxinwx_nickname");
                              if (nickname.length() > 1) {
                                   account.setText("*"+nickname.substring(1));
                              } else {
                                   account.setText(nickname);
                              }
                         }

                         if (!TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxinwx_opid"))) {
                              openId = SharedPreferencesManager.getValue("chenxinwx_opid");

                              isBindWechat = true;
                         } else {
                              account.setText("未绑定");
                              isBindWechat = false;
                         }
                         account.setText("未绑定");
                         isBindWechat = false;
                    }
                    if (isBindWechat) {
                         modify.setText("修改");
                    } else {
                         modify.setText("立即绑定");
                    }


                    // A login reply saved under responseInfo is handled only once: it goes to bind
                    // and is then overwritten with an empty string, so the next resume skips it.
                    SharedPreferences preferences = getSharedPreferences("chenxin_userInfo", Context.MODE_PRIVATE);
                    String login = preferences.getString("responseInfo", "");
                    if (!login.equals("")) {
                         bind(login);
                         preferences.edit().putString("responseInfo", "").apply();
                    }


               }
          }

     }

     /**
      * No-op, so on failure the account text, openId and label keep their earlier values.
      */
     @Override
     public void getUserWithdrawalInfoFailed() {

     }

     /**
      * Shows a password dialog for the typed amount. Entering the full password sends the same
      * withdraw request as the button, but with that password.
      */
     public void withdrawPswd(){
          View view = View.inflate(mContext, R.layout.w_pswd_dialog, null);
          MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);


          TextView price = (TextView) view.findViewById(R.id.price_tv);
          price.setText(withdraw_money.getText().toString());
          ImageView guanbi = (ImageView) view.findViewById(R.id.guanbi_img);
          guanbi.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    builder.dismiss();
               }
          });
          PasswordView pswdView = (PasswordView) view.findViewById(R.id.pswdview);
          pswdView.setOnResultListener(new PasswordView.OnResultListener() {
               @Override
               public void typing(String result) {

               }

               @Override
               public void finish(String result) {
                    JSONObject params = new JSONObject();
                    try {
                         params.put("state", "1");
                         params.put("money", withdraw_money.getText().toString());
                         params.put("withdrawal_password",result);
                    } catch (JSONException e) {
                         e.printStackTrace();
                    }
                    // The reply goes to the same withdrawSuccess and withdrawFailed handlers, so
                    // code 200 closes the whole screen.
                    mvpPresenter.withdraw(WithdrawWechatActivity.this, RSAEncrypt.apiRequestEncrypt(params.toString(), true));

               }
          });
          TextView fpswd = (TextView) view.findViewById(R.id.fpswd_tv);
          fpswd.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Opens password setup and closes the dialog; the typed amount stays in the
                    // field.
                    startActivity(new Intent(WithdrawWechatActivity.this, PswdSettingActivity.class));
                    builder.dismiss();
               }
          });
          builder.show();
     }
}
