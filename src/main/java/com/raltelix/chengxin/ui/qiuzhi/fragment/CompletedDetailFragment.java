/*
 * Shows the details of one part-time job looked up by id and lets the user follow its publisher,
 * chat with them, call them or navigate to the place. newInstance puts the id and a display date
 * in the arguments, loadViewLayout reads them back, and processLogic sends the id encrypted to
 * PartTimeDetailPresenter. getOfficeDetailSuccess decrypts the reply, fills the views and keeps
 * bean1, lat, lng, address and phone for the click handlers. The follow flow shares the state
 * field: onViewClicked sets it before the request and followOperateSuccess reads it to pick the
 * label and the stored follow flag.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompletedDetailFragment extends BaseMvpFragment<PartTimeDetailPresenter> implements PartTimeDetailView {


    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_people_num)
    MoneyTTFTextView office_people_num;
    @BindView(R.id.office_money)
    MoneyTTFTextView office_money;
    @BindView(R.id.announcer_avatar)
    RoundedImageView announcer_avatar;
    @BindView(R.id.announcer_name)
    TextView announcer_name;
    @BindView(R.id.announcer_follow)
    TextView announcer_follow;
    @BindView(R.id.office_date)
    TextView office_date;
    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_tip)
    TextView office_tip;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.office_introduction)
    TextView office_introduction;
    @BindView(R.id.phone_contact)
    TextView phone_contact;

    /**
     * Job id from the arguments; 0 when none was given.
     */
    private int id;
    /**
     * Shown as-is in office_date; it is not taken from the fetched detail.
     */
    private String date;

    /**
     * Last fetched detail, null until getOfficeDetailSuccess parses one; the follow and chat
     * handlers check it before use.
     */
    PartTimeDetailBean bean1;

    Unbinder unbinder;
    /**
     * Coordinates for navigation, left at 0 until a detail with parsable lat and lng arrives, and
     * reset to 0 when parsing fails.
     */
    private double lat, lng;
    /**
     * address starts as an empty string so navigation before the detail loads never passes null;
     * phone stays null until the detail is loaded, and while it is null the phone button does
     * nothing.
     */
    private String address = "", phone;
    OfficeTimeAdapter adapter;
    /**
     * One Gson instance parses both the wrapper replies and the decrypted detail.
     */
    private Gson gson = new Gson();

    /**
     * Both values travel in the arguments Bundle so they survive the fragment being recreated.
     */
    public static CompletedDetailFragment newInstance(String date, int id) {
        CompletedDetailFragment fragment = new CompletedDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PartTimeDetailPresenter createPresenter() {
        return new PartTimeDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Arguments are read here, before inflating, so id and date are set as soon as the base
        // class asks for the layout.
        id = getArguments().getInt("id", 0);
        date = getArguments().getString("date");
        return inflater.inflate(R.layout.fragment_completed_detail,
                container,
                false);
    }

    @Override
    protected void bindViews(View view) {
        // The phone button is made visible here whether or not a phone number later arrives.
        phone_contact.setVisibility(View.VISIBLE);
        adapter = new OfficeTimeAdapter();
        // Three-column grid for the work-time slots; nested scrolling is turned off so the list
        // moves with its scrolling parent instead of on its own.
        office_time.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        JSONObject jsonObject = new JSONObject();

        try {
            // The id is sent as a string, e.g. id 42 becomes {"id":"42"}, and the JSON is
            // encrypted before the presenter gets it.
            jsonObject.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getOfficeDetail(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false));
    }


    @Override
    protected void setListener() {

    }

    @OnClick({2131297072, 2131296403, 2131296404, 2131297193, 2131297137, 2131298049})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.announcer_follow:
                // Following needs a login token; without one the user is sent to log in and
                // nothing is requested.
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                if (bean1 == null) {
                    ToastUtils.showToast("操作失败");
                    return;
                }
                // The new state is the opposite of the current flag: follow 1 sends state 0 to
                // unfollow, and any other value sends state 1.
                if (bean1.getFollow() == 1) {
                    state = "0";
                } else {
                    state = "1";
                }
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("user_id", bean1.getUser_id() + "");
                    jsonObject.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The follow request passes true to apiRequestEncrypt while the detail request
                // passes false; state keeps its value so followOperateSuccess can tell which toast
                // and label to show.
                mvpPresenter.followOperate(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                break;
            case R.id.navigation:
                // Uses whatever lat, lng and address are stored; before the detail loads these are
                // 0, 0 and an empty address.
                navigationDialog(String.valueOf(lat), String.valueOf(lng), address);

                break;
            case R.id.online_contact:

                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                // Chat is opened only for users whose stored chenxinuser_auth flag is 1; anyone
                // else sees the real-name tip dialog and no conversation starts.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                    ApproveTipDialog approveTipDialog = new ApproveTipDialog(getActivity());
                    approveTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    approveTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    approveTipDialog.show();
                    approveTipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。" + "输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。" +
                            "需要实名认证后才可进行聊天");
                    break;
                } else {
                    if (bean1 != null) {
                        // The publisher's name and avatar are pushed into the RongIM user cache
                        // first so the private conversation can show them; the conversation id is
                        // user_rongid turned into a string.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean1.getUser_rongid() + "", bean1.getUser_name(), Uri.parse(bean1.getAvatar())));
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                bean1.getUser_rongid() + "", bean1.getUser_name() + "");
                    }
                }
                break;
            case R.id.phone_contact:
                if (SharedPreferencesManager.getToken().equals("")) {
                    intent2LoginActivity();
                    return;
                }
                // No dialog without a number, which is the case until the detail has loaded.
                if (phone != null) {
                    CallPhoneTipDialog tipDialog = new CallPhoneTipDialog(getActivity(), phone, true);
                    tipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tipDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offers two map apps in a bottom sheet: position 0 opens Gaode navigation and position 1
     * Baidu, passing x and y (the stored lat and lng as strings) parsed back to doubles. If the
     * chosen app is not installed, a toast and a dialog offer to open its download page in a
     * browser. The sheet is dismissed after either choice.
     */
    private void navigationDialog(final String x, final String y, final String address) {
        // 设置底部选择按钮
        String[] stringItems = {"高德地图", "百度地图"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(mContext.getResources().getColor(R.color.appColor))
                .cancelText(mContext.getResources().getColor(R.color.color_a2a2a2))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null,
                                Double.parseDouble(x), Double.parseDouble(y), address);
                    } else {
                        ToastUtils.showToast("您还未安装高德地图！");
                        new AlertDialog.Builder(mContext).setMessage("下载高德地图？")
                                .setPositiveButton("下载", (dialog, which) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.autonavi.com/"))))
                                .setNegativeButton(R.string.cancel, null).show();
                    }
                    dialog.dismiss();
                } else if (position == 1) {
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null,
                                Double.parseDouble(x), Double.parseDouble(y), address);
                    } else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new AlertDialog.Builder(mContext).setMessage("下载百度地图？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载", (dialog, which) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/"))))
                                .show();
                    }
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void getOfficeDetailSuccess(String result) {

        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // Only code 200 is handled; any other code shows the server message, and a 200 with null
        // data does nothing.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is encrypted; it is decrypted with the same false flag used for
                // the request before being parsed.
                String response = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                Logger.e("---详情数据--" + response);
                bean1 = gson.fromJson(response, PartTimeDetailBean.class);

                if (bean1 != null) {
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());
                    office_people_num.setText(bean1.getNum());
                    office_money.setText(bean1.getMoney() + "");
                    office_date.setText(date);
                    if (bean1.getWork_time() != null) {
                        List<Object> data = new ArrayList<>();

                        // work_time is a comma-separated list with one grid cell per piece; e.g.
                        // "8:00-12:00,14:00-18:00" gives two cells.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {

                            data.add(bean1.getWork_time().split(",")[i]);
                        }

                        CommonUtil.setListData(adapter, true, data, 0);
                    }
                    // Province, city, area and street are joined with no separator.
                    office_address.setText(bean1.getProvince()
                            + bean1.getCity() + bean1.getArea() + bean1.getAddress());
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
                    // Only the street part is kept for navigation, not the full joined address
                    // shown above.
                    address = bean1.getAddress();
                    ImageLoader.headWith(mContext,bean1.getAvatar(),announcer_avatar);

                    announcer_name.setText(bean1.getUser_name());
                    // The label follows the fetched flag: 1 shows followed, and any other value
                    // shows follow.
                    if (bean1.getFollow() == 1) {
                        announcer_follow.setText("已关注");
                    } else {
                        announcer_follow.setText("关注");
                    }
                    phone = bean1.getMobile();
                }
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getOfficeDetailFailed() {
        ToastUtils.showToast("获得职位详情失败");
    }

    String state;

    @Override
    public void followOperateSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            // state is the value set by the last follow click: 1 means a follow was requested,
            // otherwise an unfollow; the local flag is updated so the next click sends the
            // opposite.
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
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void followOperateFailed() {
        // A failed follow request leaves the label and the stored flag unchanged.
        ToastUtils.showToast("操作失败");
    }

    @Override
    public void officeApplySuccess(String data) {

    }

    @Override
    public void officeApplyFailed() {

    }

    @Override
    public void JurisdictionInfoSuccess(String data) {

    }

    @Override
    public void JurisdictionInfoFailed() {

    }
}
