/*
 * Shows the user's promotion screen: three summary figures, a paged promotion list and a dialog of
 * promotion text, plus a link to a detail screen. processLogic fires two requests through the
 * presenter: one for promotion info, one for page 1 of the list. Their results come back through
 * the MyPopularizeView callbacks, which decrypt the payload, parse it with Gson and fill the views
 * and fields. The field page is shared state: refresh resets it, load-more raises it, and the list
 * callbacks read it to choose between replacing and appending rows. The failure callback lowers it
 * again so a failed load-more can be retried.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.MyPopularizeAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PopularizeInfoBean;
import com.raltelix.chengxin.bean.PopularizeList;
import com.raltelix.chengxin.presenter.MyPopularizePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyPopularizeView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPopularizeActivity extends BaseMvpActivity<MyPopularizePresenter> implements MyPopularizeView  {
    @BindView(R.id.my_popularize_refresh)
    SmartRefreshLayout my_popularize_refresh;
    @BindView(R.id.my_popularize_list)
    RecyclerView my_popularize_list;
    @BindView(R.id.extension_sy)
    TextView extension_sy;
    @BindView(R.id.extension_rs)
    TextView extension_rs;
    @BindView(R.id.extension_yxrs)
    TextView extension_yxrs;
    MyPopularizeAdapter adapter;
    /**
     * One-based page number sent by request(); success and failure callbacks both read it, so it
     * must not change between a request and its reply.
     */
    private int page=1;
    private PopularizeList PopularizeListbean;
    private Gson gson=new Gson();
    private String extension_text;
    /**
     * Null until getMyPopularizeInfoSuccess parses a reply; the detail screen is handed whatever
     * this holds when the title is tapped.
     */
    PopularizeInfoBean popularizeInfo;

    @Override
    protected void bindViews() {

    }

    @Override
    protected MyPopularizePresenter createPresenter() {
        return new MyPopularizePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_popularize);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter=new MyPopularizeAdapter();
        my_popularize_list.setLayoutManager(new LinearLayoutManager(this));
        my_popularize_list.setNestedScrollingEnabled(false);
        my_popularize_list.setAdapter(adapter);
        // The info request and the first list request run independently; either reply may arrive
        // first.
        mvpPresenter.getMyPopularizeInfo(this);
        request();
    }

    @Override
    protected void setListener() {
        my_popularize_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the success callback replaces the list instead of appending to
                // it.
                page=1;
                request();
            }
        });
        my_popularize_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the reply is treated as an append;
                // getMyPopularizeFailed undoes this on error.
                page=page+1;
                request();
            }
        });
    }

    @OnClick({R.id.linear_black,R.id.title_tv,R.id.linear_tuiguang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_black:
                finish();
                break;
            case R.id.title_tv:
                Intent p_intent=new Intent(this,PopularizeActivity.class);
                // Passed as-is, so it is null if the info request has not succeeded yet.
                p_intent.putExtra("popularizeInfo",popularizeInfo);
                startActivity(p_intent);
                break;
            case R.id.linear_tuiguang:
                tuiguang_dialog();
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    public void request(){
        JSONObject  jsonObject=new JSONObject();
        try {
            // Page goes as a string; the page size is fixed at 10 rows.
            jsonObject.put("page",String.valueOf(page));
            jsonObject.put("limit","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is encrypted with RSAEncrypt before it reaches the presenter; replies are
        // decrypted the same way in the callbacks.
        mvpPresenter.getPopularizeList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }
    @Override
    public void getMyPopularizeSuccess(String response) {
        Logger.e("--response--"+response);
        // Both spinners are stopped first, so the refresh layout settles whatever the reply holds.
        my_popularize_refresh.finishRefresh();
        my_popularize_refresh.finishLoadMore();
        CommonBean bean=gson.fromJson(response, CommonBean.class);
        // Only code 200 is handled as data; any other code shows the server's message and leaves
        // the list as it was.
        if(bean.getCode()==200){
            if(bean.getData()!=null){
                String t_str=RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("--推广列表--"+t_str);
                PopularizeListbean=gson.fromJson(t_str, PopularizeList.class);
                // The three summary figures and the dialog text are refreshed on every page, not
                // just page 1.
                extension_sy.setText(PopularizeListbean.getExtension_sy());
                extension_rs.setText(PopularizeListbean.getExtension_rs());
                extension_yxrs.setText(PopularizeListbean.getExtension_yxrs());
                extension_text=PopularizeListbean.getExtension_text();
                // The list is replaced on page 1 and appended otherwise. A null list clears the
                // adapter on page 1.
                if(PopularizeListbean.getList()!=null)CommonUtil.setListData(adapter,page==1?true:false,PopularizeListbean.getList(),9);
                else CommonUtil.setListData(adapter,page==1,new ArrayList<>(),9);
            }else {
                // A success without data clears the list on page 1 and keeps it on a load-more.
                CommonUtil.setListData(adapter,page==1,new ArrayList<>(),9);
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getMyPopularizeFailed() {
        my_popularize_refresh.finishRefresh();
        my_popularize_refresh.finishLoadMore();
        // Rolls back the load-more increment: if page 3 fails, page returns to 2 and the next
        // load-more asks for 3 again. Page 1 is never lowered.
        if(page>1)page=page-1;
        ToastUtils.showToast("获取推广列表失败");
    }

    @Override
    public void getMyPopularizeInfoSuccess(String response) {
        CommonBean bean=gson.fromJson(response, CommonBean.class);
        if(bean.getCode()==200){
            if(bean.getData()!=null){
                String t_str=RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("--推广信息--"+t_str);
                // Kept for the detail screen; nothing on this screen is drawn from it.
                popularizeInfo=gson.fromJson(t_str, PopularizeInfoBean.class);
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getMyPopularizeInfoFailed() {
        ToastUtils.showToast("获取推广信息失败");
    }

    private void tuiguang_dialog() {
        View rLayout = View.inflate(mContext, R.layout.tuiguang_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, rLayout, R.style.DialogTheme);
        ImageView guanbi_img = rLayout.findViewById(R.id.guanbi_img);
        TextView extension_tv=rLayout.findViewById(R.id.extension_tv);
        // Shows the text from the most recent successful list reply, or nothing if none has
        // arrived.
        extension_tv.setText(extension_text);
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is the dialog's only dismiss action set here.
                builder.dismiss();
            }
        });
        builder.show();
    }
}
