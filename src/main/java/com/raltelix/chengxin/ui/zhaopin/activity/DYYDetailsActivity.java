/*
 * Shows one posting, chosen by the "id" intent extra, with a summary header and a paged list of
 * entries, both fetched through DYYPresenter and decrypted with RSAEncrypt before Gson parses
 * them. request() sends the current page. getOtherDetailsSuccess and getOtherDetailsFailed then
 * fill the header and the adapter, stop the refresh spinners and keep the shared page counter
 * right. Refresh, load-more, onResume, the action success callbacks and matching incoming RongIM
 * messages all set page and call request() again. The other callbacks open dialogs for calls,
 * chat, an activity log or wage figures. The activity is the RongIM receive listener from
 * loadViewLayout until onDestroy.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.raltelix.chengxin.adapter.DYYDetailsAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.DYYBean;
import com.raltelix.chengxin.bean.EDABean;
import com.raltelix.chengxin.bean.JianZhiDonTaiBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.DYYPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.ApplyDetailActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.DYYView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DYYDetailsActivity extends BaseMvpActivity<DYYPresenter>
        implements DYYView, RongIMClient.OnReceiveMessageListener {

    @BindView(R.id.name_titleBar)
    EasyTitleBar EasyTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;

    private DYYDetailsAdapter adapter;
    /**
     * 1-based page sent as "page" by request(). It is reset to 1 on resume, on pull-to-refresh,
     * after a successful action and on a matching push message. Load-more raises it by one.
     */
    private int page = 1;
    private Gson gson = new Gson();

    @Override
    public void getOtherDetailsFailed() {
        //结束刷新
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
        // If load-more moved page from 1 to 2 and failed, it drops back to 1, so the next
        // load-more asks for page 2 again. A failed first-page load stays at 1 and never reaches
        // 0.
        if (page > 1) {
            page--;
        }
    }

    /**
     * This and the other empty failure callbacks show nothing and leave page and the list
     * unchanged. Only work_okFailed tells the user.
     */
    @Override
    public void getTaOrderLogFailed() {

    }

    @Override
    public void showReasonToZpzFailed() {

    }

    @Override
    public void work_okFailed() {
        ToastUtils.showToast("发送失败");
    }

    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    public void badAgreeFailed() {

    }

    @Override
    public void confirmSignInFailed() {

    }

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;

    @BindView(R.id.dqd_num_word)
    TextView dqd_num_word;
    @BindView(R.id.yqd_num_word)
    TextView yqd_num_word;
    @BindView(R.id.ywc_num_word)
    TextView ywc_num_word;
    @BindView(R.id.tiqian_jiesu_tv_tv)
    TextView tiqian_jiesu_tv_tv;
    @BindView(R.id.add_work_tv)
    TextView add_work_tv;
    @BindView(R.id.chunbei_rencai_tv)
    TextView chunbei_rencai_tv;

    /**
     * Posting id from the intent. It is sent as pinfo_id, passed on to every screen opened from
     * onViewClicked, and compared with pinfo_id in incoming messages.
     */
    private String id = "";
    /**
     * Selects the title and which buttons show: 2 shows the overtime and end-early buttons and the
     * linear block, 3 and 5 hide them and show chunbei_rencai_tv. Any other value, including the
     * default 0, leaves the layout as inflated with no title set.
     */
    private int type;
    /**
     * Copied from each successful load and handed to WorkOvertimeActivity. It stays "" until the
     * first load succeeds.
     */
    private String jb_start_time = "";

    @Override
    protected DYYPresenter createPresenter() {
        return new DYYPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dyy_details);
        ButterKnife.bind(this);
        // The listener is registered globally through RongIM. onDestroy sets it back to null.
        RongIM.setOnReceiveMessageListener(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            EasyTitleBar.setTitle("待工作详情");
            add_work_tv.setVisibility(View.VISIBLE);
            tiqian_jiesu_tv_tv.setVisibility(View.VISIBLE);
            chunbei_rencai_tv.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            EasyTitleBar.setTitle("已完成详情");
            add_work_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv_tv.setVisibility(View.GONE);
            chunbei_rencai_tv.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
        }
        if (type == 5) {
            EasyTitleBar.setTitle("异议/其他详情");
            add_work_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv_tv.setVisibility(View.GONE);
            chunbei_rencai_tv.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews() {
        adapter = new DYYDetailsAdapter(mvpPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling disabled, this RecyclerView does not join nested scrolls with its
        // parent layouts.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back. That includes the first display and
        // the return from any activity started in onViewClicked, so changes made there show up
        // here.
        page = 1;
        request();
    }

    @Override
    protected void onDestroy() {
        // Clears the global listener set in loadViewLayout so messages no longer reach this
        // activity after it is gone.
        RongIM.setOnReceiveMessageListener(null);
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from the first page.
                page = 1;
                request();
            }
        });

        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is made. A failed load-more rolls
                // it back.
                page++;
                request();
            }
        });

        // The title bar's left area closes the screen.
        EasyTitleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void getOtherDetailsSuccess(String json) {
        //结束刷新
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();

        // The reply is a CommonBean envelope. Its data is an encrypted string that is decrypted
        // first and then parsed as DYYBean.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                Logger.e("求职message---刷新了");
                String decode = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                DYYBean dyyBean = gson.fromJson(decode, DYYBean.class);
                name_tv.setText("" + dyyBean.name);
                // Builds one line such as "city | time | money". The empty-string prefixes and
                // concatenation turn a null field into the text "null" instead of failing.
                city_tv.setText(dyyBean.city + " | " + dyyBean.work_time + " | " + dyyBean.money);
                dqd_num_word.setText("" + dyyBean.dqd_num_word);
                yqd_num_word.setText("" + dyyBean.yqd_num_word);
                ywc_num_word.setText("" + dyyBean.ywc_num_word);
                jb_start_time = "" + dyyBean.jb_start_time;

                if (dyyBean.list != null) {
                    // page == 1 tells CommonUtil.setListData whether this result is the first
                    // page. A null list leaves the adapter untouched.
                    CommonUtil.setListData(adapter, page == 1, dyyBean.list, 9);
                }
            } else {
                // A null payload is passed on as an empty list with the current first-page flag.
                CommonUtil.setListData(adapter, page == 1, new ArrayList<>(), 9);
            }
        } else {
            // On a non-200 code only the server message is shown. The list and page stay as they
            // are, and the spinners were already stopped above.
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getTaOrderLogSuccess(String json, String name) {
        // Opens the activity-log dialog only for code 200 with non-null data. name is the caller's
        // label, used in the dialog title.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decode = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                JianZhiDonTaiBean jianZhiDonTaiBean = gson.fromJson(decode, JianZhiDonTaiBean.class);
                jianzhi_dontai(jianZhiDonTaiBean, name);
            }
        }
    }

    @Override
    public void badAgreeSuccess(String json) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            // This reloads from page 1.
            // work_okSuccess and confirmSignInSuccess do the same.
            page = 1;
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void confirmSignInSuccess(String json) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            page = 1;
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void showReasonToZpzSuccess(String json, String type) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decode = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                EDABean edaBean = gson.fromJson(decode, EDABean.class);
                if (type.equals("4")) {
                    see_zaotui_gongzi(edaBean);
                }
                if (type.equals("9")) {
                    see_add_gongzi(edaBean);
                }
                if (type.equals("6")) {
                    tiqian_gongzi(edaBean);
                }
            }
        }
    }

    @Override
    public void work_okSuccess(String json) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            page = 1;
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    /**
     * @param json           结果
     * @param position       位置
     * @param permissionType 电话/聊天
     */
    @Override
    public void JurisdictionInfoSuccess(String json, int position, int permissionType, DYYBean.ListDTO dataD) {
        // permissionType 0 checks makecall_status before calling, and 1 checks chat_status before
        // chatting. A status of "1" shows the server's message instead. dataD is the list entry
        // whose mobile or chat identity is used.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);

        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decode = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Jurisdictionbean jurisdictionbean = gson.fromJson(decode, Jurisdictionbean.class);


                //判断禁用电话/聊天
                String phone_status = jurisdictionbean.makecall_status;
                String chat_status = jurisdictionbean.chat_status;
                //电话
                if (permissionType == 0) {
                    Logger.e("-------是否禁用拨打电话功能-----" + phone_status);
                    if (phone_status.equals("1")) {
                        ToastUtils.showToast("" + jurisdictionbean.message);
                    } else {
                        // The window title is removed and the background made transparent before
                        // show(), so only the dialog's own layout is drawn.
                        CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(mContext, "" + dataD.mobile, true);
                        callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        callPhoneTipDialog.show();
                    }
                }
                //聊天
                if (permissionType == 1) {
                    Logger.e("-------是否禁用聊天功能-----" + chat_status);
                    if (chat_status.equals("1")) {
                        ToastUtils.showToast("" + jurisdictionbean.message);
                    } else {
                        //链接融云
                        UserInfo user_info = new UserInfo(dataD.user_rongid, dataD.true_name, dataD.avatar != null ? Uri.parse(dataD.avatar) : null);
                        RongIM.getInstance().refreshUserInfoCache(user_info);    //刷新
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                                String.valueOf(dataD.user_rongid), String.valueOf(dataD.true_name));
                    }
                }
            }
        }
    }

    /**
     * Every target gets the posting id. The three TypeListActivity entries differ only in the
     * string type they pass ("1", "3", "2"), and two buttons share "2".
     */
    @OnClick({R.id.cbrc_tv, R.id.tiqian_jiesu_tv_tv, R.id.chakan_tv, R.id.yjqr_tv,
            R.id.yjwc_tv, R.id.chunbei_rencai_tv, R.id.add_work_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakan_tv:
                // type is passed as the String "1", not as an int like the extra this activity
                // reads.
                startActivity(new Intent(this, ApplyDetailActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", "1"));
                break;

            case R.id.yjqr_tv:
                mContext.startActivity(new Intent(mContext, TypeListActivity.class)
                        .putExtra("id", "" + id).putExtra("type", "1"));
                break;

            case R.id.yjwc_tv:
                mContext.startActivity(new Intent(mContext, TypeListActivity.class)
                        .putExtra("id", "" + id).putExtra("type", "3"));
                break;

            case R.id.chunbei_rencai_tv:
            case R.id.cbrc_tv:
                mContext.startActivity(new Intent(mContext, TypeListActivity.class)
                        .putExtra("id", "" + id).putExtra("type", "2"));
                break;

            case R.id.tiqian_jiesu_tv_tv:
                mContext.startActivity(new Intent(mContext, EndJobApplicationEarlyActivity.class)
                        .putExtra("id", "" + id)
                );
                break;

            case R.id.add_work_tv:
                // jb_start_time comes from the most recent successful load, or is "" if none has
                // succeeded yet.
                mContext.startActivity(new Intent(mContext, WorkOvertimeActivity.class)
                        .putExtra("id", "" + id)
                        .putExtra("jb_start_time", jb_start_time)
                );
                break;
            default:
                break;
        }
    }

    /**
     * Builds the page query from page and id, encrypts its JSON text and hands it to the
     * presenter. Page and limit are sent as strings, and the page size is fixed at 10.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
            jsonObject.put("pinfo_id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getRecruitmentDetails(this,
                RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Builds the activity-log dialog from the JianZhiDonTaiBean. Its chat and call buttons both
     * act on user_info and then dismiss the dialog, and the close image only dismisses it.
     */
    public void jianzhi_dontai(JianZhiDonTaiBean jianZhiDonTaiBean, String name) {
        View inflate = View.inflate(mContext, R.layout.jianzhi_dongtai_dialog, null);
        MyDialog myDialog = new MyDialog(mContext, 0, 0,
                inflate, R.style.DialogTheme);
        ImageView guanbi_img = myDialog.findViewById(R.id.guanbi_img);
        RecyclerView recyclerView_jianzhi = myDialog.findViewById(R.id.recyclerView_jianzhi);
        TextView jianzhi_name = myDialog.findViewById(R.id.name);
        jianzhi_name.setText(name + "的兼职动态");


        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // Views here are looked up on myDialog, while see_zaotui_gongzi looks them up on the
        // inflated view.
        TextView zx_tv = myDialog.findViewById(R.id.zx_tv);
        TextView phone_tv = myDialog.findViewById(R.id.phone_tv);
        zx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //链接融云
                UserInfo user_info = new UserInfo(String.valueOf(jianZhiDonTaiBean.user_info.user_rongid),
                        jianZhiDonTaiBean.user_info.true_name, jianZhiDonTaiBean.user_info.avatar != null ? Uri.parse(jianZhiDonTaiBean.user_info.avatar) : null);
                RongIM.getInstance().refreshUserInfoCache(user_info);    //刷新
                RongIM.getInstance().startConversation(DYYDetailsActivity.this,
                        Conversation.ConversationType.PRIVATE,
                        String.valueOf(jianZhiDonTaiBean.user_info.user_rongid),
                        String.valueOf(jianZhiDonTaiBean.user_info.true_name));

                myDialog.dismiss();
            }
        });
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same no-title, transparent setup as the phone path in
                // JurisdictionInfoSuccess, here with user_info.mobile.
                CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(mContext, jianZhiDonTaiBean.user_info.mobile, true);
                callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog.show();
                myDialog.dismiss();
            }
        });
        // The adapter shows jianZhiDonTaiBean.list directly, one row per entry, with time and
        // content.
        CommonAdapter taJobDynamicTagListAdapter = new CommonAdapter<JianZhiDonTaiBean.ListDTO>(DYYDetailsActivity.this,
                R.layout.item_jianzhi_dongtai, jianZhiDonTaiBean.list) {

            @Override
            protected void convert(ViewHolder holder, JianZhiDonTaiBean.ListDTO item, int position) {
                View view = holder.itemView.findViewById(R.id.view);
                TextView create_time_tv = holder.itemView.findViewById(R.id.create_time_tv);
                TextView content_tv = holder.itemView.findViewById(R.id.content_tv);

                create_time_tv.setText("" + item.create_time);
                content_tv.setText("" + item.content);

                // "0" gives a blue marker with app-colour time and dark text, and "1" gives red
                // for all three. Any other value sets no colours on that row.
                String is_red = item.is_red;
                if (is_red.equals("0")) {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_view_blue));
                    create_time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));

                }
                if (is_red.equals("1")) {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_view_red));
                    create_time_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }
        };
        recyclerView_jianzhi.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_jianzhi.setAdapter(taJobDynamicTagListAdapter);

        myDialog.show();
    }

    /**
     * Bottom dialog filled from EDABean: content as reason, time, old_money and new_money as the
     * amount actually paid. The layout's content text and linear block are hidden.
     */
    public void see_zaotui_gongzi(EDABean edaBean) {
        View inflate = View.inflate(mContext, R.layout.see_zaotui_gongzi_dialog, null);
        MyBottomDialog myDialog = new MyBottomDialog(mContext, 0, 0,
                inflate, R.style.DialogTheme);
        TextView reason = inflate.findViewById(R.id.reason);
        TextView work_time = inflate.findViewById(R.id.work_time);
        TextView old_money = inflate.findViewById(R.id.old_money);
        TextView true_get_money = inflate.findViewById(R.id.true_get_money);
        TextView content = inflate.findViewById(R.id.content);
        reason.setText("" + edaBean.content);
        work_time.setText("" + edaBean.time);
        old_money.setText("" + edaBean.old_money);
        true_get_money.setText("" + edaBean.new_money);

        content.setVisibility(View.GONE);
        // This local linear belongs to the dialog layout and hides the activity field of the same
        // name only inside this method.
        LinearLayout linear = inflate.findViewById(R.id.linear);
        linear.setVisibility(View.GONE);

        myDialog.show();

    }

    /**
     * Bottom dialog with old_money, time and new_money. It opens from showReasonToZpzSuccess when
     * type is "9".
     */
    public void see_add_gongzi(EDABean edaBean) {

        View inflate = View.inflate(mContext, R.layout.see_add_dialog, null);
        MyBottomDialog myDialog = new MyBottomDialog(mContext, 0, 0,
                inflate, R.style.DialogTheme);
        TextView old_money = myDialog.findViewById(R.id.old_money);
        TextView time = myDialog.findViewById(R.id.time);
        TextView new_money = myDialog.findViewById(R.id.new_money);
        old_money.setText("" + edaBean.old_money);
        time.setText("" + edaBean.time);
        new_money.setText("" + edaBean.new_money);

        myDialog.show();
    }

    /**
     * Bottom dialog with content, time, old_money and new_money. It opens from
     * showReasonToZpzSuccess when type is "6".
     */
    public void tiqian_gongzi(EDABean edaBean) {
        View inflate = View.inflate(mContext, R.layout.tiqian_gongzi_dialog, null);
        MyBottomDialog myDialog = new MyBottomDialog(mContext, 0, 0,
                inflate, R.style.DialogTheme);
        TextView content = myDialog.findViewById(R.id.content);
        TextView time = myDialog.findViewById(R.id.time);
        TextView old_money = myDialog.findViewById(R.id.old_money);
        TextView new_money = myDialog.findViewById(R.id.new_money);
        content.setText("" + edaBean.content);
        time.setText("" + edaBean.time);
        old_money.setText("" + edaBean.old_money);
        new_money.setText("" + edaBean.new_money);

        myDialog.show();
    }

    @Override
    public boolean onReceived(Message message, int i) {
        Logger.e("求职message---" + message);
        Logger.e("求职message---" + message.getContent());
        // only text messages carry the refresh extra
        if (!(message.getContent() instanceof TextMessage)) {
            return false;
        }
        TextMessage textMessage = (TextMessage) message.getContent();
        Logger.e("求职message---" + textMessage.getExtra());

        if (textMessage.getExtra() != null) {
            try {
                JSONObject jsonObject = new JSONObject(textMessage.getExtra());
                // getString throws JSONException if "type" or "pinfo_id" is missing. That
                // exception is caught below, so such a message is logged and causes no reload.
                String msg_type = jsonObject.getString("type");
                String pinfo_id = jsonObject.getString("pinfo_id");

                Logger.e("求职message---msg_type---" + msg_type);
                Logger.e("求职message---pinfo_id---" + pinfo_id);

                // Example: with id "15", an extra of {"type":"2","pinfo_id":"15"} resets page to 1
                // and reloads. A type of "3" or a pinfo_id of "16" is ignored.
                if (msg_type.equals("2") && pinfo_id.equals(id)) {
                    page = 1;
                    request();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
