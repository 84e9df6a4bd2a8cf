/*
 * Shows one early-leave request, found by the intent extra "id", and lets the user reject or
 * approve it. Each time the activity resumes it reads id again and sends an RSA-encrypted {"id"}
 * request through the presenter. The success callback parses a CommonBean, decrypts its data into
 * an EDABean, fills the reason and time views and stores old_money. Reject opens a confirm dialog
 * that calls disagree(). Approve opens AgreeLeaveEarlyDialog and hands it the presenter, id and
 * old_money. Both outcome callbacks show the server message, and the screen closes only on code
 * 200.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.EDABean;
import com.raltelix.chengxin.customview.AgreeLeaveEarlyDialog;
import com.raltelix.chengxin.presenter.EDAPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.EDAView;

import org.json.JSONException;
import org.json.JSONObject;

public class EarlyDepartureApplicationActivity extends BaseMvpActivity<EDAPresenter> implements EDAView {

    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    /**
     * id comes from the intent in onResume. old_money is set only after a successful load, so
     * tapping agree before that hands the dialog null.
     */
    private String id;
    private String old_money;
    private Gson gson = new Gson();

    @Override
    protected EDAPresenter createPresenter() {
        return new EDAPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_eda);
        // Binding must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {

    }

    @OnClick({R.id.jujue_tv, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jujue_tv:
                disagreeDialog("确定要拒绝早退吗？");
                break;
            case R.id.agree_tv:
                // The dialog receives the presenter itself, along with the current id and the
                // loaded old_money.
                AgreeLeaveEarlyDialog agreeLeaveEarlyDialog = new AgreeLeaveEarlyDialog(this, mvpPresenter, id, old_money);
                // A window feature has to be requested before the dialog shows its content.
                agreeLeaveEarlyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background leaves only the dialog layout's own shape
                // visible.
                agreeLeaveEarlyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                agreeLeaveEarlyDialog.show();
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return ActivityInfo.SCREEN_ORIENTATION_USER;
    }

    @Override
    public void showReasonToZpzFailed() {

    }

    @Override
    public void showReasonToZpzSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // A 200 reply without data leaves the views and old_money unchanged.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            // Decrypts with the same true flag that request() uses when it encrypts.
            String s = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            EDABean edaBean = gson.fromJson(s, EDABean.class);
            content_tv.setText(edaBean.content + "");
            time_tv.setText(edaBean.time + "");
            // Stored as text so the approve dialog can receive it.
            old_money=edaBean.old_money+"";
        }
    }

    @Override
    public void agreeLeaveEarlySuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // Only code 200 closes the screen; any other code shows the server's message and keeps the
        // request open for another try.
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void agreeLeaveEarlyFailed() {
        ToastUtils.showToast("同意早退失败");
    }

    @Override
    public void disagreeLeaveEarlySuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void disagreeLeaveEarlyFailed() {
        ToastUtils.showToast("拒绝早退失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the request is fetched again each time the screen returns to
        // the foreground.
        id = getIntent().getStringExtra("id");
        request();
    }

    public void request() {
        JSONObject param = new JSONObject();
        try {
            // org.json's put drops the key when the value is null, so a missing id sends an empty
            // object.
            param.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is serialized and then encrypted before the presenter sends it.
        mvpPresenter.showReasonToZpz(this, RSAEncrypt.apiRequestEncrypt(param.toString(), true));
    }

    public void disagreeDialog(String data) {
        NormalDialog dialog = new NormalDialog(EarlyDepartureApplicationActivity.this);
        // btnText lists the left button first: left is cancel, right is confirm.
        dialog.content(data)
                .style(1)
                .titleTextSize(20)
                .btnTextColor(getResources().getColor(R.color.color_999), getResources().getColor(R.color.appColor))
                .titleTextColor(getResources().getColor(R.color.appColor))
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The left (cancel) button only closes the dialog.
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The right (confirm) button closes the dialog first and then sends the rejection.
                disagree();

            }
        });
    }


    public void disagree() {
        JSONObject param = new JSONObject();
        try {
            // String.valueOf turns a null id into the text "null", whereas request() would drop
            // the key.
            param.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same encryption as request(); the result arrives in disagreeLeaveEarlySuccess
        // or disagreeLeaveEarlyFailed.
        mvpPresenter.disagreeLeaveEarly(this, RSAEncrypt.apiRequestEncrypt(param.toString(), true));
    }
}
