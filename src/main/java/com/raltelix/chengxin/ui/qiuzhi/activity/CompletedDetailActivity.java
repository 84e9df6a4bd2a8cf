/*
 * Shows one swipeable page per day of a finished job. The list of days arrives in the launching
 * intent under "dates", and loadViewLayout stores it. bindViews then turns each entry into a tab
 * labelled with its day and into a CompletedDetailFragment built from that day and its id. The tab
 * strip is wired to the pager so both move together, and the back area of the title bar closes the
 * screen.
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
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.ui.qiuzhi.fragment.CompletedDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成-兼职详情页面
 **/
public class CompletedDetailActivity extends BaseMvpActivity {
    String[] tabs;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private BaseFragmentAdapter basePagerAdapter;
    private List<SearchResultBean.PosInfoListBean> dates;

    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;//ViewPager

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // bindViews depends on this field; if the extra is missing, the cast yields null and the
        // screen shows no tabs or pages.
        dates = (List<SearchResultBean.PosInfoListBean>) getIntent().getSerializableExtra("dates");

        setContentView(R.layout.activity_part_time_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        if (dates == null) return;
        tabs = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            tabs[i] = dates.get(i).getDay();
        }
        // With a single day the strip is hidden but still initialised, so the pager alone shows
        // that one page.
        if (tabs.length == 1) {
            vt.setVisibility(View.GONE);
        }
        vt.initView(tabs, 0);
        vt.initData(viewpager);
        // Clearing first keeps entries from piling up if bindViews runs again, so tab i and page i
        // stay aligned with dates.get(i).
        if (fragmentArrayList != null) {
            fragmentArrayList.clear();
        }
        for (int i = 0; i < tabs.length; i++) {
            fragmentArrayList.add(CompletedDetailFragment.newInstance(dates.get(i).getDay(), dates.get(i).getId()));
        }
        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(basePagerAdapter);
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
    protected int getScreenMode() {
        return 2;
    }
}
