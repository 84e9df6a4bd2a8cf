/*
 * Shows the ID-card recognition result handed over in the launching Intent and checks the editable
 * fields before the face-scan step. loadViewLayout reads the serialized detail bean and two URL
 * strings from the Intent, then inflates and binds the layout. bindViews copies the bean's fields
 * into the views, so it depends on detail already having been read. onViewClicked either closes
 * the screen, validates the fields in a fixed order, or fills a fixed end date. A receiver
 * registered in onStart closes the screen on a "finishActivity" broadcast and is unregistered in
 * onDestroy.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.bean.IDCardOCRBean;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;

public class OcrScanResultActivity extends BaseMvpActivity {
    @BindView(R.id.ocr_scan_result_titleBar)
    EasyTitleBar ocr_scan_result_titleBar;
    @BindView(R.id.tv_result_name)
    EditText tv_result_name;
    @BindView(R.id.tv_result_idcard)
    TextView tv_result_idcard;
    @BindView(R.id.tv_result_nation)
    TextView tv_result_nation;
    @BindView(R.id.tv_result_birthday)
    TextView tv_result_birthday;
    @BindView(R.id.tv_result_address)
    TextView tv_result_address;
    @BindView(R.id.tv_result_sex)
    TextView tv_result_sex;
    @BindView(R.id.tv_result_startDate)
    EditText tv_result_startDate;
    @BindView(R.id.tv_result_endDate)
    EditText tv_result_endDate;


    /**
     * Null when the Intent has no "detail" extra, in which case bindViews leaves every field as
     * laid out.
     */
    private IDCardOCRBean.ResultBean.OcrResponseDetailBean detail;
    /**
     * Both dates start null. They are set only from a 16-character expiry string in bindViews, or
     * from the date fields once face-scan validation passes.
     */
    String startDate;
    String endDate;
    String backUrl;
    String frontUrl;
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        detail = (IDCardOCRBean.ResultBean.OcrResponseDetailBean) getIntent().getSerializableExtra("detail");
        backUrl= getIntent().getStringExtra("backUrl");
        frontUrl= getIntent().getStringExtra("frontUrl");
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        ocr_scan_result_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this,true);
        if (detail != null) {
            tv_result_name.setText(detail.getOcrName());
            tv_result_idcard.setText(detail.getOcrCardNo());
            tv_result_sex.setText( detail.getGender());
            tv_result_birthday.setText(detail.getBirthday());
            tv_result_address.setText(detail.getAddress());
            // A 16-character expiry is read as two 8-character dates, so "2015010120350101" gives
            // start "20150101" and end "20350101". Any other length, or null, keeps both dates
            // null, and the two date fields then show empty text for the user to fill in.
            if (detail.getExpireDate()!=null&&detail.getExpireDate().length()==16){
                startDate=detail.getExpireDate().substring(0,8);
                endDate=detail.getExpireDate().substring(8);
            }
            tv_result_startDate.setText(startDate);
            tv_result_endDate.setText(endDate);
            tv_result_nation.setText(detail.getNation());
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


    @OnClick({R.id.again, R.id.face_scan, R.id.long_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again:
                finish();
                break;
            case R.id.face_scan:
                // The checks run in this order and the first failure toasts and returns, so the
                // user sees one problem at a time. Both dates must be present and exactly 8
                // characters, then the ID number must be 18 characters and the name non-empty.
                if (TextUtils.isEmpty(tv_result_startDate.getText().toString())){
                    ToastUtils.showToast("请补全起始日期信息");
                    return;
                }
                if (TextUtils.isEmpty(tv_result_endDate.getText().toString())){
                    ToastUtils.showToast("请补全截止日期信息");
                    return;
                }
                if (tv_result_startDate.getText().toString().length()!=8){
                    ToastUtils.showToast("请输入正确起始日期");
                    return;
                }
                if (tv_result_endDate.getText().toString().length()!=8){
                    ToastUtils.showToast("请输入正确截止日期");
                    return;
                }
                if (TextUtils.isEmpty(tv_result_idcard.getText().toString())||tv_result_idcard.getText().toString().length()!=18){
                    ToastUtils.showToast("身份证号信息有误，请重新扫描");
                    return;
                }
                if (TextUtils.isEmpty(tv_result_name.getText().toString())){
                    ToastUtils.showToast("姓名信息有误，请重新扫描");
                    return;
                }
                // The dates are copied from the fields only after every check passes, replacing
                // any values split from the expiry string.
                startDate = tv_result_startDate.getText().toString();
                endDate = tv_result_endDate.getText().toString();

                break;
            case R.id.long_time:
                // Writes a fixed 8-character end date, which passes the length check in the
                // face-scan branch.
                tv_result_endDate.setText("99990101");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, and the null check
        // keeps a second receiver from being registered.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh,new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    FinshReceiver mFinsh;

    /**
     * Any broadcast with the "finishActivity" action that reaches this context closes the screen,
     * whatever its extras.
     */
    private class FinshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
