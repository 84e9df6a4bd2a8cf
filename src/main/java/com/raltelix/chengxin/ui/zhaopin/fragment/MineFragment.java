/*
 * Shows the signed-in user's profile page and routes taps on its rows to other screens. Each
 * onResume with a stored non-empty token asks MinePresenter for the profile, and the presenter
 * answers through getMyInfoSuccess or getMyInfoFailed. A successful answer is decoded, decrypted
 * and parsed into myInfo, then painted onto the bound views, pushed to the RongIM user cache and
 * copied into SharedPreferences. That same answer also fills the two phone numbers and the auth
 * flag that later clicks in onViewClicked depend on.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyInfoBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.MinePresenter;
import com.raltelix.chengxin.ui.common.activity.CommonWebViewActivity;
import com.raltelix.chengxin.ui.common.activity.FeedbackActivity;
import com.raltelix.chengxin.ui.common.activity.HeXiaoRecordActivity;
import com.raltelix.chengxin.ui.common.activity.MineUserInfoActivity;
import com.raltelix.chengxin.ui.common.activity.MyPopularizeActivity;
import com.raltelix.chengxin.ui.common.activity.MyYouHuiJuanActivity;
import com.raltelix.chengxin.ui.common.activity.SelectIdentityActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.IntegralActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyWalletActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.FpServiceActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.JobInviteRecordActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.LiushuiActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.MyInsurancePolicyActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ReserveTalentListActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MineVew;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineVew {
    /**
     * Host context saved in onAttach. Only the about_us branch builds its intent from it; the
     * other branches use the base class's mContext.
     */
    Context context;
    public ImmersionBar immersionBar;
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.mine_view)
    FrameLayout mine_view;
    @BindView(R.id.money_balance_tv)
    TextView money_balance_tv;
    /**
     * Null until the first successful profile response. The mine_info and setting branches put it
     * into the intent as it is, so a tap before that sends a null extra.
     */
    MyInfoBean myInfo;
    @BindView(R.id.my_popularize)
    LinearLayout my_popularize;
    Unbinder unbinder;
    /**
     * One Intent is shared by every navigation branch and only retargeted with setClass. Extras
     * put by one branch (url, title, myInfo, identity) therefore remain on it when a later branch
     * starts another activity.
     */
    Intent intent = new Intent();
    private Gson gson = new Gson();
    /**
     * Phone numbers for the contact and insurance dialogs. Both start empty and are filled only by
     * getMyInfoSuccess, so until the profile loads, tapping those two rows does nothing.
     */
    private String kefuMobile = "";
    private String insuranceMobile = "";

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 32: window pans instead of resizing when the soft keyboard shows
        getActivity().getWindow().setSoftInputMode(32);
        // Binding has to follow super.onCreateView, which returns the root view that the @BindView
        // ids are looked up in; the returned Unbinder is kept in unbinder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_zp_mine, container, false);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile every time the fragment resumes, but only when a token is stored;
        // with an empty token the views keep whatever they showed before.
        if (!SharedPreferencesManager.getToken().equals("")) {
            this.mvpPresenter.getMyInfo(getActivity());
        }
    }

    /**
     * Creates the ImmersionBar once and reuses it on later calls. It makes the status bar
     * transparent with light text and passes mine_view as the title bar. Any exception from the
     * library is printed and swallowed, so the page still shows.
     */
    public void loadImmersionBar() {
        try {
            if (this.immersionBar == null) {
                this.immersionBar = ImmersionBar.with(this);
            }
            this.immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(this.mine_view).statusBarDarkFont(false).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every listed id reaches this one handler and is dispatched by view id. Most branches just
     * start an activity, while contact_us, report_insurance and my_wallet may open a dialog
     * instead.
     */
    @OnClick({R.id.about_us, R.id.customer_feedback, R.id.my_wallet, R.id.my_youhuijuan, R.id.qiehuan_linear, R.id.my_liushui, R.id.report_insurance, R.id.jifen_linear, R.id.my_hexiaojilu, R.id.reserve_talents_list, R.id.contact_us, R.id.job_invite_record, R.id.mine_info, R.id.setting, R.id.my_popularize, R.id.my_baodan, R.id.fapiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                this.intent.setClass(this.context, CommonWebViewActivity.class);
                this.intent.putExtra("url", "https://app.example/api/Index/aboutus");
                this.intent.putExtra("title", "关于平台");
                startActivity(this.intent);
                return;
            case R.id.contact_us:
                // TextUtils.isEmpty also treats null as empty, so a profile without a service
                // number leaves the tap without effect.
                if (TextUtils.isEmpty(this.kefuMobile)) {
                    return;
                }
                CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(getActivity(), this.kefuMobile, false);
                // Feature 1 (no title) has to be requested before show is called.
                callPhoneTipDialog.requestWindowFeature(1);
                callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog.show();
                callPhoneTipDialog.setTitle("是否拨打客服电话");
                return;
            case R.id.customer_feedback:
                this.intent.setClass(this.mContext, FeedbackActivity.class);
                startActivity(this.intent);
                return;
            case R.id.fapiao:
                this.intent.setClass(this.mContext, FpServiceActivity.class);
                startActivity(this.intent);
                return;
            case R.id.jifen_linear:
                this.intent.setClass(this.mContext, IntegralActivity.class);
                startActivity(this.intent);
                return;
            case R.id.job_invite_record:
                this.intent.setClass(this.mContext, JobInviteRecordActivity.class);
                startActivity(this.intent);
                return;
            case R.id.mine_info:
                this.intent.setClass(this.mContext, MineUserInfoActivity.class);
                this.intent.putExtra("myInfo", this.myInfo);
                startActivity(this.intent);
                return;
            case R.id.my_baodan:
                this.intent.setClass(this.mContext, MyInsurancePolicyActivity.class);
                startActivity(this.intent);
                return;
            case R.id.my_hexiaojilu:
                this.intent.setClass(this.mContext, HeXiaoRecordActivity.class);
                startActivity(this.intent);
                return;
            case R.id.my_liushui:
                this.intent.setClass(this.mContext, LiushuiActivity.class);
                startActivity(this.intent);
                return;
            case R.id.my_popularize:
                this.intent.setClass(this.mContext, MyPopularizeActivity.class);
                startActivity(this.intent);
                return;
            case R.id.my_wallet:
                // The auth flag is the value getMyInfoSuccess last stored under chenxinuser_auth.
                // Anything other than 1 opens the real-name notice instead of the wallet.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                    ApproveTipDialog approveTipDialog = new ApproveTipDialog(getActivity());
                    approveTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    approveTipDialog.requestWindowFeature(1);
                    approveTipDialog.show();
                    approveTipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行查看钱包");
                    return;
                }
                intent2Activity(MyWalletActivity.class);
                return;
            case R.id.my_youhuijuan:
                this.intent.setClass(this.mContext, MyYouHuiJuanActivity.class);
                startActivity(this.intent);
                return;
            case R.id.qiehuan_linear:
                this.intent.setClass(this.mContext, SelectIdentityActivity.class);
                this.intent.putExtra("identity", SharedPreferencesManager.getIntValue("chenxinidentity"));
                startActivity(this.intent);
                return;
            case R.id.report_insurance:
                if (TextUtils.isEmpty(this.insuranceMobile)) {
                    return;
                }
                CallPhoneTipDialog callPhoneTipDialog2 = new CallPhoneTipDialog(getActivity(), this.insuranceMobile, false);
                callPhoneTipDialog2.requestWindowFeature(1);
                callPhoneTipDialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog2.show();
                callPhoneTipDialog2.setTitle("是否拨打保险电话");
                return;
            case R.id.reserve_talents_list:
                this.intent.setClass(this.mContext, ReserveTalentListActivity.class);
                startActivity(this.intent);
                return;
            case R.id.setting:
                this.intent.setClass(this.mContext, SettingActivity.class);
                this.intent.putExtra("myInfo", this.myInfo);
                startActivity(this.intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void getMyInfoSuccess(String result) {
        String strs;
        Logger.e("--个人信息-" + result);
        // The response is an envelope, and only code 200 with non-null data is handled. The data
        // is passed through RSAEncrypt.apiRequestDecrypt before it parses as MyInfoBean. Any other
        // code is ignored silently, without the failure toast.
        CommonBean commonBean = this.gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            Logger.e("---个人信息--" + data);
            this.myInfo = this.gson.fromJson(data, MyInfoBean.class);
            // Appending an empty string turns the balance into text whatever its declared type.
            this.money_balance_tv.setText(this.myInfo.money_balance + "");
            if (this.myInfo.getAvatar() != null) {
                ImageLoader.defaultWith(getActivity(), this.myInfo.getAvatar(), this.mine_head);
            }
            if (this.myInfo.getNickname() != null) {
                this.mine_nick.setText(this.myInfo.getNickname());
            }
            // Builds the age-and-sex label. Age 25 with sex 男 gives 25岁，男; age alone gives 25岁;
            // sex alone gives just the sex. With neither, the label stays empty and is hidden
            // below.
            String str = "";
            if (!TextUtils.isEmpty(this.myInfo.getAge())) {
                str = "" + this.myInfo.getAge() + "岁";
            }
            if (!TextUtils.isEmpty(this.myInfo.getSex())) {
                if (!TextUtils.isEmpty(this.myInfo.getAge())) {
                    strs = str + "，" + this.myInfo.getSex();
                } else {
                    strs = this.myInfo.getSex();
                }
                str = strs;
            }
            // The promotion row is shown only when extend is exactly the string 1. Null or any
            // other value hides it with GONE (8), while 0 is VISIBLE.
            if (this.myInfo.getExtend() == null || !this.myInfo.getExtend().equals("1")) {
                this.my_popularize.setVisibility(8);
            } else {
                this.my_popularize.setVisibility(0);
            }
            if (TextUtils.isEmpty(str)) {
                this.mine_age_sex.setVisibility(8);
            } else {
                this.mine_age_sex.setVisibility(0);
                this.mine_age_sex.setText(str);
            }
            String rongText;
            // The real name wins over the nickname, both for the chat display name and for the
            // name saved under chenxinuser_nick.
            if (!TextUtils.isEmpty(this.myInfo.getTrue_name())) {
                rongText = this.myInfo.getTrue_name();
            } else {
                rongText = this.myInfo.getNickname();
            }
            this.kefuMobile = this.myInfo.getLinkus();
            this.insuranceMobile = this.myInfo.getInsurance();
            Uri portrait = this.myInfo.getAvatar() != null ? Uri.parse(this.myInfo.getAvatar()) : null;
            // Chat user ids carry the zpz prefix, so a profile id of 42 is cached as zpz42 with
            // the chosen name and avatar URI. When the avatar is null, no portrait is given.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("zpz" + this.myInfo.getId()), rongText, portrait));
            SharedPreferencesManager.setValue("chenxinuser_mobile", this.myInfo.getMobile());
            SharedPreferencesManager.setValue("chenxinuser_avator", this.myInfo.getAvatar());
            SharedPreferencesManager.setValue("chenxinuser_nick", rongText);
            SharedPreferencesManager.setValue("chenxinuser_age_sex", str);
            // This stored value is what the my_wallet branch compares against 1.
            SharedPreferencesManager.setValue("chenxinuser_auth", this.myInfo.getIf_auth());
            SharedPreferencesManager.setValue("chenxinlogout_account_switch", this.myInfo.getOnoff());
            // Missing optional fields are written as empty strings rather than skipped, so values
            // left from an earlier profile are cleared.
            if (this.myInfo.getComplaint() != null) {
                SharedPreferencesManager.setValue("chenxincomplaint_switch", this.myInfo.getComplaint());
            } else {
                SharedPreferencesManager.setValue("chenxincomplaint_switch", "");
            }
            if (!TextUtils.isEmpty(this.myInfo.getAli_truename())) {
                SharedPreferencesManager.setValue("chenxinali_nickname", this.myInfo.getAli_truename());
            } else {
                SharedPreferencesManager.setValue("chenxinali_nickname", "");
            }
            if (!TextUtils.isEmpty(this.myInfo.getAli_account())) {
                SharedPreferencesManager.setValue("chenxinali_account", this.myInfo.getAli_account());
            } else {
                SharedPreferencesManager.setValue("chenxinali_account", "");
            }
            if (!TextUtils.isEmpty(this.myInfo.getWx_turename())) {
                SharedPreferencesManager.setValue("chenxinwx_nickname", this.myInfo.getWx_turename());
            } else {
                SharedPreferencesManager.setValue("chenxinwx_nickname", "");
            }
            if (!TextUtils.isEmpty(this.myInfo.getWx_openid())) {
                SharedPreferencesManager.setValue("chenxinwx_opid", this.myInfo.getWx_openid());
            } else {
                SharedPreferencesManager.setValue("chenxinwx_opid", "");
            }
        }
    }

    @Override
    public void getMyInfoFailed() {
        // Only a toast is shown; the views and stored preferences keep their previous values.
        ToastUtils.showToast("获取我的信息失败");
    }
}
