/*
 * Shows the transaction password menu. The title bar's left area closes the screen, and the two
 * rows open JFPswdActivity to set the password or ChangeJFPswdActivity to change it. ButterKnife
 * binds od_titleBar in loadViewLayout, so that must run before setListener uses it. No presenter
 * is created.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;

public class TransactionPasswordActivity extends BaseMvpActivity {
    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tp);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Both row ids arrive here, and the switch picks the target screen by the clicked view's id;
     * an id not listed does nothing.
     */
    @OnClick({R.id.linear_settintg, R.id.linear_change_pswd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_settintg:
                startActivity(new Intent(TransactionPasswordActivity.this, JFPswdActivity.class));
                break;
            case R.id.linear_change_pswd:
                startActivity(new Intent(TransactionPasswordActivity.this, ChangeJFPswdActivity.class));

                break;
        }
    }
}
