/*
 * Shows another user's profile from an ApplyedListBean passed in the launching Intent under
 * "item": avatar, nickname, an age and sex line and a missed-appointment count, then a two-tab
 * pager of PersonalOfficeListFragment lists for that user. loadViewLayout reads the extra and
 * binds the views, and bindViews depends on both having happened first. When the extra is absent,
 * bindViews fills nothing and the pager gets no adapter. The MainPresenter and the MainVew
 * callbacks are wired in but do no work here.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PersonalOfficeListFragment;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.view.MainVew;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageActivity extends BaseMvpActivity<MainPresenter> implements MainVew {
    @BindView(R.id.personal_homepage_titleBar)
    EasyTitleBar personal_homepage_titleBar;//标题栏
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;//头像
    @BindView(R.id.mine_nick)
    TextView mine_nick;//昵称
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;//年龄+性别
    @BindView(R.id.break_appointment_frequency)
    TextView break_appointment_frequency;//爽约记录次数

    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    /**
     * Rebuilt in bindViews with one fragment per entry in tabs, then handed to the pager adapter.
     */
    private List<Fragment> fragmentArrayList = new ArrayList();
    private BaseFragmentAdapter basePagerAdapter;

    /**
     * Tab titles, whose length also fixes how many list fragments bindViews creates.
     */
    String[] tabs = new String[] {"被录取工作","已完成工作"};

    /**
     * Profile shown on this page; null when the Intent has no "item" extra, and then every view
     * keeps its layout default.
     */
    private ApplyedListBean item;
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout is set so that bindViews can use it.
        item = (ApplyedListBean) getIntent().getSerializableExtra("item");
        setContentView(R.layout.activity_personal_homepage);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        if (item != null) {
            ImageLoader.headWith(mContext,item.getAvatar(),mine_head);
            mine_nick.setText(item.getNickname());

            // Builds the age and sex line: age "25" and sex "男" give "25岁，男", age alone gives
            // "25岁", sex alone gives "男", and neither gives an empty string.
            String a = "";
            if (!TextUtils.isEmpty(item.getAge())) {
                a = item.getAge() + "岁";
            }
            if (!TextUtils.isEmpty(item.getSex())) {
                a = ((!TextUtils.isEmpty(item.getAge())) ? a + "，" + item.getSex() : item.getSex());
            }
            mine_age_sex.setText(a);
            break_appointment_frequency.setText("爽约记录："+item.getShuangyue_num()+"次");


            vt.initView(tabs,0);
            vt.initData(viewpager);
            // Clearing first keeps a second run of bindViews from appending duplicate pages.
            if(fragmentArrayList != null) {
                fragmentArrayList.clear();
            }
            // Counts from 1, so with two tabs the fragments get indexes 1 and 2 in tab order, each
            // together with the profile's user id.
            for (int i = 1; i <= tabs.length; i++) {
                fragmentArrayList.add(PersonalOfficeListFragment.newInstance(i,item.getUser_id()));
            }

            basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
            // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does
            // not recreate their lists.
            viewpager.setOffscreenPageLimit(2);
            viewpager.setAdapter(basePagerAdapter);
        }
    }

    @Override
    protected void setListener() {
        // Tapping the left area of the title bar closes the page.
        personal_homepage_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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

    /**
     * Nothing in this class calls the presenter, so these callbacks have nothing to update.
     */
    @Override
    public void getMyInfoFailed() {

    }

    @Override
    public void getMyInfoSuccess(String data) {

    }
}
