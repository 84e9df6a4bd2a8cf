/*
 * Shows the user's orders in five tabs: all, pending payment, pending shipment, pending receipt,
 * and refund/after-sale. Each tab is an OrderFragment created with a status string from "0" to
 * "4". The titles and fragments are built in matching order, served to the ViewPager by
 * HomeInfoAdapter, and tied to the tab bar. The Intent extra "type" chooses the tab that opens
 * first.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.ui.common.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseMvpActivity {
    private HomeInfoAdapter homeInfoAdapter;
    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    private List<BaseMvpFragment> infoFragmentList;
    private List<String> titles;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.vp_information)
    ViewPager vpInformation;
    /**
     * Tab index taken from the "type" extra, default 0. It must be 0 to 4 because getTabAt(type)
     * is dereferenced directly.
     */
    private int type = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mol);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type",0);
        initInfoTypeItem();
    }

    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Position i of titles must match position i of infoFragmentList, because the adapter takes
     * its page count from the titles and its fragments from the list.
     */
    private void initInfoTypeItem() {
        titles = new ArrayList<>();
        infoFragmentList = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("退款/售后");
        infoFragmentList.add(OrderFragment.newInstance("0"));
        infoFragmentList.add(OrderFragment.newInstance("1"));
        infoFragmentList.add(OrderFragment.newInstance("2"));
        infoFragmentList.add(OrderFragment.newInstance("3"));
        infoFragmentList.add(OrderFragment.newInstance("4"));
        XTabLayout tabLayout = this.tabLayout;
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        homeInfoAdapter = new HomeInfoAdapter(getSupportFragmentManager(), infoFragmentList, titles);
        // Keeps up to three pages on each side of the current one alive, so moving between the
        // five tabs does not recreate their fragments.
        vpInformation.setOffscreenPageLimit(3);
        vpInformation.setAdapter(homeInfoAdapter);
        tabLayout.setupWithViewPager(vpInformation);
        // The pager is set first and the tab is selected next, so both show the same starting
        // page.
        vpInformation.setCurrentItem(type);
        tabLayout.getTabAt(type).select();
    }

    /**
     * Returns the same fragment instances on every call; getCount uses the title list, so both
     * lists must be the same length.
     */
    class HomeInfoAdapter extends FragmentPagerAdapter {
        private List<BaseMvpFragment> fragmentList;
        private List<String> list;

        public HomeInfoAdapter(FragmentManager fm, List<BaseMvpFragment> fragmentList, List<String> list) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates unchanged to FragmentPagerAdapter, which reuses a fragment already
            // attached for that position.
            Object obj = super.instantiateItem(container, position);
            return obj;
        }
    }
    @Override
    protected void bindViews() {

    }

    /**
     * This screen has no presenter; the base activity receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getScreenMode() {
        return 2;
    }
}
