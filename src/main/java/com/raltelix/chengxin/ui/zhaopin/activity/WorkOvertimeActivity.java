/*
 * Runs the screen where an overtime request is set up and paid for. The user enters a wage, picks
 * a start and an end time from two chained pickers, and chooses workers in TypeListActivity, whose
 * result fills a strip of avatars. request() sends these values through WorkOvertimePresenter
 * after encrypting them with RSAEncrypt. On success the screen shows the returned amounts, stores
 * the order id, sets flag to 1 so the time and the workers are locked, and swaps the next button
 * for confirm. Confirm fetches payment options and opens ChoosePaywayDialog for the stored order,
 * and a "finishActivity" broadcast closes the screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PrepaidBean;
import com.raltelix.chengxin.bean.WorkOvertimePayBean;
import com.raltelix.chengxin.customview.ChoosePaywayDialog;
import com.raltelix.chengxin.presenter.WorkOvertimePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.WorkOvertimeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOvertimeActivity extends BaseMvpActivity<WorkOvertimePresenter> implements WorkOvertimeView {
    @BindView(R.id.work_overtime_salary)
    EditText work_overtime_salary;
    @BindView(R.id.select_office_time)
    TextView select_office_time;
    @BindView(R.id.head_img_recycler)
    RecyclerView head_img_recycler;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.work_overtime_titleBar)
    EasyTitleBar work_overtime_titleBar;
    @BindView(R.id.linear_order)
    LinearLayout linear_order;
    @BindView(R.id.gz_money)
    TextView gz_money;
    @BindView(R.id.bx_money)
    TextView bx_money;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.select_people_tv)
    TextView select_people_tv;
    /**
     * Image URLs of the chosen workers. It is rebuilt from the comma-separated imgs extra on each
     * selection result and read by adapter_head.
     */
    List<String> list_head = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Record id from the launching intent. It is sent as id or pinfo_id in every request here and
     * passed back to TypeListActivity.
     */
    private String id;
    /**
     * Earliest allowed start, in H:M form, from the launching intent. StartTime splits it at the
     * first colon.
     */
    private String jb_start_time;
    private String order_id;
    /**
     * Holds 0 until an overtime order has been created, then 1. At 1 the time field, the add area
     * and the avatars ignore taps.
     */
    private int flag = 0;
    /**
     * start_str and str_end are set together, and only when the end picker is confirmed. ids and
     * imgs come from the TypeListActivity result.
     */
    private String start_str, str_end,ids,imgs;

    @Override
    protected WorkOvertimePresenter createPresenter() {
        return new WorkOvertimePresenter(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_work_overtime);
        ButterKnife.bind(this);
        // Both extras are read once here. Later requests and the start picker use these stored
        // copies.
        id = getIntent().getStringExtra("id");
        jb_start_time = getIntent().getStringExtra("jb_start_time");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asks for the overtime time data of this record. Its success and failure callbacks below
        // do nothing with the reply.
        mvpPresenter.getWorkOvertimeTime(WorkOvertimeActivity.this, RSAEncrypt.apiRequestEncrypt(jsonobject.toString(), true));
    }

    @Override
    protected void bindViews() {

    }


    @Override
    protected void setListener() {
        work_overtime_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * One handler serves four views. next checks the wage, the time and the workers in that order
     * and stops with a toast at the first one that is empty.
     */
    @OnClick({R.id.confirm, R.id.select_office_time, R.id.next,R.id.linear_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (work_overtime_salary.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入加班工资");
                    return;
                }
                if (select_office_time.getText().toString().equals("")) {
                    ToastUtils.showToast("选择加班时间");
                    return;
                }
                if (select_people_tv.getText().toString().equals("")) {
                    ToastUtils.showToast("选择加班人员");
                    return;
                }
                request();
                break;
            case R.id.select_office_time:
                // Once flag is 1 an order exists, so the time can no longer be changed.
                if (flag == 1) {
                    return;
                }
                hintKbTwo();
                StartTime();
                break;
            case R.id.confirm:
                Prepaidrequest();
                break;
            case  R.id.linear_add:
                if (flag == 1) {
                    return;
                }
                // Request code 3009 links this launch to the branch in onActivityResult that reads
                // the chosen workers.
                Intent intent = new Intent();
                intent.setClass(WorkOvertimeActivity.this,TypeListActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type","4");
                startActivityForResult(intent,3009);
                break;
        }
    }

    /**
     * Sends the start, end, worker ids and the wage exactly as typed. In this class only the
     * end-picker callback sets start_str and str_end, and it fills select_office_time at the same
     * moment.
     */
    public void request() {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("pinfo_id", id);
            jsonobject.put("jb_start_time", start_str);
            jsonobject.put("jb_end_time", str_end);
            jsonobject.put("user_str", ids);
            jsonobject.put("money", work_overtime_salary.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.initiateWorkOvertime(WorkOvertimeActivity.this, RSAEncrypt.apiRequestEncrypt(jsonobject.toString(), true));
    }


    /**
     * Builds a two-level hour and minute picker that starts at jb_start_time. That value must
     * contain a colon with integer parts on both sides, or substring or parseInt throws; for
     * example, "08:30" gives hour "08" and minute "30".
     */
    public void StartTime() {
        List<String> hoursList = new ArrayList<>();
        List<List<String>> minList = new ArrayList<>();
        List<String> minList2 = new ArrayList<>();
        List<String> minList3 = new ArrayList<>();

        String hour = jb_start_time.substring(0, jb_start_time.indexOf(":"));
        String min = jb_start_time.substring(hour.length() + 1, jb_start_time.length());	     //获取分钟
        Logger.e("时间选择-------小时和分钟-----" + hour + "---" + min);
        // minList2 holds 00..59, 60 entries, and is shared by every hour after the first.
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                minList2.add("0" + j);
            }
            if (j > 9) {
                minList2.add(j + "");
            }
        }

        // minList3 starts at the start minute. For "08:30" it is 30..59, 30 entries.
        for (int j = Integer.parseInt(min); j < 60; j++) {
            if (j < 10) {
                minList3.add("0" + j);
            }
            if (j > 9) {
                minList3.add(j + "");
            }
        }

        // Hours run from the start hour through 24 inclusive. For "08:30" this is 08..24, 17
        // entries, each padded to two digits. Hour 24 offers only "00".
        for (int i = Integer.parseInt(hour); i < 25; i++) {
            if (i < 10) {
                hoursList.add("0" + i);
            }
            if (i > 9) {
                hoursList.add(i + "");
            }
            // Only the first hour gets the shortened minute list; every later hour before 24
            // offers 00..59.
            if (i == 24) {
                minList.add(minList2.subList(0, 1));
            } else if (i == Integer.parseInt(hour)) {
                minList.add(minList3);
            } else {
                minList.add(minList2);
            }
        }

        // options1 indexes hoursList and option2 indexes that hour's own minute list. For "08:30",
        // options1 0 and option2 5 give "08:35", which is handed to EndTime instead of being
        // stored.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String picked_start = hoursList.get(options1) + ":" + minList.get(options1).get(option2);
                EndTime(picked_start);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择开始时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Giving minList as the second level ties each hour to its own minute list, so the minute
        // wheel changes length as the hour changes.
        pvOptions.setPicker(hoursList, minList);//二级选择器
        pvOptions.show();
    }

    /**
     * End picker. Hours run 01..24; every hour but 24 offers 00..59 and hour 24 offers only 00,
     * whatever start was chosen. str is the chosen start, stored together with the end once the
     * end is confirmed.
     */
    public void EndTime(final String str) {
        List<String> hoursList = new ArrayList<>();
        List<List<String>> minList = new ArrayList<>();
        List<String> minList2 = new ArrayList<>();
        List<String> minList3 = new ArrayList<>();

        // min is fixed at "00", so minList3 ends up equal to minList2.
        String min = "00";
        Logger.e("时间选择-------小时和分钟-----" + "01" + "---" + min);
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                minList2.add("0" + j);
            }
            if (j > 9) {
                minList2.add(j + "");
            }
        }

        for (int j = Integer.parseInt(min); j < 60; j++) {
            if (j < 10) {
                minList3.add("0" + j);
            }
            if (j > 9) {
                minList3.add(j + "");
            }
        }

        for (int i = Integer.parseInt("01"); i < 25; i++) {
            if (i < 10) {
                hoursList.add("0" + i);
            }
            if (i > 9) {
                hoursList.add(i + "");
            }
            if (i == 24) {
                minList.add(minList2.subList(0, 1));
            } else if (i == Integer.parseInt("01")) {
                minList.add(minList3);
            } else {
                minList.add(minList2);
            }
        }

        // Nothing is stored until this confirm. With start "08:35", options1 9 and option2 0 give
        // str_end "10:00", and the field shows "08:35 ~ 10:00". Cancelling leaves the earlier
        // start, end and text untouched.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                str_end = hoursList.get(options1) + ":" + minList.get(options1).get(option2);
                start_str = str;
                select_office_time.setText(str + " ~ " + str_end);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择结束时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(hoursList, minList);//二级选择器
        pvOptions.show();
    }


    @Override
    public void initiateWorkOvertimeSuccess(String result) {
        // On code 200 the reply's data is an encrypted JSON WorkOvertimePayBean. A 200 reply with
        // null data changes nothing on screen.
        CommonBean commonBen = gson.fromJson(result, CommonBean.class);
        if (commonBen.getCode() == 200) {
            if (commonBen.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBen.getData(), true);
                WorkOvertimePayBean payBean = gson.fromJson(data, WorkOvertimePayBean.class);
                gz_money.setText(payBean.gz_money + "");
                bx_money.setText(payBean.bx_money + "");
                pay_money.setText(payBean.pay_money + "");

                // Enters the order state: the summary is shown, next is hidden, confirm is shown,
                // and the wage field loses focusability. flag is set so the time and the workers
                // are locked.
                linear_order.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                work_overtime_salary.setFocusable(false);
                flag = 1;
                // Kept as text for the payment dialog that confirm opens.
                order_id = payBean.order_id + "";
            }
        } else {
            ToastUtils.showToast(commonBen.getMsg());
        }
    }

    @Override
    public void initiateWorkOvertimeFailed() {
        ToastUtils.showToast("发起加班失败");
    }

    /**
     * Asks for payment options with type 2 and the record id. The reply is handled in
     * geiMemberPayTypeSuccess.
     */
    public void Prepaidrequest() {       //预支付
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("type", "2");
            jsonobject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.geiMemberPayType(WorkOvertimeActivity.this, RSAEncrypt.apiRequestEncrypt(jsonobject.toString(), true));
    }

    @Override
    public void geiMemberPayTypeSuccess(String result) {
        // Only a code 200 reply that carries data opens the dialog. Any other reply is dropped
        // without a message.
        CommonBean commonBen = gson.fromJson(result, CommonBean.class);
        if (commonBen.getCode() == 200) {
            if (commonBen.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBen.getData(), true);

                Type listType = new TypeToken<List<PrepaidBean>>() {
                }.getType();
                List<PrepaidBean> prepaidList = gson.fromJson(data, listType);
                // The dialog gets the wage text as it is shown and the decrypted PrepaidBean list.
                // order_id is set on it after show.
                ChoosePaywayDialog dialog = new ChoosePaywayDialog(WorkOvertimeActivity.this, work_overtime_salary.getText().toString(),
                        prepaidList);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.setOrderId(order_id + "", false);
            }
        }
    }

    @Override
    public void geiMemberPayTypeFailed() {

    }


    @Override
    public void getWorkOvertimeTimeSuccess(String result) {

    }

    @Override
    public void getWorkOvertimeTimeFailed() {

    }

    /**
     * Shows at most four avatars, and a fifth item, a local mipmap image, stands for the rest. For
     * example, 7 workers give the first four URLs plus that image, 5 items in all, while 3 workers
     * give 3 items.
     */
    public void adapter_head() {
        final List<String> gridData = new ArrayList<>();
        gridData.clear();
        if (list_head.size() < 5) {
            gridData.addAll(list_head);
        }
        if (list_head.size() > 4) {
            for (int s = 0; s < 4; s++) {
                gridData.add(list_head.get(s));
            }
            gridData.add(CommonUtil.getMipmapToUri(WorkOvertimeActivity.this, R.mipmap.diandian));
        }

        CommonAdapter adapter = new CommonAdapter<String>(WorkOvertimeActivity.this, R.layout.item_jiaban, gridData) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RoundedImageView imageView_head = (RoundedImageView) holder.itemView.findViewById(R.id.avatar);
                ImageLoader.headWith(mContext, "" + gridData.get(position), imageView_head);

                // Each avatar also reopens worker selection with request code 3009. This is
                // blocked once flag is 1.
                imageView_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag == 1) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(WorkOvertimeActivity.this, TypeListActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "4");
                        startActivityForResult(intent, 3009);
                    }
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WorkOvertimeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_img_recycler.setLayoutManager(linearLayoutManager);
        head_img_recycler.setAdapter(adapter);
        // Old decorations are removed first so repeated calls do not stack their offsets.
        while (head_img_recycler.getItemDecorationCount() > 0) {
            head_img_recycler.removeItemDecorationAt(0);
        }
        head_img_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item after the first is shifted 30 pixels left, so the avatars overlap.
                if (parent.getChildPosition(view) != 0)
                    outRect.left = -30;
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. The null check registers the receiver
        // only once, and onDestroy unregisters it.
        if (mFinish == null) {
            registerReceiver(mFinish = new FinishReceiver(), new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinish);
    }

    FinishReceiver mFinish;

    /**
     * Any broadcast with the "finishActivity" action closes this screen.
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Any other result replaces the chosen workers entirely.
        if (requestCode == 3009 && null != data) {
            list_head.clear();
            ids = data.getStringExtra("ids");
            imgs = data.getStringExtra("imgs");
            Logger.e("加班人员--ids"+ids);
            Logger.e("加班人员--imgs"+imgs);
            // The count shown comes from imgs, not ids: imgs "a,b,c" gives 3 entries and "已选3人".
            // When ids is empty, list_head stays cleared but the strip and the count text are not
            // redrawn.
            if(ids.length()>0){
                String[]string_img = imgs.split(",");
                for (String s : string_img) {
                    list_head.add(s);
                }
                adapter_head();
                select_people_tv.setText("已选"+list_head.size()+"人");
            }
        }
    }

}
