/*
 * Lets the user either change an existing password or set one for the first time, on one screen
 * that holds both forms. On load the activity asks the presenter for the account's password
 * status. The encrypted reply is decrypted, and its is_pass flag decides which form, which confirm
 * button and which title are shown. A confirm click validates the visible form, disables that
 * button, builds a JSON body of old and new password, encrypts it and hands it to the presenter.
 * Both result callbacks re-enable the buttons, and a 200 code also logs the user out.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.ThirdpartyloginBean;
import com.raltelix.chengxin.presenter.UpdatePasswordPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.UpdatePasswordView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {

    @BindView(R.id.update_password_titleBar)
    EasyTitleBar update_password_titleBar;
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.again_new_password)
    EditText again_new_password;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.confirm_setting)
    TextView confirm_setting;
    @BindView(R.id.linear_settintg)
    LinearLayout linear_settintg;
    @BindView(R.id.linear_xiugai)
    LinearLayout linear_xiugai;
    @BindView(R.id.new_password_setting)
    EditText new_password_setting;
    @BindView(R.id.again_new_password_setting)
    EditText again_new_password_setting;
    /**
     * Shared Gson instance, used only to parse the decrypted password-status payload; the other
     * callbacks create their own Gson.
     */
    Gson gson = new Gson();
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // The status request is sent after ButterKnife.bind, so the success callback finds every
        // view field already populated.
        mvpPresenter.Thirdpartylogin_getPassWordSes(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        // Tapping the left part of the title bar closes the screen without sending anything.
        update_password_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirm_setting,R.id.confirm})
    public void OnClick(View v){
        // Both confirm buttons are routed here, and the id of the clicked view picks which form is
        // validated and submitted.
        switch (v.getId()){
            case R.id.confirm_setting:
                // The setting form needs two non-empty, equal fields and has no minimum length;
                // for example "abc"/"abc" is submitted, while "abc"/"abd" shows the mismatch
                // toast.
                if(new_password_setting.getText().toString().equals("")){
                    ToastUtils.showToast("请输入新密码");
                }else if(again_new_password_setting.getText().toString().equals("")){
                    ToastUtils.showToast("再次输入新密码");
                }else if(!new_password_setting.getText().toString().equals(again_new_password_setting.getText().toString())){
                    ToastUtils.showToast("两次密码不一致");
                }else {
                    // The button is disabled before the request so that repeated taps cannot queue
                    // duplicate submissions; getRequestSuccess and getRequestFailed turn it back
                    // on.
                    confirm_setting.setEnabled(false);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // When a password is first set, old_password is sent as an empty string,
                        // so both forms use the same presenter call and the same body shape.
                        jsonObject.put("old_password", "");
                        jsonObject.put("new_password", new_password_setting.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The plain JSON text is passed through RSAEncrypt.apiRequestEncrypt, and the
                    // presenter receives only the returned string.
                    mvpPresenter.updateUserPassword(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                }
                break;
            case R.id.confirm:
                // The checks run in order and stop at the first failure: old empty, old shorter
                // than 6, new empty, new shorter than 6, repeat empty, repeat shorter than 6, then
                // mismatch. For example, an old password of "12345" stops at the second check even
                // when the new fields are blank.
                if(old_password.getText().toString().equals("")){
                    ToastUtils.showToast("请输入旧密码");
                }else if (old_password.getText().toString().length()<6){
                    ToastUtils.showToast("旧密码长度应大于等于6位");
                } else if(new_password.getText().toString().equals("")){
                    ToastUtils.showToast("请输入要修改的密码");
                }else if (new_password.getText().toString().length()<6){
                    ToastUtils.showToast("新密码长度应大于等于6位");
                }else if(again_new_password.getText().toString().equals("")){
                    ToastUtils.showToast("请再次输入要修改的密码");
                }else if (again_new_password.getText().toString().length()<6){
                    ToastUtils.showToast("新密码长度应大于等于6位");
                }else if(!new_password.getText().toString().equals(again_new_password.getText().toString())){
                    ToastUtils.showToast("两次密码不一致");
                }else {
                    confirm.setEnabled(false);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("old_password", old_password.getText().toString());
                        jsonObject.put("new_password", new_password.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.updateUserPassword(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                }
                break;
        }
    }

    @Override
    public void getRequestSuccess(String response) {
        // The response is parsed as a CommonBean. Code 200 means the change was accepted, and any
        // other code shows the message supplied in the response.
        CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("修改成功");
            // The logout request is sent, and onLogout runs at once without waiting for
            // LoginLoginOutInfoSuccess, whose body is empty.
            mvpPresenter.LoginLoginOut(this);
            onLogout();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
        // Both buttons are re-enabled whichever form was used. The hidden one stays hidden, so
        // this has no visible effect on it.
        confirm.setEnabled(true);
        confirm_setting.setEnabled(true);
    }

    @Override
    public void getRequestFailed() {
        confirm.setEnabled(true);
        confirm_setting.setEnabled(true);
        ToastUtils.showToast("修改密码失败");
    }

    @Override
    public void Thirdpartylogin_getPassWordSesSuccess(String response) {
        // On code 200 the data field is decrypted with apiRequestDecrypt and then parsed into
        // ThirdpartyloginBean. A non-200 code leaves the views as the layout set them.
        CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
        if (commonBean.getCode() == 200){
            String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
            ThirdpartyloginBean thirdpartyloginBean = gson.fromJson(data,ThirdpartyloginBean.class);
            // An is_pass of "1" shows the change form with the old-password field. A value of "2"
            // shows the set-password form. Any other value changes nothing.
            if (thirdpartyloginBean.is_pass.equals("1")){
                linear_xiugai .setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                linear_settintg.setVisibility(View.GONE);
                confirm_setting.setVisibility(View.GONE);
                update_password_titleBar.setTitle("更改密码");
            }
            if (thirdpartyloginBean.is_pass.equals("2")){
                linear_xiugai .setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                linear_settintg.setVisibility(View.VISIBLE);
                confirm_setting.setVisibility(View.VISIBLE);
                update_password_titleBar.setTitle("设置密码");
            }

        }
    }


    @Override
    public void Thirdpartylogin_getPassWordSesFailed() {

    }

    @Override
    public void LoginLoginOutInfoSuccess(String data) {

    }

    @Override
    public void LoginLoginOutInfoFailed() {

    }
}
