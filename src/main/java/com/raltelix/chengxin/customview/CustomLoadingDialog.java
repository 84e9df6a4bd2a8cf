package com.raltelix.chengxin.customview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltelix.chengxin.R;

/**
 * Spinner dialog with one line of text, shown while an upload runs.
 */
public class CustomLoadingDialog extends ProgressDialog {
    private String content;
    private TextView loading_content;

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_loading);
        loading_content = (TextView) findViewById(R.id.loading_content);
        if (content != null) {
            loading_content.setText(content);
        }
    }

    /**
     * Callers set the text after show(); text set earlier is applied in onCreate.
     */
    public void setContent(String content) {
        this.content = content;
        if (loading_content != null) {
            loading_content.setText(content);
        }
    }
}
