/*
 * Shows a two-level job category browser: it requests the top-level categories (pid "0") through
 * the presenter with an encrypted JSON body, then decrypts the reply and places the categories in
 * the upper pager, at most ten per CatoFragment page. After the top level loads, it requests the
 * second level for the first category. Second-level names become tab titles on vt, which drives
 * the lower SlideViewPager, or the empty view is shown when there are none. Taps on a top-level
 * item arrive as EventBus JobFirstSortBean events on the main thread and request that category's
 * second level again; registration in loadViewLayout is paired with unregistering in onDestroy.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.adapter.ContentPagerAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CatoFirstBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JobFirstSortBean;
import com.raltelix.chengxin.bean.JobSecondSortBean;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;
import com.raltelix.chengxin.presenter.AllOfficePresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.CatoFragment;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.AllOfficeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description :  全部岗位页面
 */
public class AllOfficeActivity extends BaseMvpActivity<AllOfficePresenter> implements AllOfficeView {

    /**
     * These view fields are filled by AllOfficeActivity_ViewBinding when ButterKnife.bind runs in
     * loadViewLayout, so they must not be touched before that call.
     */
    @BindView(R.id.all_office_titleBar)
    EasyTitleBar all_office_titleBar;

    @BindView(R.id.all_first_office)
    ViewPager all_first_office;

    @BindView(R.id.vt)
    ViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    /**
     * Top-level categories from the latest successful first-sort reply; null until that reply
     * arrives.
     */
    List<JobFirstSortBean> firstSortBeans;

    /**
     * Pages for the lower SlideViewPager; the same list instance is cleared on each second-level
     * reply and handed to a new BaseFragmentAdapter.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();

    //一级分类列表
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Replaced by a new adapter on every non-empty second-level reply.
     */
    private BaseFragmentAdapter basePagerAdapter;

    private Gson gson = new Gson();
    /**
     * The last second-level reply and its tab titles; tabs becomes an empty array when the reply
     * has no entries.
     */
    List<JobSecondSortBean> secondSortBeans;
    String[] tabs;

    @Override
    protected AllOfficePresenter createPresenter() {
        return new AllOfficePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // Registered here and unregistered in onDestroy so that onMessageEvent receives category
        // clicks only while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_all_office);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Installs the pager over fragmentList, which getFirstSortSuccess fills later and then
        // installs again in the same way.
        all_first_office.setAdapter(null);
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragmentList);
        all_first_office.setAdapter(contentPagerAdapter);
        all_first_office.setCurrentItem(0);
        all_first_office.setOffscreenPageLimit(2);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        JSONObject param = new JSONObject();
        try {
            // The same "pid" key that getSecondList sends with a category id; here it is fixed to
            // "0" for the top-level request.
            param.put("pid", "0");
        } catch (JSONException e) {
            // If put fails, the request is still sent without a pid.
            e.printStackTrace();
        }
        // The JSON text is encrypted by RSAEncrypt before it reaches the presenter; the result
        // comes back through getFirstSortSuccess or getFirstSortFailed.
        mvpPresenter.getFirstSort(AllOfficeActivity.this, RSAEncrypt.apiRequestEncrypt(param.toString(), false));


    }

    /**
     * 获取二级分类
     *
     * @param pid
     */
    public void getSecondList(String pid) {
        JSONObject param = new JSONObject();
        try {
            param.put("pid", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called both after the top level loads and on each click event; the reply lands in
        // getSecondSortSuccess.
        mvpPresenter.getSecondSort(AllOfficeActivity.this, RSAEncrypt.apiRequestEncrypt(param.toString(), false));

    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the activity.
        all_office_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取一级分类列表成功
     *
     * @param data
     */
    @Override
    public void getFirstSortSuccess(String data) {
        // The reply is an envelope: code 200 means the data field holds text that is decrypted and
        // then parsed; any other code shows the envelope's message.
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String firstData = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("------data----" + firstData);
                firstSortBeans = gson.fromJson(firstData, new TypeToken<List<JobFirstSortBean>>() {
                }.getType());
                if (firstSortBeans != null) {
                    // Up to ten categories fit on one CatoFragment page, so a list of ten or fewer
                    // becomes exactly one page.
                    if (firstSortBeans.size() <= 10) {
                        CatoFirstBean firstBean = new CatoFirstBean();
                        firstBean.setData(firstSortBeans);
                        CatoFragment fragment = CatoFragment.newInstance(gson.toJson(firstBean));
                        fragmentList.add(fragment);
                    } else {
                        //太多了要截断，加超过10个数据
                        for (int i = 0; i < firstSortBeans.size(); i = i + 10) {
                            CatoFirstBean firstBean = new CatoFirstBean();
                            int fromIndex = i;
                            int toIndex = i + 10;
                            // subList throws if toIndex passes the size, so the last page is
                            // clamped; with 23 items, toIndex 30 becomes 23.
                            if (toIndex > firstSortBeans.size()) {
                                firstBean.setData(firstSortBeans.subList(fromIndex, firstSortBeans.size()));
                            } else {
                                firstBean.setData(firstSortBeans.subList(fromIndex, toIndex));
                            }
                            CatoFragment fragment = CatoFragment.newInstance(gson.toJson(firstBean));
                            fragmentList.add(fragment);
                        }
                    }
                    // Setting null and then a new adapter makes the pager rebuild from the updated
                    // fragmentList.
                    all_first_office.setAdapter(null);
                    ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragmentList);
                    all_first_office.setAdapter(contentPagerAdapter);
                    all_first_office.setCurrentItem(0);
                    // Keeps two pages on each side of the current one alive.
                    all_first_office.setOffscreenPageLimit(2);

                    //默认加载第一个一级分类的二级分类
                    if (!firstSortBeans.isEmpty()) {
                        getSecondList(String.valueOf(firstSortBeans.get(0).getId()));
                    }
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getFirstSortFailed() {
        ToastUtils.showToast("获取一级分类列表失败");
    }

    /**
     * 获取到二级分类成功
     *
     * @param data
     */
    @Override
    public void getSecondSortSuccess(String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            String secondData = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
            secondSortBeans = gson.fromJson(secondData, new TypeToken<List<JobSecondSortBean>>() {
            }.getType());
            // Non-empty results show the tabs and pager; a null or empty result takes the
            // empty-view branch.
            if (secondSortBeans != null && !secondSortBeans.isEmpty()) {
                empty_view.setVisibility(View.GONE);
                vt.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                //二级分类tab
                tabs = new String[secondSortBeans.size()];
                for (int i = 0; i < secondSortBeans.size(); i++) {
                    tabs[i] = secondSortBeans.get(i).getName();
                }
                // Old tab views are removed before initView builds new ones with tab 0 selected,
                // so repeated replies do not stack titles.
                vt.removeAllViews();
                vt.initView(tabs, 0);
                vt.initData(viewpager);

                // Cleared before the new adapter is built so that pages from the previous category
                // are dropped.
                if (fragmentArrayList != null) {
                    fragmentArrayList.clear();
                }

                for (int i = 0; i < tabs.length; i++) {
                }
                basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
                viewpager.setAdapter(basePagerAdapter);

                // Keeps three pages on each side alive and returns both the pager and the title
                // strip to the first tab.
                viewpager.setOffscreenPageLimit(3);
                viewpager.setCurrentItem(0);
                vt.setSelectedIndex(0);
            } else {
                // Empty result: old tabs and pages are cleared, the adapter is detached, and only
                // the empty view stays visible.
                tabs = new String[]{};
                vt.removeAllViews();
                if (fragmentArrayList != null) {
                    fragmentArrayList.clear();
                }
                viewpager.setAdapter(null);
                empty_view.setVisibility(View.VISIBLE);
                vt.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
            }

        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getSecondSortFailed() {
        ToastUtils.showToast("获取二级分类列表失败");
    }


    /**
     * 监听一级分类item点击
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JobFirstSortBean bean) {
        // The clicked category's id becomes the pid for the second-level request.
        Logger.e("-------点击刷新----------" + bean);
        getSecondList(String.valueOf(bean.getId()));


    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in loadViewLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
