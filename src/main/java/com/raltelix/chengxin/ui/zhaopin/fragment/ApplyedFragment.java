/*
 * Shows a paged, pull-to-refresh list fetched with state "1" for the id given to newInstance. It
 * also reacts to give-up and admit results from the presenter. request builds a JSON body from id
 * and the shared page counter, encrypts it and hands it to the presenter. The list callbacks stop
 * the spinners, decrypt the reply and pass the parsed rows to the adapter. Load-more raises page,
 * pull-to-refresh resets it, and a failed load rolls it back. Successful give-up or admit calls
 * trigger a full refresh from page 1.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.ApplyedAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.RefreshBean;
import com.raltelix.chengxin.presenter.RecruitmentSituationPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.RecruitmentSituationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyedFragment extends BaseMvpFragment<RecruitmentSituationPresenter> implements RecruitmentSituationView {
    @BindView(R.id.recruitment_situation_refresh)
    SmartRefreshLayout recruitment_situation_refresh;
    @BindView(R.id.recruitment_situation_list)
    RecyclerView recruitment_situation_list;

    ApplyedAdapter adapter;
    Unbinder unbinder;
    /**
     * 1-based page counter shared by request, the two listeners and both list callbacks; page == 1
     * marks a reply that starts the list over.
     */
    public int page = 1;
    /**
     * Filled from the "id" argument in loadViewLayout, 0 if the key is absent.
     */
    private int id;

    /**
     * Arguments are restored by Android on recreation, so id is read from them rather than kept
     * only in a field.
     */
    public static ApplyedFragment newInstance(int id) {
        ApplyedFragment fragment = new ApplyedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecruitmentSituationPresenter createPresenter() {
        return new RecruitmentSituationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Needs the bundle set by newInstance; getArguments() is null otherwise.
        id = getArguments().getInt("id", 0);
        return inflater.inflate(R.layout.fragment_recryitment_situation, container, false);
    }

    @Override
    protected void bindViews(View view) {
        adapter = new ApplyedAdapter(mvpPresenter);
        recruitment_situation_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recruitment_situation_list.setNestedScrollingEnabled(false);
        recruitment_situation_list.setAdapter(adapter);
        // Loads page 1 right after the adapter is attached.
        request();
    }

    @Override
    protected void processLogic() {
    }

    public void request(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            // Only "state" differs from AdmittedFragment's body ("1" here, "2" there); all values
            // are strings and the page size is fixed at 10.
            jsonObject.put("state", "1");
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encrypted as one string before reaching the presenter.
        mvpPresenter.getRecruitmentSituationList(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }
    @Override
    protected void setListener() {
        recruitment_situation_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call: with page 1 loaded, load-more requests page 2.
                page++;
                request();
            }
        });
        recruitment_situation_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the call so the reply is handled as a fresh first page; a
                // RefreshBean then goes to the default EventBus.
                page = 1;
                request();
                RefreshBean refreshBean = new RefreshBean();
                EventBus.getDefault().post(refreshBean);
            }
        });
    }
    private Gson gson = new Gson();
    private List<ApplyedListBean> applyedListBeans;
    @Override
    public void getRecruitmentSituationListSuccess(String s) {
        // Stops whichever spinner is showing, since refresh and load-more share this callback.
        recruitment_situation_refresh.finishRefresh();
        recruitment_situation_refresh.finishLoadMore();
        CommonBean commonBean = gson.fromJson(s,CommonBean.class);
        if (commonBean.getCode()==200){
            if (commonBean.getData()!=null){
                String json = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
                Logger.e("---报名列表--"+json);
                // Expects the decrypted text to be a JSON array of ApplyedListBean; a null parse
                // result, as for empty text, skips the adapter.
                applyedListBeans = gson.fromJson(json, new TypeToken<List<ApplyedListBean>>(){}.getType());
                // page == 1 is passed as the flag that separates the first page from later ones.
                if (applyedListBeans!=null)
                    CommonUtil.setListData(adapter,page==1,applyedListBeans,9);
            }else {
                // Missing data is handled as an empty page: it clears page 1 and appends nothing
                // to a later page.
                CommonUtil.setListData(adapter,page==1,new ArrayList(),9);
            }
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    @Override
    public void getRecruitmentSituationListFailed() {
        // Rolls back the load-more increment so the next attempt asks for the same page: failing
        // on page 2 returns page to 1, and the next load-more sends 2 again. Refresh failures
        // leave page at 1.
        if (page > 1) page--;
        recruitment_situation_refresh.finishRefresh();
        recruitment_situation_refresh.finishLoadMore();
        ToastUtils.showToast("获取报名列表失败");
    }

    @Override
    public void giveUpSuccess(String s) {
        // Code 200 means the give-up was accepted; any other code shows the server message and
        // leaves the list unchanged.
        CommonBean commonBean = gson.fromJson(s,CommonBean.class);
        if (commonBean.getCode()==200){
            ToastUtils.showToast("放弃成功");
            // autoRefresh runs the refresh listener, which reloads from page 1 and posts a
            // RefreshBean.
            recruitment_situation_refresh.autoRefresh();
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void giveUpFailed() {
        ToastUtils.showToast("放弃失败");
    }

    @Override
    public void admitSuccess(String s) {
        // Same pattern as giveUpSuccess: code 200 shows a fixed message and reloads, and any other
        // code shows the server message.
        CommonBean commonBean = gson.fromJson(s,CommonBean.class);
        if (commonBean.getCode()==200){
            ToastUtils.showToast("录取成功");
            recruitment_situation_refresh.autoRefresh();
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void admitFailed() {
        ToastUtils.showToast("录取失败");
    }

    /**
     * The interface is shared with AdmittedFragment; this screen leaves these two callbacks empty.
     */
    @Override
    public void Tiqian_zpzGiveOpWorkSuccess(String s) {

    }

    @Override
    public void Tiqian_zpzGiveOpWorkFailed() {

    }
}
