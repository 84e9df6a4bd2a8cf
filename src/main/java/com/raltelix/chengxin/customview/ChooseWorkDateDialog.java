/*
 * Second step of a job-invite flow: shows a bottom-anchored three-column grid of work dates for
 * one position and keeps exactly one date selected. On confirm it encrypts the user id and the
 * chosen date id and passes them to the presenter's `workInvite`. The "previous" button posts a
 * `ShowDialog` event with its flag set to true on EventBus and closes. `ChooseWorkDialog` creates
 * this dialog with the chosen position's day list.
 */
package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.WorkDateAdapter;
import com.raltelix.chengxin.bean.ShowDialog;
import com.raltelix.chengxin.bean.WorkDataBean;
import com.raltelix.chengxin.presenter.UserJobInfoPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗android
 *
 */
public class ChooseWorkDateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView confirm_send, previous;
    RecyclerView work_date;
    List<WorkDataBean.DayListBean> dayListBeans;
    WorkDateAdapter workDateAdapter;
    /**
     * Id of the chosen date; 0 means nothing has been picked, so the confirm button rejects a date
     * whose id is 0.
     */
    private int selectId;
    /**
     * Supplied by the caller and used only to send the invite; the result is handled by the
     * presenter.
     */
    UserJobInfoPresenter presenter;
    private int userId;

    public ChooseWorkDateDialog(Context context, List<WorkDataBean.DayListBean> dayListBeans, UserJobInfoPresenter presenter, int userId) {
        super(context);
        this.context = context;
        this.dayListBeans = dayListBeans;
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_work_date, null);
        setContentView(view);
        confirm_send = view.findViewById(R.id.confirm_send);
        previous = view.findViewById(R.id.previous);
        work_date = view.findViewById(R.id.work_date);

        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕
        getWindow().setAttributes(p);     //设置生效
        getWindow().setWindowAnimations(R.style.mystyle);
        confirm_send.setOnClickListener(this);
        previous.setOnClickListener(this);
        workDateAdapter = new WorkDateAdapter();
        // Three columns; nested scrolling is disabled so the grid scrolls with its parent.
        work_date.setLayoutManager(new GridLayoutManager(context, 3));
        work_date.setNestedScrollingEnabled(false);
        work_date.setAdapter(workDateAdapter);
        CommonUtil.setListData(workDateAdapter, true, dayListBeans, 0);
        workDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on every source entry before marking the tapped adapter item, so
                // only one date shows as selected.
                for (WorkDataBean.DayListBean bean : dayListBeans) {
                    bean.setSelect(false);
                }
                selectId = workDateAdapter.getData().get(position).getId();
                workDateAdapter.getData().get(position).setSelect(true);
                workDateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_send:
                // Blocks sending until a date has been tapped; the dialog stays open.
                if (selectId == 0) {
                    ToastUtils.showToast("请选择工作日期");
                    return;
                }
                request();
                break;
            case R.id.previous:
                // Instead of reopening the position list directly, this posts an event and leaves
                // the reaction to whatever subscribes to it.
                ShowDialog showDialog = new ShowDialog();
                showDialog.setShowDialog(true);
                EventBus.getDefault().post(showDialog);
                dismiss();
                break;
        }
    }

    /**
     * Sends `user_id` and `positioninfo_id` as strings inside one encrypted payload, then
     * dismisses without waiting for the presenter's result.
     */
    public void request() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", String.valueOf(userId));
            params.put("positioninfo_id", String.valueOf(selectId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.workInvite(context, RSAEncrypt.apiRequestEncrypt(params.toString(), true));
        dismiss();
    }

}
