/*
 * Bottom-anchored dialog where the user types a reason for leaving early and submits it or
 * cancels. onCreate sets up the full-width bottom window and a keyboard listener that pads the
 * window above the soft keyboard. An empty reason shows a toast; otherwise applyLeaveEarly builds
 * JSON with the stored id, a fixed state and the reason, encrypts it and passes it to
 * WorkSchedulePresenter, then the dialog closes.
 */
package com.raltelix.chengxin.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.presenter.WorkSchedulePresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SoftKeyBoardListener;
import com.raltelix.chengxin.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyLeaveEarlyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView cancel, apply_leave_early;
    EditText leave_early_reason;
    Window window;
    int id;
    WorkSchedulePresenter presenter;

    /**
     * Leaves id at 0 and presenter null; submitting calls presenter, so the three-argument
     * constructor is the one for this flow.
     */
    public ApplyLeaveEarlyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ApplyLeaveEarlyDialog(Context context, int id, WorkSchedulePresenter presenter) {
        super(context);
        this.context = context;
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_leave_early, null);
        setContentView(view);
        apply_leave_early = (TextView) view.findViewById(R.id.apply_leave_early);
        cancel = (TextView) view.findViewById(R.id.cancel);
        leave_early_reason = (EditText) view.findViewById(R.id.leave_early_reason);
        window = getWindow();
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);
        cancel.setOnClickListener(this);
        apply_leave_early.setOnClickListener(this);
        // Requires an Activity context, since it is cast to Activity here.
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {// 输入框键盘适配
            @Override
            public void keyBoardShow(int height) {
                // Pads the decor view by the keyboard height so the reason field stays above the
                // keyboard; hiding it resets the padding to 0.
                window.getDecorView().setPadding(0, 0, 0, height);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }

            @Override
            public void keyBoardHide() {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                p.gravity = Gravity.BOTTOM;
                window.setAttributes(p);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_leave_early:
                // Only an exactly empty reason is refused; spaces alone pass.
                if (leave_early_reason.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入早退原因");
                    return;
                }
                applyLeaveEarly(id);
                dismiss();
                break;
            // Cancel closes the dialog without sending anything.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * The parameter shadows the field; onClick passes the field, so both hold the same value here.
     */
    public void applyLeaveEarly(int id) {
        JSONObject jObj = new JSONObject();
        try {
            // The int id is sent as a String, so 42 becomes "42"; state "10" equals
            // Constant.UPDATE_WORK_APPLY_LEAVE_EARLY, giving
            // {"id":"42","state":"10","remark":reason}.
            jObj.put("id", String.valueOf(id));
            jObj.put("state", "10");
            jObj.put("remark", leave_early_reason.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apiRequestEncrypt receives the JSON text and true, and the presenter gets only the
        // encrypted result.
        presenter.applyLeaveEarly(context, RSAEncrypt.apiRequestEncrypt(jObj.toString(), true));
    }
}
