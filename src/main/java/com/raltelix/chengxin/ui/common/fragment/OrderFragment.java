/*
 * Shows a paged list of orders filtered by one status value, and turns each order's status codes
 * into row buttons. The status comes from the fragment arguments and is sent as "status", together
 * with page and limit, in every list request. The presenter answers through OrderListSuccess or
 * OrderListFailed, which fill OrderAdapter through CommonUtil.setListData. The page field is
 * shared by onResume, pull-to-refresh, load-more and the failure callback, so each request uses
 * whatever value those last left. Row buttons either open another screen with the order id, or go
 * through a confirm dialog or password sheet that sends an order action; cancel and pay replies
 * with code 200 trigger a refresh that reloads page 1.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.OrderListBean;
import com.raltelix.chengxin.presenter.OrderListPresenter;
import com.raltelix.chengxin.ui.common.activity.JFOrderDetailsActivity;
import com.raltelix.chengxin.ui.common.activity.LogisticsActivity;
import com.raltelix.chengxin.ui.common.activity.RefundActivity;
import com.raltelix.chengxin.ui.common.activity.RefundDetailsActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PasswordView;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.OrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView from ButterKnife.bind, which returns the OrderFragment_ViewBinding that
     * can later null recycler and refresh.
     */
    Unbinder unbinder;
    OrderAdapter orderAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Gson gson = new Gson();
    /**
     * Last list parsed in OrderListSuccess; it is reassigned on every successful response, so it
     * holds only the most recent page, not every row shown.
     */
    List<OrderListBean> infoBean;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Order status filter read from the arguments in loadViewLayout; it is sent as "status" in
     * list requests and passed as the "state" extra to the order details screen.
     */
    private String state;
    /**
     * 1-based page of the next list request; onResume and pull-to-refresh reset it to 1, load-more
     * raises it, and OrderListFailed lowers it again.
     */
    private int page = 1;

    /**
     * Sets the "state" argument that loadViewLayout reads; that read has no null check on
     * getArguments(), so a fragment created without arguments fails there.
     */
    public static OrderFragment newInstance(String state) {
        OrderFragment f = new OrderFragment();
        Bundle b = new Bundle();
        b.putString("state", state);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN is set on the host activity's window, so it applies to the whole activity,
        // not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills recycler and refresh from the inflated view; code
        // that touches those two fields must run after this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        Bundle bundle = getArguments();
        state = bundle.getString("state");
        return inflater.inflate(R.layout.order_fragment, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // The adapter starts empty; rows arrive only when OrderListSuccess hands a parsed page to
        // CommonUtil.setListData.
        orderAdapter = new OrderAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the RecyclerView does not pass its scroll events on to a
        // nested-scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(orderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, asks for page 1 again, so changes made on screens
        // opened from a row show once the user comes back.
        page = 1;
        request();
    }

    /**
     * Builds the list query from state and page and hands it to the presenter; the reply arrives
     * in OrderListSuccess or OrderListFailed. For example, state "1" on page 2 gives status "1",
     * page "2" and limit "10", all as strings, before the text goes through
     * RSAEncrypt.apiRequestEncrypt.
     */
    public void request() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", state);
            json.put("page", String.valueOf(page));
            json.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_getMyOrderList(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    //二次确认弹窗
    public void dialog(String type, String order_id) {
        // type picks both the prompt and the action: "0" cancel order, "1" confirm receipt, "2"
        // refund, "3" delete order. Any other value leaves the layout's own text in text_tv.
        View view = View.inflate(mContext, R.layout.second_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView text_tv = builder.findViewById(R.id.text_tv);
        if (type.equals("0")) {
            text_tv.setText("确认要取消该订单吗？");
        }
        if (type.equals("1")) {
            text_tv.setText("确认收货吗？");
        }
        if (type.equals("2")) {
            text_tv.setText("确认申请退款吗？");
        }
        if (type.equals("3")) {
            text_tv.setText("确认删除订单吗？");
        }
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends a request only for "0", "1" or "3", and the dialog closes for
                // every type. The adapter passes only "0", "1" and "3" here.
                if (type.equals("0")) {
                    cancel_request(order_id);
                }
                if (type.equals("1")) {
                    Confirm_request(order_id);
                }
                if (type.equals("3")) {
                    Shoporder_delOfOrder(order_id);
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the cancel action for one order; a reply with code 200 in cancelSuccess shows the
     * message and refreshes the list.
     */
    public void cancel_request(String order_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_cancellationOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    //去支付
    public void orderToPay_request(String order_id, String shop_password) {
        // Called only from the password sheet with the entered password, which goes into the same
        // JSON as the order id before the body goes through RSAEncrypt.apiRequestEncrypt.
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);
            json.put("shop_password", shop_password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_orderToPay(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    //确定收货
    public void Confirm_request(String order_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_orderConfirmReceipt(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    //删除订单
    public void Shoporder_delOfOrder(String order_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_delOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(), true));
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh starts again at page 1. Load-more raises page before asking, and
        // OrderListFailed lowers it if the request fails, so the next load-more asks for the same
        // page.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                request();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void OrderListSuccess(String data) {
        // Both indicators are stopped before parsing, so the spinner stops whatever the response
        // code or body is.
        refresh.finishRefresh();//传入false表示刷新失败
        refresh.finishLoadMore();//传入false表示加载失败
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        // Code 200 is the only success; any other code shows the server message and leaves the
        // list and page as they were.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The data field is itself a string that goes through
                // RSAEncrypt.apiRequestDecrypt, and only the result is parsed as a JSON array of
                // OrderListBean.
                String str = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Logger.e("---订单列表--" + str);
                // A body that parses to null, such as the text "null", returns early and leaves
                // the adapter unchanged.
                if ((infoBean = gson.fromJson(str, new TypeToken<List<OrderListBean>>() {
                }.getType())) == null) {
                    return;
                }
                // The second argument is true only for page 1, so setListData is told whether this
                // page starts the list or follows the rows already shown.
                CommonUtil.setListData(orderAdapter, page == 1, infoBean, 9);
            } else {
                // A 200 reply with no data is passed on as an empty list with the same first-page
                // flag, so the adapter is still updated.
                CommonUtil.setListData(orderAdapter, page == 1, new ArrayList(), 9);
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void OrderListFailed() {
        // On a failed load-more the page counter is rolled back, so the same page is asked for again.
        if (page > 1) {
            page--;
        }
        refresh.finishRefresh();//传入false表示刷新失败
        refresh.finishLoadMore();//传入false表示加载失败
    }

    @Override
    public void cancelSuccess(String data) {
        // Same handling as orderToPaySuccess: code 200 shows the message and calls autoRefresh,
        // which fires the OnRefreshListener above and reloads page 1; other codes only show the
        // message.
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast(bean.getMsg());
            refresh.autoRefresh();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void cancelFailed() {

    }

    //密码弹窗
    private void pswd_dialog(String order_id) {
        // Opens a bottom sheet with a PasswordView; nothing is sent until the view reports a
        // finished password, and closing with img_close sends nothing.
        View view = View.inflate(mContext, R.layout.pswd_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        ImageView img_close = builder.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        PasswordView pswdview = builder.findViewById(R.id.pswdview);
        pswdview.setOnResultListener(new PasswordView.OnResultListener() {
            @Override
            public void finish(String password) {
                Logger.e("---密码设置--");
                builder.dismiss();
                orderToPay_request(order_id, password);
            }

            @Override
            public void typing(String password) {
                Logger.e("---密码设置--------");
            }
        });
        builder.show();
    }

    @Override
    public void orderToPaySuccess(String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast(bean.getMsg());
            refresh.autoRefresh();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void orderToPayFailed() {

    }

    /**
     * Builds each order row from one OrderListBean. Every listener is set again on each bind, so a
     * recycled row acts on the order now bound to it, not the one it showed before.
     */
    class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.iten_orderlist);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean item) {
            TextView order_num = helper.itemView.findViewById(R.id.order_num);
            order_num.setText("订单编号 " + item.order_num);
            TextView order_word = helper.itemView.findViewById(R.id.order_word);
            order_word.setText(item.order_word);
            helper.setText(R.id.order_commodity_num, "×" + item.order_commodity_num);
            // order_status "-1" and "0" each get their own colour for order_word; every other
            // status uses color_333.
            if (item.order_status.equals("-1")) {
                order_word.setTextColor(getResources().getColor(R.color.color_FF5A47));
            } else if (item.order_status.equals("0")) {
                order_word.setTextColor(getResources().getColor(R.color.color_FF7847));
            } else {
                order_word.setTextColor(getResources().getColor(R.color.color_333));
            }
            RoundedImageView logo = helper.itemView.findViewById(R.id.commodity_logo);
            ImageLoader.defaultWith(mContext, item.order_commodity_logo, logo);
            TextView commodity_name = helper.itemView.findViewById(R.id.commodity_name);
            commodity_name.setText("" + item.order_commodity_name);
            TextView commodity_integral = helper.itemView.findViewById(R.id.commodity_integral);
            TextView jf = helper.itemView.findViewById(R.id.jf);
            TextView commodity_money = helper.itemView.findViewById(R.id.commodity_money);
            TextView jg = helper.itemView.findViewById(R.id.jg);
            // pay_type picks the price layout: "1" integral only, "2" money only, "3" integral
            // plus money; each branch writes all four views. For example, pay_type "3" with
            // pay_integral "100" and pay_money 5 shows 100积分+5元.
            if (item.pay_type.equals("1")) {
                commodity_integral.setText(item.pay_integral);
                jf.setText("积分");
                commodity_money.setText("");
                jg.setText("");
            }
            if (item.pay_type.equals("2")) {
                commodity_integral.setText("");
                jf.setText("");
                commodity_money.setText("" + item.pay_money);
                jg.setText("元");
            }
            if (item.pay_type.equals("3")) {
                commodity_integral.setText(item.pay_integral);
                jf.setText("积分+");
                commodity_money.setText("" + item.pay_money);
                jg.setText("元");
            }
            // tv1, tv2 and tv3 are the left, middle and right buttons; button_status decides which
            // are visible and what each one does.
            TextView tv1 = helper.itemView.findViewById(R.id.tv1);//左
            TextView tv2 = helper.itemView.findViewById(R.id.tv2);//中
            TextView tv3 = helper.itemView.findViewById(R.id.tv3);//右
            // Each button_status from "0" to "5" sets the visibility of all three buttons; a value
            // outside that range changes none of them.
            if (item.button_status.equals("0")) { //0不显示按钮
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
            }
            //取消订单、去支付
            if (item.button_status.equals("1")) {
                // Status "1": the left button cancels through the "0" confirm dialog, and the
                // middle button opens the password sheet to pay.
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("取消订单");
                tv1.setTextColor(getResources().getColor(R.color.color_333));
                tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog("0", item.order_id);
                    }
                });
                tv2.setText("去支付");
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.ff4d7f_20_conner);
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pswd_dialog(item.order_id);
                    }
                });
            }
            //申请退款
            if (item.button_status.equals("2")) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv1.setText("申请退款");
                tv1.setTextColor(getResources().getColor(R.color.color_333));
                tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refund has no confirm dialog here; RefundActivity opens with the order
                        // id.
                        startActivity(new Intent(mContext, RefundActivity.class).putExtra("order_id", item.order_id));
                    }
                });
            }
            //申请退款、查看物流、确认收货
            if (item.button_status.equals("3")) {
                // Status "3": refund and logistics open screens with the order id, while confirm
                // receipt goes through the "1" confirm dialog.
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv1.setText("申请退款");
                tv1.setTextColor(getResources().getColor(R.color.color_333));
                tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                tv2.setText("查看物流");
                tv2.setTextColor(getResources().getColor(R.color.color_333));
                tv2.setBackgroundResource(R.drawable.shape_hui_white_999);
                tv3.setText("确认收货");
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv3.setBackgroundResource(R.drawable.ff4d7f_20_conner);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, RefundActivity.class).putExtra("order_id", item.order_id));
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, LogisticsActivity.class).putExtra("order_id", item.order_id));
                    }
                });
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog("1", item.order_id);
                    }
                });
            }
            //删除订单
            if (item.button_status.equals("4")) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv1.setText("删除订单");
                tv1.setTextColor(getResources().getColor(R.color.color_333));
                tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                // Delete goes through the "3" confirm dialog before the request is sent.
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog("3", item.order_id);
                    }
                });
            }
            //退款详情
            if (item.button_status.equals("5")) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv1.setText("退款详情");
                tv1.setTextColor(getResources().getColor(R.color.color_333));
                tv1.setBackgroundResource(R.drawable.shape_hui_white_999);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("order_id", item.order_id));
                    }
                });
            }

            LinearLayout linear = helper.itemView.findViewById(R.id.linear);
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row body opens JFOrderDetailsActivity with the order id and this
                    // fragment's state filter.
                    startActivity(new Intent(mContext, JFOrderDetailsActivity.class).putExtra("order_id", item.order_id).putExtra("state", state));
                }
            });
        }
    }
}
