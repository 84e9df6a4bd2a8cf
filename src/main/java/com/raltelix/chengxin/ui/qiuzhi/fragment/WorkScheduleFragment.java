/*
 * Shows the work timeline of one order and lets the worker act on it. newInstance packs the date,
 * order id and comma-separated work times into arguments, loadViewLayout reads them back, and
 * bindViews fills the time grid and wires up the timeline adapter. Every onResume and every
 * pull-to-refresh calls getWorkSchedule, which sends an encrypted request through
 * WorkSchedulePresenter. The presenter answers through the WorkScheduleView callbacks:
 * getWorkScheduleSuccess decrypts the list and lets the last entry's order state drive the
 * leave-early button and panel. The action callbacks (sign-in, leave early, overtime, completion,
 * agree or object) show a toast and, on code 200, fetch the schedule again, reusing the shared
 * bean and gson fields.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.adapter.TimeLineAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.TimeLineBean;
import com.raltelix.chengxin.customview.ApplyLeaveEarlyDialog;
import com.raltelix.chengxin.customview.SalaryObjectionDialog;
import com.raltelix.chengxin.presenter.WorkSchedulePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.WorkScheduleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkScheduleFragment extends BaseMvpFragment<WorkSchedulePresenter> implements WorkScheduleView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView through
     * WorkScheduleFragment_ViewBinding, and that binding's unbind sets them back to null.
     */
    @BindView(R.id.work_schedule_refresh)
    SwipeRefreshLayout work_schedule_refresh;
    @BindView(R.id.office_date)
    TextView office_date;
    @BindView(R.id.apply_leave_early)
    TextView apply_leave_early;
    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.timeline)
    RecyclerView timeline;

    @BindView(R.id.leave_early_status)
    TextView leave_early_status;
    @BindView(R.id.office_date_time)
    TextView office_date_time;
    @BindView(R.id.settlement_money)
    TextView settlement_money;
    @BindView(R.id.settlement_view)
    RelativeLayout settlement_view;
    @BindView(R.id.leave_early_view)
    LinearLayout leave_early_view;
    @BindView(R.id.leave_early_state)
    ImageView leave_early_state;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.objection)
    TextView objection;
    @BindView(R.id.problem_order)
    TextView problem_order;
    @BindView(R.id.normal_view)
    NestedScrollView normal_view;
    @BindView(R.id.completed_view)
    RelativeLayout completed_view;
    /**
     * Order id from the arguments, 0 if absent. It is sent as order_id when fetching and as id
     * when agreeing, and it is also handed to the timeline adapter and both dialogs.
     */
    private int id;
    private String date;
    /**
     * Raw comma-separated list from the arguments; bindViews splits it into one grid cell per
     * piece.
     */
    private String workTimes;

    /**
     * Last parsed response envelope. Each callback overwrites it, so it only reflects the most
     * recent reply.
     */
    CommonBean bean;
    /**
     * Timeline from the latest successful fetch; its last element decides which state the screen
     * shows.
     */
    List<TimeLineBean> timeLineBeans;
    TimeLineAdapter timeLineAdapter;
    OfficeTimeAdapter officeTimeAdapter;
    private Gson gson = new Gson();
    Unbinder unbinder;
    /**
     * Created on the first objection or problem-order click and then kept, so later clicks reuse
     * the same dialog.
     */
    SalaryObjectionDialog salaryObjectionDialog;

    public WorkScheduleFragment() {

    }

    /**
     * Stores the order id under "id" and the strings under "date" and "workTimes". loadViewLayout
     * reads exactly these keys, so renaming a key on only one side leaves the field 0 or null.
     */
    public static WorkScheduleFragment newInstance(String date, int order_id, String workTimes) {
        WorkScheduleFragment fragment = new WorkScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("id", order_id);
        args.putString("date", date);
        args.putString("workTimes", workTimes);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected WorkSchedulePresenter createPresenter() {
        return new WorkSchedulePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // Pan mode keeps a focused input visible by moving the window rather than resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, group, bundle);
        // Binds the annotated fields and the onViewClicked handler to the returned view; the
        // Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // A missing id yields 0 and missing strings yield null. bindViews tolerates null by
        // skipping the date text and leaving the time grid empty.
        id = getArguments().getInt("id", 0);
        date = getArguments().getString("date");
        workTimes = getArguments().getString("workTimes");
        return inflater.inflate(R.layout.fragment_work_schedule,
                container, false);
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void bindViews(View view) {
        if (date != null) {
            office_date.setText(date);
        }
        work_schedule_refresh.setColorSchemeColors(getResources().getColor(R.color.appColor));
        officeTimeAdapter = new OfficeTimeAdapter();
        // Three columns, so for example five times fill one full row plus two cells of a second
        // row.
        office_time.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is off so the list moves with its enclosing scroll view instead of
        // scrolling on its own.
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(officeTimeAdapter);
        List<String> times = new ArrayList<>();
        // Example: "a,b,c" gives three cells. String.split drops trailing empty pieces, so "a,b,"
        // gives two cells, while an empty string gives one empty cell.
        if (workTimes != null) {
            for (int i = 0; i < workTimes.split(",").length; i++) {
                times.add(workTimes.split(",")[i]);
            }
        }
        CommonUtil.setListData(officeTimeAdapter, true, times, 0);


        // The adapter receives the presenter and the order id so its rows can start requests for
        // this same order.
        timeLineAdapter = new TimeLineAdapter(mvpPresenter, id);
        timeline.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeline.setNestedScrollingEnabled(false);
        timeline.setAdapter(timeLineAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the timeline current whenever the fragment comes back
        // to the foreground.
        getWorkSchedule();
    }

    public void getWorkSchedule() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The order id goes out as a string. RSAEncrypt.apiRequestEncrypt encrypts the JSON
            // body before the presenter gets it, and the reply arrives in getWorkScheduleSuccess
            // or getWorkScheduleFailed.
            jsonObject.put("order_id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getWorkSchedule(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }


    @Override
    protected void setListener() {
        work_schedule_refresh.setOnRefreshListener(this);
    }

    /**
     * Reached through ButterKnife's debounced listeners. objection and problem_order share one
     * branch and open the same objection dialog.
     */
    @OnClick({R.id.objection, R.id.agree, R.id.apply_leave_early, R.id.problem_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_leave_early:
                // A new leave-early dialog is built on each click and given the order id and the
                // presenter.
                ApplyLeaveEarlyDialog applyLeaveEarlyDialog = new ApplyLeaveEarlyDialog(getActivity(), id, mvpPresenter);
                // The title feature has to be requested before show. The transparent window
                // background leaves only the dialog's own layout visible.
                applyLeaveEarlyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                applyLeaveEarlyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                applyLeaveEarlyDialog.show();
                break;
            case R.id.agree:
                agreeLeaveEarlyDialog();
                break;
            case R.id.objection:
            case R.id.problem_order:
                if (salaryObjectionDialog == null) {
                    salaryObjectionDialog = new SalaryObjectionDialog(getActivity(), id, mvpPresenter);
                    salaryObjectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    salaryObjectionDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
                salaryObjectionDialog.show();

                break;
        }
    }

    @Override
    public void onRefresh() {
        getWorkSchedule();
    }

    @Override
    public void getWorkScheduleSuccess(String msg) {
        // The spinner is stopped first, so the refresh animation ends whatever the response code.
        work_schedule_refresh.setRefreshing(false);
        bean = gson.fromJson(msg, CommonBean.class);
        // Only code 200 goes on. Any other code toasts the server message and leaves the screen
        // unchanged.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The data field is itself encrypted; it is decrypted into a JSON array of
                // timeline entries before parsing.
                String jsonData = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Logger.e("---工作时间轴--" + jsonData);
                timeLineBeans = gson.fromJson(jsonData, new TypeToken<List<TimeLineBean>>() {
                }.getType());
                // A null parse leaves the adapter untouched. An empty list skips the state logic
                // and still reaches the adapter below.
                if (timeLineBeans != null) {
                    if (!timeLineBeans.isEmpty()) {
                        // Only the last entry counts. States 6 and 20 enable the leave-early
                        // button in app colours; any other state disables it and turns it grey.
                        if (timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 6 ||
                                timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 20) {
                            apply_leave_early.setEnabled(true);
                            apply_leave_early.setBackground(getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
                            apply_leave_early.setTextColor(getResources().getColor(R.color.appColor));
                        } else {
                            apply_leave_early.setEnabled(false);
                            apply_leave_early.setBackground(getResources().getDrawable(R.drawable.a2a2a2_10tran_5_button));
                            apply_leave_early.setTextColor(getResources().getColor(R.color.color_a2a2a2));
                        }

                        // Example: if the last entry has state 11, the button above is disabled,
                        // the leave-early panel replaces the normal scroll view, and
                        // setLeaveEarlyViewData shows the money plus the agree and objection
                        // buttons.
                        if (timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 10
                                || timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 11
                                || timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 17
                                || timeLineBeans.get(timeLineBeans.size() - 1).getOrder_state() == 18) {
                            leave_early_view.setVisibility(View.VISIBLE);
                            normal_view.setVisibility(View.GONE);
                            setLeaveEarlyViewData(timeLineBeans.get(timeLineBeans.size() - 1));
                        } else {
                            leave_early_view.setVisibility(View.GONE);
                            normal_view.setVisibility(View.VISIBLE);

                        }
                    }
                    CommonUtil.setListData(timeLineAdapter, true, timeLineBeans, 9);
                }
            } else {
                // A 200 reply without data passes an empty list to the timeline adapter instead.
                CommonUtil.setListData(timeLineAdapter, true, new ArrayList<>(), 9);

            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }


    /**
     * Fills the leave-early panel from one entry. Only the four states that getWorkScheduleSuccess
     * routes here are matched, and any other state changes nothing. Each branch writes the
     * fragment's date into office_date_time. Only state 11 shows the settlement area with the
     * entry's money and the agree and objection buttons; the other three states hide them.
     */
    public void setLeaveEarlyViewData(TimeLineBean timeLineBean) {
    if (timeLineBean.getOrder_state()==10){
        //10：申请早退中
            leave_early_status.setText("早退申请中");
            leave_early_state.setImageResource(R.mipmap.waiting);
            office_date_time.setText(date);
            settlement_view.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            objection.setVisibility(View.GONE);
    }else if (timeLineBean.getOrder_state()==11){
//11：工时结算中
           leave_early_status.setText("已同意早退");
            leave_early_state.setImageResource(R.mipmap.success);
            office_date_time.setText(date);
            settlement_view.setVisibility(View.VISIBLE);
            agree.setVisibility(View.VISIBLE);
            objection.setVisibility(View.VISIBLE);
            settlement_money.setText(timeLineBean.getMoney());
    }else if (timeLineBean.getOrder_state()==17){
//       17：早退异议处理中
            leave_early_status.setText("异议处理中");
        leave_early_state.setImageResource(R.mipmap.waiting);
        office_date_time.setText(date);
            settlement_view.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            objection.setVisibility(View.GONE);
    }else if (timeLineBean.getOrder_state()==18){
//        18：早退完成
            leave_early_status.setText("早退完成");
        leave_early_state.setImageResource(R.mipmap.success);
        office_date_time.setText(date);
            settlement_view.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            objection.setVisibility(View.GONE);
    }
    }



    /**
     * Asks for confirmation before settling. The left button only closes the dialog; the right one
     * closes it and calls agreeLeaveEarly.
     */
    public void agreeLeaveEarlyDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定同意早退结算吗？")//
                .style(1)//
                .titleTextSize(20)//
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))//
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定")//
        ;

        dialog.show();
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
                        dialog.dismiss();
                        agreeLeaveEarly();
                    }
                });
    }

    /**
     * Sends the order id with state "1" and passes type 1 to the presenter. That type matches the
     * check in agreeOrDisagreeSuccess and agreeOrDisagreeFailed, where 1 selects the agree
     * messages.
     */
    public void agreeLeaveEarly() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("state", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.agreeOrDisagree(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), 1);
    }

    @Override
    public void getWorkScheduleFailed() {
        // The spinner is also stopped on failure, so a failed refresh does not leave it running.
        work_schedule_refresh.setRefreshing(false);
        ToastUtils.showToast("获取工作进度数据失败");
    }

    /**
     * Like the other success callbacks below, a 200 reply shows a toast and refetches the schedule
     * so the timeline shows the new state. Any other code toasts the server message.
     */
    @Override
    public void signInSuccess(String msg) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("签到成功");
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void signInFailed() {
        ToastUtils.showToast("签到失败");
    }

    @Override
    public void applyLeaveEarlySuccess(String msg) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("早退申请已提交");
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void applyLeaveEarlyFailed() {
        ToastUtils.showToast("申请早退失败");
    }

    /**
     * type 1 selects the accept messages and any other value the reject messages;
     * workOvertimeOperateFailed follows the same rule.
     */
    @Override
    public void workOvertimeOperateSuccess(String msg, int type) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            if (type == 1) {
                ToastUtils.showToast("同意加班成功");
            } else {
                ToastUtils.showToast("拒绝加班成功");
            }
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public void workOvertimeOperateFailed(int type) {
        if (type == 1) {
            ToastUtils.showToast("同意加班失败");
        } else {
            ToastUtils.showToast("拒绝加班失败");
        }

    }

    @Override
    public void workCompleteSuccess(String msg) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("工作完成申请已提交");
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void workCompleteFailed() {
        ToastUtils.showToast("申请工作完成失败");
    }

    @Override
    public void applyWorkOverTimeCompleteSuccess(String msg) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("加班完成申请已提交");
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void applyWorkOverTimeCompleteFailed() {
        ToastUtils.showToast("申请加班工作完成失败");
    }

    /**
     * type 1 means the leave-early settlement was accepted and any other value that an objection
     * was raised. Both cases refresh the schedule on code 200.
     */
    @Override
    public void agreeOrDisagreeSuccess(String msg, int type) {
        bean = gson.fromJson(msg, CommonBean.class);
        if (bean.getCode() == 200) {
            if (type == 1) {
                ToastUtils.showToast("早退已同意，工资稍后就会到您的钱包中");
            } else {
                ToastUtils.showToast("已发起异议");
            }
            getWorkSchedule();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void agreeOrDisagreeFailed(int type) {
        if (type == 1) {
            ToastUtils.showToast("早退已同意失败");
        } else {
            ToastUtils.showToast("已发起异议失败");
        }
    }


}
