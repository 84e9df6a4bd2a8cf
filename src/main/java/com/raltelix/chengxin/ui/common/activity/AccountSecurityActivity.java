/*
 * Shows an account security screen where the title bar's back button closes the screen and two
 * rows open the phone-verification and password-change screens. The base activity drives setup
 * through its hooks, and this class fills in the layout, the bindings and the listeners while
 * leaving processLogic and bindViews empty. account_phone is bound, but nothing in this class
 * writes to it.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;

public class AccountSecurityActivity extends BaseMvpActivity {

    @BindView(R.id.privacy_permission_titleBar)
    EasyTitleBar privacy_permission_titleBar;
    @BindView(R.id.update_phone)
    LinearLayout update_phone;
    @BindView(R.id.account_phone)
    TextView account_phone;


    @BindView(R.id.update_password)
    LinearLayout update_password;

    @Override
    protected BasePresenter createPresenter() {
        // The screen sends no requests of its own, so the generic BasePresenter is used rather
        // than a dedicated one.
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account_security);
        // Binding has to follow setContentView so the @BindView ids are found in the inflated
        // layout; setListener relies on these fields being non-null.
        ButterKnife.bind(this);

    }

    @Override
    protected int getScreenMode() {
        // The same screen mode value is returned by each activity in this package that is shown
        // here.
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        privacy_permission_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        update_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new activity on top of this one, so pressing back from it
                // returns here.
                startActivity(new Intent(AccountSecurityActivity.this, VerifyPhoneActivity.class));
            }
        });

        update_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountSecurityActivity.this, UpdatePasswordActivity.class));

            }
        });
    }
}
