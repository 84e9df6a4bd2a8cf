/*
 * First step of a job-invite flow: shows a bottom-anchored list of positions and keeps one
 * selected. On "next" it closes and opens `ChooseWorkDateDialog` with the selected position's day
 * list, passing the same presenter and user id through. This dialog makes no request itself; the
 * invite is sent from the date step.
 */
package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.WorkAdapter;
import com.raltelix.chengxin.bean.WorkDataBean;
import com.raltelix.chengxin.presenter.UserJobInfoPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ToastUtils;

import java.util.List;

/**
 * 弹窗android
 *
 */
public class ChooseWorkDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView next;
    /**
     * -1 means no position picked yet; this is checked before moving to the date step.
     */
    private int selectPosition = -1;
    RecyclerView work_list;
    WorkAdapter workAdapter;
    List<WorkDataBean> workDataBeans;
    /**
     * Not used here; it is passed to the date dialog, which sends the invite.
     */
    private UserJobInfoPresenter presenter;
    int userId;

    public ChooseWorkDialog(Context context, List<WorkDataBean> workDataBeans, UserJobInfoPresenter presenter, int userId) {
        super(context);
        this.context = context;
        this.workDataBeans = workDataBeans;
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_work, null);
        setContentView(view);
        next = view.findViewById(R.id.next);
        work_list = view.findViewById(R.id.work_list);

        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕
        getWindow().setAttributes(p);     //设置生效
        getWindow().setWindowAnimations(R.style.mystyle);
        next.setOnClickListener(this);
        workAdapter = new WorkAdapter();
        work_list.setLayoutManager(new LinearLayoutManager(context));
        work_list.setNestedScrollingEnabled(false);
        work_list.setAdapter(workAdapter);
        CommonUtil.setListData(workAdapter, true, workDataBeans, 0);
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag before marking the tapped row, so exactly one
                // position shows as selected.
                for (WorkDataBean bean : workDataBeans) {
                    bean.setSelect(false);
                }
                selectPosition = position;
                workAdapter.getData().get(position).setSelect(true);
                workAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Stops on "next" until a row has been tapped, keeping this dialog open.
                if (selectPosition == -1) {
                    ToastUtils.showToast("请选择工作岗位");
                    return;
                }
                dismiss();
                // The selected position's `day_list` becomes the data for the date grid.
                ChooseWorkDateDialog dateDialog = new ChooseWorkDateDialog(context, workAdapter.getData().get(selectPosition).getDay_list(), presenter, userId);
                // Set before `show()` because a window feature must be requested before the
                // dialog's `onCreate` sets its content view; the transparent background lets the
                // layout's own shape show.
                dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dateDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dateDialog.show();
                break;
        }
    }
}
