/*
 * Shows the reason given in a leave-early request and lets the user reject it. The request id,
 * user id and amount arrive in the intent. Setup fetches the reason with the id and user id. The
 * overrule and refuse buttons, after a confirm dialog, send a disagree request with the id alone.
 * The presenter answers through the LeaveEarlyView callbacks: a successful agree or disagree
 * closes the screen, and any other outcome leaves it open with a toast.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LeaveEarlyReasonBean;
import com.raltelix.chengxin.presenter.LeaveEarlyPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.LeaveEarlyView;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveEarlyActivity extends BaseMvpActivity<LeaveEarlyPresenter> implements LeaveEarlyView {

    @BindView(R.id.leave_early_titleBar)
    EasyTitleBar leave_early_titleBar;
    @BindView(R.id.leave_early_reason)
    TextView leave_early_reason;
    @BindView(R.id.operate_view)
    LinearLayout operate_view;
    /**
     * Both default to 0 when the intent lacks them, and that 0 is sent as is.
     */
    private int id,userId;
    private Gson gson = new Gson();
    /**
     * Decoded reason; stays null until a successful reply arrives.
     */
    LeaveEarlyReasonBean leaveEarlyReason;
    Window window;
    private String money;

    @Override
    protected LeaveEarlyPresenter createPresenter() {
        return new LeaveEarlyPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        id = getIntent().getIntExtra("id", 0);
        userId = getIntent().getIntExtra("userId", 0);
        money = getIntent().getStringExtra("money");
        setContentView(R.layout.activity_leave_early);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        window = getWindow();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The reason is fetched once at setup, not on resume, so it is not reloaded when the user
        // returns to this screen.
        getLeaveEarlyReason();
    }

    public void getLeaveEarlyReason(){
        // The body is {"id":"<id>","user_id":"<userId>"} with both as strings, then encrypted; for
        // id 7 and user 15 the plain text is {"id":"7","user_id":"15"}.
        JSONObject object = new JSONObject();
        try {
            object.put("id",String.valueOf(id));
            object.put("user_id",String.valueOf(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getLeaveEarlyReason(this,RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    @Override
    protected void setListener() {
        leave_early_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({2131296387, 2131297610, 2131297172})
    public void onViewClicked(View view) {
        // Overrule and refuse show different prompts but end in the same disagree request; any
        // other clicked id does nothing here.
        switch (view.getId()) {
            case R.id.overrule:
                disagreeDialog("确定要驳回早退吗？");
                break;
            case R.id.refuse:
                disagreeDialog("确定要拒绝早退吗？");
                break;
        }
    }

    public void disagree(){
        // Only the request id is sent, unlike the reason lookup, which also sends user_id.
        JSONObject object = new JSONObject();
        try {
            object.put("id",String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.disagreeLeaveEarly(this,RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    /**
     * Nothing is sent until the right-hand button is pressed; the left one only dismisses.
     */
    public void disagreeDialog(String content){
        NormalDialog dialog = new NormalDialog(this);
        dialog.content(content)
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnTextColor(getResources().getColor(R.color.color_999),getResources().getColor(R.color.appColor))
                .titleTextColor(getResources().getColor(R.color.appColor))
                .btnText("取消","确定")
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
                        // Dismissed before sending so the dialog is gone when the result callback
                        // closes or keeps the screen.
                        dialog.dismiss();
                        disagree();
                    }
                });
    }

    @Override
    public void getLeaveEarlyReasonSuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData() != null) {
                // The data field is encrypted JSON and must be decrypted before parsing.
                String resultJson = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("---早退原因--"+resultJson);
                leaveEarlyReason = gson.fromJson(resultJson,LeaveEarlyReasonBean.class);
                // If parsing yields null, the text view keeps whatever it showed before.
                if (leaveEarlyReason != null) {
                    leave_early_reason.setText(leaveEarlyReason.getRemark());
                }
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getLeaveEarlyReasonFailed() {
        ToastUtils.showToast("获取早退原因失败");
    }

    @Override
    public void agreeLeaveEarlySuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("已同意早退");
            // On success the screen closes; on any other code it stays open with the server's
            // message so the user can try again.
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void agreeLeaveEarlyFailed() {
        ToastUtils.showToast("同意早退失败");
    }

    @Override
    public void disagreeLeaveEarlySuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("已拒绝早退");
            // Same as agree: close on code 200, otherwise stay and show the message.
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void disagreeLeaveEarlyFailed() {
        // A failed call leaves the screen open, so the user can send the request again.
        ToastUtils.showToast("拒绝早退失败");
    }
}
