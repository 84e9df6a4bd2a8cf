/*
 * Runs the Alipay withdrawal screen. It shows the balance passed in by the caller and the masked
 * Alipay name and account, and sends a withdrawal once the user enters a payment password.
 * loadViewLayout reads the "balance" extra and binds the views, and bindViews then writes the
 * hint. Each onResume asks the presenter for withdrawal info, and the success callback fills
 * aliAccount, nickname and isBindAli. The withdraw button checks those fields, then withdrawPswd
 * collects the password and hands an encrypted request to the presenter.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.content.Intent;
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
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GetUserWBean;
import com.raltelix.chengxin.customview.MoneyTTFTextView;
import com.raltelix.chengxin.presenter.WithdrawPresenter;
import com.raltelix.chengxin.ui.common.activity.PswdSettingActivity;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.WithdrawView;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawZhiFuBaoActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.withdraw_zhifubao_titleBar)
    EasyTitleBar withdraw_zhifubao_titleBar;

    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.withdraw_money)
    EditText withdraw_money;

    @BindView(R.id.account)
    MoneyTTFTextView account;

    @BindView(R.id.withdraw)
    TextView withdraw;

    @BindView(R.id.modify)
    TextView modify;

    /**
     * This is true only after the latest info response reported is_ali "1". It sets the modify
     * button's label and decides whether saved account details go to the bind screen.
     */
    private boolean isBindAli = false;

    /**
     * This is the balance string from the launching intent. When it is null or empty, no hint is
     * shown and the "all" button does nothing.
     */
    private String balance;

    private Gson gson = new Gson();

    /**
     * Both stay null until a bound account is reported, and are reset to null when the account is
     * reported unbound. The withdraw button refuses to proceed while either is empty.
     */
    String aliAccount,nickname;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // balance is read here, so bindViews depends on this method having run first.
        balance = getIntent().getStringExtra("balance");
        setContentView(R.layout.activity_withdraw_zhifubao);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        if (!TextUtils.isEmpty(balance)){
            withdraw_money.setHint("可提现￥" + balance);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the shown account after the user returns from the
        // bind screen opened by modify.
        mvpPresenter.getUserWithdrawalInfo(this);
    }

    @Override
    protected void setListener() {
        withdraw_zhifubao_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.all_withdraw, R.id.use_wechat_withdraw, R.id.modify, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_withdraw:
                if (!TextUtils.isEmpty(balance)) {
                    withdraw_money.setText(balance);
                    // Moves the cursor to the end of the filled amount; for example, after "12.50"
                    // it sits at index 5.
                    withdraw_money.setSelection(withdraw_money.getText().toString().length());
                }
                break;
            case R.id.use_wechat_withdraw:
                // This screen closes before the WeChat one starts. The balance is forwarded so the
                // WeChat screen can show the same hint and fill-all value.
                finish();
                Intent intent = new Intent(this, WithdrawWechatActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
            case R.id.modify:
                //修改支付宝账号
                Intent intent1 = new Intent(this, BindZhiFuBaoActivity.class);
                // The values sent to the bind screen come from shared preferences, not from the
                // fields filled by the info response.
                if (isBindAli) {
                    intent1.putExtra("account", SharedPreferencesManager.getValue("chenxinali_account"));
                    intent1.putExtra("nickname", SharedPreferencesManager.getValue("chenxinali_nickname"));
                }
                startActivity(intent1);
                break;
            case R.id.withdraw:
                if(TextUtils.isEmpty(aliAccount)||TextUtils.isEmpty(nickname)){
                    ToastUtils.showToast("请先绑定支付宝再操作");
                    return;
                }
                // Only a completely empty amount is rejected here; any other text is sent exactly
                // as typed.
                if (withdraw_money.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                withdrawPswd();
                break;
        }
    }

    @Override
    public void withdrawSuccess(String loginBean) {
        CommonBean commonBean = gson.fromJson(loginBean, CommonBean.class);
        // Code 200 counts as success and closes the screen. Any other code shows the server's
        // message and leaves the screen open.
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("提现成功");
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void withdrawFailed() {
        ToastUtils.showToast("提现失败");
    }

    @Override
    public void getUserWithdrawalInfoSuccess(String loginBean) {
        CommonBean commonBean = gson.fromJson(loginBean, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if(commonBean.getData()!=null){
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                GetUserWBean one = gson.fromJson(decrypt, GetUserWBean.class);
                // Appending an empty string turns is_ali into text. Any value other than "1" or
                // "2" leaves the previous binding state unchanged.
                String is_ali = one.is_ali+"";
                if (is_ali.equals("1")) {
                    aliAccount = one.ali_account+"";
                    nickname=one.ali_truename+"";
                    // Names longer than one character have their first character replaced, so
                    // "Abc" shows as "*bc". A single-character name is shown as it is.
                    if(nickname.length()>1){
                        String beginStr = "*";
                        String endStr = nickname.substring(1);
                        String tempStr = (beginStr + endStr);
                        real_name.setText(tempStr);
                    }else {
                        real_name.setText(nickname);
                    }
                    // Accounts longer than seven characters keep the first three characters and
                    // everything from index 7, with "****" in between; for example, "12345678901"
                    // becomes "123****8901". Shorter accounts are shown in full.
                    if(aliAccount.length()>7){
                        String beginS = aliAccount.substring(0, 3);
                        String endS = aliAccount.substring(7,aliAccount.length());
                        String tempS = (beginS + "****" + endS);
                        account.setText(tempS);
                    }else {
                        account.setText(aliAccount);
                    }
                    isBindAli = true;
                }
                if (is_ali.equals("2")) {
                    account.setText("未绑定");
                    aliAccount = null;
                    nickname = null;
                    isBindAli = false;
                }

                // The label follows isBindAli after both branches, so an unrecognised is_ali keeps
                // the label from the earlier state.
                if (isBindAli) {
                    modify.setText("修改");
                } else {
                    modify.setText("立即绑定");
                }
            }
        }
    }

    @Override
    public void getUserWithdrawalInfoFailed() {

    }

    /**
     * Opens a dialog that shows the entered amount and collects the withdrawal password. The
     * request is sent only from the password view's finish callback.
     */
    public void withdrawPswd() {
        View view = View.inflate(mContext, R.layout.w_pswd_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView price = view.findViewById(R.id.price_tv);
        price.setText(withdraw_money.getText().toString());

        ImageView closeImageButton = view.findViewById(R.id.guanbi_img);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        PasswordView pswdview = view.findViewById(R.id.pswdview);
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void finish(String contents) {
                Logger.e("---密码设置--------");
                JSONObject jsonObject = new JSONObject();
                try {
                    // The request carries state "2", the amount text and the entered password. If
                    // a put fails, the exception is only printed and the request is still sent
                    // with the fields already added.
                    jsonObject.put("state", "2");
                    jsonObject.put("money", withdraw_money.getText().toString() + "");
                    jsonObject.put("withdrawal_password", contents);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The dialog is dismissed before the request goes out, so the result is reported
                // only through withdrawSuccess or withdrawFailed.
                builder.dismiss();
                mvpPresenter.withdraw(WithdrawZhiFuBaoActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
            }

            @Override
            public void typing(String contents) {

            }
        });

        TextView fpswd_tv = view.findViewById(R.id.fpswd_tv);
        fpswd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password link opens the password settings screen and closes the
                // dialog without sending a withdrawal.
                startActivity(new Intent(WithdrawZhiFuBaoActivity.this, PswdSettingActivity.class));
                builder.dismiss();
            }
        });

        builder.show();
    }


}
