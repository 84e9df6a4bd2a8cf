/*
 * Shows talent-market listings with one tab and one list fragment per category, plus a date filter
 * and a publish button. On each onResume the presenter requests the categories.
 * getTalentsMarketSortSuccess then decrypts the reply, builds the tab titles and a fresh
 * TalentMarketListFragment per category, and hands them to the pager. Picking a date goes through
 * SelectSingleDateActivity and onActivityResult, which passes the date's time to every fragment.
 * Deleting the date resets the fragments. fragmentArrayList is the state these paths share: the
 * click and result handlers cast every entry to TalentMarketListFragment, so it must hold only
 * those.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.TalentMarketSortBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;
import com.raltelix.chengxin.presenter.TalentsMarketPresenter;
import com.raltelix.chengxin.ui.common.activity.SelectSingleDateActivity;
import com.raltelix.chengxin.ui.zhaopin.fragment.TalentMarketListFragment;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.TalentsMarketView;

import java.util.ArrayList;
import java.util.List;

public class TalentMarketAcitivity extends BaseMvpActivity<TalentsMarketPresenter> implements TalentsMarketView, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.talent_market_titleBar)
    EasyTitleBar talent_market_titleBar;
    @BindView(R.id.vt)
    ViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    @BindView(R.id.normal_view)
    LinearLayout normal_view;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    public  ImmersionBar immersionBar;

    /**
     * Categories from the last successful fetch; index i matches tab i and fragment i.
     */
    private List<TalentMarketSortBean> sortBeans;
    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    String[] tabs;

    @BindView(R.id.select_date_view)
    LinearLayout select_date_view;
    @BindView(R.id.select_date)
    TextView select_date;
    @BindView(R.id.select_work_date)
    RelativeLayout select_work_date;

    private Gson gson = new Gson();
    /**
     * Texts returned by the date picker: selectedDates is shown in select_date, and
     * selectYearMonthDay is converted to a time for the fragments.
     */
    private String selectedDates = null;
    private String selectYearMonthDay = null;
    /**
     * Set by onActivityResult so that the onResume which follows it skips one category reload;
     * onResume clears it again.
     */
    private boolean isOnActivityResult = false;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected TalentsMarketPresenter createPresenter() {
        return new TalentsMarketPresenter(this);
    }

    /**
     * Reloads the categories with the same request that onResume makes.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.getTalentsMarketSort(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fragment_talent_market);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload here would rebuild every fragment through getTalentsMarketSortSuccess and
        // discard the date just passed to them in onActivityResult, so the first resume after a
        // date result is skipped.
        if(!isOnActivityResult){
            mvpPresenter.getTalentsMarketSort(mContext);
        }else{
            isOnActivityResult = false;
        }
    }

    @OnClick({R.id.select_work_date,R.id.to_publish,R.id.date_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_work_date:
                Intent intent = new Intent();
                intent.setClass(this, SelectSingleDateActivity.class);
                // 3003 is the request code that onActivityResult checks, together with result code
                // 3004.
                startActivityForResult(intent,3003);
                break;
            case R.id.to_publish:
                // Any stored value other than 1 shows the real-name notice dialog instead of
                // opening CompleteOfficeActivity.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                    ApproveTipDialog dialog = new ApproveTipDialog(this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行发布");
                } else {
                    intent2Activity(CompleteOfficeActivity.class);
                }
                break;
            case R.id.date_delete:
                // Swaps the date label back to the picker row and clears its text.
                select_date_view.setVisibility(View.GONE);
                select_work_date.setVisibility(View.VISIBLE);
                select_date.setText("");
                // Every fragment gets state "1", time 0 and page 1 before request(), so each list
                // reloads from page 1 without the selected date's time.
                for (int i = 0; i < fragmentArrayList.size(); i++) {
                    TalentMarketListFragment fragment = (TalentMarketListFragment) fragmentArrayList.get(i);
                    fragment.state = "1";
                    fragment.time = (long) 0;
                    fragment.page = 1;
                    fragment.request();
                }
                break;
        }
    }

    @Override
    public void getTalentsMarketSortSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // A 200 reply with null data changes nothing; any other code shows the server's message.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The data field is encrypted; apiRequestDecrypt turns it into the JSON array of
                // categories parsed next.
                result = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Logger.e("---人才市场分类--" + result);
                sortBeans = gson.fromJson(result, new TypeToken<List<TalentMarketSortBean>>() {
                }.getType());
                // A null or empty list shows empty_view in place of the tabs and pager.
                if (sortBeans == null || sortBeans.isEmpty()) {
                    normal_view.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    normal_view.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);

                    tabs = new String[sortBeans.size()];
                    for (int i = 0; i < sortBeans.size(); i++) {
                        tabs[i] = sortBeans.get(i).getClassify_name();
                    }
                    // Clears the previous tab views, since this runs again after each reload.
                    vt.removeAllViews();
                    vt.initView(tabs, 0);
                    vt.initData(viewpager);

                    if(fragmentArrayList!=null){
                        fragmentArrayList.clear();
                    }
                    // Example: categories with classify "3" and "5" give two fragments,
                    // newInstance(3, 1) and newInstance(5, 1). Integer.parseInt throws
                    // NumberFormatException if a classify value is not a whole number.
                    for (int i = 0; i < tabs.length; i++) {
                        fragmentArrayList.add(TalentMarketListFragment.newInstance(Integer.parseInt(sortBeans.get(i).getClassify()),1));
                    }

                    // A new adapter over the refilled list replaces the old one on the pager.
                    basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
                    viewpager.setOffscreenPageLimit(3);
                    viewpager.setAdapter(basePagerAdapter);
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getTalentsMarketSortFailed() {
        ToastUtils.showToast("获取人才市场分类失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3004 for request 3003 is handled; any other result leaves the filter
        // unchanged.
        if (requestCode == 3003 && resultCode == 3004) {
            isOnActivityResult = true;
            selectedDates = data.getStringExtra("selectedDates");
            selectYearMonthDay = data.getStringExtra("selectYearMonthDay");
            select_date_view.setVisibility(View.VISIBLE);
            select_work_date.setVisibility(View.GONE);
            select_date.setText(selectedDates);

            // The picked day in selectYearMonthDay is converted by DateUtils.getSeconds1, and
            // refreshDate hands that value to every fragment.
            long time = DateUtils.getSeconds1(selectYearMonthDay);

            for (int i = 0; i < fragmentArrayList.size(); i++) {
                TalentMarketListFragment fragment = (TalentMarketListFragment) fragmentArrayList.get(i);
                fragment.refreshDate(time);
            }
        }
    }


}
