/*
 * Shows a screen titled 岗位详情 with a title bar whose back button closes it. It reads the int extra
 * type from the launching intent before inflating the layout. It implements MainVew with empty
 * callbacks, so replies from MainPresenter change nothing on screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.customview.DateViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.view.MainVew;

import java.util.ArrayList;
import java.util.List;

public class MyPublishJobDetailActivity extends BaseMvpActivity<MainPresenter> implements MainVew {
    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;
    @BindView(R.id.vt)
    DateViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;

    String[] tabs;
    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();

    private int type;
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before setContentView; an intent without the extra yields 0.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_my_published_job_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // The title is set here in code each time views are bound.
        parttime_detail_titleBar.setTitle("岗位详情");
    }

    @Override
    public void getMyInfoSuccess(String result) {

    }

    @Override
    public void getMyInfoFailed() {

    }

    @Override
    protected void setListener() {
        parttime_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        // System.gc() only asks the runtime to collect garbage after the activity is torn down;
        // collection is not guaranteed.
        System.gc();
    }
}
