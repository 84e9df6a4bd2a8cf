/*
 * Shows one job invitation and lets the user accept or decline it, follow the poster, call, chat
 * or navigate to the workplace. The invite id, a display date and the current invite state come
 * from the intent. Each request is built as a JSON object, passed through RSAEncrypt and sent by
 * the presenter; replies come back through the JobInviteDetailView callbacks, which read a
 * CommonBean envelope where code 200 means success. bean1, lat/lng, address and phone are filled
 * only by a successful detail load, and the click handlers read them. Before that load, call and
 * chat do nothing, follow shows a failure toast, and navigation gets 0,0.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PartTimeDetailBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.customview.MoneyTTFTextView;
import com.raltelix.chengxin.presenter.JobInviteDetailPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MapNaviUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JobInviteDetailView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作邀请
 * 工作邀请状态(0未回复  1已同意 2 已拒绝)
 * <p/>
 */
public class JobInviteDetailActivity extends BaseMvpActivity<JobInviteDetailPresenter> implements JobInviteDetailView {

    @BindView(R.id.delivery_detail_titleBar)
    EasyTitleBar delivery_detail_titleBar;
    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_people_num)
    TextView office_people_num;
    @BindView(R.id.office_money)
    TextView office_money;
    @BindView(R.id.office_date)
    MoneyTTFTextView office_date;
    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.office_introduction)
    TextView office_introduction;
    @BindView(R.id.phone_contact)
    TextView phone_contact;
    @BindView(R.id.announcer_avatar)
    RoundedImageView announcer_avatar;
    @BindView(R.id.announcer_name)
    TextView announcer_name;
    @BindView(R.id.announcer_follow)
    TextView announcer_follow;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.disagree)
    TextView disagree;

    /**
     * Grid adapter for the work-time slots split out of the detail's work_time string.
     */
    OfficeTimeAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Date text from the intent, shown unchanged in office_date; the server reply does not set it.
     */
    private String date;
    /**
     * The invite id is used both as the id of the detail request and as the invite id sent when
     * accepting or declining; it is 0 if the extra is missing.
     */
    private int id;
    /**
     * Defaults to 0 when the extra is absent, which shows both answer buttons enabled.
     */
    private int inviteState;

    /**
     * Workplace coordinates, 0 until the detail is parsed and also when the server values are
     * missing or not numeric.
     */
    private double lat, lng;
    /**
     * address starts empty so navigation never gets null; phone stays null until loaded, and the
     * call dialog is skipped while it is null.
     */
    private String address = "", phone;
    /**
     * Follow state last requested ("1" follow, "0" unfollow), set on the follow click and read
     * back in followOperateSuccess to choose the toast and label.
     */
    String state;

    /**
     * Parsed job detail; it stays null until getOfficeDetailSuccess decodes a non-null payload.
     */
    PartTimeDetailBean bean1;

    @Override
    protected JobInviteDetailPresenter createPresenter() {
        return new JobInviteDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Extras are read here so that bindViews and processLogic can rely on date, id and
        // inviteState.
        date = getIntent().getStringExtra("date");
        id = getIntent().getIntExtra("id", 0);
        inviteState = getIntent().getIntExtra("inviteState", 0);
        setContentView(R.layout.activity_job_invite_detail);
        // Binding must come after setContentView, so that the @BindView ids resolve against the
        // inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        // Both answer buttons start hidden and disabled, and then only the part that fits the
        // state is revealed. For example, inviteState 1 shows just the agree button, disabled,
        // with the agreed text.
        phone_contact.setVisibility(View.VISIBLE);
        agree.setEnabled(false);
        disagree.setEnabled(false);
        agree.setVisibility(View.GONE);
        disagree.setVisibility(View.GONE);
        if (inviteState == 0) {
            agree.setEnabled(true);
            disagree.setEnabled(true);
            agree.setVisibility(View.VISIBLE);
            disagree.setVisibility(View.VISIBLE);
        } else if (inviteState == 1) {
            agree.setText("已同意");
            agree.setVisibility(View.VISIBLE);
        } else {

            disagree.setText("已拒绝");
            disagree.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter = new OfficeTimeAdapter();
        // Three time slots per row.
        office_time.setLayoutManager(new GridLayoutManager(this, 3));
        // Turns off nested scrolling so the list does not scroll on its own inside its parent.
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);
        JSONObject object = new JSONObject();

        try {
            // The id is sent as a string, not a number.
            object.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The detail request passes false to apiRequestEncrypt, and its reply is decrypted with
        // false as well; the follow and invite requests pass true.
        mvpPresenter.getOfficeDetail(JobInviteDetailActivity.this, RSAEncrypt.apiRequestEncrypt(object.toString(), false));
    }

    @Override
    protected void setListener() {
        delivery_detail_titleBar.getLeftLayout().setOnClickListener(view -> finish());
    }

    @OnClick({R.id.phone_contact, R.id.online_contact, R.id.navigation, R.id.agree, R.id.disagree, R.id.announcer_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_contact:
                // An empty stored token sends the user to the login screen and stops handling the
                // click; the same check guards chat and follow.
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                if (phone != null) {
                    CallPhoneTipDialog dialog = new CallPhoneTipDialog(JobInviteDetailActivity.this, phone, true);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }

                break;
            case R.id.online_contact:
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                // Chat needs the stored auth flag to equal 1. Otherwise a tip dialog with the
                // real-name notice is shown and no conversation starts.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                    ApproveTipDialog dialog = new ApproveTipDialog(JobInviteDetailActivity.this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    // The long notice text is set after show(), on the dialog that is already
                    // visible.
                    dialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行聊天");
                    return;
                }

                if (bean1 != null) {
                    // Refreshes the RongIM user cache for the poster's id so the conversation
                    // shows their name and avatar. A null avatar gives a null Uri instead of a
                    // parse.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean1.getUser_rongid()),
                            bean1.getUser_name(), bean1.getAvatar() != null ? Uri.parse(bean1.getAvatar()) : null));

                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                            String.valueOf(bean1.getUser_rongid()), String.valueOf(bean1.getUser_name()));
                }
                break;
            case R.id.navigation:
                // Coordinates go in as strings and are parsed back to doubles inside
                // navigationDialog. Before the detail loads they are "0.0".
                navigationDialog(String.valueOf(lat), String.valueOf(lng), address);

                break;
            case R.id.agree:
                operateDialog(id, 1);
                break;
            case R.id.disagree:

                operateDialog(id, 2);

                break;
            case R.id.announcer_follow:
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                if (bean1 == null) {
                    ToastUtils.showToast("操作失败");
                    break;
                }
                // Toggles the follow state: a current follow of 1 requests "0" (unfollow), and any
                // other value requests "1".
                if (bean1.getFollow() == 1) {
                    state = "0";
                } else {
                    state = "1";
                }
                JSONObject object = new JSONObject();
                try {
                    // user_id is sent as a string through concatenation.
                    object.put("user_id", "" + bean1.getUser_id());
                    object.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.followOperate(JobInviteDetailActivity.this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
                break;
            default:
                break;
        }
    }


    private void navigationDialog(String lat, String lon, String address) {
        // Item order sets the click positions, so the first entry is position 0 and the second is
        // position 1 in the listener below.
        final String[] stringItems = {"高德地图", "百度地图"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).
                itemTextColor(mContext.getResources().getColor(R.color.appColor)).
                cancelText(mContext.getResources().getColor(R.color.color_a2a2a2)).
                show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In each branch the navigation app opens if it is installed; otherwise a toast
                // and a dialog offer to open its download page. The sheet is dismissed either way,
                // but a position other than 0 or 1 leaves it open.
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        // The three leading arguments (0, 0, null) are passed as shown; only the
                        // destination coordinates and the address come from the loaded job.
                        MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null,
                                Double.parseDouble(lat), Double.parseDouble(lon), address);
                    } else {
                        ToastUtils.showToast("您还未安装高德地图！");
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("下载高德地图？");
                        builder.setPositiveButton("下载", (dialogInterface, i) -> mContext.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://www.autonavi.com/"))));
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }

                    dialog.dismiss();
                } else if (position == 1) {

                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null,
                                Double.parseDouble(lat), Double.parseDouble(lon), address);
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("下载百度地图？");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("下载", (dialogInterface, i) ->
                                mContext.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("http://map.baidu.com/zt/client/index/"))));
                        builder.show();
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * @param inviteId     邀请ID
     * @param operateState 操作(1同意 2拒绝)
     */
    public void operateDialog(int inviteId, int operateState) {
        // Confirmation dialog with two buttons: the first listener below belongs to the cancel
        // button and the second to the confirm button.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(operateState == 1 ? "确定要接受邀请吗？" : "确定要拒绝邀请吗？").
                style(NormalDialog.STYLE_TWO).
                titleTextSize(20).
                btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor)).
                titleTextColor(mContext.getResources().getColor(R.color.appColor)).btnText("取消",
                "确定").show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The dialog is closed first, and the request is sent only on confirm, so
                // cancelling sends nothing.
                operate(inviteId, operateState);
            }
        });

    }


    public void operate(int inviteId, int operateState) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", String.valueOf(inviteId));
            // Both values are sent as strings. operateState is also passed to the presenter so the
            // reply callbacks know whether it was an accept or a decline.
            object.put("state", String.valueOf(operateState));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.jobInviteOperate(mContext, RSAEncrypt.apiRequestEncrypt(object.toString(), true), operateState);
    }


    @Override
    public void getOfficeDetailSuccess(String result) {
        // Every reply is first read as a CommonBean envelope; any code other than 200 just shows
        // the server's msg.
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The payload is encrypted; it is decrypted with the same false flag that was used
                // for the detail request.
                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("---详情数据--" + s);
                bean1 = gson.fromJson(s, PartTimeDetailBean.class);
                if (bean1 != null) {
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());
                    office_people_num.setText(bean1.getNum());
                    office_money.setText(bean1.getMoney() + "");
                    office_date.setText(date);
                    if (bean1.getWork_time() != null) {
                        List<String> timeList = new ArrayList<>();
                        // work_time is a comma-separated list, and each piece becomes one grid
                        // cell. For example, "09:00-12:00,14:00-18:00" gives two cells in the
                        // first row.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {
                            timeList.add(bean1.getWork_time().split(",")[i]);
                        }
                        CommonUtil.setListData(adapter, true, timeList, 0);
                    }
                    // The shown address joins province, city, area and street. Only the street
                    // part is kept in address for navigation.
                    office_address.setText(bean1.getProvince() + bean1.getCity() + bean1.getArea() + bean1.getAddress());
                    office_introduction.setText(bean1.getRemark());
                    // A missing or malformed coordinate (null or "abc") falls back to 0,0 instead
                    // of crashing the screen.
                    try {
                        lat = Double.parseDouble(bean1.getLat());
                        lng = Double.parseDouble(bean1.getLng());
                    } catch (NumberFormatException | NullPointerException e) {
                        lat = 0;
                        lng = 0;
                    }
                    address = bean1.getAddress();
                    phone = bean1.getMobile();

                    ImageLoader.headWith(mContext, bean1.getAvatar(), announcer_avatar);
                    announcer_name.setText(bean1.getUser_name());
                    // Only a follow value of 1 counts as following; every other value shows the
                    // plain follow label.
                    if (bean1.getFollow() == 1) {
                        announcer_follow.setText("已关注");
                    } else {
                        announcer_follow.setText("关注");
                    }
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getOfficeDetailFailed() {
        ToastUtils.showToast("获的投递详情失败");
    }

    @Override
    public void followOperateSuccess(String result) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            // Relies on state set by the follow click. Writing the new value into bean1 makes the
            // next tap request the opposite change.
            if (state.equals("1")) {
                ToastUtils.showToast("关注成功");
                announcer_follow.setText("已关注");
                bean1.setFollow(1);
            } else {
                ToastUtils.showToast("取消关注成功");
                announcer_follow.setText("关注");
                bean1.setFollow(0);
            }

        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void followOperateFailed() {
        ToastUtils.showToast("操作失败");
    }

    @Override
    public void jobInviteOperateSuccess(String result, int operateState) {
        CommonBean bean = gson.fromJson(result, CommonBean.class);
        if (bean.getCode() == 200) {
            if (operateState == 1) {
                ToastUtils.showToast("工作邀请已接受");
                // After an accept, the layout matches bindViews for state 1: decline hidden, agree
                // visible but disabled with the agreed text. After a decline it is the mirror
                // image. The inviteState field is not updated.
                disagree.setVisibility(View.GONE);
                agree.setEnabled(false);
                agree.setText("已同意");
            } else {
                ToastUtils.showToast("工作邀请已拒绝");
                agree.setVisibility(View.GONE);
                disagree.setEnabled(false);
                disagree.setText("已拒绝");
            }
        } else {
            // The server rejected the answer, so the buttons stay as they were and the user can
            // try again.
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void jobInviteOperateFailed(int operateState) {
        // Failure text depends on whether the request was an accept (1) or a decline.
        if (operateState == 1) {
            ToastUtils.showToast("接受工作邀请失败");
        } else {
            ToastUtils.showToast("拒绝工作邀请失败");
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
