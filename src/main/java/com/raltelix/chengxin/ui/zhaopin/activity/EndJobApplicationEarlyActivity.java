/*
 * Form for asking to end a job early; the job comes from the intent extra "id". The user types a
 * reason and a settlement wage, picks an end time as HH:mm in a two-wheel picker, and chooses
 * people in TypeListActivity (request code 3010, type "5"). The returned ids are kept for sending.
 * The returned imgs are split into avatars shown in an overlapping horizontal list, capped at four
 * plus a marker image. Send checks that four fields are not empty; request() then builds JSON from
 * str, ids and the inputs, encrypts it and calls earlyEndWork. A code 200 reply closes the screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.EAEPresenter;
import com.raltelix.chengxin.presenter.EAEView;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EndJobApplicationEarlyActivity extends BaseMvpActivity<EAEPresenter> implements EAEView {

    @BindView(R.id.work_overtime_titleBar)
    EasyTitleBar easyTitleBar;
    @BindView(R.id.reason_edt)
    EditText reason_edt;
    @BindView(R.id.jiesuan_work_edt)
    EditText jiesuan_work_edt;
    @BindView(R.id.select_office_time)
    TextView select_office_time;
    @BindView(R.id.head_img_recycler)
    RecyclerView head_img_recycler;
    @BindView(R.id.select_people_tv)
    TextView select_people_tv;
    /**
     * ids is sent unchanged as user_str; imgs is a comma-separated list of avatar strings.
     */
    private String id, ids, imgs;
    /**
     * Emptied and refilled on each picker result.
     */
    List<String> list_head = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Last picked time such as "09:05", sent as tqjs_time; stays null until the picker is
     * confirmed.
     */
    private String str;
    private int flag = 0;

    @Override
    protected EAEPresenter createPresenter() {
        return new EAEPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.end_job_a_early);
        ButterKnife.bind(this);
        // Read once when the layout loads and reused for every picker launch and the submit.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the form without sending anything.
        easyTitleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return ActivityInfo.SCREEN_ORIENTATION_USER;
    }

    @Override
    public void initiateWorkOvertimeSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // Code 200 shows the message and closes; any other code shows it and leaves the form
        // filled for a retry.
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void initiateWorkOvertimeFailed() {
        ToastUtils.showToast("提前结束工作申请失败");
    }

    @OnClick({R.id.select_office_time, R.id.send_tv, R.id.linear_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_office_time:
                Time();
                break;
            case R.id.send_tv:
                //发送请求
                if (reason_edt.getText().toString().equals("")) {
                    ToastUtils.showToast("请描述提前结束工作原因");
                    return;
                }
                // The label is set only together with str, so non-empty text means str holds the
                // picked time.
                if (select_office_time.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择兼职结束时间");
                    return;
                }
                // The label is filled only when a picker result brought non-empty ids.
                if (select_people_tv.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择人员");
                    return;
                }
                if (jiesuan_work_edt.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入结算工资");
                    return;
                }
                request();

                break;

            case R.id.linear_add:
                Intent intent_hui = new Intent();
                intent_hui.setClass(this, TypeListActivity.class);
                intent_hui.putExtra("id", id);
                // Type "5" and request code 3010 have to match the check in onActivityResult, or
                // the result is ignored.
                intent_hui.putExtra("type", "5");
                startActivityForResult(intent_hui, 3010);
                break;
        }
    }

    public void Time() {
        List<String> hoursList = new ArrayList<>();
        final List<List<String>> minList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        List<String> firstHourMinuteList = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        DateUtils.getTime2(date);
        DateUtils.getDate(date);

        // Two-digit labels: i=7 gives "07" and i=42 gives "42"; i<10 and i>9 together cover every
        // i exactly once.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            }
            if (i > 9) {
                minuteList.add(i + "");
            }
        }

        // Same content as minuteList, but it is a separate list used only for hour 0.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                firstHourMinuteList.add("0" + i);
            }
            if (i > 9) {
                firstHourMinuteList.add(i + "");
            }
        }

        // Builds hour labels "00" to "23" and adds a minute list for each hour, so minList index i
        // lines up with hoursList index i.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hoursList.add("0" + i);
            }
            if (i > 9) {
                hoursList.add(i + "");
            }

            if (i == 0) {
                minList.add(firstHourMinuteList);
            } else {
                // Hours 1 to 23 all share this one list object.
                minList.add(minuteList);
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                str = hoursList.get(options1) + ":" +
                        minList.get(options1).get(option2);
                select_office_time.setText(str);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("选择兼职结束时间")
                .setOutSideCancelable(false)
                .setTitleColor(mContext.getResources().getColor(R.color.color_fbfbfb))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.appColor))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_a2a2a2))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Two linked levels: the minutes shown depend on the selected hour, and options3 is
        // unused.
        pvOptions.setPicker(hoursList, minList);//添加数据
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, so any return that carries data
        // replaces the earlier selection.
        if (requestCode == 3010 && data != null) {
            list_head.clear();
            ids = data.getStringExtra("ids");
            imgs = data.getStringExtra("imgs");
            Logger.e("加班人员--ids" + ids);
            Logger.e("加班人员--imgs" + imgs);
            // When ids is empty, list_head has already been cleared, but the avatars and the count
            // label keep their earlier content.
            if (ids.length() > 0) {
                // The count shown is the number of image pieces: "a,b,c" gives "已选3人".
                String stringToArray[] = imgs.split(",");
                for (String s : stringToArray) {
                    list_head.add(s);
                }
                adapter_head();
                select_people_tv.setText("已选" + list_head.size() + "人");
            }
        }
    }

    /**
     * Rebuilds the avatar row from list_head: four or fewer show as they are, and five or more
     * show the first four plus the diandian marker, so six heads give five items.
     */
    public void adapter_head() {
        // A fresh list each call, so the new adapter never shares its data with an earlier one.
        final List<String> stringList = new ArrayList<>();
        stringList.clear();
        if (list_head.size() < 5) {
            stringList.addAll(list_head);
        }
        if (list_head.size() > 4) {
            for (int i = 0; i < 4; i++) {
                stringList.add(list_head.get(i));
            }
            stringList.add(CommonUtil.getMipmapToUri(this, R.mipmap.diandian));
        }

        // Tapping any avatar opens the picker again, as linear_add does.
        CommonAdapter madapter = new CommonAdapter<String>(this, R.layout.item_jiaban, stringList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RoundedImageView headImg = holder.itemView.findViewById(R.id.avatar);
                // The marker's mipmap URI goes through the same loader as the real avatars.
                ImageLoader.headWith(mContext, stringList.get(position) + "", headImg);

                headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag==1){
                            return;
                        }
                        Intent intent_hui = new Intent();
                        intent_hui.setClass(EndJobApplicationEarlyActivity.this, TypeListActivity.class);
                        intent_hui.putExtra("id", id);
                        intent_hui.putExtra("type", "5");
                        startActivityForResult(intent_hui, 3010);
                    }
                });
            }
        };

        // Each call installs a new layout manager and adapter in place of the earlier ones.
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_img_recycler.setLayoutManager(mlayoutManager);
        head_img_recycler.setAdapter(madapter);
        // Added only once; if it were added on each rebuild, the -30 offset would stack and the
        // avatars would overlap more each time.
        if (head_img_recycler.getItemDecorationCount() == 0)
        head_img_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first moves 30 pixels left, under the one before it, so
                // the avatars overlap.
                if (parent.getChildPosition(view) != 0)
                    outRect.left = -30;
            }
        });
    }

    public void request() {
        JSONObject param = new JSONObject();
        try {
            // money and tqjs_content are sent as typed text, and user_str is the picker's ids
            // string as returned.
            param.put("pinfo_id", id);
            param.put("money", jiesuan_work_edt.getText().toString());
            param.put("tqjs_content", reason_edt.getText().toString());
            param.put("tqjs_time", str);
            param.put("user_str", ids);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encrypted like the other requests; the reply arrives in initiateWorkOvertimeSuccess or
        // initiateWorkOvertimeFailed.
        mvpPresenter.earlyEndWork(this, RSAEncrypt.apiRequestEncrypt(param.toString(), true));
    }
}
