/*
 * Shows one part-time job posting loaded by id, and lets the user phone or chat with its poster,
 * apply to it, follow the poster, or navigate to its address. processLogic sends an encrypted id
 * request, and getOfficeDetailSuccess decrypts the reply into bean1, fills the views and stores
 * lat, lng, address and phone for later clicks. Phone, chat and apply clicks each set flag and
 * then ask the presenter for permission info. JurisdictionInfoSuccess branches on flag, so flag
 * must be set before inputOfficeInfo runs. A finished application reloads the detail, and follow
 * toggles are driven by state, which is picked from bean1's follow value.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.bean.PartTimeDetailBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.customview.MoneyTTFTextView;
import com.raltelix.chengxin.presenter.PartTimeDetailPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MapNaviUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PartTimeDetailView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request goes through the presenter, which calls back one of the Success or Failed methods
 * below, so view updates happen only in those callbacks.
 */
public class ApplyDetailActivity extends BaseMvpActivity<PartTimeDetailPresenter> implements PartTimeDetailView {
    @BindView(R.id.apply_detail_titleBar)
    EasyTitleBar apply_detail_titleBar;
    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_people_num)
    TextView office_people_num;
    @BindView(R.id.office_money)
    TextView office_money;              //薪资

    @BindView(R.id.office_date)
    MoneyTTFTextView office_date;      //天数
    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.office_introduction)
    TextView office_introduction;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.phone_contact)
    TextView phone_contact;           //电话联系
    @BindView(R.id.rightnow_apply)
    TextView rightnow_apply;          //立即报名
    @BindView(R.id.announcer_avatar)
    RoundedImageView announcer_avatar;
    @BindView(R.id.announcer_name)
    TextView announcer_name;
    @BindView(R.id.announcer_follow)
    TextView announcer_follow;

    /**
     * Shown only when the intent's type extra is "0" and hidden for any other value; without the
     * extra it keeps its layout default.
     */
    @BindView(R.id.linear)
    LinearLayout linear;

    OfficeTimeAdapter adapter;

    /**
     * Both stay 0 until a detail reply parses them, and navigationDialog receives them as strings
     * that it parses back to doubles.
     */
    private double lng;
    private double lat;
    private String address = "";

    /**
     * Null until the first successful detail reply, so the follow and chat paths check it before
     * use.
     */
    PartTimeDetailBean bean1;
    /**
     * "1" asks to follow and "0" to unfollow; it is set just before followOperate, and
     * followOperateSuccess reads it to pick the label and toast.
     */
    String state;

    private String id;
    private Gson gson = new Gson();
    private List<String> imglist = new ArrayList<>();
    private String type;
    /**
     * Tells JurisdictionInfoSuccess which permission field to check: 0 for makecall_status, 1 for
     * chat_status, 2 for signup_status.
     */
    private int flag = 0;  //0电话，1在线，2立即报名


    @Override
    protected PartTimeDetailPresenter createPresenter() {
        return new PartTimeDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_apply_detail);
        // Binding must come before the linear visibility change below, which would otherwise touch
        // an unbound field.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("0")) {
                linear.setVisibility(View.VISIBLE);
            } else {
                linear.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void bindViews() {
        // Forces the phone button visible whatever the layout declares.
        phone_contact.setVisibility(View.VISIBLE);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        adapter = new OfficeTimeAdapter();
        // Work dates are laid out three per row, and nested scrolling is off so the grid scrolls
        // with the page instead of on its own.
        office_time.setLayoutManager(new GridLayoutManager(this, 3));
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);

        JSONObject obj = new JSONObject();
        try {
            obj.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is {"id": ...} encrypted with false as the second argument;
        // getOfficeDetailSuccess decrypts the reply with the same false.
        mvpPresenter.getOfficeDetail(ApplyDetailActivity.this, RSAEncrypt.apiRequestEncrypt(obj.toString(), false));

    }

    @Override
    protected void setListener() {
        apply_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves all listed ids; the raw numeric id has no matching case, so clicks on it
     * pass through the switch without effect.
     */
    @OnClick({R.id.phone_contact, R.id.online_contact, R.id.rightnow_apply, R.id.navigation, R.id.announcer_follow, 2131298049})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_contact:
                // Each contact button only records its kind in flag; the real action waits for the
                // permission reply.
                flag = 0;
                inputOfficeInfo();
                break;
            case R.id.online_contact:
                flag = 1;
                inputOfficeInfo();
                break;
            case R.id.rightnow_apply:
                //立即报名
                flag = 2;
                // Applies only while the label equals the text getOfficeDetailSuccess sets when
                // is_ljbm is "1"; after that label changes, clicks return at once, though flag is
                // already 2.
                if (rightnow_apply.getText().toString().equals("立即报名")) {
                    inputOfficeInfo();
                } else {
                    return;
                }

                break;

            case R.id.navigation:
                // Latitude goes first, then longitude, matching the parameter order of
                // navigationDialog.
                navigationDialog(String.valueOf(lat), String.valueOf(lng),address);
                break;
            case R.id.announcer_follow:
                // An empty token means the user is not logged in, so the login screen opens
                // instead.
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                } else {
                    if (bean1 == null) {
                        ToastUtils.showToast("操作失败");
                        return;
                    }
                    // Inverts the current follow value: 1 produces state "0" (unfollow) and any
                    // other value produces "1".
                    if (bean1.getFollow() == 1) {
                        state = "0";
                    } else {
                        state = "1";
                    }
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("user_id", bean1.getUser_id() + "");
                        obj.put("state", state);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unlike the detail request, this body is encrypted with true.
                    mvpPresenter.followOperate(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), true));

                }
                break;
        }
    }

    /**
     * The reply arrives in JurisdictionInfoSuccess, which uses the flag set by the click to decide
     * what to do.
     */
    public void inputOfficeInfo() {
        mvpPresenter.inputOfficeInfo(this);

    }

    private void navigationDialog(final String lat1, final String lng1, final String address) {
        String[] mMenuTitles = new String[]{"高德地图", "百度地图"};
        // A two-item sheet whose item positions map to the branches below: 0 opens the first map
        // app and 1 the second.
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, mMenuTitles, null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .itemTextColor(mContext.getResources().getColor(R.color.appColor))
                .cancelText(mContext.getResources().getColor(R.color.color_a2a2a2))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        // The destination is given as the parsed latitude, longitude and street
                        // address, after zero coordinates and a null name ahead of them.
                        MapNaviUtils.openGaoDeNavi(mContext,
                                0,
                                0,
                                null,
                                Double.parseDouble(lat1),
                                Double.parseDouble(lng1),
                                address);
                    } else {
                        // When the app is absent, a toast is followed by a dialog whose confirm
                        // button opens the app's download page through ACTION_VIEW.
                        ToastUtils.showToast("您还未安装高德地图！");
                        new AlertDialog.Builder(mContext)
                                .setMessage("下载高德地图？")
                                .setPositiveButton("下载", (di, i) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "http://www.autonavi.com/"
                                ))))
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                    // The sheet is dismissed in both the installed and not-installed cases.
                    dialog.dismiss();

                } else if (position == 1) {
                    //判断手机是否安装百度客户端
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext,
                                0,
                                0,
                                null,
                                Double.parseDouble(lat1),
                                Double.parseDouble(lng1),
                                address);
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new AlertDialog.Builder(mContext)
                                .setMessage("下载百度地图？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载", (di, i) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "http://map.baidu.com/zt/client/index/"
                                ))))
                                .show();
                    }
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    public void getOfficeDetailSuccess(String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        // Only code 200 fills the screen; any other code shows the server's msg and leaves the
        // current views unchanged.
        if (bean.getCode() == 200) {

            if (bean.getData() != null) {
                // Decrypted with false, the same flag used to encrypt the detail request.
                String s =  RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("---详情数据--"+s);
                bean1 = gson.fromJson(s, PartTimeDetailBean.class);
                if(bean1!=null){
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());              //类型
                    office_people_num.setText(bean1.getNum());           //人数要求
                    office_money.setText(bean1.getMoney() + "");
                    office_date.setText(bean1.day + "");              //天数

                    //可报名的日期
                    if (bean1.getWork_time() != null) {
                        List<String> list = new ArrayList<>();
                        // Splits the comma-separated work_time into one entry per date, for
                        // example "a,b,c" gives three cells filling one grid row.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {
                            list.add(bean1.getWork_time().split(",")[i]);
                        }
                        CommonUtil.setListData(adapter, true, list, 0);
                    }
                    //图片
                    if (bean1.getPosition_img_arr() != null) {
                        // Cleared first so that the reload after an application does not add the
                        // same images twice.
                        imglist.clear();
                        for (String s1 : bean1.getPosition_img_arr()) {
                            imglist.add(s1);
                        }
                        // A fresh adapter is built on every reply, bound to the refilled imglist.
                        ImgAdapter();
                    }
                    // The parts are joined with no separator, so province "P", city "C", area "A"
                    // and address "D" display as "PCAD".
                    office_address.setText(bean1.getProvince() + bean1.getCity() + bean1.getArea() + bean1.getAddress());
                    office_introduction.setText(bean1.getRemark());

                    // lat and lng should be numeric strings; null or non-numeric values leave
                    // both at 0.
                    try {
                        lat = Double.parseDouble(bean1.getLat());
                        lng = Double.parseDouble(bean1.getLng());
                    } catch (NumberFormatException | NullPointerException e) {
                        lat = 0;
                        lng = 0;
                    }
                    // Navigation gets only this street-level address, not the joined string shown
                    // above.
                    address = bean1.getAddress();

                    //发布者
                    ImageLoader.headWith(mContext, bean1.getAvatar(), announcer_avatar);
                    announcer_name.setText(bean1.getUser_name());
                    if (bean1.getFollow() == 1) {
                        //已关注
                        announcer_follow.setText("已关注");
                    } else {
                        announcer_follow.setText("关注");
                    }

                    // "1" styles the button as the active apply action, whose text the click
                    // handler compares against; "2" shows the server's word_name greyed out; other
                    // values keep the current look.
                    if (bean1.getIs_ljbm().equals("1")) {
                        //立即报名
                        rightnow_apply.setText("立即报名");
                        rightnow_apply.setBackground(getResources().getDrawable(R.drawable.fdf3ea_12_conner));
                        rightnow_apply.setTextColor(getResources().getColor(R.color.color_ff9848));
                    }
                    if (bean1.getIs_ljbm().equals("2")) {
                        //已报名
                        rightnow_apply.setText(bean1.getWord_name());
                        rightnow_apply.setBackground(getResources().getDrawable(R.drawable.f6f6f6_12_conner));
                        rightnow_apply.setTextColor(getResources().getColor(R.color.color_a2a2a2));
                    }

                    // Stored for the call dialog; while it is null the phone branch shows nothing
                    // after the permission checks pass.
                    phone = bean1.getMobile();
                }

            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    private void ImgAdapter() {
        // Binds each image URL by position into a vertical list; the URL is prefixed with "" so
        // the loader always receives a string.
        CommonAdapter imgAdapter = new CommonAdapter<String>(ApplyDetailActivity.this, R.layout.img_item, imglist) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
                ImageLoader.defaultWith(ApplyDetailActivity.this, "" + imglist.get(position), imageView);

            }
        };
        recycler_img.setLayoutManager(new LinearLayoutManager(ApplyDetailActivity.this));
        recycler_img.setAdapter(imgAdapter);
    }

    @Override
    public void getOfficeDetailFailed() {
        // Reached when the detail request fails, leaving the views as they were.
        ToastUtils.showToast("获的兼职详情失败");
    }

    @Override
    public void officeApplySuccess(String data) {
        // The toast reports the server result, and the detail is then reloaded whatever the code.
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("报名成功");
        } else {
            ToastUtils.showToast(bean.getMsg());
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reload makes getOfficeDetailSuccess restyle the apply button from the new is_ljbm
        // value.
        mvpPresenter.getOfficeDetail(ApplyDetailActivity.this, RSAEncrypt.apiRequestEncrypt(obj.toString(), false));

    }

    @Override
    public void officeApplyFailed() {
        // The detail is not reloaded on failure, so the button keeps its previous state.
        ToastUtils.showToast("报名失败");
    }

    @Override
    public void followOperateSuccess(String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            // Uses the state chosen at click time and writes the matching value into bean1, so the
            // next click sends the opposite request.
            if (state.equals("1")) {
                ToastUtils.showToast("关注成功");
                announcer_follow.setText("已关注");
                bean1.setFollow(1);
            } else {
                ToastUtils.showToast("取消关注成功");
                announcer_follow.setText("关注");
                bean1.setFollow(0);
            }
            // Posts the "1" or "0" string on the default EventBus, reaching any subscriber to
            // String events.
            EventBus.getDefault().post(state);
        } else {
            ToastUtils.showToast(bean.getMsg());
        }


    }

    @Override
    public void followOperateFailed() {
        // A failed follow request leaves the label and bean1 unchanged.
        ToastUtils.showToast("操作失败");
    }

    /**
     * Set from the detail reply and read only by the phone branch of JurisdictionInfoSuccess.
     */
    private String phone;

    @Override
    public void JurisdictionInfoSuccess(String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        // A non-200 permission reply is ignored silently, so the click has no visible effect.
        if (bean.getCode() != 200) {
        } else {
            if (bean.getData() != null) {
                // The permission reply is decrypted with true, unlike the detail reply.
                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Jurisdictionbean jurisdictionbean = gson.fromJson(s, Jurisdictionbean.class);

                String makecall_status = jurisdictionbean.makecall_status;
                String chat_status = jurisdictionbean.chat_status;
                String signup_status = jurisdictionbean.signup_status;

                // In every branch, a status of "1" blocks the action and shows the server's
                // message; otherwise login is checked before the action runs.
                if (flag == 0) {
                    Logger.e("-------是否禁用拨打电话功能-----" + makecall_status);
                    if (makecall_status.equals("1")) {
                        ToastUtils.showToast("" + jurisdictionbean.message);

                    } else {
                        if (SharedPreferencesManager.getToken().equals("")) {
                            intent2LoginActivity();
                        } else {
                            if (phone != null) {
                                // The dialog window gets a transparent background and no title
                                // before it is shown.
                                CallPhoneTipDialog dialog = new CallPhoneTipDialog(ApplyDetailActivity.this, phone, true);
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            }

                        }
                    }
                }

                if (flag == 1) {
                    Logger.e("-------是否禁用聊天功能-----" + chat_status);
                    if (chat_status.equals("1")) {
                        ToastUtils.showToast("" + jurisdictionbean.message);
                    } else {
                        if (SharedPreferencesManager.getToken().equals("")) {
                            intent2LoginActivity();
                        } else {
                            // Chat needs the stored auth value to be exactly 1, while applying
                            // below is blocked only at 0, so a value of 2 allows applying but
                            // shows the approval tip for chat.
                            if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                                ApproveTipDialog dialog = new ApproveTipDialog(ApplyDetailActivity.this);
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            } else {
                                if (bean1 != null) {
                                    // Refreshing the cache first makes the conversation show the
                                    // poster's name and avatar; a null avatar becomes a null Uri.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean1.getUser_rongid()), bean1.getUser_name(), bean1.getAvatar() != null ? Uri.parse(bean1.getAvatar()) : null));
                                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, String.valueOf(bean1.getUser_rongid()), String.valueOf(bean1.getUser_name()));
                                }
                            }
                        }
                    }
                }
                if (flag == 2) {
                    //报名
                    Logger.e("-------是否禁用报名功能-----" + signup_status);
                    if (signup_status.equals("1")) {
                        ToastUtils.showToast("" + jurisdictionbean.message);
                    } else {
                        if (SharedPreferencesManager.getToken().equals("")) {
                            intent2LoginActivity();
                        } else {
                            if (SharedPreferencesManager.getIntValue("chenxinuser_auth") == 0) {
                                ApproveTipDialog dialog = new ApproveTipDialog(ApplyDetailActivity.this);
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            } else {
                                //报名
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("id", String.valueOf(id));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Encrypted with true; the result arrives in officeApplySuccess or
                                // officeApplyFailed.
                                mvpPresenter.officeApply(this, RSAEncrypt.apiRequestEncrypt(obj.toString(), true));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed permission request shows nothing, so the clicked button simply does nothing.
     */
    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    protected int getScreenMode() {
        // Returns the fixed screen mode value that the base activity reads.
        return 2;
    }
}
