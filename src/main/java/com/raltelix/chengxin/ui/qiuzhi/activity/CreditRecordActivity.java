/*
 * Shows the user's credit record: a profile header with avatar, nickname, age and sex, a
 * missed-appointment count, and a paged list of missed appointments. request sends the current
 * page through the presenter as an encrypted JSON body. The presenter answers through
 * getCreditRecordSuccess or getCreditRecordFailed. The shared page field drives the flow:
 * pull-to-refresh resets it to 1, load-more increments it, and a failure steps it back. The
 * success path uses page == 1 to decide whether the list is replaced or appended to.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BeakAppointmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.CreditRecordBean;
import com.raltelix.chengxin.presenter.CreditRecordPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.CreditRecordView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用记录
 **/
public class CreditRecordActivity extends BaseMvpActivity<CreditRecordPresenter> implements CreditRecordView{
    @BindView(R.id.credit_record_titleBar)
    EasyTitleBar credit_record_titleBar;

    @BindView(R.id.mine_head)
    RoundedImageView mine_head;//头像
    @BindView(R.id.mine_nick)
    TextView mine_nick;//昵称
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;//年龄、性别

    @BindView(R.id.break_appointment_frequency)
    TextView break_appointment_frequency;//爽约次数
    @BindView(R.id.break_appointment_refresh)
    SmartRefreshLayout break_appointment_refresh;
    @BindView(R.id.break_appointment_list)
    RecyclerView break_appointment_list;
    private BeakAppointmentAdapter adapter;

    /*爽约记录*/
    private CreditRecordBean creditRecordBean;

    /**
     * Current page, starting at 1; request always sends this value, so it must be set before
     * request is called.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    protected CreditRecordPresenter createPresenter() {
        return new CreditRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_credit_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new BeakAppointmentAdapter();
        break_appointment_list.setLayoutManager(new LinearLayoutManager(this));
        break_appointment_list.setNestedScrollingEnabled(false);
        break_appointment_list.setAdapter(adapter);
        // Initial load of page 1, made after the adapter is attached so the first response has a
        // list to fill.
        request();
    }

    public void request(){
        JSONObject object = new JSONObject();
        try {
            // The body is {"page":"n","limit":"10"}, with both values sent as strings; for
            // example, page 2 is sent as "2".
            object.put("page",String.valueOf(page));
            object.put("limit","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The encryption flag here matches the one used to decrypt the response data in
        // getCreditRecordSuccess.
        mvpPresenter.getCreditRecord(this, RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    @Override
    protected void setListener() {
        credit_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        break_appointment_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success handler replaces the list rather than
                // appending to it.
                page = 1;
                request();
            }
        });

        break_appointment_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; getCreditRecordFailed undoes this if the call
                // fails.
                page++;
                request();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getCreditRecordSuccess(String date) {
        // Both indicators are stopped on every response, whichever gesture started it, before the
        // body is parsed.
        break_appointment_refresh.finishRefresh();
        break_appointment_refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(date,CommonBean.class);
        // Only code 200 is treated as success; any other code shows the server message and leaves
        // the list and page untouched.
        if (bean.getCode() == 200){
            if (bean.getData() != null){
                // The data field is itself encrypted and is decrypted before being parsed into
                // CreditRecordBean; a 200 with null data changes nothing on screen.
                String dateRecord = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Logger.e("--信用记录--"+dateRecord);
                creditRecordBean = gson.fromJson(dateRecord, CreditRecordBean.class);
                if (creditRecordBean != null){

                    //个人信息
                    ImageLoader.defaultWith(this,creditRecordBean.getAvatar(),mine_head);
                    mine_nick.setText(creditRecordBean.getNickname());
                    // Age and sex are joined as available: age "20" and sex "男" give "20岁，男", sex
                    // alone gives just the sex, and neither hides the line.
                    String ageSex = "";
                    if (!TextUtils.isEmpty(creditRecordBean.getAge())){
                        ageSex = creditRecordBean.getAge()+"岁";
                    }
                    if (!TextUtils.isEmpty(creditRecordBean.getSex())){
                        if (!TextUtils.isEmpty(creditRecordBean.getAge())){
                            ageSex += "，"+creditRecordBean.getSex();
                        }else {
                            ageSex = creditRecordBean.getSex();
                        }
                    }
                    if (TextUtils.isEmpty(ageSex)){
                        mine_age_sex.setVisibility(View.GONE);
                    }else {
                        mine_age_sex.setVisibility(View.VISIBLE);
                        mine_age_sex.setText(ageSex);
                    }

                    //爽约次数
                    break_appointment_frequency.setText("爽约"+creditRecordBean.getBad_agree_num()+"次");
                    //爽约记录
                    if (creditRecordBean.getList() != null){
                        // With page == 1 the adapter contents are replaced; with a later page the
                        // new rows are appended.
                        CommonUtil.setListData(adapter,page == 1?true:false,creditRecordBean.getList(),9);
                    }else {
                        // A null list, like a null bean below, resets the adapter to an empty
                        // list on page 1 and keeps the rows on a later page.
                        CommonUtil.setListData(adapter,page == 1,new ArrayList(),9);
                    }
                }else {
                    CommonUtil.setListData(adapter,page == 1,new ArrayList(),9);
                }
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getCreditRecordFailed() {
        ToastUtils.showToast("获取信用记录失败");
        // Stepping back means the next load-more asks for the same page again; page never drops
        // below 1 here.
        if (page > 1) {
            page--;
        }
        break_appointment_refresh.finishLoadMore();
        break_appointment_refresh.finishRefresh();
    }
}
