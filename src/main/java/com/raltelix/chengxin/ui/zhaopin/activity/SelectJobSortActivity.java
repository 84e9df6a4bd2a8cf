/*
 * Two-level job category picker that returns the chosen sub-category to its caller. On creation it
 * requests the top-level categories with pid 0. The response marks the first one selected and
 * requests its sub-categories. Tapping a top-level item clears any choice and loads that item's
 * children. Tapping a child records sortId and sortName. The next step button returns them with
 * result code 3006, or shows a toast while nothing is chosen. Any broadcast with action
 * finishActivity closes the screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.JobFirstSortAdapter;
import com.raltelix.chengxin.adapter.JobSecondSortAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JobFirstSortBean;
import com.raltelix.chengxin.bean.JobSecondSortBean;
import com.raltelix.chengxin.presenter.SelectJobSortPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SelectSortView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectJobSortActivity extends BaseMvpActivity<SelectJobSortPresenter> implements SelectSortView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_sort_right)
    RecyclerView rightRecyclerView;

    private JobFirstSortAdapter leftAdapter;
    private JobSecondSortAdapter rightAdapter;
    /**
     * Each response replaces these lists. The click handlers index them by adapter position, so
     * they must be the same lists handed to the adapters.
     */
    List<JobFirstSortBean> firstSortBeans;
    List<JobSecondSortBean> secondSortBeans;

    private Gson gson = new Gson();
    Intent intent = new Intent();
    /**
     * The current sub-category choice. A null sortId means nothing is picked, which blocks the
     * next step, and it is reset whenever a top-level item is tapped.
     */
    private String sortId = null, sortName = null;
    @BindView(R.id.select_job_sort_titleBar)
    EasyTitleBar select_job_sort_titleBar;


    @Override
    protected SelectJobSortPresenter createPresenter() {
        return new SelectJobSortPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_job_sort);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both category requests are encrypted with the flag false, which matches the decrypt
        // calls in the two success callbacks.
        mvpPresenter.getFirstSort(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
        leftAdapter = new JobFirstSortAdapter();
        // Top-level taps go to this activity's own onItemClick, while sub-category taps use the
        // anonymous listener set in setListener.
        leftAdapter.setOnItemClickListener(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(leftAdapter);
        rightAdapter = new JobSecondSortAdapter();
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(rightAdapter);
    }

    @Override
    protected void setListener() {
        select_job_sort_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //二级分类点击事件
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets only the tapped one, so one child is shown as
                // selected. For example, tapping position 2 after position 0 leaves only 2
                // flagged.
                for (JobSecondSortBean bean : secondSortBeans) {
                    bean.setSelected(false);
                }
                secondSortBeans.get(position).setSelected(true);
                rightAdapter.notifyDataSetChanged();
                // String.valueOf turns a null name into the text null, while sortId comes from the
                // numeric id.
                sortId = String.valueOf(secondSortBeans.get(position).getId());
                sortName = String.valueOf(secondSortBeans.get(position).getName());
            }
        });
    }

    @OnClick({R.id.next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_step) {
            // sortId is null until a child is tapped, and it goes back to null whenever a parent
            // is tapped.
            if (sortId == null) {
                ToastUtils.showToast("请选择职位分类");
                return;
            }
            Intent intent=new Intent();
            intent.putExtra("sortId",sortId);
            intent.putExtra("sortName",sortName);
            // The caller receives result code 3006 with the sortId and sortName extras.
            setResult(3006,intent);
            finish();
        }
    }

    //一级分类点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (JobFirstSortBean bean : firstSortBeans) {
            bean.setSelected(false);
        }
        // Dropping the choice means a child picked under the previous parent cannot be submitted
        // after the parent changes.
        sortId = null;
        firstSortBeans.get(position).setSelected(true);
        leftAdapter.notifyDataSetChanged();
        // The tapped parent's id becomes the pid of the sub-category request; its answer replaces
        // the right-hand list.
        getSecondList(String.valueOf(firstSortBeans.get(position).getId()));
    }

    public void getSecondList(String pid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getSecondSort(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
    }

    @Override
    public void getFirstSortSuccess(String response) {
        Logger.e("-------一级分类----------" + response);
        CommonBean commonBean = gson.fromJson(response, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String temp = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                Type _type = new TypeToken<List<JobFirstSortBean>>() {
                }.getType();
                firstSortBeans = gson.fromJson(temp, _type);
                firstSortBeans.get(0).setSelected(true);//这个是一级分类的List，默认进来把第一个设置为选中状态，但是如果请求二级的时候，没有没置默认选择
                CommonUtil.setListData(leftAdapter, true, firstSortBeans, 9);
                // The first parent's children are loaded, but none of them is preselected, so
                // sortId stays null until the user taps one.
                getSecondList(String.valueOf(firstSortBeans.get(0).getId()));
            }
        } else {
            // For any code other than 200, the server's own message is shown.
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getFirstSortFailed() {
        ToastUtils.showToast("获取一级分类列表失败");
    }

    @Override
    public void getSecondSortSuccess(String response) {
        Logger.e("-------二级分类----------" + response);
        CommonBean commonBean = gson.fromJson(response, CommonBean.class);
        if (commonBean.getCode() == 200) {
            String temp = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
            Type _type = new TypeToken<List<JobSecondSortBean>>() {
            }.getType();
            secondSortBeans = gson.fromJson(temp, _type);
            // A null parse result leaves the right-hand list and secondSortBeans's previous
            // adapter contents unchanged.
            if (secondSortBeans != null) {
                CommonUtil.setListData(rightAdapter, true, secondSortBeans, 9);
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getSecondSortFailed() {
        ToastUtils.showToast("获取二级分类列表失败");
    }

    /**
     * 动态注册广播
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the front, and this check keeps the
        // receiver registered once per instance.
        if (mFinish != null) {
            return;
        }
        mFinish = new FinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishActivity");
        registerReceiver(mFinish, intentFilter);
    }

    FinishReceiver mFinish;

    /**
     * 动态注册广播
     */
    private class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // finish here is the enclosing activity's, so the broadcast closes this screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onStart.
        unregisterReceiver(mFinish);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
