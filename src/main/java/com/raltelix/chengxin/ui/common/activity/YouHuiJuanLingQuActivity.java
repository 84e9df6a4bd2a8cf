/*
 * Lists coupons the user can claim, page by page, and lets the user claim one after a confirmation
 * dialog. Each list request sends an encrypted JSON body with page and limit through the
 * presenter. The success callback decrypts the payload, appends its items to the shared list, and
 * either builds the adapter or notifies the inserted range. Pull-to-refresh resets page to 1 and
 * clears the list, load-more advances page, and a failed load moves page back. A successful claim
 * calls autoRefresh, so the list is reloaded from the first page.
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
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.CouponGetCouponListBean;
import com.raltelix.chengxin.presenter.YouHuiJuanLingQuPresenter;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.YouHuiJuanLingQuView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YouHuiJuanLingQuActivity extends BaseMvpActivity<YouHuiJuanLingQuPresenter> implements YouHuiJuanLingQuView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
    @BindView(R.id.kong_img)
    ImageView kong_img;
    @BindView(R.id.youhuijuan_recycle)
    RecyclerView youhuijuan_recycle;
    @BindView(R.id.youhuijuan_refresh)
    SmartRefreshLayout youhuijuan_refresh;

    /**
     * One-based page number sent with each list request. Load-more raises it before requesting and
     * the failure callback lowers it again, so if page 3 fails, the next load-more asks for 3
     * again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * The adapter is handed this same list object, so it is only changed in place through clear
     * and addAll, never replaced.
     */
    private List<CouponGetCouponListBean.ListDTO> list = new ArrayList<>();
    /**
     * Empty until a code-200 list response carries data, then overwritten by each such response's
     * coupon_word and passed to the platform statement screen.
     */
    private String coupon_word = "";

    @Override
    protected YouHuiJuanLingQuPresenter createPresenter() {
        return new YouHuiJuanLingQuPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_youhuijuanlingqu);
        ButterKnife.bind(this);
        // Views are bound first because the response callbacks write to the bound refresh layout,
        // empty image and recycler. This call asks for page 1.
        request();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {

        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         youhuijuan_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 startActivity(new Intent(YouHuiJuanLingQuActivity.this,MyYouHuiJuanActivity.class));

             }
         });

        youhuijuan_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and emptying the list makes the reply land as page 1 of a fresh
                // list. The adapter is notified at once so the recycler stops showing rows whose
                // data was cleared, and the null check covers a refresh before any adapter exists.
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
                // Advanced before the request; Coupon_getCouponListFailed undoes this when the
                // request fails.
                page = page + 1;
                request();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.Platform_Statement_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.Platform_Statement_tv:
                // coupon_word is still empty here if no list response has carried data yet.
                startActivity(new Intent(this, PlatformStatementActivity.class).putExtra("coupon_word", coupon_word));
                break;
        }
    }


    private void setadapter() {
        // The adapter is built once over the shared list, when the first non-empty page arrives.
        CommonAdapter adapter = new CommonAdapter<CouponGetCouponListBean.ListDTO>(YouHuiJuanLingQuActivity.this, R.layout.item_youhuijuan, list) {
            @Override
            protected void convert(ViewHolder viewHolder, CouponGetCouponListBean.ListDTO item, int layoutPosition) {
                ImageView imageView = viewHolder.itemView.findViewById(R.id.img);
                ImageLoader.youhuijuanWith(YouHuiJuanLingQuActivity.this, item.coupon_logo, imageView);
                TextView title_tv = viewHolder.itemView.findViewById(R.id.coupon_title);
                title_tv.setText("" + item.coupon_title);
                TextView lingqu_tv = viewHolder.itemView.findViewById(R.id.lingqu_tv);
                TextView yiqiangguang_tv = viewHolder.itemView.findViewById(R.id.yiqiangguang_tv);
                TextView expire_time_tv = viewHolder.itemView.findViewById(R.id.expire_time_tv);
                expire_time_tv.setText("" + item.expire_time);
                if (item.is_button.equals("1")) {

                    lingqu_tv.setVisibility(View.VISIBLE);
                    yiqiangguang_tv.setVisibility(View.GONE);
                    lingqu_tv.setText("" + item.receive_word);

                }
                if (item.is_button.equals("2")) {

                    lingqu_tv.setVisibility(View.GONE);
                    yiqiangguang_tv.setVisibility(View.VISIBLE);
                    yiqiangguang_tv.setText("" + item.receive_word);
                }
                // The listener is set on every bind, so a recycled row always claims the coupon it
                // currently shows. The claim itself waits for the dialog's confirm.
                lingqu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog(item.coupon_id + "");
                    }
                });
                TextView instructions_for_use_tv = viewHolder.itemView.findViewById(R.id.instructions_for_use_tv);
                instructions_for_use_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(YouHuiJuanLingQuActivity.this, InstructionsForUseActivity.class).putExtra("coupon_id", item.coupon_id + ""));
                    }
                });

            }

        };

        youhuijuan_recycle.setAdapter(adapter);
        youhuijuan_recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds the list body with both values as strings, e.g. page 3 gives
     * {"page":"3","limit":"10"}, then encrypts it with apiRequestEncrypt before passing it to the
     * presenter.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_getCouponList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Sends the claim for one coupon, with its id in a single-field body encrypted the same way as
     * the list request.
     */
    private void request_ling(String coupon_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon_id", coupon_id);//优惠券
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_receiveCoupon(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Shows a yes/no dialog for one coupon: cancel only dismisses, while confirm sends the claim
     * request and then dismisses. A dim amount of 0 leaves the screen behind the dialog undimmed.
     */
    public void dialog(String coupon_id) {

        final View dialog_view = View.inflate(mContext, R.layout.second_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, dialog_view, R.style.DialogTheme);
        TextView text_tv = builder.findViewById(R.id.text_tv);
        text_tv.setText("是否领取优惠卷？");
        TextView cancle_tv = builder.findViewById(R.id.tv_cancel);//取消
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView sure_tv = builder.findViewById(R.id.tv_commit);//确定
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request_ling(coupon_id);
                builder.dismiss();
            }
        });
        builder.getWindow().setDimAmount(0.0f);
        builder.show();//显示弹框
    }

    @Override
    public void Coupon_getCouponListSuccess(String data) {
        // Both indicators are stopped before parsing, whichever gesture started the request and
        // whatever the response code.
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        CommonBean commonBean = gson.fromJson("" + data, CommonBean.class);
        // Only code 200 changes the list; any other code leaves the list, adapter and empty image
        // as they were.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                kong_img.setVisibility(View.GONE);
                String str = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);

                CouponGetCouponListBean ListBean = gson.fromJson("" + str, CouponGetCouponListBean.class);
                coupon_word = ListBean.coupon_word + "";
                // New items are announced by range. With 10 rows shown and a page of 10 arriving,
                // start is 10 and rows 10 through 19 are inserted. An empty page adds nothing.
                if (ListBean.list.size() > 0) {
                    int start = list.size();
                    list.addAll(ListBean.list);
                    if (youhuijuan_recycle.getAdapter() == null) {
                        setadapter();
                    } else {
                        youhuijuan_recycle.getAdapter().notifyItemRangeInserted(start, ListBean.list.size());
                    }
                }
                // The empty image was hidden above, so it reappears only when the accumulated list
                // is still empty after this response.
                if (list.size() == 0) {
                    kong_img.setVisibility(View.VISIBLE);
                }

            } else {
                kong_img.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void Coupon_getCouponListFailed() {
        // page never drops below 1, so a failed first page or refresh keeps it at 1.
        if (page > 1) {
            page = page - 1;
        }
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
    }

    @Override
    public void Coupon_receiveCouponSuccess(String data) {
        // The server message is toasted either way. On code 200, autoRefresh runs the refresh
        // listener set above, so the list is reloaded from page 1.
        CommonBean commonBean = gson.fromJson("" + data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            youhuijuan_refresh.autoRefresh();//刷新
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Coupon_receiveCouponFailed() {

    }
}
