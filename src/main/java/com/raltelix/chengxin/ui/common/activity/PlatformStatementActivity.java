/*
 * Shows the text passed in the coupon_word extra inside a WebView, rendered by webtext.webtext,
 * under a title bar whose left area closes the screen. It uses no presenter and does nothing at
 * startup beyond loading the layout.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.util.webtext;

public class PlatformStatementActivity extends BaseMvpActivity {
    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_platform_statement);
        ButterKnife.bind(this);
        // Read after binding because webtext.webtext needs mWebView filled in; an absent extra
        // arrives as null.
        String coupon_word = getIntent().getStringExtra("coupon_word");
        webtext.webtext(coupon_word,mWebView);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return  2;
    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
