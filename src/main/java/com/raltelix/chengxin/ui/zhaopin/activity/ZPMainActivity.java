package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easynavigation.view.EasyNavigationBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Getapptoupdatebean;
import com.raltelix.chengxin.bean.RongBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.presenter.JurisdictionPresenter;
import com.raltelix.chengxin.ui.zhaopin.fragment.JobFragment;
import com.raltelix.chengxin.ui.zhaopin.fragment.MineFragment;
import com.raltelix.chengxin.ui.zhaopin.fragment.ZPMessageFragment;
import com.raltelix.chengxin.util.AppUtils;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.view.JurisdictionView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘端主页: tabs JobFragment, ZPMessageFragment and MineFragment; the 人才市场 tab opens TalentMarketAcitivity.
 */
public class ZPMainActivity extends BaseMvpActivity<JurisdictionPresenter> implements JurisdictionView, IUnReadMessageObserver {
    @BindView(R.id.qz_main_navigation)
    EasyNavigationBar qz_main_navigation;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"职位", "消息", "我的", "人才市场"};
    private int[] unSelectList = {R.mipmap.qz_homepage_default, R.mipmap.qz_message_default, R.mipmap.qz_wode_default, R.mipmap.qz_zhaowoba_default};
    private int[] selectList = {R.mipmap.qz_homepage_selected, R.mipmap.qz_message_selected, R.mipmap.qz_wode_selected, R.mipmap.qz_zhaowoba_selected};
    JobFragment jobFragment;
    ZPMessageFragment zpMessageFragment;
    MineFragment mineFragment;
    private int selectPosition = 0;
    public long backTime;
    private Gson gson = new Gson();

    @Override
    protected JurisdictionPresenter createPresenter() {
        return new JurisdictionPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindViews() {
        jobFragment = new JobFragment();
        zpMessageFragment = new ZPMessageFragment();
        mineFragment = new MineFragment();
        fragmentList.add(jobFragment);
        fragmentList.add(zpMessageFragment);
        fragmentList.add(mineFragment);

        qz_main_navigation
                .titleItems(strings)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(selectList)
                .normalIconItems(unSelectList)
                .canScroll(false)
                .mode(0)
                .selectTextColor(getResources().getColor(R.color.appColor))
                .normalTextColor(getResources().getColor(R.color.color_B3333333))
                .build();

        setRong();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusBarUtil.setColor(ZPMainActivity.this, true);
            }
        }, 1000);
        mvpPresenter.Getapptoupdate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * 融云
     */
    private void setRong() {
        String token = SharedPreferencesManager.getValue("chenxinzpz_rong_token");
        Logger.e("----招聘者-token----" + (TextUtils.isEmpty(token) ? "empty" : "set"));
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.e("-----招聘者连接成功----");
                    Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
                            Conversation.ConversationType.SYSTEM};
                    RongIM.getInstance().removeUnReadMessageCountChangedObserver(ZPMainActivity.this);
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(ZPMainActivity.this, conversationTypes);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Logger.e("-----招聘者连接失败----" + errorCode);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        }
    }

    @Override
    protected void setListener() {
        qz_main_navigation.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                if (position == 3) {
                    intent2Activity(TalentMarketAcitivity.class);
                    return true;
                }
                if (position == 1 && SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                    ApproveTipDialog tipDialog = new ApproveTipDialog(ZPMainActivity.this);
                    tipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tipDialog.show();
                    tipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。" +
                            "我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行聊天");
                    return true;
                }
                selectPosition = position;
                setImmersive();
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return -1;
    }

    public void setImmersive() {
        if (selectPosition == 0) {
            ImmersionBar.with(this).init();
            StatusBarUtil.setColor(this, true);
        }
        if (selectPosition == 1 && zpMessageFragment != null) {
            zpMessageFragment.loadImmersive();
            StatusBarUtil.setColor(this, true);
        }
        if (selectPosition == 2 && mineFragment != null) {
            mineFragment.loadImmersionBar();
        }
    }

    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        if ((curTime - backTime) < 3000) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            backTime = curTime;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onCountChanged(int i) {
        qz_main_navigation.setMsgPointCount(1, Math.min(Math.max(i, 0), 99));
    }

    /**
     * 获取升级
     */
    @Override
    public void GetapptoupdateInfoSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
            Getapptoupdatebean bean = gson.fromJson(data, Getapptoupdatebean.class);
            String androideditionnew = bean.androideditionnew + "";
            if (AppUtils.compareVersion(AppUtils.getVersionName(this) + "", androideditionnew) == -1) {
                dialog_Getapptoupdate(bean.isforcedupdate + "", bean.editiocontent + "", bean.androidurl + "");
            }
        }
    }

    public void dialog_Getapptoupdate(String isforcedupdate, String editiocontent, String androidurl) {
        View view = View.inflate(mContext, R.layout.layout_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        RelativeLayout rl_negative = view.findViewById(R.id.rl_negative);
        View v_neutral_right = view.findViewById(R.id.v_neutral_right);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        tv_msg.setText(editiocontent);
        int v = isforcedupdate.equals("1") ? View.GONE : View.VISIBLE;
        rl_negative.setVisibility(v);
        v_neutral_right.setVisibility(v);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downLoadApkUlr = "market://details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadApkUlr));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppUtils.openBrowser(ZPMainActivity.this, androidurl);
                }
            }
        });
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    public void User_getUserWithdrawalInfoSuccess(String result) {
    }

    @Override
    public void signInSuccess(String result) {
    }

    @Override
    public void signInFailed() {
    }

    @Override
    public void JurisdictionInfoSuccess(String result) {
    }

    @Override
    public void JurisdictionInfoFailed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongBean event) {
        setRong();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
    }
}
