/*
 * Bottom-anchored prompt with a title and two buttons: cancel closes it, and the other opens
 * RealNameActivity and then closes it. Views are bound in onCreate, so they exist only once the
 * dialog has been created.
 */
package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;

public class ApproveTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView cancel, right_now, dialog_title;

    public ApproveTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ApproveTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * dialog_title stays null until onCreate runs on show() or create(), so call this afterwards;
     * a String argument picks this overload over Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title){
        dialog_title.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_approve_tip, null);
        setContentView(view);
        cancel = (TextView) view.findViewById(R.id.cancel);
        right_now = (TextView) view.findViewById(R.id.right_now);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);
        cancel.setOnClickListener(this);
        right_now.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.right_now:
                // Starts RealNameActivity from the context given at construction, then dismisses,
                // so the prompt is gone when the user comes back.
                Intent intent = new Intent(context, RealNameActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
