/*
 * Hosts three fragments behind a bottom navigation bar and makes no requests of its own. bindViews
 * creates the fragments and adds them in shop, points and personal order. It then hands that list
 * to the navigation bar, together with the title strings and the selected and unselected icon
 * arrays. Position i in the fragment list and in all three arrays must describe the same tab.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easynavigation.view.EasyNavigationBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.ui.common.fragment.IntergralFragment;
import com.raltelix.chengxin.ui.common.fragment.MyIntergralFragment;
import com.raltelix.chengxin.ui.common.fragment.ShopFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseMvpActivity {
    @BindView(R.id.qz_jifen_navigation)
    EasyNavigationBar qz_jifen_navigation;

    ShopFragment shopFragment;
    IntergralFragment qzIntergralFragment;
    MyIntergralFragment myIntergralFragment;

    /**
     * Tab order follows insertion order in bindViews, so these entries must stay aligned with the
     * title and icon arrays.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"商城","积分","我的"};
    /**
     * Icons shown for tabs that are not selected, in the same order as the titles.
     */
    private int[] unSelectList = {R.mipmap.shangcheng_weixuan,
            R.mipmap.jifen_weixuan,
            R.mipmap.wode};
    /**
     * Icons shown for the selected tab; this array must have the same length and order as
     * unSelectList.
     */
    private int[] selectList = {R.mipmap.shangcheng,
            R.mipmap.jifen_yixuan,
            R.mipmap.wode_xuanze};


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen only switches between fragments.
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.qz_integral);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The fragments are created here, before processLogic, so the navigation bar has them when
        // it is built.
        shopFragment = new ShopFragment();
        qzIntergralFragment = new IntergralFragment();
        myIntergralFragment = new MyIntergralFragment();

        fragmentList.add(shopFragment);
        fragmentList.add(qzIntergralFragment);
        fragmentList.add(myIntergralFragment);

        // The fragments are attached through the support fragment manager, and canScroll(false)
        // means tabs change only by tapping, not by swiping.
        qz_jifen_navigation.titleItems(strings)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(selectList)
                .normalIconItems(unSelectList)
                .canScroll(false)
                .mode(0)
                .selectTextColor(getResources().getColor(R.color.appColor))
                .normalTextColor(getResources().getColor(R.color.color_B3333333))
                .build();
    
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


}
