/*
 * Shows a wallet balance above a paged list of wallet records, and leads on to the withdraw and
 * withdrawal-record screens. Loading restarts at page 1 on every onResume and goes through
 * request(), which encrypts the page, limit and state JSON before MyWalletPresenter gets it.
 * getWithdrawRecordSuccess decrypts a WalletBean, keeps its money value in balance for the
 * withdraw screen and fills the adapter. The failure paths step page back. getUserSetPassSuccess
 * chooses between opening the withdraw screen and showing the dialog that leads to password setup.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.WalletRecordAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.WalletBean;
import com.raltelix.chengxin.bean.WithdrawalPswdBean;
import com.raltelix.chengxin.presenter.MyWalletPresenter;
import com.raltelix.chengxin.ui.common.activity.PswdSettingActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyWalletView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseMvpActivity<MyWalletPresenter> implements MyWalletView {
    @BindView(R.id.my_wallet_titleBar)
    EasyTitleBar my_wallet_titleBar;
    @BindView(R.id.wallet_balance)
    TextView wallet_balance;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.withdraw_record_refresh)
    SmartRefreshLayout withdraw_record_refresh;
    @BindView(R.id.withdraw_record_list)
    RecyclerView withdraw_record_list;

    WalletRecordAdapter adapter;
    private WalletBean walletBeans;
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * This holds the money text from the last successful reply and is passed as the "balance"
     * extra to WithdrawWechatActivity. It stays null until a reply has arrived.
     */
    private String balance;

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // This builds the text view for the right side of the title bar. setPadding takes pixels,
        // and setTextSize(14) is read as sp.
        LinearLayout linearLayout = new LinearLayout(this);
        TextView textView = new TextView(this);
        textView.setText("提现记录");
        textView.setPadding(26, 5, 26, 5);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(14);
        linearLayout.addView(textView);
        textView.invalidate();
        my_wallet_titleBar.addRightView(linearLayout);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Unlike the other list screens, this one does not request here, because onResume does the
        // first load.
        adapter = new WalletRecordAdapter();
        withdraw_record_list.setLayoutManager(new LinearLayoutManager(this));
        withdraw_record_list.setNestedScrollingEnabled(false);
        withdraw_record_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests on every resume, including the return from the withdraw screen. It reloads
        // from the first page.
        page = 1;
        request();
    }

    @Override
    protected void setListener() {
        my_wallet_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        withdraw_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        withdraw_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before request() reads it. A failed reply lowers it again,
                // so the same page is retried.
                ++page;
                request();
            }
        });

        // This right layout exists only because bindViews added the text view first, so bindViews
        // must run before this listener is set.
        my_wallet_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(WithdrawRecordActivity.class);
            }
        });

    }

    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
            // The state value 1 is sent with every page request, alongside the fixed limit of 10.
            jsonObject.put("state", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getWithdrawRecord(MyWalletActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @OnClick(R.id.withdraw)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                // This opens the withdraw screen directly with the current balance, which is null
                // if no reply has arrived yet.
                Intent intent = new Intent(mContext, WithdrawWechatActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getWithdrawRecordSuccess(String result) {
        // Both indicators are ended up front, since this callback answers refresh, load-more and
        // the onResume load alike.
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();

        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String wallet = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--钱包明细--" + wallet);
                walletBeans = gson.fromJson(wallet, WalletBean.class);
                if (walletBeans != null) {
                    // The balance is updated from every page, not only the first, so any
                    // successful load shows the latest money value.
                    balance = walletBeans.getMoney();
                    wallet_balance.setText(balance);
                    if (walletBeans.getList() != null) {
                        CommonUtil.setListData(adapter, page == 1, walletBeans.getList(), 9);
                    } else {
                        // A null list empties the rows on page 1 and keeps them on a later page.
                        CommonUtil.setListData(adapter, page == 1, new ArrayList<>(), 9);
                    }

                } else {
                    // A null body shows "0" and empties the list on page 1.
                    wallet_balance.setText("0");
                    CommonUtil.setListData(adapter, page == 1, new ArrayList<>(), 9);
                }

            }
        } else {
            // A non-200 code rolls back a load-more, for example from page 3 to 2, and shows the
            // server's message. The list and balance stay as they were.
            if (page > 1) {
                --page;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getWithdrawRecordFailed() {
        withdraw_record_refresh.finishRefresh();
        withdraw_record_refresh.finishLoadMore();
        // Stepping back keeps page on the last page that loaded, and page 1 is never lowered.
        if (page > 1) {
            --page;
        }
        ToastUtils.showToast("获取钱包明细失败");
    }

    @Override
    public void getUserSetPassSuccess(String result) {
        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // The data field is decrypted and parsed into a WithdrawalPswdBean. Only the string
            // "1" in is_withdrawal_password opens the withdraw screen, and any other value shows
            // the setup dialog.
            String pswdInfo = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            WithdrawalPswdBean withdrawalPswdBean = gson.fromJson(pswdInfo, WithdrawalPswdBean.class);
            if (withdrawalPswdBean.is_withdrawal_password.equals("1")) {
                Intent intent = new Intent(mContext, WithdrawWechatActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);
            } else {
                setWithdrawalPswd();
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    public void setWithdrawalPswd() {
        View view = View.inflate(mContext, R.layout.setwithdrawalpswd_dialog, null);
        // builder is captured by both click listeners, which dismiss it after they act.
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView cancel = view.findViewById(R.id.diss_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        TextView setpswd = view.findViewById(R.id.go_setting_tv);
        setpswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the password screen before closing the dialog. Because the wallet
                // reloads from page 1 in onResume, returning here refreshes the balance.
                startActivity(new Intent(MyWalletActivity.this, PswdSettingActivity.class));
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
