/*
 * Shows five fixed tabs of records, one PartTimeRecordFragment per tab, in a swipe pager tied to
 * the tab strip. createPresenter returns a plain BasePresenter, and the title bar's left button
 * closes the screen.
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
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PartTimeRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class PartTimeRecordActivity extends BaseMvpActivity {

    @BindView(R.id.parttime_record_titleBar)
    EasyTitleBar parttime_record_titleBar;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * The tab order fixes the number passed to each fragment: index 0 gets 1, and so on up to
     * index 4, which gets 5.
     */
    String[] tabs = {"已报名","已录取","工作中","已结算","异议/其他"};

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_parttime_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        vt.initView(tabs,0);
        vt.initData(viewpager);

        // Emptied first so that calling bindViews again does not double the pages.
        if (fragmentArrayList!=null){
            fragmentArrayList.clear();
        }

        // The loop starts at 1, not 0, so the value given to each fragment is its tab index plus
        // one, and it still makes exactly tabs.length pages.
        for (int i = 1; i <= tabs.length; i++) {
            fragmentArrayList.add(PartTimeRecordFragment.newInstance(i));
        }
        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(basePagerAdapter);

    }

    @Override
    protected void setListener() {
        parttime_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
    protected void processLogic(Bundle savedInstanceState) {

    }
}
