/*
 * Lists the user's coupons of one state, ten per page, with pull-to-refresh and load-more.
 * newInstance stores the state in the arguments, and loadViewLayout reads it back and binds the
 * views. processLogic sends the first request. Refresh resets page to 1 and clears the list, while
 * load-more advances page. Each request encrypts a JSON body of page, limit and type and hands it
 * to the presenter. The success callback decrypts the reply and appends rows to list, which the
 * adapter shares. It creates the adapter on the first non-empty page and toggles the empty image.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MYHJbean;
import com.raltelix.chengxin.presenter.MyYouHuiJuanPresenter;
import com.raltelix.chengxin.ui.common.activity.InstructionsForUseActivity;
import com.raltelix.chengxin.ui.common.activity.VerificationCodeActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyYouHuiJuanView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ Description：我的优惠卷Fragment
 */
public class MyYHJFragment extends BaseMvpFragment<MyYouHuiJuanPresenter> implements MyYouHuiJuanView {


    @BindView(R.id.kong_img)
    ImageView kong_img;
    @BindView(R.id.youhuijuan_recycle)
    RecyclerView youhuijuan_recycle;
    @BindView(R.id.youhuijuan_refresh)
    SmartRefreshLayout youhuijuan_refresh;
    Unbinder unbinder;
    /**
     * Sent as "type" in each request. Only state 1 shows the use button on each row.
     */
    private int state;
    /**
     * One-based page number. It is advanced before a load-more request and stepped back when that
     * request fails.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * The adapter holds this same instance, so every change to it must be followed by a notify or
     * an adapter setup.
     */
    private List<MYHJbean> list = new ArrayList<MYHJbean>();

    public static MyYHJFragment newInstance(int state) {
        MyYHJFragment fragment = new MyYHJFragment();
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, so the state is still available after a restore.
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyYouHuiJuanPresenter createPresenter() {
        return new MyYouHuiJuanPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The fragment must be built with newInstance, since getArguments() is otherwise null; 0
        // is used when the key is missing.
        state = getArguments().getInt("state", 0);
        View view = inflater.inflate(R.layout.fragment_my_yhj, container, false);
        //绑定初始化Butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        request();
    }


    private void request() {

        JSONObject object = new JSONObject();
        try {
            // For example, page 2 with state 1 sends page "2", limit "10" and type 1. page and
            // limit go as strings, type as a number.
            object.put("page", page + "");
            object.put("limit", "10");
            object.put("type", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted before the presenter receives it.
        mvpPresenter.Coupon_userCouponList(getActivity(), RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    protected void setListener() {
        youhuijuan_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request makes old rows disappear at once, so
                // the new first page is not added on top of them.
                page = 1;
                list.clear();
                if (youhuijuan_recycle.getAdapter() != null) {
                    youhuijuan_recycle.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        youhuijuan_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; Coupon_userCouponListFailed steps it
                // back.
                page = page + 1;
                request();
            }
        });

    }


    private void setadapter() {

        // Built only once, from the first non-empty page. Later pages reach it through list and
        // notifyDataSetChanged.
        CommonAdapter commonAdapter = new CommonAdapter<MYHJbean>(getActivity(), R.layout.item_youhuijuan, list) {

            @Override
            protected void convert(ViewHolder holder, final MYHJbean item, final int position) {
                ImageView img = holder.itemView.findViewById(R.id.img);
                ImageLoader.youhuijuanWith(getActivity(), item.coupon_logo, img);
                TextView coupon_title = holder.itemView.findViewById(R.id.coupon_title);
                coupon_title.setText(item.coupon_title + "");
                TextView instructions_for_use_tv = holder.itemView.findViewById(R.id.instructions_for_use_tv);
                TextView lingqu_tv = holder.itemView.findViewById(R.id.lingqu_tv);
                TextView yiqiangguang_tv = holder.itemView.findViewById(R.id.yiqiangguang_tv);
                // The button label is set to the same text for every row, and the sold-out label
                // is always hidden.
                if (state == 1) {
                    lingqu_tv.setVisibility(View.VISIBLE);
                } else {
                    lingqu_tv.setVisibility(View.GONE);
                }

                lingqu_tv.setText("使用");
                yiqiangguang_tv.setVisibility(View.GONE);

                TextView expire_time_tv = holder.itemView.findViewById(R.id.expire_time_tv);
                expire_time_tv.setText(item.expire_time + "");


                lingqu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (state == 1) {

                            // Passes the coupon order id to the verification screen as a string.
                            startActivity(new Intent(getActivity(), VerificationCodeActivity.class).putExtra("coupon_order_id", item.coupon_order_id + ""));

                        }


                    }
                });
                instructions_for_use_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The usage instructions are available in every state and receive
                        // coupon_id as a string.
                        startActivity(new Intent(getActivity(), InstructionsForUseActivity.class).putExtra("coupon_id", item.coupon_id + ""));
                    }
                });


            }

        };


        youhuijuan_recycle.setAdapter(commonAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());


        youhuijuan_recycle.setLayoutManager(manager);

    }


    @Override
    public void Coupon_userCouponListSuccess(String message) {
        // Both spinners are stopped first, so every response ends them, whatever it contains.
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        CommonBean commonBean = gson.fromJson(message, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (!(commonBean.getData() == null)) {
                Object result = commonBean.getData();
                String data = RSAEncrypt.apiRequestDecrypt(result, true);
                Logger.e("---我的优惠卷--" + data);

                List<MYHJbean> MYHJbeans = gson.fromJson(data, new TypeToken<List<MYHJbean>>() {
                }.getType());
                // Gson yields null when the decrypted text holds no value. In that case only the
                // empty image is shown, and list keeps what it had.
                if (MYHJbeans != null) {
                    kong_img.setVisibility(View.GONE);
                    // An empty page adds nothing. If it is the first page, no adapter is created.
                    if (MYHJbeans.size() > 0) {
                        list.addAll(MYHJbeans);
                        if (youhuijuan_recycle.getAdapter() == null) {
                            setadapter();
                        } else {
                            youhuijuan_recycle.getAdapter().notifyDataSetChanged();
                        }
                    }
                    // For example, a first page returning [] leaves list empty and shows the
                    // image. Page 3 returning [] after 20 rows keeps the image hidden.
                    if (list.size() == 0) {
                        kong_img.setVisibility(View.VISIBLE);
                    }
                } else {

                    kong_img.setVisibility(View.VISIBLE);
                }


            }

        } else {
            // Shows the server's message. list and page stay as they are.
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Coupon_userCouponListFailed() {
        // The spinners stop and a failed page is requested again on the next load-more; rows already loaded stay as they are.
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        // For example, if page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        // A failed first page stays at 1.
        if (page > 1) {
            page = page - 1;
        }
    }




}
