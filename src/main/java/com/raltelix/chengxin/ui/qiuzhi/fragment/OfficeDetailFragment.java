/*
 * Shows the detail page of one office job posting, given an id and a date through the fragment
 * arguments. processLogic sends the encrypted id to the presenter. The presenter then calls
 * getOfficeDetailSuccess, which decrypts the reply, keeps it in bean1 and fills the views, and
 * also stores phone, lat, lng and address for later clicks. onViewClicked reads that stored state
 * to follow the publisher, apply, call, open a RongIM chat or pick a navigation app. Follow and
 * apply requests return through followOperateSuccess and officeApplySuccess, which update the
 * button text and state.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PartTimeDetailView so that the presenter built in createPresenter can report each
 * request's outcome to the success and failed methods below.
 */
public class OfficeDetailFragment extends BaseMvpFragment<PartTimeDetailPresenter> implements PartTimeDetailView {

    /**
     * Set by ButterKnife.bind in onCreateView; its unbind clears the bound view fields and
     * detaches the click listeners.
     */
    Unbinder unbinder;

    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_people_num)
    MoneyTTFTextView office_people_num;
    @BindView(R.id.office_money)
    MoneyTTFTextView office_money;
    @BindView(R.id.office_date)
    TextView office_date;
    @BindView(R.id.office_time)
    RecyclerView office_time;
    /**
     * Created in bindViews before any data arrives; it later receives the comma-split work times
     * from the detail response.
     */
    OfficeTimeAdapter adapter;
    @BindView(R.id.office_tip)
    TextView office_tip;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.office_introduction)
    TextView office_introduction;
    @BindView(R.id.announcer_avatar)
    RoundedImageView announcer_avatar;
    @BindView(R.id.announcer_name)
    TextView announcer_name;
    @BindView(R.id.announcer_follow)
    TextView announcer_follow;
    @BindView(R.id.rightnow_apply)
    TextView rightnow_apply;
    @BindView(R.id.phone_contact)
    TextView phone_contact;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;

    /**
     * lat and lng stay 0 until a detail response parses, so navigating earlier uses 0,0.
     */
    private double lat;
    private double lng;
    /**
     * Starts empty so a navigation click before loading passes "" rather than null.
     */
    private String address = "";

    private int id;
    /**
     * Stays null until getOfficeDetailSuccess parses a response; the follow and chat handlers
     * check for null first. Its follow flag is updated locally after each successful follow
     * toggle.
     */
    PartTimeDetailBean bean1;
    /**
     * Stays null until the detail loads; while null, tapping the phone button does nothing.
     */
    private String phone;
    private String date;
    /**
     * Value sent by the most recent follow click ("1" to follow, "0" to unfollow);
     * followOperateSuccess reads it to choose the toast, label and flag.
     */
    String state;

    private Gson gson = new Gson();

    private List<String> imglist = new ArrayList<>();


    /**
     * Both values go into the arguments Bundle so they survive recreation; loadViewLayout reads
     * them back.
     */
    public static OfficeDetailFragment newInstance(String date, int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("date", date);
        OfficeDetailFragment fragment = new OfficeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PartTimeDetailPresenter createPresenter() {
        return new PartTimeDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //输入法弹出时调整布局大小
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The binding fills every @BindView field and routes the listed clicks to onViewClicked,
        // so it must run after the view exists.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Defaults to 0 when no id argument was given.
        id = getArguments().getInt("id", 0);
        date = getArguments().getString("date");
        return inflater.inflate(R.layout.fragment_part_time_detail, container, false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews(View v) {
        // On this page the phone button is shown and the apply button is hidden.
        phone_contact.setVisibility(View.VISIBLE);
        rightnow_apply.setVisibility(View.GONE);
        adapter = new OfficeTimeAdapter();
        // Three columns of time slots; nested scrolling is off, so the grid moves with the page
        // and does not scroll on its own.
        office_time.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        //发起网络请求数据
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as a string, e.g. id 42 becomes {"id":"42"}.
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String public_key = jsonObject.toString();
        // The JSON text is encrypted before it reaches the presenter; the reply arrives in
        // getOfficeDetailSuccess or getOfficeDetailFailed.
        String encrypt_str = RSAEncrypt.apiRequestEncrypt(public_key, false);
        mvpPresenter.getOfficeDetail(getActivity(), encrypt_str);
    }

    @OnClick({R.id.announcer_homepage, R.id.announcer_follow, R.id.rightnow_apply, R.id.phone_contact, R.id.online_contact, R.id.navigation, R.id.work_time_qaq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.announcer_homepage:
                break;
            case R.id.announcer_follow: //关注
                // An empty stored token means no one is logged in, so the login screen opens
                // instead.
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                if (bean1 == null) {
                    ToastUtils.showToast("操作失败");
                    return;
                }
                // Asks for the opposite of the current flag: follow 1 sends "0" (unfollow), and
                // any other value sends "1". It is saved in the field for followOperateSuccess.
                if (bean1.getFollow() == 1) {
                    state = "0";
                } else {
                    state = "1";
                }
                //发起网络请求数据
                JSONObject jsonObject = new JSONObject();
                try {
                    // user_id is the publisher's id taken from the loaded detail, so this runs
                    // only after the null check above.
                    jsonObject.put("user_id", "" + bean1.getUser_id());
                    jsonObject.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String public_key = jsonObject.toString();
                String encrypt_str = RSAEncrypt.apiRequestEncrypt(public_key, true);
                mvpPresenter.followOperate(getActivity(), encrypt_str);
                break;
            case R.id.rightnow_apply: //立即报名
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                // Disabled to block repeat submits; officeApplySuccess and officeApplyFailed both
                // enable it again.
                rightnow_apply.setEnabled(false);
                //发起网络请求数据
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("id", String.valueOf(id));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String public_key1 = jsonObject1.toString();
                String encrypt_str1 = RSAEncrypt.apiRequestEncrypt(public_key1, true);
                mvpPresenter.officeApply(getActivity(), encrypt_str1);
                break;
            case R.id.phone_contact: //电话
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                if (phone != null) {
                    // Shows a confirmation dialog with the loaded number; the window background is
                    // made transparent and the title bar is removed before show.
                    CallPhoneTipDialog tipDialog = new CallPhoneTipDialog(getActivity(), phone, true);
                    tipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tipDialog.show();
                }
                break;
            case R.id.online_contact: //在线聊天
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                // Chat opens only when the stored auth value is 1; any other value shows the
                // real-name prompt instead.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") == 1) {
                    if (bean1 != null) {
                        // Caches the publisher's RongIM id, name and avatar so the conversation
                        // shows them; a null avatar becomes a null Uri.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean1.getUser_rongid()),
                                bean1.getUser_name(), bean1.getAvatar() != null ? Uri.parse(bean1.getAvatar()) : null));
                        RongIM.getInstance().
                                startConversation(getActivity(), Conversation.ConversationType.PRIVATE, String.valueOf(bean1.getUser_rongid()), String.valueOf(bean1.getUser_name()));
                    }
                } else {
                    ApproveTipDialog approveTipDialog = new ApproveTipDialog(getActivity());
                    approveTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    approveTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    approveTipDialog.show();
                    approveTipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行聊天");
                }

                break;
            case R.id.navigation: //导航
                // The coordinates are turned into strings here and parsed back to doubles in
                // navigationDialog.
                navigationDialog(String.valueOf(lat), String.valueOf(lng), address);
                break;
        }
    }

    /*图片列表数据适配器*/
    private void ImgAdapter() {
        // Builds a new adapter over imglist on every call; each row loads imglist.get(position)
        // into its image view in a vertical list.
        CommonAdapter adapter = new CommonAdapter<String>(getActivity(), R.layout.img_item, imglist) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.image);
                ImageLoader.defaultWith(getActivity(), imglist.get(position) + "", imageView);
            }
        };
        recycler_img.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_img.setAdapter(adapter);
    }

    /**
     * 导航弹框
     */
    private void navigationDialog(final String latStr, final String lngStr, final String address) {
        // Item position 0 is the first map app and position 1 is the second; the click handler
        // branches on that index.
        final String[] stringItems = {"高德地图", "百度地图"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(mContext.getResources().getColor(R.color.appColor))
                .cancelText(mContext.getResources().getColor(R.color.color_a2a2a2))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the chosen app is installed, navigation starts with the parsed destination
                // and address, and the first three arguments are passed as 0, 0 and null.
                // Otherwise a toast shows and a dialog offers a download page. In both cases the
                // sheet is then dismissed.
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null
                                , Double.parseDouble(latStr), Double.parseDouble(lngStr), address);
                    } else {
                        ToastUtils.showToast("您还未安装高德地图！");
                        new AlertDialog.Builder(mContext).setMessage("下载高德地图？")
                                .setPositiveButton("下载",
                                        (dialog1, which) -> {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://www.autonavi.com/")));
                                        })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                    dialog.dismiss();
                } else if (position == 1) {
                    // Works like the branch above, with the second app's install check, navigation
                    // call and download page.
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null
                                , Double.parseDouble(latStr), Double.parseDouble(lngStr), address);
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new AlertDialog.Builder(mContext).setMessage("下载百度地图？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载",
                                        (dialog1, which) ->
                                                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://map.baidu.com/zt/client/index/")))).show();
                    }
                    dialog.dismiss();
                }

            }
        });
    }

    @Override
    public void getOfficeDetailSuccess(String response) {
        // A code of 200 means success; any other code shows the server's msg.
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // data is encrypted and is decrypted before being parsed into PartTimeDetailBean.
                String data = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("---详情数据--" + data);
                bean1 = gson.fromJson(data, PartTimeDetailBean.class);
                if (bean1 != null) {
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());
                    office_people_num.setText(bean1.getNum());
                    office_money.setText(bean1.getMoney() + "");
                    // The date comes from the fragment arguments, not from the response.
                    office_date.setText(date);
                    //工作日期
                    if (bean1.getWork_time() != null) {
                        List<String> list1 = new ArrayList<>();
                        // Each comma-separated part becomes one grid item, e.g.
                        // "9:00-12:00,14:00-18:00" gives two slots.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {
                            list1.add(bean1.getWork_time().split(",")[i]);
                        }
                        CommonUtil.setListData(adapter, true, list1, 0);
                    }
                    if (bean1.getPosition_img_arr() != null) {
                        // Cleared before refilling so a second response does not append
                        // duplicates.
                        imglist.clear();
                        for (int i = 0; i < bean1.getPosition_img_arr().size(); i++) {
                            imglist.add(bean1.getPosition_img_arr().get(i));
                        }
                        ImgAdapter();
                    }

                    // Province, city, area and street are joined with no separator for display,
                    // e.g. "A"+"B"+"C"+"D" shows "ABCD".
                    office_address.setText(bean1.getProvince() + bean1.getCity() + bean1.getArea() + bean1.getAddress());
                    office_introduction.setText(bean1.getRemark());
                    // lat and lng should be numeric strings; null or non-numeric values leave
                    // both at 0.
                    try {
                        // If lng fails after lat parsed, the catch still resets both, so a
                        // half-valid pair never survives.
                        lat = Double.parseDouble(bean1.getLat());
                        lng = Double.parseDouble(bean1.getLng());
                    } catch (NumberFormatException | NullPointerException e) {
                        lat = 0;
                        lng = 0;
                    }
                    // Only the street part is kept for navigation, not the joined text shown
                    // above.
                    address = bean1.getAddress();

                    ImageLoader.headWith(mContext, bean1.getAvatar(), announcer_avatar);
                    announcer_name.setText(bean1.getUser_name());

                    // A follow value of 1 shows the "followed" label, and any other value shows
                    // the plain follow label.
                    if (bean1.getFollow() == 1) {
                        announcer_follow.setText("已关注");
                    } else {
                        announcer_follow.setText("关注");
                    }
                    // Saved for the phone button; a null mobile keeps that button inactive.
                    phone = bean1.getMobile();
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public void getOfficeDetailFailed() {
        ToastUtils.showToast("获得职位详情失败");
    }

    @Override
    public void officeApplySuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        // On success the button text, background and text color switch to the applied look.
        if (bean.getCode() == 200) {
            ToastUtils.showToast("报名成功");
            rightnow_apply.setText("报名成功");
            rightnow_apply.setBackground(getResources().getDrawable(R.drawable.fdf3ea_tran50_12_conner));
            rightnow_apply.setTextColor(getResources().getColor(R.color.color_ff9848_tran50));
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
        // Enabled again whatever the result code, so the user can tap once more.
        rightnow_apply.setEnabled(true);
    }

    @Override
    public void officeApplyFailed() {
        ToastUtils.showToast("报名失败");
        // Enabled again on request failure so the user can retry.
        rightnow_apply.setEnabled(true);
    }

    /**
     * Required by PartTimeDetailView; this page sends no such request, so the callback does
     * nothing.
     */
    @Override
    public void JurisdictionInfoSuccess(String s) {

    }

    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    public void followOperateSuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            // Compares with the value sent by the last follow click. Updating bean1 makes the next
            // click send the opposite state.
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
        // The label and bean1's flag stay as they were, so the next click sends the same request
        // again.
        ToastUtils.showToast("操作失败");
    }
}
