/*
 * Shows the detail page of one part-time position chosen by the id argument. processLogic sends
 * the id, encrypted with RSAEncrypt, to PartTimeDetailPresenter, and getOfficeDetailSuccess
 * decrypts the reply, parses it with Gson and fills the title, pay, work-time grid, image list,
 * address, publisher and apply button. Calling, chatting and applying share one path: the click
 * stores the wanted action in flag and asks the presenter for the user's permissions, then
 * JurisdictionInfoSuccess reads flag to decide what to do. bean1, lat, lng, address and phone stay
 * at their defaults until the detail reply arrives.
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

public class PartTimeDetailFragment extends BaseMvpFragment<PartTimeDetailPresenter> implements PartTimeDetailView{

    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_money)
    MoneyTTFTextView office_money;
    @BindView(R.id.office_tip)
    TextView office_tip;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_people_num)
    MoneyTTFTextView office_people_num;
    @BindView(R.id.office_address)
    TextView office_address;
    @BindView(R.id.office_introduction)
    TextView office_introduction;


    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.office_date)
    TextView office_date;

    @BindView(R.id.announcer_avatar)
    RoundedImageView announcer_avatar;
    @BindView(R.id.announcer_name)
    TextView announcer_name;
    @BindView(R.id.announcer_follow)
    TextView announcer_follow;

    @BindView(R.id.phone_contact)
    TextView phone_contact;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.rightnow_apply)
    TextView rightnow_apply;

    /**
     * Grid adapter for the work-time cells, created in bindViews and filled from the
     * comma-separated work_time string.
     */
    OfficeTimeAdapter adapter;
    private int id;
    /**
     * date comes from the arguments and is shown as given, address is the street part passed to
     * navigation, and phone is the publisher's mobile used by the call dialog.
     */
    private String date,address="",phone;
    /**
     * Position coordinates, left at 0 when the server values are missing or not numeric.
     */
    private double lat,lng;
    Unbinder unbinder;
    private Gson gson=new Gson();
    /**
     * Backing list for the image adapter; it is cleared and refilled in place on every detail
     * reply before ImgAdapter rebuilds the adapter over it.
     */
    private List<String> imglist=new ArrayList<>();
    /**
     * Last parsed detail, read by the follow toggle, the chat start and setFollowInfo; null until
     * the first successful reply.
     */
    PartTimeDetailBean bean1;
    //pending action after the permission check: 0 phone call, 1 online chat, 2 apply
    private int flag=0;

    /**
     * Packs the position id and a display date into the arguments, which loadViewLayout reads back
     * under the same keys "id" and "date".
     */
    public static PartTimeDetailFragment newInstance(String date,int id) {
        PartTimeDetailFragment contentFragment = new PartTimeDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("date", date);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    protected PartTimeDetailPresenter createPresenter() {
        return new PartTimeDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan mode is set on the host activity's window, so it stays in effect for the activity
        // after this fragment leaves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs only after the base class has returned the inflated view, so the @BindView
        // fields are null before this line.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // A missing "id" argument falls back to 0, which is then sent to the server as the string
        // "0".
        id = getArguments().getInt("id", 0);
        date = getArguments().getString("date");
        return inflater.inflate(R.layout.fragment_part_time_detail,container,false);
    }

    @Override
    protected void bindViews(View view) {
        phone_contact.setVisibility(View.VISIBLE);
        adapter = new OfficeTimeAdapter();
        // Three columns, so a work_time of "8-10,10-12,14-16,16-18" gives three cells on the first
        // row and one on the second.
        office_time.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Nested scrolling is turned off so the grid scrolls with the surrounding page and does
        // not scroll on its own.
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // The request body is a JSON object with the id as a string, encrypted with the false
        // flag; getOfficeDetailSuccess decrypts the reply with the same flag.
        JSONObject json=new JSONObject();
        try {
            json.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getOfficeDetail(getActivity(), RSAEncrypt.apiRequestEncrypt(json.toString(),false));
    }

    /**
     * The switch below dispatches by R.id, so a click whose id has no case there does nothing.
     */
    @OnClick({2131297072, 2131296403, 2131296404, 2131297193, 2131297137, 2131297645, 2131298049})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation:
                // lat and lng go in as strings from String.valueOf and are parsed back in the
                // dialog, so the defaults travel as "0.0".
                navigationDialog(String.valueOf(lat),String.valueOf(lng),address);
                break;
            case R.id.rightnow_apply:
                // flag is set before the label check, so a click on a closed position still
                // changes the pending action without sending a request.
                flag=2;
                //only an open position can be applied for
                if (!rightnow_apply.getText().toString().equals("\u7acb\u5373\u62a5\u540d")){

                }else {
                    inputOfficeInfo();
                }
                break;
            case R.id.online_contact:
                // The permission reply, not this click, decides whether the chat opens.
                flag=1;
                inputOfficeInfo();
                break;
            case R.id.phone_contact:
                flag=0;
                inputOfficeInfo();
                break;
            case R.id.announcer_follow:
                // An empty stored token sends the user to login before any follow request is
                // built.
                if (SharedPreferencesManager.getToken().equals("")){
                    intent2LoginActivity();
                }else {
                    // bean1 is still null while the detail request is pending, or when the reply
                    // could not be parsed.
                    if (bean1==null){
                        ToastUtils.showToast("\u64cd\u4f5c\u5931\u8d25");
                        return;
                    }
                    //state 1 follows, 0 unfollows
                    if (bean1.getFollow()==1){
                        // The request asks for the opposite of the cached follow value; state
                        // keeps that target for followOperateSuccess.
                        state="0";
                    }else {
                        state="1";
                    }
                    JSONObject json=new JSONObject();
                    try {
                        json.put("user_id",""+bean1.getUser_id());
                        json.put("state",state);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Follow requests are encrypted with the true flag, unlike the detail request.
                    mvpPresenter.followOperate(getActivity(), RSAEncrypt.apiRequestEncrypt(json.toString(),true));
                }

                break;
        }
    }

    /**
     * Offers two map apps in an action sheet; the chosen row is checked for installation through
     * MapNaviUtils and opened with the coordinates and street address, or a toast and an
     * AlertDialog offer a web download page instead.
     */
    private void navigationDialog(final String lat, final String lng, final String address){
        String[] mMenuItems = new String[]{"\u9ad8\u5fb7\u5730\u56fe", "\u767e\u5ea6\u5730\u56fe"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, mMenuItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(mContext.getResources().getColor(R.color.appColor)).cancelText(mContext.getResources().getColor(R.color.color_a2a2a2)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    if (MapNaviUtils.isGdMapInstalled()){
                        // The two zero arguments and null are passed for the start point, leaving
                        // only the destination set.
                        MapNaviUtils.openGaoDeNavi(mContext,0,0,null,Double.parseDouble(lat),Double.parseDouble(lng),address);
                    }else {
                        ToastUtils.showToast("\u60a8\u8fd8\u672a\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe\uff01");
                        new AlertDialog.Builder(mContext)
                                .setMessage("\u4e0b\u8f7d\u9ad8\u5fb7\u5730\u56fe\uff1f")
                                .setPositiveButton("\u4e0b\u8f7d", (dialog, which) -> {
                                    Uri uri = Uri.parse("http://www.autonavi.com/");
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(it);
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                    // The sheet is dismissed whether navigation started or the download prompt was
                    // shown.
                    dialog.dismiss();
                }else if (position==1){
                    if (MapNaviUtils.isBaiduMapInstalled()){
                        MapNaviUtils.openBaiDuNavi(mContext,0,0,null,Double.parseDouble(lat),Double.parseDouble(lng),address);
                    }else {
                        ToastUtils.showToast("\u60a8\u8fd8\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe\uff01");
                        new AlertDialog.Builder(mContext)
                                .setMessage("\u4e0b\u8f7d\u767e\u5ea6\u5730\u56fe\uff1f")
                                .setNegativeButton("\u53d6\u6d88", null)
                                .setPositiveButton("\u4e0b\u8f7d", (dialog, which) -> {
                                    Uri uri = Uri.parse("http://map.baidu.com/zt/client/index/");
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(it);
                                })
                                .show();
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new vertical adapter over imglist on each call, replacing any earlier one; each row
     * loads its URL into the image view with the default loader.
     */
    private void ImgAdapter() {
        CommonAdapter<String> infoAdapter = new CommonAdapter<String>(
                getActivity(), R.layout.img_item,
                imglist
        ) {
            @Override
            protected void convert(ViewHolder holder, String bean, int position) {
                ImageView img = holder.itemView.findViewById(R.id.image);
                // Reads imglist by position, which is the same element the adapter passes in as
                // bean.
                ImageLoader.defaultWith(getActivity(),""+imglist.get(position),img);
            }
        };
        recycler_img.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_img.setAdapter(infoAdapter);
    }

    @Override
    public void getOfficeDetailSuccess(String data) {
        // The reply is an envelope with code, msg and encrypted data; only code 200 with non-null
        // data updates the page, any other code shows msg, and 200 with null data changes nothing.
        CommonBean bean=gson.fromJson(data,CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData()!=null){
                String bodyDecrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(),false);
                Logger.e("---\u8be6\u60c5\u6570\u636e--"+bodyDecrypt);
                // The local variable shadows the field; the field is set before the null check, so
                // an unparsable body clears the cached bean1.
                PartTimeDetailBean bean1=gson.fromJson(bodyDecrypt,PartTimeDetailBean.class);
                this.bean1=bean1;
                if (bean1!=null) {
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());
                    office_people_num.setText(bean1.getNum());
                    office_money.setText(""+bean1.getMoney());
                    office_date.setText(date);
                    if (bean1.getWork_time()!=null){
                        List<String> list=new ArrayList<>();
                        // Each comma-separated piece becomes one grid cell, for example
                        // "9:00-12:00,14:00-18:00" gives two cells; a null work_time leaves the
                        // grid as it was.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {
                            list.add(bean1.getWork_time().split(",")[i]);
                        }
                        CommonUtil.setListData(adapter, true, list, 0);
                    }

                    if (bean1.getPosition_img_arr()!=null){
                        imglist.clear();
                        for (String img :bean1.getPosition_img_arr()){
                            imglist.add(img);
                        }
                        ImgAdapter();
                    }
                    // The label joins province, city, area and street with no separator, while
                    // navigation receives only the street part kept in address.
                    office_address.setText(bean1.getProvince() + bean1.getCity() + bean1.getArea() + bean1.getAddress());
                    office_introduction.setText(bean1.getRemark());
                    try {
                        lat = Double.parseDouble(bean1.getLat());
                        lng = Double.parseDouble(bean1.getLng());
                    } catch (NumberFormatException | NullPointerException e) {
                        lat = 0;
                        lng = 0;
                    }
                    address = bean1.getAddress();

                    ImageLoader.headWith(mContext,bean1.getAvatar(),announcer_avatar);
                    announcer_name.setText(bean1.getUser_name());
                    // 1 means the user already follows the publisher; any other value shows the
                    // follow label.
                    if (bean1.getFollow()==1){
                        announcer_follow.setText("\u5df2\u5173\u6ce8");
                    }else {
                        announcer_follow.setText("\u5173\u6ce8");
                    }
                    //is_ljbm: 1 open for applying, 2 closed with the reason in word_name
                    if (bean1.getIs_ljbm().equals("1")){
                        rightnow_apply.setText("\u7acb\u5373\u62a5\u540d");
                        rightnow_apply.setBackground(getResources().getDrawable(R.drawable.fdf3ea_12_conner));
                        rightnow_apply.setTextColor(getResources().getColor(R.color.color_ff9848));
                    }
                    // Values other than "1" and "2" leave the button label and style as they were.
                    if (bean1.getIs_ljbm().equals("2")){
                        rightnow_apply.setText(bean1.getWord_name());
                        rightnow_apply.setBackground(getResources().getDrawable(R.drawable.f6f6f6_12_conner));
                        rightnow_apply.setTextColor(getResources().getColor(R.color.color_a2a2a2));
                    }
                    // A null mobile makes the call path later skip the dialog without a message.
                    phone=bean1.getMobile();
                }
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getOfficeDetailFailed() {
        ToastUtils.showToast("\u83b7\u5f97\u804c\u4f4d\u8be6\u60c5\u5931\u8d25");
    }

    @Override
    public void officeApplySuccess(String data) {
        // Whatever the outcome, the detail is fetched again, so the button label and style follow
        // the server's new is_ljbm.
        CommonBean bean=gson.fromJson(data,CommonBean.class);
        if (bean.getCode()==200){
            ToastUtils.showToast("\u62a5\u540d\u6210\u529f");
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
        JSONObject json=new JSONObject();
        try {
            json.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getOfficeDetail(getActivity(), RSAEncrypt.apiRequestEncrypt(json.toString(),false));
    }

    @Override
    public void officeApplyFailed() {
        ToastUtils.showToast("\u62a5\u540d\u5931\u8d25");
    }

    /**
     * Follow target set by the follow click or setFollowInfo, "1" to follow and "0" to unfollow,
     * read when the follow reply arrives.
     */
    String state;
    @Override
    public void followOperateSuccess(String data) {
        CommonBean bean=gson.fromJson(data,CommonBean.class);
        if (bean.getCode()==200){
            // The label and bean1 are updated from the requested state rather than from the reply,
            // keeping the next toggle in step with what was sent.
            if (state.equals("1")){
                ToastUtils.showToast("\u5173\u6ce8\u6210\u529f");
                announcer_follow.setText("\u5df2\u5173\u6ce8");
                bean1.setFollow(1);
            }else {
                ToastUtils.showToast("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
                announcer_follow.setText("\u5173\u6ce8");
                bean1.setFollow(0);
            }
            // Posts the state string itself on the default EventBus so subscribers learn the new
            // follow value.
            EventBus.getDefault().post(state);
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * Applies a follow change coming from outside, updating the label and bean1 the same way as a
     * successful follow reply but without a request.
     */
    public void setFollowInfo(String state){
        this.state=state;
        if (state.equals("1")){
            ToastUtils.showToast("\u5173\u6ce8\u6210\u529f");
            announcer_follow.setText("\u5df2\u5173\u6ce8");
            bean1.setFollow(1);
        }else {
            ToastUtils.showToast("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
            announcer_follow.setText("\u5173\u6ce8");
            bean1.setFollow(0);
        }
    }

    @Override
    public void followOperateFailed() {
        ToastUtils.showToast("\u64cd\u4f5c\u5931\u8d25");
    }

    /**
     * Starts the permission check; the result goes to JurisdictionInfoSuccess, which acts on
     * whatever flag holds at that moment.
     */
    public void inputOfficeInfo(){
        mvpPresenter.inputOfficeInfo(getActivity());
    }

    @Override
    public void JurisdictionInfoSuccess(String data) {
        // The reply is decrypted with the true flag; a non-200 code or null data ends silently
        // with no toast.
        CommonBean bean=gson.fromJson(data,CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData()!=null){
                String bodyDecrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                Jurisdictionbean jurisdiction=gson.fromJson(bodyDecrypt,Jurisdictionbean.class);
                String makecall_status = jurisdiction.makecall_status;
                String chat_status = jurisdiction.chat_status;
                String signup_status = jurisdiction.signup_status;

                //a status of "1" means the feature is disabled for this user
                if (flag==0){
                    Logger.e("-------\u662f\u5426\u7981\u7528\u62e8\u6253\u7535\u8bdd\u529f\u80fd-----"+makecall_status);
                    // A blocked action shows the server's message; otherwise the login check runs
                    // before any dialog or request.
                    if (makecall_status.equals("1")){
                        ToastUtils.showToast(""+jurisdiction.message);
                    }else {
                        if (SharedPreferencesManager.getToken().equals("")){
                            intent2LoginActivity();
                        }else {
                            // The call dialog needs the phone from the detail reply, so before
                            // that reply arrives the click does nothing.
                            if (phone != null) {
                                CallPhoneTipDialog dialog = new CallPhoneTipDialog(getActivity(), phone, true);
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            }
                        }
                    }
                }
                if (flag==1){
                    Logger.e("-------\u662f\u5426\u7981\u7528\u804a\u5929\u529f\u80fd-----"+chat_status);
                    if (chat_status.equals("1")){
                        ToastUtils.showToast(""+jurisdiction.message);
                    }else {
                        if (SharedPreferencesManager.getToken().equals("")){
                            intent2LoginActivity();
                        }else {
                            // Chat needs user_auth exactly 1, while apply below only blocks 0, so
                            // any other value can apply but gets the verification dialog for chat.
                            if (SharedPreferencesManager.getIntValue("chenxinuser_auth")==1){
                                if (bean1 != null) {
                                    // The publisher's rong id, name and avatar are put in the
                                    // RongIM user cache before the private conversation with that
                                    // same id is opened.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean1.getUser_rongid()),
                                            bean1.getUser_name(), bean1.getAvatar() != null ? Uri.parse(bean1.getAvatar()) : null));
                                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, String.valueOf(bean1.getUser_rongid()),
                                            String.valueOf(bean1.getUser_name()));
                                }
                            }else {
                                //not verified yet, ask for verification first
                                ApproveTipDialog dialog = new ApproveTipDialog(getActivity());
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            }
                        }
                    }
                }
                if (flag==2){
                    Logger.e("-------\u662f\u5426\u7981\u7528\u62a5\u540d\u529f\u80fd-----"+signup_status);
                    if (signup_status.equals("1")){
                        ToastUtils.showToast(""+jurisdiction.message);
                    }else {
                        if (SharedPreferencesManager.getToken().equals("")){
                            intent2LoginActivity();
                        }else {
                            // An unverified user gets the verification dialog; everyone else sends
                            // the apply request, and officeApplySuccess then refreshes the detail.
                            if (SharedPreferencesManager.getIntValue("chenxinuser_auth")==0){
                                ApproveTipDialog dialog = new ApproveTipDialog(getActivity());
                                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            }else {
                                JSONObject json=new JSONObject();
                                try {
                                    json.put("id", String.valueOf(id));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The apply body holds only the position id, encrypted with the
                                // true flag like the follow request.
                                mvpPresenter.officeApply(getActivity(), RSAEncrypt.apiRequestEncrypt(json.toString(),true));
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    public void onDestroy() {
        // References to the parser, the cached detail and the grid adapter are dropped once the
        // fragment is destroyed.
        super.onDestroy();
        gson=null;
        bean1=null;
        adapter=null;
        System.gc();
    }
}
