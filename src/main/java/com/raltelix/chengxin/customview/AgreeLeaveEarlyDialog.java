/*
 * Bottom-anchored dialog where the user enters a settlement wage and confirms. onCreate inflates
 * the layout, sizes the window to full width at the bottom, shows the passed-in wage and pads the
 * window above the soft keyboard. Confirm refuses an empty field; otherwise agree() wraps the id
 * and typed amount in JSON, encrypts it through RSAEncrypt and hands it to
 * EDAPresenter.agreeLeaveEarly, then the dialog closes.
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
import com.raltelix.chengxin.presenter.EDAPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SoftKeyBoardListener;
import com.raltelix.chengxin.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreeLeaveEarlyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    Window window;
    EditText settlement_salary;
    TextView salary_info, confirm;
    EDAPresenter presenter;
    String id;
    String money;
    /**
     * Leaves presenter, id and money null; agree() calls presenter, so only the four-argument
     * constructor suits the confirm flow.
     */
    public AgreeLeaveEarlyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AgreeLeaveEarlyDialog(Context context, EDAPresenter presenter, String id, String money) {
        super(context);
        this.context = context;
        this.id = id;
        this.money = money;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agree_leave_early, null);
        setContentView(view);
        settlement_salary = (EditText) view.findViewById(R.id.settlement_salary);
        salary_info = (TextView) view.findViewById(R.id.salary_info);
        confirm = (TextView) view.findViewById(R.id.confirm);
        window = getWindow();
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth();
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.mystyle);
        confirm.setOnClickListener(this);
        // Example: money "200" shows a line stating a post wage of 200 yuan with the rest returned
        // to the wallet balance; null leaves the text view unchanged.
        if (money != null) {
            salary_info.setText("岗位工资" + money + "元，剩余工资退回到钱包余额");
        }
        // Casts context to Activity, so the dialog must be built with an Activity context or this
        // throws ClassCastException.
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {// 输入框键盘适配
            @Override
            public void keyBoardShow(int height) {
                // Bottom padding equal to the keyboard height lifts the content above it; width,
                // height and gravity are set again each time so the window stays full width at the
                // bottom.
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
            case R.id.confirm:
                // Only an exactly empty string is refused; whitespace or non-numeric text is sent
                // as typed.
                if (settlement_salary.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入结算工资");
                    return;
                }
                // The request goes to the presenter before dismiss(), and the dialog closes
                // without waiting for any reply.
                agree();
                dismiss();
                break;
        }
    }

    public void agree(){
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("id", id);
            // The body is {"id": id, "money": typed text}, for example {"id":"7","money":"150"},
            // and only its encrypted form reaches the presenter.
            jObj.put("money", settlement_salary.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.agreeLeaveEarly(context, RSAEncrypt.apiRequestEncrypt(jObj.toString(), true));
    }
}
