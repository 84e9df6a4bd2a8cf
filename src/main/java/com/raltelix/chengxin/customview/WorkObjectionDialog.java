package com.raltelix.chengxin.customview;

import android.content.Context;

import com.raltelix.chengxin.presenter.JobManagePresenter;

/**
 * Bottom dialog where the recruiter reports a worker's order id as a problem order: sends state
 * "2" with the reason through problemOrder, which hands position back to the list.
 */
public class WorkObjectionDialog extends SalaryObjectionDialog {
    private int position;
    private JobManagePresenter presenter;

    public WorkObjectionDialog(Context context, int id, int position, JobManagePresenter presenter) {
        super(context, id, "问题订单");
        this.position = position;
        this.presenter = presenter;
    }

    @Override
    protected void send(String data) {
        presenter.problemOrder(context, data, position);
    }
}
