/*
 * Lets the user ask to leave work early on the record whose id arrives in the intent extra "id".
 * Time() opens a two-column hour and minute picker that starts at the current time, and a
 * confirmed choice is stored in selectedTime and shown in select_tv. The sure_tv click checks that
 * a reason was typed and a time was picked, then cancelApply() encrypts the id, state, time and
 * reason and sends them through the presenter. The presenter answers with cancelApplySuccess or
 * cancelApplyFailed, and the screen closes only on a 200 response.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.LeaveEarlyQiuZhiPresenter;
import com.raltelix.chengxin.presenter.LeaveEarlyQiuZhiView;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveEarlyQiuZhiActivity extends BaseMvpActivity<LeaveEarlyQiuZhiPresenter> implements LeaveEarlyQiuZhiView {

    @BindView(R.id.all_office_titleBar)
    EasyTitleBar all_office_titleBar;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.zaotui_content)
    EditText zaotui_content;
    private Gson gson=new Gson();
    /**
     * The empty default is replaced in loadViewLayout. It becomes null if the extra is absent.
     */
    private String id="";
    /**
     * This stays empty until the picker is confirmed, and the submit check relies on that to
     * require a chosen time.
     */
    private String selectedTime="";

    @Override
    protected LeaveEarlyQiuZhiPresenter createPresenter() {
        return new LeaveEarlyQiuZhiPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave_early_qiuzhi);
        ButterKnife.bind(this);

        id=getIntent().getStringExtra("id");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        all_office_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void cancelApply(){
        JSONObject params=new JSONObject();
        try {
            params.put("id",id);
            params.put("state","10");
            params.put("remark_time",selectedTime);
            // The reason is read from the field at send time, after onViewClicked has checked that
            // it is not empty.
            params.put("remark",zaotui_content.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.cancelApply(mContext,RSAEncrypt.apiRequestEncrypt(params.toString(),true));
    }

    @Override
    public void cancelApplySuccess(String data) {
        CommonBean commonBean=gson.fromJson(data,CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            // On failure the screen stays open with its input, so the user can submit again.
            finish();
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void cancelApplyFailed() {
        ToastUtils.showToast("早退申请失败");
    }




    @OnClick({R.id.linear_time, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_time:
                Time();
                break;
            case R.id.sure_tv:
                // The reason is checked first, so when both inputs are missing only the reason
                // prompt is shown.
                if(TextUtils.isEmpty(zaotui_content.getText().toString())){
                    ToastUtils.showToast("请输入早退原因");
                }else if(TextUtils.isEmpty(selectedTime)){
                    ToastUtils.showToast("请请选择早退时间");
                }else{
                    cancelApply();
                }

                break;
        }
    }
    public void Time(){
        List<String> hoursList= new ArrayList<>();
        List<String> minutesList = new ArrayList<>();
        List<String> wholeMinutesList= new ArrayList<>();
        List<List<String>> minList=new ArrayList<>();
        Date date=new Date(System.currentTimeMillis());
        String time= DateUtils.getTime2(date);
        String date2=DateUtils.getDate(date);
        String hour=time.substring(0,date2.indexOf(":"));
        String minute=time.substring(hour.length()+1,time.length());
        // This builds the full "00" to "59" list, padded to two digits, which every hour after the
        // current one uses.
        for(int i=0;i<60;i++){
            if(i<10){
                wholeMinutesList.add("0"+i);
            }
            if(i>9){
                wholeMinutesList.add(i+"");
            }
        }
        // This list starts at the current minute itself. At 14:37 it holds "37" to "59", 23
        // entries.
        for(int j=Integer.parseInt(minute);j<60;j++){

            if(j<10){
                minutesList.add("0"+j);
            }
            if(j>9){
                minutesList.add(j+"");
            }
        }
        // the current hour only offers the minutes still left in it
        for(int i=Integer.parseInt(hour);i<24;i++){
            if(i<10){
                hoursList.add("0"+i);
            }
            if(i>9){
                hoursList.add(i+"");
            }
            // Each pass adds one hour and one minute list, so hoursList and minList stay the same
            // length and share indexes. At 14:37 the hours run "14" to "23", and only index 0 gets
            // the partial list.
            if(i==Integer.parseInt(hour)){
                minList.add(minutesList);
            }else{
                minList.add(wholeMinutesList);
            }
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the hour and indexes minList the same way, and options2 indexes
                // that hour's own minute list. At 14:37, options1 0 with options2 3 gives "14:40".
                selectedTime=hoursList.get(options1)+":"+minList.get(options1).get(options2);
                select_tv.setText(selectedTime);
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText("选择开始时间")
                .setOutSideCancelable(false)
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .isDialog(false);
        OptionsPickerView options = builder.build();
        // Because a nested list is passed, the minute column reloads from minList whenever the
        // hour column changes.
        options.setPicker(hoursList, minList);
        options.show();
    }
}
