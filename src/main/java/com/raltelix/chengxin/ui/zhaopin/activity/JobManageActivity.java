/*
 * Shows the workers for one job, with three counts against a total, and lets the user act on them
 * one row at a time or all at once. The job id from the intent is the key of every request:
 * request() encrypts it and asks the presenter for the worker list each time the screen resumes or
 * is pulled to refresh. The presenter answers through the JobManageView callbacks below. Per-row
 * callbacks patch the one row in the adapter, while bulk and reserve callbacks fetch the whole
 * list again. Every reply is a CommonBean whose code 200 means success; any other code shows its
 * message.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.JobUserManageAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.WorkingPeopleBean;
import com.raltelix.chengxin.presenter.JobManagePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JobManageView;

import org.json.JSONException;
import org.json.JSONObject;

public class JobManageActivity extends BaseMvpActivity<JobManagePresenter> implements JobManageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.job_manage_refresh)
    SwipeRefreshLayout job_manage_refresh;
    @BindView(R.id.job_manage_titleBar)
    EasyTitleBar job_manage_titleBar;
    @BindView(R.id.apply_num)
    TextView apply_num;
    @BindView(R.id.sign_in_num)
    TextView sign_in_num;
    @BindView(R.id.completed_num)
    TextView completed_num;
    @BindView(R.id.total_num1)
    TextView total_num1;
    @BindView(R.id.total_num2)
    TextView total_num2;
    @BindView(R.id.total_num3)
    TextView total_num3;
    @BindView(R.id.job_manage_list)
    RecyclerView job_manage_list;

    /**
     * Built in processLogic with the presenter and the job id, and patched in place by the per-row
     * success callbacks below.
     */
    JobUserManageAdapter adapter;
    /**
     * Job id from the intent's "id" extra; it is 0 when the extra is missing, and that 0 is still
     * sent to the server.
     */
    private int id;
    private Gson gson = new Gson();
    /**
     * Last decoded reply envelope; each callback overwrites it, so its value only matters inside
     * the method that just set it.
     */
    CommonBean bean;
    /**
     * Last decoded worker summary: three counts, a total and the row list.
     */
    private WorkingPeopleBean workingPeopleBean;

    @Override
    protected JobManagePresenter createPresenter() {
        return new JobManagePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // Read before any request so request() and oneKeyOperate() send this job's id.
        id = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.activity_job_manage);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        job_manage_refresh.setColorSchemeColors(getResources().getColor(R.color.appColor));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter exists only after this runs; the success callbacks that touch adapter rely
        // on it.
        adapter = new JobUserManageAdapter(mvpPresenter,id);
        job_manage_list.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the list out of nested scrolling with a scrolling parent.
        job_manage_list.setNestedScrollingEnabled(false);
        job_manage_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Fetching here rather than once at creation reloads counts and rows whenever the user
        // returns to this screen.
        super.onResume();
        request();
    }

    public void request() {
        // The body is {"id":"<job id>"} with the id as a string, encrypted before it reaches the
        // presenter; for id 42 the plain text is {"id":"42"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getWorkingPeople(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    protected void setListener() {
        // A pull-down calls onRefresh, which calls request(); the spinner is turned off in
        // getWorkingPeopleSuccess or getWorkingPeopleFailed.
        job_manage_refresh.setOnRefreshListener(this);
        job_manage_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.onekey_sign_in, R.id.onekey_complete, R.id.onekey_reserve})
    public void onViewClicked(View view) {
        // Each button opens the same confirm dialog with its own prompt and a state code (1
        // sign-in, 2 reserve, 3 complete); oneKeyOperate sends that code and picks the presenter
        // call from it.
        switch (view.getId()) {
            case R.id.onekey_complete:
                //一键完成
                oneKeyOperate("确认要一键工作完成吗？", 3);
                break;
            case R.id.onekey_reserve:
                //一键储备
                oneKeyOperate("确认要一键储备吗？", 2);
                break;
            case R.id.onekey_sign_in:
                //一键签到
                oneKeyOperate("确认要一键签到吗？", 1);
                break;
        }
    }

    @Override
    public void getWorkingPeopleSuccess(String response) {
        // Stopped first so the spinner clears whatever the reply holds, non-200 codes included.
        job_manage_refresh.setRefreshing(false);
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData() != null) {
                // The data field is itself encrypted JSON and must be decrypted before it can be
                // parsed into WorkingPeopleBean.
                String resultJson = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("---工作人员--"+resultJson);
                workingPeopleBean = gson.fromJson(resultJson, WorkingPeopleBean.class);
                if (workingPeopleBean != null) {
                    // Appending "" turns each value into text, so setText gets a CharSequence; an
                    // int passed directly would be taken as a resource id.
                    apply_num.setText(workingPeopleBean.getLuqu() + "");
                    sign_in_num.setText(workingPeopleBean.getQiandao() + "");
                    completed_num.setText(workingPeopleBean.getWancheng() + "");
                    // Each total is shown as "/n" beside a count, so a total of 12 next to a count
                    // of 5 reads "5/12".
                    total_num1.setText("/" + workingPeopleBean.getAll());
                    total_num2.setText("/" + workingPeopleBean.getAll());
                    total_num3.setText("/" + workingPeopleBean.getAll());
                    // A null list leaves the rows as they were; only the header numbers change.
                    if (workingPeopleBean.getList() != null) {
                        CommonUtil.setListData(adapter,true, workingPeopleBean.getList(), 9);
                    }
                }
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getWorkingPeopleFailed() {
        job_manage_refresh.setRefreshing(false);
        ToastUtils.showToast("获取工作人员失败");
    }

    @Override
    public void confirmSignInSuccess(String response, int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("确认签到成功");
            // On code 200 only this row is changed, to state 6, and redrawn without refetching;
            // position must still index the same row in adapter.getData(), so a reload between
            // request and reply would change whatever row now sits there.
            adapter.getData().get(position).setState(6);
            adapter.notifyItemChanged(position);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void confirmSignInFailed() {
        ToastUtils.showToast("确认签到失败");
    }

    @Override
    public void confirmCompleteSuccess(String response, int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("已确认完成工作");
            // Same local patch as sign-in, here to state 8.
            adapter.getData().get(position).setState(8);
            adapter.notifyItemChanged(position);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void confirmCompleteFailed() {
        ToastUtils.showToast("确认工作完成失败");
    }

    @Override
    public void breakAnAppointmentSuccess(String response, int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("爽约成功");
            // Same local patch, here to state 4.
            adapter.getData().get(position).setState(4);
            adapter.notifyItemChanged(position);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void breakAnAppointmentFailed() {
        ToastUtils.showToast("爽约失败");
    }

    @Override
    public void confirmWorkOverTimeCompletedSuccess(String response, int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("确认加班完成成功");
            // Same local patch, here to state 16.
            adapter.getData().get(position).setState(16);
            adapter.notifyItemChanged(position);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void confirmWorkOverTimeCompletedFailed() {
        ToastUtils.showToast("确认加班完成失败");
    }

    @Override
    public void reserveTalentSuccess(String response, int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("储备人才成功");
            // Unlike the other per-row callbacks, this one reloads the whole list, so position is
            // not used.
            request();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void reserveTalentFailed() {
        ToastUtils.showToast("储备人才失败");
    }

    @Override
    public void oneKeySignInSuccess(String response) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("一键签到成功");
            // A bulk action touches many rows and the counts, so everything is fetched again
            // rather than patched.
            request();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void oneKeySignInFailed() {
        ToastUtils.showToast("一键签到失败");
    }

    @Override
    public void oneKeyCompleteSuccess(String response) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("一键工作完成成功");
            // Full reload for the same reason as one-key sign-in.
            request();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void oneKeyCompleteFailed() {
        ToastUtils.showToast("一键工作完成失败");
    }

    @Override
    public void oneKeyReserveSuccess(String response) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("一键储备人才成功");
            // Full reload for the same reason as one-key sign-in.
            request();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void oneKeyReserveFailed() {
        ToastUtils.showToast("一键储备人才失败");
    }

    @Override
    public void problemOrderSuccess(String response,int position) {
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("订单异议已提交，等待处理");
            // Same local patch as the other per-row callbacks, here to state 17.
            adapter.getData().get(position).setState(17);
            adapter.notifyItemChanged(position);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void problemOrderFailed() {
        ToastUtils.showToast("订单异议提交失败");
    }

    @Override
    public void onRefresh() {
        // The spinner shown by the pull is cleared by whichever fetch callback runs next.
        request();
    }

    /**
     * Shows a two-button confirm dialog; only the right-hand button sends anything. The body holds
     * the job id and the state code, e.g. {"id":"42","state":"3"}, encrypted, and state picks the
     * presenter call: 1 signs in, 3 completes, and every other value, 2 included, reserves.
     */
    public void oneKeyOperate(String content,int state){
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999),mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消","确定")
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The left button only closes the dialog; nothing is sent.
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Dismissed before sending so the dialog is gone whichever result callback
                        // runs later.
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id",String.valueOf(id));
                            jsonObject.put("state",String.valueOf(state));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The state is sent in the body as well as choosing the call, so body and
                        // call always agree.
                        if (state==1){
                            mvpPresenter.oneKeySignIn(JobManageActivity.this,RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
                        }else if (state == 3){
                            mvpPresenter.oneKeyComplete(JobManageActivity.this,RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
                        }else {
                            mvpPresenter.oneKeyReserve(JobManageActivity.this,RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
                        }
                    }
                });
    }
}
