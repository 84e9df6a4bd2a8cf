package com.raltelix.chengxin.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltelix.chengxin.R;

/**
 * Bottom dialog asking whether to call a number. confirm opens the dialer with it, cancel only
 * closes the dialog.
 */
public class CallPhoneTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String phone;
    private boolean showPhone;
    private String title;
    TextView dialog_title, phone_number, cancel, confirm;

    /**
     * showPhone true shows the number under the title (calls to a person); the service hotlines
     * pass false and set their own title.
     */
    public CallPhoneTipDialog(Context context, String phone, boolean showPhone) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.showPhone = showPhone;
    }

    /**
     * Callers set the title after show(); a title set earlier is applied in onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
        if (dialog_title != null) {
            dialog_title.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone_tip, null);
        setContentView(view);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        phone_number = (TextView) view.findViewById(R.id.phone_number);
        cancel = (TextView) view.findViewById(R.id.cancel);
        confirm = (TextView) view.findViewById(R.id.confirm);
        if (title != null) {
            dialog_title.setText(title);
        }
        phone_number.setText(phone);
        phone_number.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        getWindow().setGravity(Gravity.BOTTOM);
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
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
