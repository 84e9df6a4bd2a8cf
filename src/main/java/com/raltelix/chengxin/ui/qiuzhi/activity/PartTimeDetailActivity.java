/*
 * Shows one tab and one PartTimeDetailFragment per day entry passed in the intent extra "dates",
 * and lets the user send a request about the day on screen. loadViewLayout stores that list and
 * registers for EventBus. bindViews builds the tab strip and pages from the list. The title bar's
 * right button opens a dialog whose tap calls request, which encrypts the current day's id and
 * hands it to PTDPresenter, and the answer comes back to PTDSuccess as a toast. String events from
 * EventBus are forwarded to every page until onDestroy unregisters.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.PTDPresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PartTimeDetailFragment;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PTDDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PartTimeDetailActivity extends BaseMvpActivity<PTDPresenter> implements PTDDetailView {

    @BindView(R.id.parttime_detail_titleBar)
    EasyTitleBar parttime_detail_titleBar;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    String[] tabs;

    private BaseFragmentAdapter basePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Day entries from the intent. Their indexes match both the tabs and the pager pages, and
     * request relies on this to map the current page back to an id.
     */
    private  List<SearchResultBean.PosInfoListBean> dates;
    private Gson gson = new Gson();

    @Override
    protected PTDPresenter createPresenter() {
        return new PTDPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        EventBus.getDefault().register(this);
        // This is null when the extra is missing, and bindViews then builds no tabs or pages.
        dates  = (List<SearchResultBean.PosInfoListBean>) getIntent().getSerializableExtra("dates");
        setContentView(R.layout.activity_part_time_detail);

        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        if (dates == null){
            return;
        }

        // Tab titles are the days in list order, so three entries give three titles and, below,
        // three fragments at the same indexes.
        tabs = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            tabs[i] = dates.get(i).getDay();
        }

        // A single day needs no tab strip, so the strip is hidden, but it is still initialized
        // with the pager below.
        if(tabs.length==1){
            vt.setVisibility(View.GONE);
        }

        vt.initView(tabs,0);
        vt.initData(viewpager);

        // Cleared so that a repeat bindViews call does not append a second set of pages.
        if (fragmentArrayList!=null){
            fragmentArrayList.clear();
        }

        for (int i = 0; i < tabs.length; i++) {
            // Each page gets its day and id, so fragment i and dates.get(i) describe the same
            // entry.
            fragmentArrayList.add(PartTimeDetailFragment.newInstance(dates.get(i).getDay(),dates.get(i).getId()));
        }
        basePagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentArrayList);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(basePagerAdapter);

    }

    @Override
    protected void setListener() {
        parttime_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        parttime_detail_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

    }

    public void dialog(){
        View view = View.inflate(mContext,R.layout.ptd_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView tv = (TextView) builder.findViewById(R.id.tv);
        // Only a tap on the dialog's tv view sends the request, and the dialog is dismissed right
        // after request returns.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
                builder.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Builds {"id":"<the shown day's id>"}, encrypts its string form and passes the result to the presenter.
     */
    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            // getCurrentItem picks the page on screen, so on the second tab this sends the id of
            // dates.get(1) as a string.
            jsonObject.put("id", String.valueOf(dates.get(viewpager.getCurrentItem()).getId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jiami = RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true);

        mvpPresenter.User_setEportingPositions(mContext,jiami);
    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * bindViews adds only PartTimeDetailFragment instances, so the cast holds. With no dates the
     * list is empty and nothing happens.
     */
    public void refreshFollowInfo(String id) {
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            PartTimeDetailFragment fragment = (PartTimeDetailFragment) fragmentArrayList.get(i);
            fragment.setFollowInfo(id);
        }
    }

    /**
     * Receives any String posted on the default EventBus, on the main thread, and passes it to
     * every page as the id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        Logger.e("-------关注----------" + event);
        refreshFollowInfo(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
        System.gc();//系统回收
    }

    @Override
    public void PTDSuccess(String result) {
        // Parses the reply as a CommonBean, and its msg is toasted whatever the code.
        CommonBean data = gson.fromJson(result, CommonBean.class);
        if (data.getCode() == 200) {
            ToastUtils.showToast(data.getMsg());
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void PTDFailed() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
