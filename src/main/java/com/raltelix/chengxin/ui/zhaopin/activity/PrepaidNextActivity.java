/*
 * Shows a prepaid-order screen built from the activity_prepaid_next layout. It uses ButterKnife to
 * bind a title bar and eight text views, and it uses a MainPresenter as its presenter. Tapping the
 * title bar's left area closes the screen with finish(). Clicks on the confirm_order view reach
 * onViewClicked through the generated binding.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.view.MainVew;

public class PrepaidNextActivity extends BaseMvpActivity<MainPresenter> implements MainVew {

    @BindView(R.id.prepaid_titleBar)
    EasyTitleBar prepaid_titleBar;
    @BindView(R.id.work_days)
    TextView work_days;
    @BindView(R.id.daily_work_hour)
    TextView daily_work_hour;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.recruitment_people_num)
    TextView recruitment_people_num;
    @BindView(R.id.insurance_money)
    TextView insurance_money;
    @BindView(R.id.subtotal)
    TextView subtotal;
    @BindView(R.id.service_money)
    TextView service_money;
    @BindView(R.id.total_money)
    TextView total_money;
    Intent intent = new Intent();

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_prepaid_next);
        // Binding has to follow setContentView because the required-view lookups throw if an id is
        // not yet in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter receives this activity as its MainVew, so the presenter's results come
        // back through getMyInfoSuccess and getMyInfoFailed.
        return new MainPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Uses the title bar field that ButterKnife.bind sets in loadViewLayout, so this must not
        // run before binding.
        prepaid_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getMyInfoSuccess(String string) {

    }

    @Override
    public void getMyInfoFailed() {

    }
    @OnClick({R.id.confirm_order})
    public void onViewClicked(View view) {
        // Only confirm_order is registered through @OnClick, so it is the only id that can arrive
        // here.
        switch (view.getId()) {
            case R.id.confirm_order:
                break;
        }
    }
}
