/*
 * Shows the user's published job posts in a list that loads ten rows per page and supports
 * pull-to-refresh and load-more. processLogic sets up the adapter and makes the first call to
 * request, which encrypts the page and limit for the presenter. Results come back through
 * getPublishedListSuccess or getPublishedListFailed, which decrypt the data, fill or extend the
 * adapter, and switch between the list and the empty layout. Those callbacks set isEmpty, and
 * loadImmersive reads it to style the status bar. The want_job button checks permissions before
 * opening the publish screen, and a PublishSuccess event triggers a refresh.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.PublishedJobInfoAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.bean.PublishSuccess;
import com.raltelix.chengxin.bean.PublishedJobBean;
import com.raltelix.chengxin.presenter.RecruitmentPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.PublishJobActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.RecruitmentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职-招聘
 */
public class RecruitmentFragment extends BaseMvpFragment<RecruitmentPresenter> implements RecruitmentView {
    @BindView(R.id.published_job_titleBar)
    EasyTitleBar published_job_titleBar;
    Unbinder unbinder;
    @BindView(R.id.published_job_refresh)
    SmartRefreshLayout published_job_refresh;
    @BindView(R.id.published_job_list)
    RecyclerView published_job_list;
    @BindView(R.id.empty_page)
    FrameLayout empty_page;
    @BindView(R.id.published_job_view)
    LinearLayout published_job_view;
    Context context;
    private List<PublishedJobBean> publishedJobBeans;
    /**
     * One-based page number sent with each request. Load-more increments it, refresh sets it back
     * to 1, and a failed or non-200 response takes back the increment. For example, page 2 becomes
     * 3 for a load-more, then returns to 2 if that request fails.
     */
    private int page = 1;
    private Gson gson = new Gson();
    PublishedJobInfoAdapter adapter;
    TextView rightText;//右边发布内容
    /**
     * True while no rows are shown. Only the list callbacks and the delete callback change it, and
     * loadImmersive reads it to choose between the empty and list status bar styles.
     */
    private boolean isEmpty = true;

    /**
     * Created in onResume. loadImmersive calls methods on it, so it needs onResume to have run
     * first.
     */
    public ImmersionBar immersionBar;//沉浸式状态栏

    @Override
    protected RecruitmentPresenter createPresenter() {
        return new RecruitmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//禁止弹蹭开直接挤占底部布局
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView limits onMessageEvent to the time
        // when the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recruitment, container, false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void bindViews(View view) {
        // The title bar button is built in code. The TextView is wrapped in a LinearLayout so that
        // it gets LinearLayout.LayoutParams, whose margins can be set.
        LinearLayout PublishStyle = new LinearLayout(getActivity());
        rightText = new TextView(getActivity());
        rightText.setText("我要求职");
        rightText.setPadding(15, 5, 15, 5);
        rightText.setBackground(getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
        rightText.setTextColor(getResources().getColor(R.color.appColor));
        rightText.setTextSize(14);
        PublishStyle.addView(rightText);
        // The cast relies on addView having given rightText its default LinearLayout params.
        // Before addView, getLayoutParams would return null. The margin and padding values are raw
        // pixels, while setTextSize(14) is in sp.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rightText.getLayoutParams();
        params2.setMargins(0, 0, 26, 0);
        rightText.setLayoutParams(params2);
        rightText.invalidate();
        published_job_titleBar.addRightView(PublishStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume creates the bar. Later resumes reuse the same instance.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void loadImmersive() {
        try {
            // With no data, the layout uses the app colour, light status bar icons and a hidden
            // title bar. With data, it uses a pale background, dark icons and a visible title bar.
            // titleBar(published_job_view) has ImmersionBar offset that view under the transparent
            // status bar.
            if (isEmpty){//无数据
                published_job_view.setBackgroundColor(getResources().getColor(R.color.appColor));//设置沉浸栏颜色和app 主题颜色一致
                immersionBar.transparentStatusBar()
                        .navigationBarEnable(false)
                        .statusBarDarkFont(false)
                        .titleBar(published_job_view)
                        .init();
                published_job_titleBar.setVisibility(View.GONE);
            }else {
                published_job_view.setBackgroundColor(getResources().getColor(R.color.color_fbfbfb));
                immersionBar.transparentStatusBar()
                        .navigationBarEnable(false)
                        .statusBarDarkFont(true)
                        .titleBar(published_job_view)
                        .init();
                published_job_titleBar.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic() {
        adapter = new PublishedJobInfoAdapter(mvpPresenter);
        published_job_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        published_job_list.setNestedScrollingEnabled(false);
        published_job_list.setAdapter(adapter);
        // First load, with page still at 1.
        request();
    }

    /**
     * 获取已发布的招聘信息
     */
    public void request() {
        String token = SharedPreferencesManager.getToken();
        // Without a stored login token, nothing is sent and no callback runs.
        if (!TextUtils.isEmpty(token)) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Both values go as strings, for example {"page":"3","limit":"10"} for the third
                // page. The JSON is then encrypted before the presenter sends it.
                jsonObject.put("page", String.valueOf(page));
                jsonObject.put("limit", "10");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mvpPresenter.getPublishedJob(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
        }
    }

    @Override
    protected void setListener() {
        published_job_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callbacks see the page that was
                // asked for.
                page++;
                request();
            }
        });
        published_job_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page 1, the success callback passes true to setListData and can show the
                // empty layout.
                page = 1;
                request();
            }
        });
        // This button opens the publish screen directly, without the permission and real-name
        // checks that the want_job path goes through.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(PublishJobActivity.class);
            }
        });
    }

    @OnClick(R.id.want_job)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.want_job:
                inputOfficeInfo();
                break;
        }
    }

    @Override
    public void getPublishedListSuccess(String json) {
        // Both finish calls run on every response, so whichever gesture started the request has
        // its spinner stopped.
        published_job_refresh.finishLoadMore();
        published_job_refresh.finishRefresh();
        // The response is an envelope. A code of 200 means success, and the data field is
        // encrypted. It must be decrypted before it can be parsed as a list of PublishedJobBean.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decryptData = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--招我吧列表--" + decryptData);
                publishedJobBeans = gson.fromJson(decryptData, new TypeToken<List<PublishedJobBean>>() {
                }.getType());
                // An empty page 1 switches to the empty layout. An empty later page means no more
                // rows, so setListData gets false and an empty list, and the rows already shown
                // stay.
                if (publishedJobBeans.isEmpty()) {
                    if (page == 1) {
                        isEmpty = true;
                        empty_page.setVisibility(View.VISIBLE);
                        published_job_refresh.setVisibility(View.GONE);
                    } else {
                        CommonUtil.setListData(adapter, false, publishedJobBeans, 0);
                    }
                } else {
                    // Any non-empty page shows the list. setListData gets true only for page 1.
                    isEmpty = false;
                    empty_page.setVisibility(View.GONE);
                    published_job_refresh.setVisibility(View.VISIBLE);
                    CommonUtil.setListData(adapter, page == 1, publishedJobBeans, 0);
                }
            } else if (page == 1) {
                // No data on the first page shows the empty layout. On a later page the rows
                // already shown stay.
                isEmpty = true;
                empty_page.setVisibility(View.VISIBLE);
                published_job_refresh.setVisibility(View.GONE);
            }
            // Runs after every 200 response, so the status bar matches the isEmpty value just set.
            loadImmersive();
        }else {
            // A non-200 response undoes the load-more increment but never goes below page 1, so
            // the next load-more asks for the same page again.
            if (page > 1) page--;
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getPublishedListFailed() {
        published_job_refresh.finishLoadMore();
        published_job_refresh.finishRefresh();
        // Same rollback as for a non-200 response. For example, a failed request for page 3 sets
        // page back to 2.
        if (page > 1) page--;
        ToastUtils.showToast("获取招我吧列表失败");
    }

    @Override
    public void deletePublishedListSuccess(String json, int position) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("删除成功");
            // position is the row index given when the delete was requested, and it must still
            // point at that row. notifyItemRemoved animates only that row instead of redrawing the
            // whole list.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            // Deleting the last row switches to the empty layout and restyles the status bar, as
            // an empty page 1 does.
            if (adapter.getData().isEmpty()){
                isEmpty = true;
                empty_page.setVisibility(View.VISIBLE);
                published_job_refresh.setVisibility(View.GONE);
                loadImmersive();
            }
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void deletePublishedListFailed() {
        ToastUtils.showToast("删除失败");
    }

    public void inputOfficeInfo() {
        // The presenter fetches the publishing permission, and the answer arrives in
        // JurisdictionInfoSuccess.
        mvpPresenter.inputOfficeInfo(getActivity());
    }

    @Override
    public void JurisdictionInfoSuccess(String json) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decryptData = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Jurisdictionbean jurisdictionbean = gson.fromJson(decryptData, Jurisdictionbean.class);
                String recruitme_status = jurisdictionbean.recruitme_status;
                Logger.e("-------是否禁用发布招我吧功能-----" + recruitme_status);
                // A status of "1" blocks publishing and shows the server's message. Otherwise the
                // stored chenxinuser_auth flag must be 1 to open the publish screen, and any other
                // value sends the user to RealNameActivity. A non-200 response or null data does
                // nothing.
                if (recruitme_status.equals("1")) {
                    ToastUtils.showToast("" + jurisdictionbean.message);
                } else {
                    if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                        ToastUtils.showToast("您还未实名认证，请先实名再操作！");
                        intent2Activity(RealNameActivity.class);
                    } else {
                        intent2Activity(PublishJobActivity.class);
                    }
                }
            }
        }
    }

    @Override
    public void JurisdictionInfoFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishSuccess event) {
        // autoRefresh runs the refresh listener, which sets page back to 1 and reloads the list,
        // so a new post appears at the top.
        published_job_refresh.autoRefresh();//自动刷新
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, so no event arrives while the views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
