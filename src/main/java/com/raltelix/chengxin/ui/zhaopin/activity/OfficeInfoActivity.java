/*
 * Builds one editable row per date passed in the Bundle. On submit each row's work time, head
 * count and salary are checked, and the whole job goes out as encrypted JSON through
 * OfficeInfoPresenter. On success the decrypted reply is kept in posted, and its order id goes
 * through a second presenter, PrepaidPresenter, to fetch pay ways; that reply opens
 * ChoosePaywayDialog. posted links the two steps: once it is set, later submits skip validation
 * and go straight to payment. A receiver registered in loadViewLayout and unregistered in
 * onDestroy closes the screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.DateOfficeInfoAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.OfficeInfoBean;
import com.raltelix.chengxin.bean.PrepaidBean;
import com.raltelix.chengxin.bean.PublishOfficeInfoBean;
import com.raltelix.chengxin.customview.ChoosePaywayDialog;
import com.raltelix.chengxin.presenter.OfficeInfoPresenter;
import com.raltelix.chengxin.presenter.PrepaidPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.OfficeInfoView;
import com.raltelix.chengxin.view.PrepaidVew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布岗位 step 2: per date the work times, head count, salary and requirements, then
 * Pub/expect_payment, then the pay ways and ChoosePaywayDialog for its order. Extra "key" is
 * CompleteOfficeActivity's Bundle. Closes on the "finishActivity" broadcast (paid or payment cancelled).
 * A second 提交 opens payment again for the job already posted.
 */
public class OfficeInfoActivity extends BaseMvpActivity<OfficeInfoPresenter> implements OfficeInfoView, PrepaidVew {
    @BindView(R.id.office_info_titleBar)
    EasyTitleBar office_info_titleBar;
    @BindView(R.id.office_info_list)
    RecyclerView office_info_list;

    /**
     * Never null after loadViewLayout: a missing extra is replaced by an empty Bundle, so every
     * later getString returns its default.
     */
    private Bundle b;
    private DateOfficeInfoAdapter adapter;
    /**
     * Items split from remark_list, for example "a,b" gives two entries; passed to the adapter.
     */
    private List<Object> history_remark = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * A second presenter with this activity as its view; it is detached in onDestroy.
     */
    private PrepaidPresenter prepaidPresenter = new PrepaidPresenter(this);
    /**
     * Null until the first successful publish; afterwards it holds the order that payment uses.
     */
    private PublishOfficeInfoBean posted;
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected OfficeInfoPresenter createPresenter() {
        return new OfficeInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_office_info);
        ButterKnife.bind(this);
        // Must stay paired with the unregisterReceiver in onDestroy; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        registerReceiver(finishReceiver, new IntentFilter("finishActivity"));
        b = getIntent().getBundleExtra("key");
        if (b == null) {
            b = new Bundle();
        }
        if (!TextUtils.isEmpty(b.getString("remark_list"))) {
            history_remark.addAll(Arrays.asList(b.getString("remark_list").split(",")));
        }
    }

    @Override
    protected void bindViews() {
        // is_show defaults to "2" when the Bundle lacks it.
        adapter = new DateOfficeInfoAdapter(office_info_list, history_remark, b.getString("is_show", "2"));
        office_info_list.setLayoutManager(new LinearLayoutManager(this));
        office_info_list.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        List<OfficeInfoBean> beans = new ArrayList<>();
        String dates = b.getString("selectedDates", "");
        // "".split(",") gives one empty string, which the isEmpty check skips, so no dates means
        // no rows; empty pieces such as in "03.05,,03.12" are skipped too.
        for (String date : dates.split(",")) {
            if (date.isEmpty()) {
                continue;
            }
            // Each row is built as JSON and parsed by Gson, so every row starts with an empty
            // work_time and the same position_hour and time from the Bundle.
            JSONObject o = new JSONObject();
            try {
                o.put("date", date);
                o.put("work_time", new JSONArray());
                o.put("position_hour", b.getString("position_hour", ""));
                o.put("time", b.getString("time", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beans.add(gson.fromJson(o.toString(), OfficeInfoBean.class));
        }
        // Replaces the adapter's rows; its row order is the order used on submit.
        adapter.setNewData(beans);
    }

    @Override
    protected void setListener() {
        office_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked(View view) {
        hintKbTwo();
        // After a successful publish, submit only reopens payment for the same order and does not
        // post the job again.
        if (posted != null) {
            pay(posted);
            return;
        }
        JSONArray days = new JSONArray();
        // Full dates from SelectDateActivity are matched to rows by index; a row with no full date
        // at its index sends its short MM.dd date instead.
        String[] yearMonthDay = b.getString("selectYearMonthDay", "").split(",");
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                OfficeInfoBean item = adapter.getData().get(i);
                // The first failing row stops the submit with a toast naming its date, and no
                // request is sent.
                if (item.getWork_time().isEmpty()) {
                    ToastUtils.showToast("请选择" + item.getDate() + "的上班时间");
                    return;
                }
                if (TextUtils.isEmpty(item.getPeople_num())) {
                    ToastUtils.showToast("请输入" + item.getDate() + "的招聘人数");
                    return;
                }
                if (TextUtils.isEmpty(item.getWork_salary())) {
                    ToastUtils.showToast("请输入" + item.getDate() + "的薪资");
                    return;
                }
                JSONObject day = new JSONObject();
                // With two rows and one full date, row 0 sends the full date and row 1 sends
                // item.getDate().
                day.put("date", i < yearMonthDay.length ? yearMonthDay[i] : item.getDate());
                day.put("work_time", new JSONArray(item.getWork_time()));
                // The boolean goes out as "1" or "0".
                day.put("cross_days", item.isCross_days() ? "1" : "0");
                day.put("people_num", item.getPeople_num());
                day.put("work_salary", item.getWork_salary());
                // A null work_content is sent as an empty string.
                day.put("work_content", item.getWork_content() == null ? "" : item.getWork_content());
                days.put(day);
            }
            JSONObject jsonObject = new JSONObject();
            // Every listed key is sent; a key missing from the Bundle goes out as "".
            for (String key : new String[]{"title", "phone", "direct_admit", "selectedProvince", "selectedCity", "selectedArea",
                    "work_address", "lat", "lng", "cityCode", "sortId", "position_img", "label_str"}) {
                jsonObject.put(key, b.getString(key, ""));
            }
            jsonObject.put("dates", days);
            mvpPresenter.inputOfficeInfo(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inputOfficeInfoSuccess(String result) {
        Logger.e("--发布岗位--" + result);
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        // A non-200 code and a missing data field both end here with the server message, and
        // posted stays null.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.showToast(bean.getMsg());
            return;
        }
        // The data field is encrypted on its own, so it is decrypted before Gson parses it.
        posted = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), true), PublishOfficeInfoBean.class);
        // posted is set before pay, so if loading pay ways fails the next submit retries payment
        // without publishing again.
        pay(posted);
    }

    private void pay(PublishOfficeInfoBean info) {
        JSONObject o = new JSONObject();
        try {
            o.put("type", "1");
            // The order id comes from the publish reply.
            o.put("id", info.getOrder_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // info is passed along and returned in the callback, so the dialog gets this order's
        // amount and id.
        prepaidPresenter.geiMemberPayType(this, RSAEncrypt.apiRequestEncrypt(o.toString(), true), info);
    }

    @Override
    public void geiMemberPayTypeSuccess(String result, PublishOfficeInfoBean info) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.showToast(bean.getMsg());
            return;
        }
        // A TypeToken supplies the generic List type, which a plain class literal cannot carry.
        List<PrepaidBean> ways = gson.fromJson(RSAEncrypt.apiRequestDecrypt(bean.getData(), true), new TypeToken<List<PrepaidBean>>() {
        }.getType());
        // The dialog gets the amount from the publish reply and the pay ways just loaded.
        ChoosePaywayDialog dialog = new ChoosePaywayDialog(this, info.getMoney(), ways);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setOrderId(info.getOrder_id(), true);
    }

    @Override
    public void geiMemberPayTypeFailed() {
        // Only a toast; posted is kept, so tapping 提交 again retries this request.
        ToastUtils.showToast("获取支付方式失败");
    }

    @Override
    public void inputOfficeInfoFailed() {
        ToastUtils.showToast("发布岗位失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached here with the activity.
        prepaidPresenter.detachView();
        // Matches the registration in loadViewLayout.
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
