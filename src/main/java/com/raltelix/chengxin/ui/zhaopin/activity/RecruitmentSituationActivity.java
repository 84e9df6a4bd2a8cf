/*
 * Shows a published job's recruitment status as two swipeable pages, applicants and admitted
 * people, for the job id passed in the starting Intent. The tab titles first use counts taken from
 * the Intent. A detail request through MyPublishedJobDetailPresenter then replaces them with the
 * counts from the decrypted server reply. Selecting a page resets that page's fragment to page 1
 * and reloads it. Any RefreshBean posted on EventBus sends the detail request again, from
 * registration in loadViewLayout until unregistration in onDestroy.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PartTimeDetailBean;
import com.raltelix.chengxin.bean.RefreshBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.MyPublishedJobDetailPresenter;
import com.raltelix.chengxin.ui.zhaopin.fragment.AdmittedFragment;
import com.raltelix.chengxin.ui.zhaopin.fragment.ApplyedFragment;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyPublishedJobDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘情况
 */
public class RecruitmentSituationActivity extends BaseMvpActivity<MyPublishedJobDetailPresenter> implements MyPublishedJobDetailView {
    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    private BaseFragmentAdapter basePagerAdapter;
    /**
     * Holds the page fragments in tab order, applied at index 0 and admitted at index 1, which is
     * the order onPageSelected assumes.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    ApplyedFragment applyedFragment;
    AdmittedFragment admittedFragment;
    private Gson gson = new Gson();
    private int id;
    /**
     * applyNum and admitNum feed the tab titles and are overwritten by the server counts on each
     * successful detail reply.
     */
    private int applyNum;
    private int admitNum;
    private int position;
    /**
     * Last decoded detail reply; it stays null until the first successful response.
     */
    PartTimeDetailBean bean1;

    @Override
    protected int getScreenMode() {

        return 2;
    }

    @Override
    protected void loadViewLayout() {
        EventBus.getDefault().register(this);
        applyNum = getIntent().getIntExtra("applyNum", 0);
        admitNum = getIntent().getIntExtra("admitNum", 0);
        id = getIntent().getIntExtra("id", 0);
        // The default is the field's current value, which is still 0 here, so a missing extra
        // opens the first tab.
        position = getIntent().getIntExtra("position", position);
        // Runs after id is read from the Intent; without the extra, id is 0 and 0 is sent.
        request();
        setContentView(R.layout.activity_recruitment_situation);
        ButterKnife.bind(this);
    }

    @Override
    protected MyPublishedJobDetailPresenter createPresenter() {
        return new MyPublishedJobDetailPresenter(this);
    }

    @Override
    protected void bindViews() {
        parttime_detail_titleBar.setTitle("招聘情况");

        // For example, applyNum 3 and admitNum 1 give the titles 已报名（3） and 已录取（1）.
        String titles[] = {"已报名（" + applyNum + "）", "已录取（" + admitNum + "）"};
        // Removes any previous title views so that initView does not add a second set.
        vt.removeAllViews();
        vt.initView(titles,position);
        vt.initData(viewpager);
        // Clearing first keeps the list at exactly two fragments if bindViews runs again.
        if (fragmentArrayList != null) {
            fragmentArrayList.clear();
        }
        applyedFragment = ApplyedFragment.newInstance(id);
        admittedFragment = AdmittedFragment.newInstance(id);
        fragmentArrayList.add(applyedFragment);
        fragmentArrayList.add(admittedFragment);
        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        // ViewPager raises a limit below 1 to 1, so the neighbouring page is still kept alive.
        viewpager.setOffscreenPageLimit(0);
        viewpager.setAdapter(basePagerAdapter);
        // The tab highlight and the pager are set to the same index so that they agree on the
        // opening page.
        vt.setSelectedIndex(position);
        viewpager.setCurrentItem(position);

    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a JSON string value, for example {"id":"42"}, and the JSON is then
            // encrypted before the presenter sends it.
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyPublishedJobDetail(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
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


        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Resets the selected fragment to its first page before reloading, so the list
                // starts over instead of continuing from an earlier page.
                if (i == 0) {
                    applyedFragment.page = 1;
                    applyedFragment.request();
                } else {
                    admittedFragment.page = 1;
                    admittedFragment.request();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void deleteMyPublishedJobSuccess(String string) {

    }

    @Override
    public void deleteMyPublishedJobFailed() {

    }

    @Override
    public void getMyPublishedJobDetailSuccess(String string) {
        // Only code 200 counts as success; for any other code, the server's msg is shown as a
        // toast and the titles stay unchanged.
        CommonBean commonBean = gson.fromJson(string, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field holds encrypted text, which is decrypted into the JSON for
                // PartTimeDetailBean.
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                Logger.e("---详情数据--" + decrypt);
                bean1 = gson.fromJson(decrypt, PartTimeDetailBean.class);
                if (bean1 != null) {
                    // sign_up_num feeds the applied tab and enroll feeds the admitted tab.
                    applyNum = bean1.getSign_up_num();
                    admitNum = bean1.getEnroll();
                    List<String> titles = new ArrayList<>();
                    titles.add("已报名（" + applyNum + "）");
                    titles.add("已录取（" + admitNum + "）");
                    // Updates the existing tab titles in place, unlike bindViews, which rebuilds
                    // them.
                    vt.refreshTitle(titles);
                }
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    @Override
    public void getMyPublishedJobDetailFailed() {

    }

    /**
     * Delivered on the main thread, so the re-request and the later title update stay on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        request();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no RefreshBean reaches the activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
