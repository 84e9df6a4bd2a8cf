/*
 * Shows the staff list for one record whose id comes from the launching intent, and offers a
 * one-key reserve action. request sends the id, encrypted, through the presenter, and
 * getWorkingPeopleSuccess decrypts the reply and fills the adapter. The reserve button opens a
 * confirm dialog. Confirming sends the id with state "2", and on success request runs again so the
 * list reflects the change.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.StaffMemberAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.WorkingPeopleBean;
import com.raltelix.chengxin.presenter.StaffMemberPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.StaffMemberView;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffMemberActivity extends BaseMvpActivity<StaffMemberPresenter> implements StaffMemberView {
    @BindView(R.id.staff_member_titleBar)
    EasyTitleBar staff_member_titleBar;
    @BindView(R.id.staff_member_list)
    RecyclerView staff_member_list;
    StaffMemberAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Taken from the "id" extra; it is 0 when the extra is missing and is still sent as "0".
     */
    private int id;
    /**
     * Holds the last parsed reply; only its list is used here.
     */
    private WorkingPeopleBean workingPeopleBean;

    @Override
    protected StaffMemberPresenter createPresenter() {
        return new StaffMemberPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout is set, so it is ready when processLogic calls request.
        id = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.activity_staff_member);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new StaffMemberAdapter();
        staff_member_list.setLayoutManager(new LinearLayoutManager(this));
        staff_member_list.setNestedScrollingEnabled(false);
        staff_member_list.setAdapter(adapter);
        request();
    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as a string; for example, id 15 becomes {"id":"15"}.
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The true flag matches apiRequestDecrypt(..., true) in getWorkingPeopleSuccess.
        mvpPresenter.getWorkingPeople(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected void setListener() {
        staff_member_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.onekey_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.onekey_reserve:
                // The question text is passed in, so oneKeyOperate only builds and shows the
                // dialog.
                oneKeyOperate("确认要一键储备吗？");
                break;
        }
    }

    public void oneKeyOperate(String content) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定");
        // The listeners are set after show: the left button only closes the dialog, and the right
        // button closes it and sends the reserve request.
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // state "2" marks the staff as reserved
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", String.valueOf(id));
                            jsonObject.put("state", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // StaffMemberActivity.this is needed here because plain this would be the
                        // button listener.
                        mvpPresenter.oneKeyReserve(StaffMemberActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                    }
                });

    }

    @Override
    public void getWorkingPeopleSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is encrypted and is decrypted before being parsed into a
                // WorkingPeopleBean.
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---工作人员--" + data);
                workingPeopleBean = gson.fromJson(data, WorkingPeopleBean.class);
                // If parsing gives null or there is no list, the adapter keeps its current items.
                if (workingPeopleBean != null && workingPeopleBean.getList() != null) {
                    CommonUtil.setListData(adapter, true, workingPeopleBean.getList(), 0x09);
                }
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getWorkingPeopleFailed() {
        ToastUtils.showToast("获取工作人员失败");
    }

    @Override
    public void oneKeyReserveSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("一键储备人才成功");
            // Reloads the list so it shows the state after the reserve.
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void oneKeyReserveFailed() {
        ToastUtils.showToast("一键储备人才失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
