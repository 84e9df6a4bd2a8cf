/*
 * Shows a paged list of part-time job records for one record state, and reacts to the server
 * replies for actions on those records. Each list request builds a JSON body with page, limit and
 * state, encrypts it with RSAEncrypt and passes it to the presenter; the presenter is built with
 * this fragment as its view, so its results come back through the callbacks here. Each callback
 * parses a CommonBean, checks for code 200 and, where data is present, decrypts it before use. The
 * page field is shared by refresh, load-more and the list callbacks. Most successful actions call
 * autoRefresh, which reloads the list from page 1. Several callbacks open bottom dialogs whose two
 * buttons send the user's answer back as state "1" or "2".
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.raltelix.chengxin.adapter.PartTimeRecordAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.bean.PartTimeRecordBean;
import com.raltelix.chengxin.bean.SeeAGZBean;
import com.raltelix.chengxin.bean.ShowAdvanceOverBean;
import com.raltelix.chengxin.bean.ShowLeaveEarlyBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.PartTimeRecordPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PartTimeRecordView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartTimeRecordFragment extends BaseMvpFragment<PartTimeRecordPresenter> implements PartTimeRecordView {

    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;
    @BindView(R.id.recommend_office_list)
    RecyclerView recommend_office_list;

    /**
     * Replaced by each parsed list response, so it holds only the last page received, not every
     * row the adapter shows.
     */
    List<PartTimeRecordBean> partTimeRecordBeans;
    PartTimeRecordAdapter adapter;

    /**
     * Record state taken from the fragment arguments; it is given to the adapter and sent with
     * every list request.
     */
    private int state;
    /**
     * 1-based page number. Load-more raises it before requesting, refresh and onResume set it back
     * to 1, and a failed or rejected reply lowers it again so the next load-more asks for the same
     * page.
     */
    private int page = 1;
    private Gson gson;
    Unbinder unbinder;

    /**
     * One Gson instance is created here and reused for every parse in the callbacks.
     */
    public PartTimeRecordFragment() {
        gson = new Gson();
    }

    /**
     * The state goes into the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment; loadViewLayout reads it back.
     */
    public static PartTimeRecordFragment newInstance(int state) {
        PartTimeRecordFragment fragment = new PartTimeRecordFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PartTimeRecordPresenter createPresenter() {
        return new PartTimeRecordPresenter((PartTimeRecordView) this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The soft-input mode is set on the host activity's window, so it applies to the whole
        // activity, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the two @BindView fields from the returned view; the Unbinder is stored in
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // If the argument is missing, state falls back to 0.
        state = getArguments().getInt("state", 0);
        return inflater.inflate(R.layout.fragment_recommend_office, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // The adapter is handed the presenter directly. Because that presenter was built with this
        // fragment as its view, requests it starts report back to the callbacks below.
        adapter = new PartTimeRecordAdapter(state, mvpPresenter);
        recommend_office_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommend_office_list.setNestedScrollingEnabled(false);
        recommend_office_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen, including the first, discards the paging position and reloads
        // the first page.
        page = 1;
        request();

    }

    /**
     * All values are sent as strings and limit is fixed at 10; for example page 2 with state 3
     * gives {"page":"2","limit":"10","state":"3"}, which is encrypted before being passed to the
     * presenter.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
            jsonObject.put("state", String.valueOf(state));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getPartTimeRecord(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 loaded, load-more asks for page 3. If that reply fails or
                // is rejected, page drops back to 2.
                page++;
                request();
            }
        });
    }

    @Override
    public void getPartTimeRecordSuccess(String data) {
        // Both indicators are finished because this reply may answer either a pull-to-refresh or a
        // load-more.
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---兼职记录--" + decrypt);
                // The decrypted text is parsed as a JSON array of records.
                partTimeRecordBeans = gson.fromJson(decrypt, new TypeToken<List<PartTimeRecordBean>>() {
                }.getType());
                // A data string that parses to null leaves the adapter untouched.
                if (partTimeRecordBeans != null) {
                    // page == 1 distinguishes a first page from a later page appended by
                    // load-more.
                    CommonUtil.setListData(adapter, page == 1, partTimeRecordBeans, 9);
                }
            } else {
                // Null data on a success code is passed as an empty list, which clears the rows on
                // the first page and keeps the current rows on a later page.
                CommonUtil.setListData(adapter, page == 1, new ArrayList(), 9);
            }
        } else {
            // The rollback stops at 1, so a rejected first-page reply keeps page at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getPartTimeRecordFailed() {
        // Rolls back the same way as a rejected reply, then stops both loading indicators so the
        // list does not stay in a loading state.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast("获取兼职记录失败");
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
    }

    @Override
    public void signInSuccess(String data, int index) {
        // The index argument is not used. On success autoRefresh reloads from page 1, so rows
        // loaded by load-more are dropped until the user scrolls again.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("签到成功");
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void signInFailed() {
        ToastUtils.showToast("签到失败");
    }

    //取消报名
    @Override
    public void cancelApplySuccess(String data, int index) {
        // The server's message is shown whatever the code, and only a 200 code reloads the list.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());

        }
    }

    @Override
    public void cancelApplyFailed() {
        ToastUtils.showToast("取消报名失败");
    }

    @Override
    public void JurisdictionInfoSuccess(String data, int index, int type) {

        // type 0 answers a phone request and type 1 a chat request. A status of "1" blocks the
        // action and shows the server's message instead. A non-200 code or empty data does
        // nothing. The record is looked up by index in the adapter when the reply arrives, so it
        // is whatever row holds that position at that moment.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            Jurisdictionbean jurisdictionbean = gson.fromJson(decrypt, Jurisdictionbean.class);

            String makecall_status = jurisdictionbean.makecall_status;
            String chat_status=jurisdictionbean.chat_status;
            if (type==0) {
                Logger.e("-------是否禁用拨打电话功能-----" + makecall_status);

                if (makecall_status.equals("1")) {
                    ToastUtils.showToast("" + jurisdictionbean.message);
                } else {
                    // The dialog receives the record's mobile number. The title is removed and the
                    // background made transparent before show.
                    CallPhoneTipDialog callPhoneTipDialog=new CallPhoneTipDialog(mContext, adapter.getItem(index).getMobile(),true);
                    callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    callPhoneTipDialog.show();

                }
            }

            if (type==1) {
                Logger.e("-------是否禁用聊天功能-----" + chat_status);

                if (chat_status.equals("1")) {
                    ToastUtils.showToast("" + jurisdictionbean.message);
                } else {
                    // The user-info cache is filled before the conversation opens so the chat can
                    // show the nickname and avatar. Both calls must use the same id, "zpz"
                    // followed by the user id, so user_id 42 becomes "zpz42".
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                            String.valueOf("zpz"+adapter.getItem(index).getUser_id()), adapter.getItem(index).getNickname(),
                            Uri.parse(adapter.getItem(index).getAvatar())));
                    RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                            String.valueOf("zpz"+adapter.getItem(index).getUser_id()), String.valueOf(adapter.getItem(index).getNickname()));

                }
            }


        }

    }

    /**
     * A failed permission lookup is ignored without any message.
     */
    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    public void DelOrderToQzzSuccess(String data, int index) {
        // Same handling as cancelling an application: the server message is shown, and a 200 code
        // reloads.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void DelOrderToQzzFailed() {
        ToastUtils.showToast("删除失败");
    }

    @Override
    public void ShoworderSuccess(String data, String id) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // The id is passed into the dialog so the user's answer can be sent for that record. A
        // non-200 code or empty data shows nothing.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            SeeAGZBean seeAGZBean = gson.fromJson(decrypt, SeeAGZBean.class);
            see_add_gongzi(seeAGZBean, id);
        }
    }

    /**
     * A failure here shows nothing to the user.
     */
    @Override
    public void ShoworderFailed() {

    }


    @Override
    public void Overtime_okSuccess(String data) {
        // A 200 code shows the server message and reloads; any other code only shows the message.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Overtime_okFailed() {
        ToastUtils.showToast("发送失败");
    }

    @Override
    public void showLeaveEarlySuccess(String data, String id, String index) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // index is a string that selects the dialog: "0" opens the wage dialog with answer
        // buttons, "1" opens the read-only reason dialog, and any other value shows nothing.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {

            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);

            ShowLeaveEarlyBean showLeaveEarlyBean = gson.fromJson(decrypt, ShowLeaveEarlyBean.class);
            if (index.equals("0")) {
               see_zaotui_gongzi(showLeaveEarlyBean, id);
            }

            if (index.equals("1")) {
                zaotui_yuanyin(showLeaveEarlyBean);
            }
        }
    }

    /**
     * A failure here shows nothing to the user.
     */
    @Override
    public void showLeaveEarlyFailed() {

    }

    @Override
    public void end_early_money_okSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void end_early_money_okFailed() {
        ToastUtils.showToast("发送失败");
    }


    @Override
    public void showAdvanceOverSuccess(String data, String id) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        // The decrypted details open the dialog tied to this id. A non-200 code or empty data
        // shows nothing.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            ShowAdvanceOverBean showAdvanceOverBean = gson.fromJson(decrypt, ShowAdvanceOverBean.class);
            showAdvanceOver(showAdvanceOverBean, id);
        }
    }

    /**
     * A failure here shows nothing to the user.
     */
    @Override
    public void showAdvanceOverFailed() {

    }

    @Override
    public void agreeEarlyEndWorkSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void agreeEarlyEndWorkFailed() {
        ToastUtils.showToast("发送失败");
    }

    @Override
    public void Tiqian_giveOpWorkSuccess(String data, int index) {
        // The index argument is unused; a 200 code shows the message and reloads.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            recommend_office_refresh.autoRefresh();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    /**
     * A failure here shows nothing to the user.
     */
    @Override
    public void Tiqian_giveOpWorkFailed() {

    }

    /**
     * Fills the dialog from the bean. is_button "1" shows the button row and "2" hides it; any
     * other value leaves the row as the layout defines it. One button sends state "2" and the
     * other "1"; both close the dialog.
     */
    public void see_add_gongzi(SeeAGZBean seeAGZBean, String id) {

        View seeGong = View.inflate(mContext, R.layout.see_add_gongzi_dialog2, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, seeGong, R.style.DialogTheme);
        TextView old_money = (TextView) seeGong.findViewById(R.id.old_money);
        TextView work_time = (TextView) seeGong.findViewById(R.id.work_time);
        TextView true_get_money = (TextView) seeGong.findViewById(R.id.true_get_money);
        TextView content = (TextView) seeGong.findViewById(R.id.content);

        old_money.setText("" + seeAGZBean.old_money);
        work_time.setText("" + seeAGZBean.work_time);
        true_get_money.setText("" + seeAGZBean.true_get_money);
        content.setText("" + seeAGZBean.content);


        TextView quxiao = (TextView) seeGong.findViewById(R.id.quxiao_tv);
        TextView lianxi = (TextView) seeGong.findViewById(R.id.lianxi_tv);
        LinearLayout linearLayout = (LinearLayout) seeGong.findViewById(R.id.linear);

        if (seeAGZBean.is_button.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        if (seeAGZBean.is_button.equals("2")) {
            linearLayout.setVisibility(View.GONE);
        }

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the String overload, not this method; id is captured from the enclosing
                // call.
                see_add_gongzi(id, "2");
                builder.dismiss();
            }
        });

        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                see_add_gongzi(id, "1");
                builder.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Example: id "15" with state "1" builds {"id":"15","state":"1"}, which is encrypted and sent
     * through Overtime_ok.
     */
    public void see_add_gongzi(String id, String state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Overtime_ok(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }


    /**
     * Same pattern as see_add_gongzi, with the reason field added and both money amounts suffixed
     * with 元. The answer is sent through end_early_money_ok.
     */
    public void see_zaotui_gongzi(ShowLeaveEarlyBean showLeaveEarlyBean, String id) {
        View seeGong = View.inflate(mContext, R.layout.see_zaotui_gongzi_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, seeGong, R.style.DialogTheme);
        TextView quxiao = (TextView) seeGong.findViewById(R.id.quxiao_tv);
        TextView lianxi = (TextView) seeGong.findViewById(R.id.tongyi_tv);
        TextView reason = (TextView) seeGong.findViewById(R.id.reason);
        TextView work_time = (TextView) seeGong.findViewById(R.id.work_time);
        TextView old_money = (TextView) seeGong.findViewById(R.id.old_money);
        TextView true_get_money = (TextView) seeGong.findViewById(R.id.true_get_money);
        TextView content = (TextView) seeGong.findViewById(R.id.content);
        reason.setText("" + showLeaveEarlyBean.reason);
        work_time.setText("" + showLeaveEarlyBean.work_time);
        // The money values are concatenated without the leading "" used elsewhere, but the 元
        // suffix already makes the argument a string.
        old_money.setText(showLeaveEarlyBean.old_money + "元");
        true_get_money.setText(showLeaveEarlyBean.true_get_money + "元");
        content.setText("" + showLeaveEarlyBean.content);

        LinearLayout linear = (LinearLayout) seeGong.findViewById(R.id.linear);

        if (showLeaveEarlyBean.is_button.equals("1")) {
            linear.setVisibility(View.VISIBLE);
        }

        if (showLeaveEarlyBean.is_button.equals("2")) {
            linear.setVisibility(View.GONE);
        }


        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end_early_money_ok(id, "2");
                builder.dismiss();
            }
        });

        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end_early_money_ok(id, "1");
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Read-only dialog showing the reason and work time; its only control closes it.
     */
    public void zaotui_yuanyin(ShowLeaveEarlyBean bean) {
        View zaotui = View.inflate(mContext, R.layout.zaotui_yuanyin_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, zaotui, R.style.DialogTheme);
        TextView reason = (TextView) zaotui.findViewById(R.id.reason_tv);
        TextView time_end = (TextView) zaotui.findViewById(R.id.time_tv);
        ImageView guanbi = (ImageView) zaotui.findViewById(R.id.guanbi_img);
        reason.setText("" + bean.reason);
        time_end.setText("" + bean.work_time);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Builds the same {"id","state"} body as see_add_gongzi(String, String), but sends it through
     * the presenter's end_early_money_ok.
     */
    public void end_early_money_ok(String id, String state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mvpPresenter.end_early_money_ok(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Uses the see_add_gongzi_dialog layout, not see_add_gongzi_dialog2. It follows the same
     * is_button rule, and its buttons answer through agreeEarlyEndWork.
     */
    public void showAdvanceOver(ShowAdvanceOverBean showAdvanceOverBean, String id) {
        View seeGong = View.inflate(mContext, R.layout.see_add_gongzi_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, seeGong, R.style.DialogTheme);
        TextView reason = (TextView) seeGong.findViewById(R.id.reason);
        TextView old_money = (TextView) seeGong.findViewById(R.id.old_money);
        TextView true_get_money = (TextView) seeGong.findViewById(R.id.true_get_money);
        TextView work_time = (TextView) seeGong.findViewById(R.id.work_time);
        reason.setText("" + showAdvanceOverBean.reason);
        old_money.setText(showAdvanceOverBean.old_money + "元");
        true_get_money.setText(showAdvanceOverBean.true_get_money + "元");
        work_time.setText("" + showAdvanceOverBean.work_time);

        LinearLayout linear = (LinearLayout) seeGong.findViewById(R.id.linear);

        if (showAdvanceOverBean.is_button.equals("1")) {
            linear.setVisibility(View.VISIBLE);
        }
        if (showAdvanceOverBean.is_button.equals("2")) {
            linear.setVisibility(View.GONE);
        }
        TextView quxiao = (TextView) seeGong.findViewById(R.id.quxiao_tv);
        TextView lianxi = (TextView) seeGong.findViewById(R.id.tongyi_tv);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeEarlyEndWork(id, "2");
                builder.dismiss();
            }
        });

        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeEarlyEndWork(id, "1");
                builder.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Builds the same {"id","state"} body, sent through the presenter's agreeEarlyEndWork.
     */
    public void agreeEarlyEndWork(String id, String state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mvpPresenter.agreeEarlyEndWork(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }
}
