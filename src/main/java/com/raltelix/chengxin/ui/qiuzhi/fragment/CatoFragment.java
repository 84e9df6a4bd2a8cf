/*
 * Shows a five-column grid of category items taken from a JSON string and broadcasts whichever
 * item is tapped. newInstance stores the JSON in the fragment arguments, and onCreateView parses
 * it into a CatoFirstBean. processLogic then hands its data list to the CatoAdapter, and
 * setListener posts the clicked item on the default EventBus for any subscriber to its type.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.CatoAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.bean.CatoFirstBean;
import com.raltelix.chengxin.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

public class CatoFragment extends BaseMvpFragment {

    CatoFirstBean bean;
    @BindView(R.id.cato_list)
    RecyclerView cato_list;

    Unbinder unbinder;
    CatoAdapter catoAdapter;

    /**
     * The caller passes a CatoFirstBean already serialized to JSON; keeping it in the arguments
     * Bundle lets the system restore it when the fragment is recreated.
     */
    public static CatoFragment newInstance(String bean) {
        CatoFragment fragment = new CatoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Parsed before super.onCreateView, so bean is already set for any setup step the base
        // class runs inside that call.
        bean = new Gson().fromJson(getArguments().getString("bean"), CatoFirstBean.class);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_cato,
                container,
                false);
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void processLogic() {
        catoAdapter = new CatoAdapter();
        // Five columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        cato_list.setLayoutManager(gridLayoutManager);
        cato_list.setAdapter(catoAdapter);
        CommonUtil.setListData(catoAdapter, true, bean.getData(), 0);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        catoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the adapter's own data item at the clicked position rather than an index,
                // so subscribers receive the same object the grid shows.
                EventBus.getDefault().post(catoAdapter.getData().get(position));

            }
        });
    }

}
