/*
 * Shows one user's paged list of PersonalOfficeListBean rows, fetched from the server by user and
 * state. newInstance stores state and userId as arguments, loadViewLayout reads them back, and
 * bindViews builds the adapter and asks for the first page. Pull-to-refresh and load-more both
 * change the shared page counter and call request, which sends an encrypted query through the
 * presenter. The presenter answers through getPersonalOfficeListSuccess or
 * getPersonalOfficeListFailed, which end the refresh animations and fill the adapter, or roll page
 * back so that the page which failed is asked for again.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.raltelix.chengxin.adapter.PersonalOfficeListAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PersonalOfficeListBean;
import com.raltelix.chengxin.presenter.PersonalOfficeListPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PersonalOfficeListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalOfficeListFragment extends BaseMvpFragment<PersonalOfficeListPresenter> implements PersonalOfficeListView {
    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;
    @BindView(R.id.recommend_office_list)
    RecyclerView recommend_office_list;
    PersonalOfficeListAdapter adapter;
    Unbinder unbinder;
    /**
     * Read from the arguments; it is passed to the adapter, sent with every request, and picks the
     * failure message.
     */
    private int state;
    private int userId;
    private Gson gson = new Gson();
    /**
     * Holds only the rows of the latest reply, not the whole list shown.
     */
    private List<PersonalOfficeListBean> officeListBeans;

    /**
     * One-based page number shared by request and both callbacks; 1 means the adapter contents are
     * replaced.
     */
    private int page = 1;

    /**
     * The values travel in the arguments Bundle so a recreated fragment still has them; a missing
     * key reads back as 0.
     */
    public static PersonalOfficeListFragment newInstance(int state, int userId) {
        PersonalOfficeListFragment recommendOfficeFragment = new PersonalOfficeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("userId", userId);
        recommendOfficeFragment.setArguments(bundle);
        return recommendOfficeFragment;
    }

    @Override
    protected PersonalOfficeListPresenter createPresenter() {
        return new PersonalOfficeListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Changes the soft input mode of the whole host window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, final ViewGroup container) {
        // These must be set before bindViews runs, because the adapter is built with state.
        state = getArguments().getInt("state", 0);
        userId = getArguments().getInt("userId", 0);

        return inflater.inflate(R.layout.fragment_recommend_office, container, false);
    }

    @Override
    protected void bindViews(View view) {
        adapter = new PersonalOfficeListAdapter(state);
        recommend_office_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is switched off so the RecyclerView does not compete with the refresh
        // layout for scroll events.
        recommend_office_list.setNestedScrollingEnabled(false);
        recommend_office_list.setAdapter(adapter);

        // Loads the first page as soon as the views exist; page starts at 1.
        request();
    }

    /**
     * Sends page, a fixed limit of 10, user_id and state, all as strings; for example page 3, user
     * 42 and state 1 go out as "3", "10", "42" and "1", encrypted as one JSON string.
     */
    public void request(){
        JSONObject object = new JSONObject();
        try {
            object.put("page",String.valueOf(page));
            object.put("limit","10");
            object.put("user_id",String.valueOf(userId));
            object.put("state",String.valueOf(state));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getPersonalOfficeList(getActivity(), RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                request();
            }
        });

        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; both callbacks undo this if the page fails.
                page++;
                request();
            }
        });
    }

    @Override
    public void getPersonalOfficeListSuccess(String res) {
        // Both are finished whichever gesture started the request, so neither spinner stays on.
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();

        CommonBean bean = gson.fromJson(res, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The data field of the reply is itself an encrypted JSON array, so it is
                // decrypted before the list is parsed.
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Logger.e("---工作列表--" + data);

                // TypeToken keeps the generic element type, so Gson builds PersonalOfficeListBean
                // objects instead of maps.
                officeListBeans = gson.fromJson(data, new TypeToken<List<PersonalOfficeListBean>>() {
                }.getType());

                // When page is 1 the adapter contents are replaced, and later pages are appended.
                // A null list clears the adapter on page 1.
                if(officeListBeans!=null)
                    CommonUtil.setListData(adapter,page==1,officeListBeans, 9);
                else
                    CommonUtil.setListData(adapter,page==1, new ArrayList<>(), 9);
            } else {
                // With no data, page 1 empties the list and a later page adds nothing.
                CommonUtil.setListData(adapter,page==1, new ArrayList<>(), 9);
            }
        } else {
            // On a non-200 code the list stays as it is, a load-more page is given back, and the
            // server message is shown.
            if (page > 1)
                page--;
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getPersonalOfficeListFailed() {
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
        // Keeps page at the last page that loaded: if a load-more from 2 to 3 fails, page goes
        // back to 2 and the next load-more asks for 3 again.
        if (page > 1)
            page--;

        // State 1 shows one failure text and every other state shows the second.
        if (state == 1)
            ToastUtils.showToast("获取已录取列表失败");
        else
            ToastUtils.showToast("获取已完成列表失败");

    }
}
