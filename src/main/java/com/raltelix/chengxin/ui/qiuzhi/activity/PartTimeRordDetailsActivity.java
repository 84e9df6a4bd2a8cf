/*
 * Shows one part-time job order to the job seeker and lets them act on it. The order id comes from
 * the launching Intent. request() sends it, wrapped by RSAEncrypt.apiRequestEncrypt, to the
 * presenter. showOrderInfoSuccess then decodes the reply, fills the header, chooses which action
 * buttons are visible from button_status, and fills the timeline list. Each action either confirms
 * through a dialog or first fetches details for a bottom sheet, then posts an id and state pair.
 * Each state-changing success callback with code 200 calls request() again, and so does a matching
 * incoming RongIM text message, so the screen follows the order's current state.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.ParTimeRordDetailBean;
import com.raltelix.chengxin.bean.SeeAGZBean;
import com.raltelix.chengxin.bean.ShowAdvanceOverBean;
import com.raltelix.chengxin.bean.ShowLeaveEarlyBean;
import com.raltelix.chengxin.presenter.PariImeRordDetailsPresenter;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PariImeRordDetailsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职  兼职订单详情
 */
public class PartTimeRordDetailsActivity extends BaseMvpActivity<PariImeRordDetailsPresenter> implements PariImeRordDetailsView, RongIMClient.OnReceiveMessageListener {
    /**
     * Title bar whose title is replaced by status_word_main on each load; its left layout closes
     * the screen in setListener.
     */
    @BindView(R.id.name_titleBar)
    EasyTitleBar EasyTitleBar;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    /**
     * These eight action buttons start from the layout defaults, and showOrderInfoSuccess sets
     * each one's visibility again on every load that has a recognised button_status.
     */
    @BindView(R.id.quxiao_tv)
    TextView quxiao_tv;
    @BindView(R.id.sign_tv)
    TextView sign_tv;
    @BindView(R.id.zaotuishenqiang_tv)
    TextView zaotuishenqiang_tv;
    @BindView(R.id.see_add_gongzi_tv)
    TextView see_add_gongzi_tv;
    @BindView(R.id.work_finish_tv)
    TextView work_finish_tv;
    @BindView(R.id.tiqian_jiesu_tv)
    TextView tiqian_jiesu_tv;
    @BindView(R.id.see_zaotuigongzi_tv)
    TextView see_zaotuigongzi_tv;
    @BindView(R.id.see_zaotuiyuanyin_tv)
    TextView see_zaotuiyuanyin_tv;
    /**
     * Timeline of order events, filled by adapter() from the list field.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Timeline rows bound to the adapter; replaced by the server list only when that list is
     * non-empty, so an empty reply keeps the previous rows.
     */
    private List<ParTimeRordDetailBean.ListDTO> list = new ArrayList<>();
    /**
     * Order id read from the "id" Intent extra in loadViewLayout; every request in this class
     * sends it, and onReceived compares incoming order_id values against it.
     */
    private String id = "";
    /**
     * Filled from bean.id on each successful load and passed to ApplyDetailActivity by the
     * view-details button; it stays "" until the first load arrives.
     */
    private String gangwei_id = "";
    /**
     * One Gson instance reused to parse every response envelope and every decrypted payload.
     */
    private Gson gson = new Gson();

    /**
     * Runs for RongIM messages while this activity is the registered listener, and returns false
     * on every path. Only a TextMessage with a non-null extra is examined. The extra must be JSON
     * with both "type" and "order_id", because getString throws JSONException when either key is
     * missing, and that exception is only printed. Example: extra {"type":"1","order_id":"35"}
     * with id "35" reloads the order; type "2", or order_id "36", does nothing.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        Logger.e("求职message---" + message);
        Logger.e("求职message---" + message.getContent());
        if (!(message.getContent() instanceof TextMessage)) {
            return false;
        }
        TextMessage textMessage = (TextMessage) message.getContent();
        Logger.e("求职message---" + textMessage.getExtra());
        if (textMessage.getExtra() != null) {
            try {
                JSONObject jsonObject = new JSONObject(textMessage.getExtra());
                String msg_type = jsonObject.getString("type");
                String pinfo_id = jsonObject.getString("order_id");
                Logger.e("求职message---msg_type---" + msg_type);
                Logger.e("求职message---pinfo_id---" + pinfo_id);
                // A reload needs both conditions: the message type is "1" and the message names
                // this same order, so messages about other orders never refresh this screen.
                if (msg_type.equals("1")) {
                    if (pinfo_id.equals(id)) {
                        request();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The presenter receives this activity as its view, so its results come back through the
     * Success and Failed callbacks below.
     */
    @Override
    protected PariImeRordDetailsPresenter createPresenter() {
        return new PariImeRordDetailsPresenter(this);
    }

    /**
     * Views are bound before request() runs because showOrderInfoSuccess writes into the bound
     * fields. The message listener is installed here and removed in onDestroy.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.partime_rorddetails);
        ButterKnife.bind(this);
        // Installed through a static setter rather than tied to this activity's lifecycle, which
        // is why onDestroy passes null.
        RongIM.setOnReceiveMessageListener(this);

        id = getIntent().getStringExtra("id");
        Logger.e("id===" + id);
        request();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so a finished activity is no longer called back with
        // messages.
        RongIM.setOnReceiveMessageListener(null);
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The title bar's left area finishes the activity without reloading anything.
        EasyTitleBar.getLeftLayout().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Routes each button. Cancel, sign-in and work-finished go through the confirmation dialog.
     * Extra pay, early end, early-leave pay and early-leave reason first fetch data, and the
     * matching success callback opens a sheet. Early-leave application opens another screen.
     */
    @OnClick({R.id.quxiao_tv, R.id.sign_tv, R.id.zaotuishenqiang_tv,
            R.id.see_add_gongzi_tv, R.id.work_finish_tv, R.id.tiqian_jiesu_tv,
            R.id.see_zaotuigongzi_tv, R.id.see_zaotuiyuanyin_tv,R.id.chakan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看详情
            case R.id.chakan_tv:

                // View-details uses gangwei_id, taken from the loaded order, not the order id, and
                // always sends type "0".
                startActivity(new Intent(PartTimeRordDetailsActivity.this, ApplyDetailActivity.class)
                        .putExtra("id", gangwei_id)
                        .putExtra("type", "0"));

                break;
            //取消报名
            case R.id.quxiao_tv:
                // Dialog flags map to server states inside dialog(): "1" posts state "14", "2"
                // signs in with state "5", and "3" posts state "7".
                dialog("1", "您是否确认要取消报名？", id);
                break;
            //签到
            case R.id.sign_tv:
                dialog("2", "您是否确认要签到吗？", id);
                break;
            //申请早退
            case R.id.zaotuishenqiang_tv:
                // The early-leave application is made in LeaveEarlyQiuZhiActivity, which receives
                // only the order id.
                startActivity(new Intent(mContext, LeaveEarlyQiuZhiActivity.class).putExtra("id", id));
                break;
            //查看追加工资
            case R.id.see_add_gongzi_tv:
                see_add_gongzi(id);
                break;
           //工作完成
            case R.id.work_finish_tv:
                dialog("3", "您是否确认要工作完成吗？", id);
                break;
            //提前结束
            case R.id.tiqian_jiesu_tv:
                showAdvanceOver(id);
                break;
           //查看早退工资
            case R.id.see_zaotuigongzi_tv:
                // Both early-leave buttons call the same endpoint; the "0" or "1" type is echoed
                // back by the presenter and only decides which dialog showLeaveEarlySuccess opens.
                showLeaveEarly(id, "0");
                break;
           //查看早退原因
            case R.id.see_zaotuiyuanyin_tv:
                showLeaveEarly(id, "1");
                break;

        }
    }

    /**
     * Builds a new adapter and a new LinearLayoutManager over the current list each time it is
     * called. showOrderInfoSuccess calls it only after storing a non-empty list, so repeat loads
     * replace the old adapter.
     */
    private void adapter() {
        CommonAdapter commonAdapter = new CommonAdapter<ParTimeRordDetailBean.ListDTO>(PartTimeRordDetailsActivity.this, R.layout.item_parttime, list) {
            @Override
            protected void convert(ViewHolder holder, ParTimeRordDetailBean.ListDTO listDTO, int position) {

                View item_line = holder.itemView.findViewById(R.id.view);
                TextView create_time_tv = holder.itemView.findViewById(R.id.create_time_tv);
                TextView content_tv = holder.itemView.findViewById(R.id.content_tv);

                // The "" + prefix turns each field into text whatever its declared type.
                create_time_tv.setText("" + listDTO.create_time);
                content_tv.setText("" + listDTO.content);
                // is_red "0" gives a blue line, app-colour time and dark content text. "1" makes
                // the line and both texts red. Any other value sets nothing, so the row keeps the
                // styling its inflated or recycled view already had.
                String is_red = listDTO.is_red;
                //0-蓝色 1-红色
                if (is_red.equals("0")) {
                    item_line.setBackground(mContext.getResources().getDrawable(R.drawable.shape_view_blue));
                    create_time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
                if (is_red.equals("1")) {
                    item_line.setBackground(mContext.getResources().getDrawable(R.drawable.shape_view_red));
                    create_time_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                }

            }
        };

        //设置布局显示样式
        recyclerView.setLayoutManager(new LinearLayoutManager(PartTimeRordDetailsActivity.this));
        //设置适配器
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Acts only when the envelope code is 200 and data is non-null; otherwise the screen is left
     * as it was. Data is passed through RSAEncrypt.apiRequestDecrypt before it is parsed as the
     * order bean.
     */
    @Override
    public void showOrderInfoSuccess(String json) {
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            Object data = commonBean.getData();
            if (data != null) {
                String listJSON = RSAEncrypt.apiRequestDecrypt(data, true);
                ParTimeRordDetailBean bean = gson.fromJson(listJSON, ParTimeRordDetailBean.class);

                EasyTitleBar.setTitle("" + bean.status_word_main);
                name_tv.setText("" + bean.name);
                // Joins three fields with " | ". For example, city "Beijing", day "3" and money
                // "150" display as "Beijing | 3 | 150".
                city_tv.setText(bean.city + " | " + bean.day + " | " + bean.money);

                // Each status branch below sets all eight buttons. "1" and "2" hide all of them.
                // "3" shows cancel and "4" shows sign-in. "5" shows early-leave application, and
                // "6" adds work-finished to it. "7" shows extra pay, and "8" adds work-finished.
                // "9" shows early-leave pay, and "10" adds work-finished. "11" shows early end,
                // and "12" adds work-finished. "13" shows work-finished only and "14" shows the
                // early-leave reason. Any other value matches no branch and leaves the previous
                // visibility.
                String button_status = bean.button_status;

                gangwei_id = bean.id + "";

                //1无按钮   等待审核中
                if (button_status.equals("1")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }
                //2无按钮   审核失败
                if (button_status.equals("2")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //3只展示取消报名按钮   取消报名
                if (button_status.equals("3")) {
                    quxiao_tv.setVisibility(View.VISIBLE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //4只展示签到    待签到
                if (button_status.equals("4")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.VISIBLE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //5只展示申请早退按钮   已签到待结算
                if (button_status.equals("5")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.VISIBLE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //6展示工作完成按钮和申请早退按钮
                if (button_status.equals("6")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.VISIBLE);
                    work_finish_tv.setVisibility(View.VISIBLE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //7、只展示查看追加工资按钮
                if (button_status.equals("7")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.VISIBLE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //8、展示查看工资按钮和工作完成按钮  工作已完成，追加工资待商议
                if (button_status.equals("8")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.VISIBLE);
                    see_add_gongzi_tv.setVisibility(View.VISIBLE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //9、展示查看早退工资按钮    工作内容已完成，早退待商议
                if (button_status.equals("9")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.VISIBLE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //10、展示早退工资按钮和工作完成按钮  申请早退待商议，工作完成待商议
                if (button_status.equals("10")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.VISIBLE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.VISIBLE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //11、展示提前结束按钮
                if (button_status.equals("11")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.VISIBLE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //12、展示提前结束。工作完成按钮  申请结束待商议，工作完成待商议
                if (button_status.equals("12")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.VISIBLE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.VISIBLE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //13、工作完成 无查看工资按钮
                if (button_status.equals("13")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.VISIBLE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.GONE);
                }

                //14、展示查看早退原因按钮  价格争议中
                if (button_status.equals("14")) {
                    quxiao_tv.setVisibility(View.GONE);
                    sign_tv.setVisibility(View.GONE);
                    zaotuishenqiang_tv.setVisibility(View.GONE);
                    work_finish_tv.setVisibility(View.GONE);
                    see_add_gongzi_tv.setVisibility(View.GONE);
                    see_zaotuigongzi_tv.setVisibility(View.GONE);
                    tiqian_jiesu_tv.setVisibility(View.GONE);
                    see_zaotuiyuanyin_tv.setVisibility(View.VISIBLE);
                }
                // An empty timeline skips both the assignment and the adapter rebuild, so rows
                // from an earlier load stay on screen.
                if (bean.list.size() > 0) {
                    list = bean.list;
                    adapter();
                }

            }

        }

    }

    @Override
    public void showOrderInfoFailed() {

    }

    @Override
    public void cancelApplySuccess(String json) {
        // Both cancel-registration (state "14") and work-finished (state "7") answer here. The
        // server message is toasted either way, and only code 200 reloads the order.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void cancelApplyFailed() {

    }

    @Override
    public void signInSuccess(String json) {
        // The sign-in result toasts the server message; code 200 also reloads so the button set
        // moves past the sign-in state.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void signInFailed() {
        // A failed sign-in call shows a fixed toast instead of the server message.
        ToastUtils.showToast("签到失败");
    }

    @Override
    public void ShoworderSuccess(String json, String order_id) {
        // order_id is the id that see_add_gongzi(String) handed to the presenter. It is passed
        // into the sheet so its accept and refuse buttons post for the same order.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            Object data = commonBean.getData();
            if (data != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(data, true);
                SeeAGZBean addGongziBean = gson.fromJson(decrypt, SeeAGZBean.class);
                // The overload taking a SeeAGZBean builds the sheet; the String overloads are the
                // network calls.
                see_add_gongzi(addGongziBean, order_id);
            }
        }

    }

    @Override
    public void ShoworderFailed() {

    }

    @Override
    public void Overtime_okSuccess(String json) {
        // Result of accepting or refusing extra pay; code 200 reloads the order, and the server
        // message is toasted in both branches.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    @Override
    public void Overtime_okFailed() {
        ToastUtils.showToast("发送失败");
    }

    @Override
    public void showLeaveEarlySuccess(String json, String order_id, String type) {
        // type is the value passed to showLeaveEarly: "0" opens the early-leave pay sheet with
        // accept and refuse buttons, and "1" opens the read-only reason dialog. Any other type
        // parses the data but shows nothing.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            Object data = commonBean.getData();
            if (data != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(data, true);
                ShowLeaveEarlyBean bean = gson.fromJson(decrypt, ShowLeaveEarlyBean.class);
                if (type.equals("0")) {
                    see_zaotui_gongzi(bean, order_id);
                }
                if (type.equals("1")) {
                    zaotui_yuanyin(bean);
                }

            }
        }

    }

    @Override
    public void showLeaveEarlyFailed() {

    }

    @Override
    public void end_early_money_okSuccess(String json) {
        // Result of accepting or refusing early-leave pay; code 200 reloads, and the message is
        // toasted either way.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }

    @Override
    public void end_early_money_okFailed() {
        ToastUtils.showToast("发送失败");
    }

    @Override
    public void showAdvanceOverSuccess(String json) {
        // The early-end fetch does not echo an id back, so the sheet uses the id field, which is
        // the same order id that showAdvanceOver(String) sent.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            Object data = commonBean.getData();
            if (data != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(data, true);
                ShowAdvanceOverBean bean = gson.fromJson(decrypt, ShowAdvanceOverBean.class);
                showAdvanceOver(bean, id);
            }
        }


    }

    @Override
    public void showAdvanceOverFailed() {

    }

    @Override
    public void agreeEarlyEndWorkSuccess(String json) {
        // Result of accepting or refusing the early end; code 200 reloads, and the message is
        // toasted either way.
        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void agreeEarlyEndWorkFailed() {
        ToastUtils.showToast("发送失败");
    }

    /**
     * 兼职 订单详情
     */
    public void request() {
        // Sends {"id": id} for the order details. It is called on load, after each successful
        // state change and on matching IM messages, and its reply goes to showOrderInfoSuccess or
        // showOrderInfoFailed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call passes the activity itself as the context, while the other requests pass
        // mContext.
        mvpPresenter.showOrderInfo(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }

    /**
     * 弹窗
     *
     * @param flag    1--取消报名   2--签到 3--工作完成
     * @param message
     * @param id
     */
    public void dialog(String flag, String message, String id) {
        // Shows a two-button confirmation with the given message. Cancel only closes it. Commit
        // sends the request that flag selects, then closes without waiting for the result; a flag
        // other than "1", "2" or "3" just closes. Every caller passes the id field as id.
        View view = View.inflate(mContext, R.layout.second_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView content_tv = builder.findViewById(R.id.text_tv);

        content_tv.setText(message);

        builder.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, flag "1" calls cancelApply(id, "14"), and flag "3" calls the same
                // method with "7".
                if (flag.equals("1")) {
                    cancelApply(id, "14");
                }
                if (flag.equals("2")) {
                    signIn(id);
                }
                if (flag.equals("3")) {
                    cancelApply(id, "7");
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 取消报名   工作完成
     * state   14取消报名   7 工作完成
     */
    public void cancelApply(String id, String state) {
        // Posts {"id", "state"}, where "14" cancels the registration and "7" marks the work
        // finished; the reply goes to cancelApplySuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.cancelApply(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * 签到
     */
    public void signIn(String id) {
        // Sign-in always posts state "5" together with the order id, and its reply goes to
        // signInSuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("state", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.signIn(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * 查看追加工资
     */
    public void see_add_gongzi(String id) {
        // Fetches the extra-pay details. The third argument is echoed back to ShoworderSuccess as
        // order_id for the sheet's buttons.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Showorder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), id);
    }

    /**
     * 查看提前结束
     */
    public void showAdvanceOver(String id) {
        // Fetches the early-end details; showAdvanceOverSuccess builds the sheet from the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.showAdvanceOver(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * 查看追加工资弹窗
     *
     * @param bean
     * @param id
     */
    public void see_add_gongzi(SeeAGZBean bean, String id) {
        // Bottom sheet built from see_add_gongzi_dialog2 with the old pay, work time, pay actually
        // received and a note. is_button "1" shows the button row and "2" hides it; any other
        // value keeps the layout default.
        View view = View.inflate(mContext, R.layout.see_add_gongzi_dialog2, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView old_money = view.findViewById(R.id.old_money);
        TextView work_time = view.findViewById(R.id.work_time);
        TextView true_get_money = view.findViewById(R.id.true_get_money);
        TextView content = view.findViewById(R.id.content);

        old_money.setText("" + bean.old_money);
        work_time.setText("" + bean.work_time);
        true_get_money.setText("" + bean.true_get_money);
        content.setText("" + bean.content);

        TextView quxiao_tv = view.findViewById(R.id.quxiao_tv);
        TextView lianxi_tv = view.findViewById(R.id.lianxi_tv);
        LinearLayout linearLayout = view.findViewById(R.id.linear);
        if (bean.is_button.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (bean.is_button.equals("2")) {
            linearLayout.setVisibility(View.GONE);
        }

        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quxiao button refuses with state "2" and the lianxi button accepts with
                // state "1". Either one closes the sheet straight after posting.
                see_add_gongzi(id, "2");
                builder.dismiss();
            }
        });

        lianxi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                see_add_gongzi(id, "1");
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 查看追加工资确认同意或者拒绝
     *
     * @param id
     * @param state
     */
    public void see_add_gongzi(String id, String state) {
        // Posts the extra-pay decision to Overtime_ok; the reply goes to Overtime_okSuccess.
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
     * 查看早退
     *
     * @param id
     * @param type 0--工资   1--原因
     */
    public void showLeaveEarly(String id, String type) {
        // Only the id is sent to the server; type travels through the presenter back to
        // showLeaveEarlySuccess to pick the dialog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.showLeaveEarly(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), id, type);
    }

    /**
     * 查看早退工资弹窗
     *
     * @param bean
     * @param id
     */
    public void see_zaotui_gongzi(ShowLeaveEarlyBean bean, String id) {
        // Bottom sheet for early-leave pay. Both amounts get a 元 suffix, so an old_money of 200
        // shows as "200元". The button row follows is_button in the same way as the extra-pay
        // sheet.
        View view = View.inflate(mContext, R.layout.see_zaotui_gongzi_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView quxiao_tv = view.findViewById(R.id.quxiao_tv);
        TextView tongyi_tv = view.findViewById(R.id.tongyi_tv);

        TextView reason = view.findViewById(R.id.reason);
        TextView work_time = view.findViewById(R.id.work_time);
        TextView old_money = view.findViewById(R.id.old_money);
        TextView true_get_money = view.findViewById(R.id.true_get_money);
        TextView content = view.findViewById(R.id.content);

        reason.setText("" + bean.reason);
        work_time.setText("" + bean.work_time);
        old_money.setText(bean.old_money + "元");
        true_get_money.setText(bean.true_get_money + "元");
        content.setText("" + bean.content);

        LinearLayout linearLayout = view.findViewById(R.id.linear);
        if (bean.is_button.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (bean.is_button.equals("2")) {
            linearLayout.setVisibility(View.GONE);
        }

        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing posts state "2" and agreeing posts state "1" to end_early_money_ok; the
                // sheet closes right after the request is sent.
                end_early_money_ok(id, "2");
                builder.dismiss();
            }
        });

        tongyi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end_early_money_ok(id, "1");
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 查看早退原因
     *
     * @param bean
     */
    public void zaotui_yuanyin(ShowLeaveEarlyBean bean) {
        // Read-only dialog showing the early-leave reason and work time. Its close image only
        // dismisses it, and no request is sent.
        View view = View.inflate(mContext, R.layout.zaotui_yuanyin_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView reason_tv = view.findViewById(R.id.reason_tv);
        TextView time_tv = view.findViewById(R.id.time_tv);
        ImageView guanbi_img = view.findViewById(R.id.guanbi_img);

        reason_tv.setText("" + bean.reason);
        time_tv.setText("" + bean.work_time);

        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 早退工资同意或者拒绝
     *
     * @param id
     * @param state
     */
    public void end_early_money_ok(String id, String state) {
        // Posts the early-leave pay decision; the reply goes to end_early_money_okSuccess.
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
     * 提前结束弹窗
     *
     * @param bean
     * @param id
     */
    public void showAdvanceOver(ShowAdvanceOverBean bean, String id) {
        // Early-end sheet built from see_add_gongzi_dialog, a different layout from the dialog2
        // one that the extra-pay sheet uses. It shows the reason, work time and both amounts with
        // a 元 suffix, and is_button controls the button row as in the other sheets.
        View view = View.inflate(mContext, R.layout.see_add_gongzi_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView reason = view.findViewById(R.id.reason);
        TextView old_money = view.findViewById(R.id.old_money);
        TextView true_get_money = view.findViewById(R.id.true_get_money);
        TextView work_time = view.findViewById(R.id.work_time);

        reason.setText("" + bean.reason);
        old_money.setText(bean.old_money + "元");
        true_get_money.setText(bean.true_get_money + "元");
        work_time.setText("" + bean.work_time);

        LinearLayout linearLayout = view.findViewById(R.id.linear);
        if (bean.is_button.equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        if (bean.is_button.equals("2")) {
            linearLayout.setVisibility(View.GONE);
        }

        view.findViewById(R.id.quxiao_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing posts state "2" and agreeing posts state "1" to agreeEarlyEndWork; the
                // sheet closes after the post is sent.
                agreeEarlyEndWork(id, "2");
                builder.dismiss();
            }
        });

        view.findViewById(R.id.tongyi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeEarlyEndWork(id, "1");
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 提前结束确认同意或者拒绝
     *
     * @param id
     * @param state
     */
    public void agreeEarlyEndWork(String id, String state) {
        // Posts the early-end decision; the reply goes to agreeEarlyEndWorkSuccess, which reloads
        // on code 200.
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
