/*
 * Shows a titled page either as a web page loaded from a URL or as HTML text in a TextView,
 * depending on the boolean extra "isText". In web mode, JavaScript and DOM storage are on, a
 * progress bar follows loading, and back steps through web history first.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;

/**
 * @Description: 公共WebView. Extras: "title"; "url" to load, or "content" shown as text when "isText" is true.
 */
public class CommonWebViewActivity extends BaseMvpActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.common_text)
    TextView common_text;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    private String url, title, content;
    private boolean isText;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_common_web_view);
        ButterKnife.bind(this);
        // bindViews and processLogic depend on these extras, so they must be read before either
        // runs.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        isText = getIntent().getBooleanExtra("isText", false);
    }

    @Override
    protected void bindViews() {
        titleBar.setTitle(title == null ? "" : title);
        // Text mode hides the WebView and progress bar; the WebView is never configured or loaded.
        if (isText) {
            mWebView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            common_text.setVisibility(View.VISIBLE);
            // Null content gives an empty view; otherwise the string is parsed as HTML.
            common_text.setText(content == null ? "" : Html.fromHtml(content));
        } else {
            common_text.setVisibility(View.GONE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // Setting a plain WebViewClient keeps followed links inside this WebView rather than
            // handing them to another app.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    mProgressBar.setProgress(newProgress);
                    // The bar shows while loading and is hidden once progress reaches 100.
                    mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A null url in web mode leaves the WebView blank.
        if (!isText && url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
        titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In web mode, back goes through the page history before it leaves the screen.
        if (!isText && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
