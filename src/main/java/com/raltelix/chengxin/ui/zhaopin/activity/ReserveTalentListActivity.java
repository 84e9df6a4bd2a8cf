/*
 * Shows the reserve-talent list one page at a time and lets the user select rows and remove them
 * from the reserve list. processLogic attaches the adapter and calls request(), which encrypts the
 * page number and size and passes them to the presenter. The presenter answers through the four
 * view callbacks: a successful list call decrypts the data and fills or extends the adapter, and a
 * failed one steps `page` back. The manage label, the select-all checkbox and row taps only change
 * the selected flags and delete-bar visibility; the delete button collects the selected ids, and a
 * successful delete reloads from page 1. setListener needs rightText and talentListAdapter already
 * created by bindViews and processLogic.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.ReserveTalentListAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.ReserveTalentsBean;
import com.raltelix.chengxin.presenter.ReserveTalentsPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ReserveTalentsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reports back only through the ReserveTalentsView callbacks below, so all list and
 * delete results come in through those methods.
 */
public class ReserveTalentListActivity extends BaseMvpActivity<ReserveTalentsPresenter> implements ReserveTalentsView {


    @BindView(R.id.reserve_talents_titleBar)
    EasyTitleBar reserve_talents_titleBar;
    @BindView(R.id.reserve_talents_refresh)
    SmartRefreshLayout reserve_talents_refresh;
    @BindView(R.id.reserve_talents)
    RecyclerView reserve_talents;
    private ReserveTalentListAdapter talentListAdapter;
    /**
     * The 1-based page sent with each request. Refresh and a successful delete reset it to 1,
     * load-more increments it before requesting, and a failed or rejected later page decrements it
     * again so the next load-more asks for the same page.
     */
    private int page=1;
    private Gson gson = new Gson();
    /**
     * Holds only the most recently decoded page; the adapter keeps the accumulated rows.
     */
    private List<ReserveTalentsBean> reserveTalentsBeans;
    /**
     * The right-hand title-bar label built in bindViews. It toggles manage mode and is disabled
     * whenever page 1 comes back empty.
     */
    TextView rightText;
    @BindView(R.id.all_delete_view)
    LinearLayout all_delete_view;
    @BindView(R.id.all_check)
    CheckBox all_check;
    @BindView(R.id.delete_reserve)
    TextView delete_reserve;
    CommonBean bean;
    @BindView(R.id.all_check_tv)
    TextView all_check_tv;
    @Override
    protected ReserveTalentsPresenter createPresenter() {
        return new ReserveTalentsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_reserve_talent_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The view is inflated without a parent because the title bar adds it itself in
        // addRightView.
        View rightView= LayoutInflater.from(this).inflate(R.layout.layout_right_view,null);
        rightText=rightView.findViewById(R.id.right_tv);
        rightText.setText("管理");
        rightText.setTextColor(getResources().getColor(R.color.appColor));
        rightText.setBackground(getResources().getDrawable(R.drawable.appcolor_tran2_16_button));
        reserve_talents_titleBar.addRightView(rightView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        talentListAdapter = new ReserveTalentListAdapter(mvpPresenter);
        reserve_talents.setLayoutManager(new LinearLayoutManager(this));
        reserve_talents.setNestedScrollingEnabled(false);
        reserve_talents.setAdapter(talentListAdapter);
        // The first request is sent only after the adapter is attached, so the first response
        // always has an adapter to fill.
        request();
    }

    /**
     * Sends the page number and a fixed page size of 10, both as strings; for example page 3
     * becomes {"page":"3","limit":"10"} before encryption. The result arrives asynchronously in
     * getReserveTalentsListSuccess or getReserveTalentsListFailed.
     */
    public void request(){
        JSONObject object = new JSONObject();
        try {
            object.put("page", String.valueOf(page));
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getReserveTalentList(this,RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    @Override
    protected void setListener() {
        reserve_talents_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reserve_talents_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        reserve_talents_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over at page 1 makes the success callback treat the response as the
                // first page.
                page=1;
                request();
            }
        });
        reserve_talents_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request; the callbacks undo it if this page
                // cannot be loaded.
                page++;
                request();
            }
        });

        talentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the row's selected flag whether or not manage mode is on, and
                // notifyDataSetChanged redraws every row.
                if (talentListAdapter.getData().get(position).isSelected()) {
                    talentListAdapter.getData().get(position).setSelected(false);
                } else {
                    talentListAdapter.getData().get(position).setSelected(true);
                }
                talentListAdapter.notifyDataSetChanged();

            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Leaving manage mode hides the delete bar and entering it shows the bar; the
               // adapter gets the new mode in both cases.
               if (isManage){
                    isManage=false;
                    rightText.setText("管理");
                   rightText.setTextColor(getResources().getColor(R.color.appColor));
                   rightText.setBackground(getResources().getDrawable(R.drawable.e5f1fd_12_conner));
                   all_delete_view.setVisibility(View.GONE);
                }else {
                    isManage=true;
                    rightText.setText("取消");
                   rightText.setTextColor(getResources().getColor(R.color.color_ff9848));
                   rightText.setBackground(getResources().getDrawable(R.drawable.fdf3ea_12_conner));
                   all_delete_view.setVisibility(View.VISIBLE);
                }
                talentListAdapter.setManage(isManage);
            }
        });


        all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every loaded row and unchecking clears every row, overriding
                // any rows picked one by one; the label beside the box swaps text to match.
                if (isChecked){
                    all_check_tv.setText("反选");
                }else {
                    all_check_tv.setText("全选");
                }
                for (int i =0;i<talentListAdapter.getData().size();i++){
                    if (isChecked){
                        talentListAdapter.getData().get(i).setSelected(true);
                    }else {
                        talentListAdapter.getData().get(i).setSelected(false);
                    }
                }
                talentListAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Starts in normal mode; only the rightText click flips it.
     */
    boolean isManage=false;
    @OnClick({R.id.delete_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_reserve:
                // The first pass stops with a toast when nothing is selected, which also
                // guarantees the id string built below is never empty before its last character is
                // cut.
                boolean isSelect=false;
                for (int i =0;i<talentListAdapter.getData().size();i++){
                    if (talentListAdapter.getData().get(i).isSelected()){
                        isSelect=true;
                        break;
                    }
                }
                if (!isSelect){
                    ToastUtils.showToast("请至少选择一个");
                    return;
                }
                // Joins the selected ids with commas and drops the trailing one: if the rows with
                // ids 5 and 8 are selected, the buffer holds "5,8," and the request sends "5,8".
                StringBuffer buffer = new StringBuffer();
                for (int i =0;i<talentListAdapter.getData().size();i++){
                    if (talentListAdapter.getData().get(i).isSelected()){
                        buffer.append(talentListAdapter.getData().get(i).getId()+",");
                    }
                }
                String url = buffer.toString();
                url = url.substring(0, url.length() - 1);
                JSONObject object = new JSONObject();
                try {
                    object.put("ids",url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.deleteReserveTalent(mContext,RSAEncrypt.apiRequestEncrypt(object.toString(),true));
                break;    }
    }

    @Override
    public void getReserveTalentsListSuccess(String response) {
        // Both indicators are stopped because this callback serves refresh and load-more alike.
        reserve_talents_refresh.finishLoadMore();
        reserve_talents_refresh.finishRefresh();
        // The response wraps an encrypted data string; it is decrypted only when the code is 200
        // and data is present.
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData()!=null){
                String jsonData=RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("---储备人才列表--"+jsonData);
                reserveTalentsBeans = gson.fromJson(jsonData, new TypeToken<List<ReserveTalentsBean>>() {
                }.getType());
                if (reserveTalentsBeans!=null){
                    // An empty first page hides the delete bar and disables the manage toggle, and
                    // any other page enables the toggle again.
                    if (reserveTalentsBeans.isEmpty() && page == 1){
                        all_delete_view.setVisibility(View.GONE);
                        rightText.setEnabled(false);
                    }else {
                        rightText.setEnabled(true);
                    }
                    // The boolean is true only for page 1, so the first page is handed over
                    // differently from later pages.
                    CommonUtil.setListData(talentListAdapter, page == 1, reserveTalentsBeans, 9);
                }else if (page == 1) {
                    all_delete_view.setVisibility(View.GONE);
                    rightText.setEnabled(false);
                    CommonUtil.setListData(talentListAdapter, true, new ArrayList<>(), 9);
                }


            }else if (page == 1) {
                // With no data at all, page 1 likewise clears the list; a later page with no data
                // keeps its incremented page number.
                all_delete_view.setVisibility(View.GONE);
                rightText.setEnabled(false);
                CommonUtil.setListData(talentListAdapter, true, new ArrayList<>(), 9);
            }

        } else {
            // Stepping back only above page 1 keeps `page` at 1 or more.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getReserveTalentsListFailed() {
        reserve_talents_refresh.finishLoadMore();
        reserve_talents_refresh.finishRefresh();
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取储备人才列表失败");
    }

    @Override
    public void deleteReserveTalentsSuccess(String response) {
        // A code of 200 reloads from page 1 so the deleted rows disappear; any other code shows
        // the server's message and leaves the list as it was.
        bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("取消储备成功");
            page=1;
            request();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void deleteReserveTalentsFailed() {
        ToastUtils.showToast("取消储备人才失败");

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
