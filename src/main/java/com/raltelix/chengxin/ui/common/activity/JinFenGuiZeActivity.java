/*
 * Fetches a rule text through the presenter in processLogic and renders it in a WebView.
 * JFGZSuccess parses the response as CommonBean. Only when the code is 200 and data is present
 * does it decrypt the data, parse it as JFGZBean and pass the word field to webtext.webtext along
 * with mWebView. Other codes and failures leave the WebView unchanged, and the title bar's left
 * layout closes the screen.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JFGZBean;
import com.raltelix.chengxin.presenter.JFGZPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.webtext;
import com.raltelix.chengxin.view.JFGZView;

public class JinFenGuiZeActivity extends BaseMvpActivity<JFGZPresenter> implements JFGZView {


    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.jfgz_titleBar)
    EasyTitleBar jfgz_titleBar;

    private Gson gson = new Gson();


    @Override
    protected JFGZPresenter createPresenter() {
        return new JFGZPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_jfgz);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        mvpPresenter.Home_getPointsRule(this);

    }

    @Override
    protected void setListener() {
        jfgz_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void JFGZSuccess(String result) {

        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {

            if (bean.getData() != null) {

                // The data is decrypted with the flag true, as in the other screens, before being
                // parsed into a single JFGZBean object.
                String string = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);

                JFGZBean jfBean = gson.fromJson(string, JFGZBean.class);

                webtext.webtext(jfBean.word, mWebView);

            }


        }


    }

    @Override
    public void JFGZFailed() {

    }
}
