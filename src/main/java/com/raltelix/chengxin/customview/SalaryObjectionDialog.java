/*
 * Collects a written objection for one order and sends it. The public constructor fixes the title
 * and keeps the presenter, and onCreate builds a full-width bottom sheet. On confirm the reason is
 * checked, packed with id and state into JSON, encrypted with RSAEncrypt.apiRequestEncrypt and
 * handed to send, and then the dialog closes. Subclasses built through the protected constructor
 * get no presenter, so they must override send.
 */
package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.presenter.WorkSchedulePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom dialog where the job seeker objects to the early-leave settlement of order id: sends
 * state "2" with the reason through agreeOrDisagree. WorkObjectionDialog sends the same through
 * another request.
 */
public class SalaryObjectionDialog extends Dialog implements View.OnClickListener {
    /**
     * Protected so subclasses can reach the context in their own send.
     */
    protected Context context;
    private int id;
    private String title;
    /**
     * Set only by the public constructor; null for subclasses built through the protected one.
     */
    private WorkSchedulePresenter presenter;
    TextView dialog_title, cancel, confirm;
    EditText objection_reason;

    public SalaryObjectionDialog(Context context, int id, WorkSchedulePresenter presenter) {
        this(context, id, "对早退结算有异议");
        this.presenter = presenter;
    }

    protected SalaryObjectionDialog(Context context, int id, String title) {
        super(context);
        this.context = context;
        this.id = id;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout_ attributes are ignored; the width is set
        // on the window below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_objection, null);
        setContentView(view);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        objection_reason = (EditText) view.findViewById(R.id.objection_reason);
        cancel = (TextView) view.findViewById(R.id.cancel);
        confirm = (TextView) view.findViewById(R.id.confirm);
        dialog_title.setText(title);
        getWindow().setGravity(Gravity.BOTTOM);
        // Stretches the window to full width; setAttributes must follow for the change to take
        // effect.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // Trimmed, so a reason of only spaces counts as empty, and the toast then leaves
                // the dialog open.
                String reason = objection_reason.getText().toString().trim();
                if (reason.isEmpty()) {
                    ToastUtils.showToast("请输入异议原因");
                    return;
                }
                JSONObject jObj = new JSONObject();
                // put throws JSONException only for a null key or a non-finite number, so these
                // string values do not reach the catch.
                try {
                    jObj.put("id", String.valueOf(id));
                    jObj.put("state", "2");
                    jObj.put("remark", reason);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole JSON text is encrypted at once and passed to send; the dialog closes
                // right after without waiting for a reply.
                send(RSAEncrypt.apiRequestEncrypt(jObj.toString(), true));
                dismiss();
                break;
        }
    }

    /** Sends the encrypted {id, state "2", remark}. */
    protected void send(String data) {
        // Type 2 tells agreeOrDisagreeSuccess that an objection was raised.
        presenter.agreeOrDisagree(context, data, 2);
    }
}
