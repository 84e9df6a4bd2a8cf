/*
 * Sets the activity_personal_homepage layout, binds its title bar, tab title view and sliding
 * pager, and wires the title bar's back arrow to finish(). It creates a MainPresenter with this
 * activity as its MainVew, but both view callbacks are empty, so any result the presenter delivers
 * leaves the screen unchanged. bindViews and processLogic are empty, so apart from the back arrow
 * the bound views are left as the layout defines them.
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
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.view.MainVew;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends BaseMvpActivity<MainPresenter> implements MainVew {

    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;
    @BindView(R.id.vt)
    ViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;

    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList=new ArrayList<>();

    String[] tabs = {"要闻", "视频", "推荐","娱乐", "军事", "历史", "国际","财经", "文化"};

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_homepage);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }


    @Override
    protected int getScreenMode() {
        return 2;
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

    /**
     * Nothing happens on success or failure, so profile results never reach the screen.
     */
    @Override
    public void getMyInfoSuccess(String data) {

    }

    @Override
    public void getMyInfoFailed() {

    }
}
