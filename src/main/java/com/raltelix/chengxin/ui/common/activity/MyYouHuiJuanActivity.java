/*
 * Shows the user's coupons as three swipeable tabs, each page a MyYHJFragment built with the tab's
 * one-based position. The tab strip is linked to the pager, and the title bar's left area closes
 * the screen. It has no presenter, and all setup happens in bindViews, with processLogic left
 * empty.
 */
package com.raltelix.chengxin.ui.common.activity;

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
import com.raltelix.chengxin.ui.common.fragment.MyYHJFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠卷
 */
public class MyYouHuiJuanActivity extends BaseMvpActivity  {
    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Order matters: the label at index i pairs with MyYHJFragment.newInstance(i + 1), so the
     * second label gets page type 2.
     */
    String[] tabs = {"待使用", "已使用", "已过期"};
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_yhj);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes no requests of its own, only the fragments do.
        return null;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        vt.initView(tabs, 0);
        vt.initData(viewpager);
        // Clearing first keeps the list at three fragments if bindViews runs again.
        if (fragmentArrayList != null) fragmentArrayList.clear();
        for (int i = 1; i <= tabs.length; i++) {
            fragmentArrayList.add(MyYHJFragment.newInstance(i));
        }
        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        // A limit of 3 covers the other two pages, so no tab's fragment is torn down while
        // switching.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(basePagerAdapter);
    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyYouHuiJuanActivity.this.finish();
            }
        });
    }
}
