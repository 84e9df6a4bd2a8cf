/*
 * Shows a paged list of MyFollowBean rows with pull-to-refresh and load-more, working with
 * MyFollowPresenter through BaseMvpActivity. Each load goes through request(), which builds a
 * page/limit JSON body from the shared page counter and hands it to the presenter after
 * RSAEncrypt.apiRequestEncrypt. Replies come back through the MyFollowView callbacks. On success
 * they decrypt the data field and refill or extend the adapter, and on failure they roll page back
 * so the next load-more asks for the same page again. A cancel-follow reply removes one row in
 * place.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.MyFollowAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyFollowBean;
import com.raltelix.chengxin.presenter.MyFollowPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyFollowView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowActivity extends BaseMvpActivity<MyFollowPresenter> implements MyFollowView {
    @BindView(R.id.my_follow_titleBar)
    EasyTitleBar my_follow_titleBar;
    @BindView(R.id.my_follow_refresh)
    SmartRefreshLayout my_follow_refresh;
    @BindView(R.id.my_follow_list)
    RecyclerView my_follow_list;

    MyFollowAdapter adapter;
    private List<MyFollowBean> myFollowBeans;
    /**
     * This 1-based page number is shared by the refresh listener, which resets it to 1, by
     * load-more, which raises it before requesting, and by the reply callbacks, which lower it
     * after a failure.
     */
    private int page = 1;
    private Gson gson = new Gson();


    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is created before the first request() because the reply callbacks write
        // their rows into it.
        adapter = new MyFollowAdapter(mvpPresenter);
        my_follow_list.setLayoutManager(new LinearLayoutManager(this));
        my_follow_list.setNestedScrollingEnabled(false);
        my_follow_list.setAdapter(adapter);

        request();
    }

    @Override
    protected void setListener() {
        my_follow_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        my_follow_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        my_follow_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request. For example, after page 1 has loaded,
                // a pull up asks for page 2, and a failed reply puts the counter back to 1.
                ++page;
                request();
            }
        });
    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            // The page size is fixed at 10, and like the page number it is sent as a string.
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyFollow(MyFollowActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    public void getMyFollowSuccess(String result) {
        // Both indicators are stopped first so that the gesture which started this load ends
        // whatever the reply holds.
        my_follow_refresh.finishRefresh();
        my_follow_refresh.finishLoadMore();

        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // A 200 code with null data leaves the list untouched. Any other code rolls page back and
        // shows the server's message.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String follow = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--我的关注--" + follow);
                myFollowBeans = gson.fromJson(follow, new TypeToken<List<MyFollowBean>>() {
                }.getType());

                // The second argument is true only for page 1, and that flag is what separates a
                // refresh from a load-more inside CommonUtil.setListData.
                if (myFollowBeans != null)
                    CommonUtil.setListData(adapter, page == 1, myFollowBeans, 9);
            }
        } else {
            if (page > 1) page--;
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getMyFollowFailed() {
        // This keeps page on the last page that loaded. A failed load of page 3 leaves page at 2,
        // so the next load-more retries page 3, and page 1 is never lowered.
        if (page > 1) page--;
        my_follow_refresh.finishRefresh();
        my_follow_refresh.finishLoadMore();
        ToastUtils.showToast("获取我的关注列表失败");
    }

    @Override
    public void cancelFollowSuccess(String result, int position) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("取消关注成功");
            // position must still point to the same row in the adapter data. Removing it and then
            // notifying only that index leaves the other rows in place without rebinding the whole
            // list.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void cancelFollowFailed() {
        ToastUtils.showToast("取消关注失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
