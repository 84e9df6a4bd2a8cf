// Stand-in for FlycoDialog (not served): only the members the app calls. Content text and a row of buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    public static final int STYLE_TWO = 1;

    private final TextView contentView;
    private final LinearLayout buttons;
    private int[] btnColors = new int[0];
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    /**
     * No buttons exist until btnText is called, unlike FlycoDialog, which shows a default pair of
     * buttons.
     */
    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(15);
        contentView.setTextColor(0xFF333333);
        contentView.setPadding(40, 60, 40, 60);
        buttons = new LinearLayout(context);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Here the style only switches the content text between centred and start-aligned, whereas
     * FlycoDialog's styles change the dialog's whole layout.
     */
    public NormalDialog style(int style) {
        contentView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        return this;
    }

    /**
     * This stub has no title view, so both title setters do nothing.
     */
    public NormalDialog titleTextSize(float size) {
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        btnColors = colors;
        for (int i = 0; i < buttons.getChildCount() && i < colors.length; i++) {
            ((TextView) buttons.getChildAt(i)).setTextColor(colors[i]);
        }
        return this;
    }

    public NormalDialog btnText(String... texts) {
        buttons.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView btn = new TextView(getContext());
            btn.setText(texts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(15);
            btn.setPadding(0, 30, 0, 30);
            if (i < btnColors.length) {
                btn.setTextColor(btnColors[i]);
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }
}
