/*
 * Profile tab for the current user: it loads the user's account data, shows it, stores parts of it
 * for other screens, and routes taps on menu entries to their activities. onResume and
 * pull-to-refresh ask the presenter for the data only when a login token is stored. The presenter
 * answers through getMyInfoSuccess with the raw JSON, or through getMyInfoFailed. On success, the
 * response envelope is parsed, its data field is decrypted and parsed into MyInfoBean, and the
 * header views are filled. The chat user cache is refreshed and many values are written to
 * SharedPreferencesManager. Some click paths depend on that earlier fetch: the wallet auth check,
 * the support phone number and the myInfo extra.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.raltelix.chengxin.ui.qiuzhi.activity.CreditRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.DeliveryRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.IntegralActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobInviteActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyFollowActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyInsurancePolicyActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyWalletActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRecordActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MineVew;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineVew, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.mine_age_sex)
    TextView mine_age_sex;
    @BindView(R.id.money_balance_tv)
    TextView money_balance_tv;
    @BindView(R.id.mine_refresh)
    SwipeRefreshLayout mine_refresh;
    /**
     * Set in onAttach; only the about_us case uses it, both to build and to start the intent.
     */
    Context context;
    @BindView(R.id.job_invite_num)
    TextView job_invite_num;
    /**
     * Null until the first successful fetch, so the setting and mine_info entries pass a null
     * extra if tapped before that.
     */
    MyInfoBean myInfo;
    /**
     * One Intent shared by every click. Extras put for one destination, such as myInfo, url or
     * identity, stay on it for later launches to other screens.
     */
    Intent intent = new Intent();
    private Gson gson = new Gson();
    Unbinder unbinder;
    @BindView(R.id.mine_view)
    FrameLayout mine_view;
    public ImmersionBar immersionBar;
    @BindView(R.id.my_popularize)
    LinearLayout my_popularize;
    /**
     * Filled from getLinkus on each successful fetch. The contact_us entry does nothing while this
     * is empty or null.
     */
    private String kefuMobile = "";

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Changes the soft input mode of the host activity's whole window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Field injection runs on the view returned by the base class; the unbinder is kept so
        // these bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_qz_mine, container, false);
    }

    @Override
    protected void bindViews(View mView) {

        mine_refresh.setColorSchemeColors(getResources().getColor(R.color.appColor));
    }

    /**
     * Creates the ImmersionBar once and reuses it on later calls. Any exception while styling the
     * status bar is printed and swallowed, leaving the bar as it was.
     */
    public void loadImmersionBar() {
        try {
            if (immersionBar == null) {
                immersionBar = ImmersionBar.with(this);
            }
            immersionBar.transparentStatusBar()
                    //透明状态栏，不写默认透明色
                    .navigationBarEnable(false)
                    //是否可以修改导航栏颜色，默认为true
                    .titleBar(mine_view)
                    //解决状态栏和布局重叠问题
                    .statusBarDarkFont(false)
                    //状态栏字体深色或浅色
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means no login, so no request is made and the screen keeps whatever it
        // last showed.
        if (!SharedPreferencesManager.getToken().equals("")) {
            mvpPresenter.getMyInfo(getActivity());
        }
    }

    @Override
    protected void setListener() {
        mine_refresh.setOnRefreshListener(this);
    }

    @OnClick({R.id.jife_linear, R.id.my_popularize, R.id.mine_info, R.id.qiehuan_linear, R.id.contact_us, R.id.delivery_record, R.id.part_time_record, R.id.my_wallet,
            R.id.customer_feedback, R.id.setting, R.id.about_us, R.id.credit_record, R.id.job_invite, R.id.my_follow, R.id.my_baodan, R.id.my_hexiaojilu, R.id.my_youhuijuan})
    public void onViewClicked(View view) {
        // Most cases only retarget the shared intent's class and start it.
        switch (view.getId()) {
            case R.id.my_youhuijuan:
                //我的优惠券
                intent.setClass(mContext, MyYouHuiJuanActivity.class);
                startActivity(intent);
                break;
            case R.id.my_follow:
                //我的关注
                intent.setClass(mContext, MyFollowActivity.class);
                startActivity(intent);
                break;
            case R.id.my_baodan:
                //我的保单
                intent.setClass(mContext, MyInsurancePolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.my_hexiaojilu:
                //我的核销记录
                intent.setClass(mContext, HeXiaoRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.my_popularize:
                //分享推广
                intent.setClass(mContext, MyPopularizeActivity.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                //客服

                if (TextUtils.isEmpty(kefuMobile))
                    return;
                CallPhoneTipDialog dialog = new CallPhoneTipDialog(getActivity(), kefuMobile, false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialog.show();

                // The title is set after show(), on the dialog that is already displayed.
                dialog.setTitle("是否拨打客服电话");

                break;
            case R.id.delivery_record:
                //投送记录
                intent.setClass(mContext, DeliveryRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.part_time_record:
                //兼职记录
                intent.setClass(mContext, PartTimeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.my_wallet:
                // The wallet opens only when the stored auth flag is exactly 1; getMyInfoSuccess
                // writes that flag from getIf_auth. Any other value shows the real-name prompt
                // instead.
                if (SharedPreferencesManager.getIntValue("chenxinuser_auth") !=1){
                    final ApproveTipDialog dialog1 = new ApproveTipDialog(getActivity());
                    dialog1.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title

                    dialog1.show();

                    dialog1.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行查看钱包");
                    return;
                }
                // Uses the base-class helper here instead of the shared intent.
                intent2Activity(MyWalletActivity.class);
                break;
            case R.id.customer_feedback:
                //客户反馈
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(mContext, SettingActivity.class);
                intent.putExtra("myInfo", myInfo);
                startActivity(intent);
                break;
            case R.id.about_us:
                intent.setClass(context, CommonWebViewActivity.class);
                intent.putExtra("url", "https://app.jobsite.example/api/Index/aboutus");
                intent.putExtra("title", "关于平台");
                context.startActivity(intent);
                break;
            case R.id.job_invite:
                intent.setClass(mContext, JobInviteActivity.class);
                startActivity(intent);
                break;
            case R.id.credit_record:
                intent.setClass(mContext, CreditRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_info:
                intent.setClass(mContext, MineUserInfoActivity.class);
                intent.putExtra("myInfo", myInfo);
                startActivity(intent);
                break;
            case R.id.qiehuan_linear:
                //切换身份
                intent.setClass(mContext, SelectIdentityActivity.class);
                // Passes the identity value currently stored in preferences to the selection
                // screen.
                intent.putExtra("identity", SharedPreferencesManager.getIntValue("chenxinidentity"));
                startActivity(intent);
                break;
            case R.id.jife_linear:
                //积分记录
                intent.setClass(mContext, IntegralActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getMyInfoSuccess(String data) {
        // The spinner is stopped first, so it also ends when the response code is not 200 or the
        // data is null.
        mine_refresh.setRefreshing(false);
        Logger.e("---个人信息--" + data);
        // Only code 200 with non-null data updates anything; any other response is ignored without
        // feedback to the user.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The payload arrives encrypted inside the envelope's data field and must be
                // decrypted before it can be parsed as MyInfoBean.
                String str = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---个人信息data--" + str);
                myInfo = gson.fromJson(str, MyInfoBean.class);
                money_balance_tv.setText(myInfo.money_balance + "");

                if (myInfo.getAvatar() != null) {
                    ImageLoader.defaultWith(getActivity(), myInfo.getAvatar(), mine_head);
                }

                if (myInfo.getNickname() != null) {
                    mine_nick.setText(myInfo.getNickname());
                }

                // Builds the age/sex line. Age "20" with sex "男" gives "20岁，男"; age only gives
                // "20岁"; sex only gives "男"; neither gives "", which hides the view below.
                String str_age_sex = "";
                if (!TextUtils.isEmpty(myInfo.getAge())) {
                    str_age_sex = str_age_sex + myInfo.getAge() + "岁";
                }
                if (!TextUtils.isEmpty(myInfo.getSex())) {
                    if (!TextUtils.isEmpty(myInfo.getAge())) {
                        str_age_sex = str_age_sex + "，" + myInfo.getSex();
                    } else {
                        str_age_sex = str_age_sex + myInfo.getSex();
                    }
                }

                // The share/promote entry is shown only when extend is exactly "1"; null or any
                // other value hides it.
                if (myInfo.getExtend() != null && myInfo.getExtend().equals("1")) {
                    my_popularize.setVisibility(View.VISIBLE);
                } else {
                    my_popularize.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(str_age_sex)) {
                    mine_age_sex.setVisibility(View.GONE);
                } else {
                    mine_age_sex.setVisibility(View.VISIBLE);
                    mine_age_sex.setText(str_age_sex);
                }

                // The display name prefers the true name and falls back to the nickname, which may
                // itself be null. This value is used both for the chat cache and for the stored
                // nick.
                String trueName = "";
                if (!TextUtils.isEmpty(myInfo.getTrue_name())) {
                    trueName = myInfo.getTrue_name();
                } else {
                    trueName = myInfo.getNickname();
                }

                kefuMobile = myInfo.getLinkus();

                //刷新融云用户信息
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("qzz" + myInfo.getId()),
                        trueName,
                        myInfo.getAvatar() != null ? Uri.parse(myInfo.getAvatar()) : null));

                // Stored for other screens; chenxinuser_auth written here is the flag the
                // my_wallet case checks.
                SharedPreferencesManager.setValue("chenxinuser_mobile", myInfo.getMobile());
                SharedPreferencesManager.setValue("chenxinuser_avator", myInfo.getAvatar());
                SharedPreferencesManager.setValue("chenxinuser_nick", trueName);
                SharedPreferencesManager.setValue("chenxinuser_age_sex", str_age_sex);
                SharedPreferencesManager.setValue("chenxinuser_auth",myInfo.getIf_auth());
                SharedPreferencesManager.setValue("chenxinlogout_account_switch", myInfo.getOnoff());
                // A null complaint switch is stored as an empty string, replacing any earlier
                // value.
                if (myInfo.getComplaint() != null) {
                    SharedPreferencesManager.setValue("chenxincomplaint_switch", myInfo.getComplaint());
                } else {
                    SharedPreferencesManager.setValue("chenxincomplaint_switch", "");
                }

                // Invite badge: 0 hides it, other values up to 99 are shown as they are, and
                // anything above 99 shows "99+" (for example 150 shows "99+").
                if (myInfo.getInvite_num() != 0) {
                    job_invite_num.setVisibility(View.VISIBLE);
                    if (myInfo.getInvite_num() > 99) {
                        job_invite_num.setText("99+");
                    } else {
                        job_invite_num.setText(myInfo.getInvite_num() + "");
                    }
                } else {
                    job_invite_num.setVisibility(View.GONE);
                }

                // The payout account values below are overwritten with "" when empty or null, so
                // an unlinked account clears values left by an earlier fetch.
                if (!TextUtils.isEmpty(myInfo.getAli_truename())) {
                    SharedPreferencesManager.setValue("chenxinali_nickname", myInfo.getAli_truename());
                } else {
                    SharedPreferencesManager.setValue("chenxinali_nickname", "");
                }
                if (!TextUtils.isEmpty(myInfo.getAli_account())) {
                    SharedPreferencesManager.setValue("chenxinali_account", myInfo.getAli_account());
                } else {
                    SharedPreferencesManager.setValue("chenxinali_account", "");
                }

                if (!TextUtils.isEmpty(myInfo.getWx_turename())) {
                    SharedPreferencesManager.setValue("chenxinwx_nickname", myInfo.getWx_turename());
                } else {
                    SharedPreferencesManager.setValue("chenxinwx_nickname", "");
                }
                if (!TextUtils.isEmpty(myInfo.getWx_openid())) {
                    SharedPreferencesManager.setValue("chenxinwx_opid", myInfo.getWx_openid());
                } else {
                    SharedPreferencesManager.setValue("chenxinwx_opid", "");
                }

            }
        }
    }

    @Override
    public void getMyInfoFailed() {
        // Shows a toast and stops the spinner; previously displayed values and stored preferences
        // stay as they were.
        ToastUtils.showToast("获取我的信息失败");
        mine_refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Without a token no callback will ever arrive, so the refresh indicator is stopped right
        // away.
        if (!SharedPreferencesManager.getToken().equals("")) {
            mvpPresenter.getMyInfo(getActivity());
        } else {
            mine_refresh.setRefreshing(false);
        }
    }
}
