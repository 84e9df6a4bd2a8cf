/*
 * Hosts a chat screen whose title and target id come from the query parameters of the launching
 * intent's data URI. It adds a complaint action to the title bar that opens ComplaintActivity with
 * that target. Whether the action is visible depends on the stored "chenxincomplaint_switch"
 * value, which is read once in onCreate. Status bar styling is applied before the content view is
 * set.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;

public class ConversationActivity extends AppCompatActivity {

    private EasyTitleBar titleBar;
    private String mTargetId;
    private String sName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).navigationBarEnable(false).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .keyboardEnable(true).init();
        setContentView(R.layout.conversation);
        StatusBarUtil.setColor(this, true);


        titleBar = (EasyTitleBar) findViewById(R.id.titleBar);
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getTitleView().setMaxEms(10);
         // Only the exact value "on" shows the complaint action; any other stored value hides it.
         if  (SharedPreferencesManager.getValue("chenxincomplaint_switch").equals("on")){
             isShowComplaint = true;
         }else {
             isShowComplaint = false;
         }
        // Without a data URI, the title, target id and complaint view are not set up, so mTargetId
        // stays null and that null is what a tap forwards.
        if (getIntent() != null && getIntent().getData() != null) {
            sName = getIntent().getData().getQueryParameter("title");
            titleBar.setTitle(sName);
            mTargetId = getIntent().getData().getQueryParameter("targetId");
            // The complaint action is a plain TextView built in code; padding is given in pixels
            // and the text size in sp.
            TextView tv = new TextView(this);
            tv.setText("投诉");
            tv.setPadding(15, 5, 15, 5);
            tv.setTextColor(getResources().getColor(R.color.color_a2a2a2));
            tv.setTextSize(16);
            titleBar.addRightView(tv);
            if (isShowComplaint) {
                titleBar.getRightLayout().setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden action takes no room in the bar.
                titleBar.getRightLayout().setVisibility(View.GONE);
            }
        }

        // Forwards mTargetId as the "targetId" extra, the key ComplaintActivity reads in
        // loadViewLayout.
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, ComplaintActivity.class);
                intent.putExtra("targetId",mTargetId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Set in onCreate from the stored switch; false is only the starting value.
     */
    boolean isShowComplaint = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            finish();
        }
    }
}
