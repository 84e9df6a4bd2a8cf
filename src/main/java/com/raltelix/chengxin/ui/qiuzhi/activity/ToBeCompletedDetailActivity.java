/*
 * Shows the detail of a pending job as two swipeable tabs: a work-progress page built from date,
 * orderId and workTimes, and a job-detail page built from date and id. The values come in as
 * intent extras read in loadViewLayout, and bindViews passes them to the two fragments, so the tab
 * titles and the fragment list must stay in the same order. The presenter is created, but none of
 * its MainVew callbacks do anything here.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.OfficeDetailFragment;
import com.raltelix.chengxin.ui.qiuzhi.fragment.WorkScheduleFragment;
import com.raltelix.chengxin.view.MainVew;

import java.util.ArrayList;
import java.util.List;

public class ToBeCompletedDetailActivity extends BaseMvpActivity<MainPresenter> implements MainVew {

    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;

    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;

    /**
     * Tab titles in page order. Index 0 pairs with the WorkScheduleFragment and index 1 with the
     * OfficeDetailFragment added in bindViews.
     */
    String[] tabs = {"工作进度", "岗位详情"};
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private BaseFragmentAdapter basePagerAdapter;

    private int orderId;
    private int id;
    private String date;
    private String workTimes;

    @Override
    protected void loadViewLayout() {
        // A missing int extra falls back to 0 and a missing string to null; both are passed to the
        // fragments unchanged.
        id=getIntent().getIntExtra("id",0);
        orderId=getIntent().getIntExtra("orderId",0);
        date=getIntent().getStringExtra("date");
        workTimes=getIntent().getStringExtra("workTimes");

        setContentView(R.layout.activity_part_time_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        parttime_detail_titleBar.setTitle("待完成详情");

        vt.initView(tabs, 0);
        vt.initData(viewpager);

        // Clearing first keeps the list at exactly two fragments if bindViews runs again. The list
        // is never null because it is created with the field.
        if (fragmentArrayList != null) fragmentArrayList.clear();
        fragmentArrayList.add(WorkScheduleFragment.newInstance(date,orderId,workTimes));
        fragmentArrayList.add(OfficeDetailFragment.newInstance(date,id));

        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other tab is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(basePagerAdapter);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        parttime_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        // Same value that WithdrawRecordActivity and WithdrawWechatActivity return.
        return 2;
    }

    @Override
    public void getMyInfoFailed() {

    }

    @Override
    public void getMyInfoSuccess(String myInfoBeanStr) {

    }
}
