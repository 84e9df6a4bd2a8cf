/*
 * Shows a fixed list of complaint reasons for the target named in the launching intent, and
 * reports the server's answer. loadViewLayout reads the "targetId" extra and binds the views.
 * processLogic fills seven reason strings and hands the presenter and target id to the list
 * adapter. The presenter answers through complaintSuccess with the raw JSON reply, or through
 * complaintFailed when the request itself fails.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.ComplaintReasonAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.presenter.ComplaintPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ComplaintView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseMvpActivity<ComplaintPresenter> implements ComplaintView {
    @BindView(R.id.complaint_titleBar)
    EasyTitleBar complaint_titleBar;
    @BindView(R.id.complaint_reason)
    RecyclerView complaint_reason;
    ComplaintReasonAdapter adapter;
    private Gson gson = new Gson();
    private List<String> reasonList = new ArrayList<>();
    /**
     * Read from the "targetId" extra; null if the caller left it out, and passed on unchanged to
     * the adapter.
     */
    private String targetId;

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        targetId = getIntent().getStringExtra("targetId");
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Reasons are added in display order; the list holds seven entries before the adapter
        // receives it.
        reasonList.add("存在欺诈行为");
        reasonList.add("色情");
        reasonList.add("违法犯罪及违禁品");
        reasonList.add("政治谣言");
        reasonList.add("赌博");
        reasonList.add("暴恐血腥");
        reasonList.add("其他违规");
        // The adapter gets the presenter and target id through its constructor but receives the
        // reasons only through CommonUtil.setListData below.
        adapter = new ComplaintReasonAdapter(mvpPresenter, targetId);
        complaint_reason.setLayoutManager(new LinearLayoutManager(this));
        complaint_reason.setNestedScrollingEnabled(false);
        complaint_reason.setAdapter(adapter);
        CommonUtil.setListData(adapter, true, reasonList, 0);
    }

    @Override
    protected void setListener() {
        complaint_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void complaintSuccess(String string) {
        // A new Gson is built per reply; the gson field is not used here.
        CommonBean bean = new Gson().fromJson(string, CommonBean.class);
        // Code 200 means the complaint was accepted: the user is told it awaits handling and the
        // screen closes. Any other code keeps the screen open and shows the server's message.
        if (bean.getCode() == 200) {
            ToastUtils.showToast("投诉成功，等待客服处理");
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void complaintFailed() {
        ToastUtils.showToast("投诉失败");
    }
}
