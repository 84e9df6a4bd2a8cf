/*
 * Shows a talent's profile page from the TalentMarketListBean passed in the "bean" extra: avatar,
 * nickname, an age and sex line, a count label from getShuangyue, and three tabs. The bean is read
 * in loadViewLayout and used in bindViews, which fills the header and builds the pager only when
 * the bean is non-null. The first tab is a UserJobInfoFragment built from the bean, and the other
 * two are PersonalOfficeListFragment lists for the bean's user id. The MainPresenter callbacks are
 * left empty.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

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
import com.raltelix.chengxin.bean.TalentMarketListBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.MainPresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PersonalOfficeListFragment;
import com.raltelix.chengxin.ui.zhaopin.fragment.UserJobInfoFragment;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.view.MainVew;

import java.util.ArrayList;
import java.util.List;

public class TalentPersonalHomepageActivity extends BaseMvpActivity<MainPresenter> implements MainVew{
    @BindView(R.id.personal_homepage_titleBar)
    EasyTitleBar personal_homepage_titleBar;
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;
    @BindView(R.id.break_appointment_frequency)
    TextView break_appointment_frequency;

    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;

    private TalentMarketListBean bean;

    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private BaseFragmentAdapter basePagerAdapter;
    /**
     * Tab titles; their count sets how many fragments bindViews creates.
     */
    String[] tabs = {"求职信息", "被录取工作", "已完成工作"};

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout so bindViews can use it; a missing extra leaves it null and the
        // page empty.
        bean = (TalentMarketListBean)getIntent().getSerializableExtra("bean");
        setContentView(R.layout.activity_talent_personal_homepage);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        // Without a bean the header keeps its layout defaults and the pager gets no adapter.
        if(bean!=null){
            ImageLoader.defaultWith(this, bean.getAvatar(),mine_head);
            mine_nick.setText(bean.getNickname());
            // Example: age "25" and sex "男" give "25岁，男"; age alone gives "25岁"; sex alone gives
            // just the sex; neither hides the label.
            String desc = "";
            if (!TextUtils.isEmpty(bean.getAge())) {
                desc = bean.getAge() + "岁";
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                if (!TextUtils.isEmpty(bean.getAge())) {
                    desc = desc + "，" + bean.getSex();
                } else {
                    desc = bean.getSex();
                }
            }
            if (TextUtils.isEmpty(desc)) {
                mine_age_sex.setVisibility(View.GONE);
            } else {
                mine_age_sex.setVisibility(View.VISIBLE);
                mine_age_sex.setText(desc);
            }
            break_appointment_frequency.setText("爽约"+   bean.getShuangyue()+"次");

            vt.initView(tabs, 0);
            vt.initData(viewpager);
            // Clears any earlier fragments so the list holds exactly one per tab.
            if(fragmentArrayList!=null){
                fragmentArrayList.clear();
            }
            // The loop runs i = 1 to 3. For i 1 it passes the whole bean; for i 2 and 3 it passes
            // indexes 1 and 2, with the user id, to PersonalOfficeListFragment.
            for (int i = 1; i <= tabs.length; i++) {
                if (i == 1) {
                    fragmentArrayList.add(UserJobInfoFragment.newInstance(i, bean));
                } else {
                    fragmentArrayList.add(PersonalOfficeListFragment.newInstance(i - 1, bean.getUser_id()));
                }
            }
            basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
            viewpager.setOffscreenPageLimit(3);
            viewpager.setAdapter(basePagerAdapter);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Tapping the title bar's left area closes the page.
        personal_homepage_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getMyInfoSuccess(String result) {

    }

    @Override
    public void getMyInfoFailed() {

    }
}
