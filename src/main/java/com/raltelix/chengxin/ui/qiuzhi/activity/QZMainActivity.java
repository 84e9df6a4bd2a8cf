package com.raltelix.chengxin.ui.qiuzhi.activity;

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
import com.raltelix.chengxin.bean.LocationResult;
import com.raltelix.chengxin.bean.RongBean;
import com.raltelix.chengxin.bean.SignInDialogBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.presenter.JurisdictionPresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.MineFragment;
import com.raltelix.chengxin.ui.qiuzhi.fragment.NewOfficeFragment;
import com.raltelix.chengxin.ui.qiuzhi.fragment.QZMessageFragment;
import com.raltelix.chengxin.ui.qiuzhi.fragment.RecruitmentFragment;
import com.raltelix.chengxin.util.AppUtils;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.FunctionUtils;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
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
import org.json.JSONException;
import org.json.JSONObject;

public class QZMainActivity extends BaseMvpActivity<JurisdictionPresenter> implements JurisdictionView, IUnReadMessageObserver {
    @BindView(R.id.qz_main_navigation)
    EasyNavigationBar qz_main_navigation;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"职位", "招我吧", "消息", "我的"};
    private int[] unSelectList = {R.mipmap.qz_homepage_default, R.mipmap.qz_zhaowoba_default, R.mipmap.qz_message_default, R.mipmap.qz_wode_default};
    private int[] selectList = {R.mipmap.qz_homepage_selected, R.mipmap.qz_zhaowoba_selected, R.mipmap.qz_message_selected, R.mipmap.qz_wode_selected};
    private String token;
    NewOfficeFragment officeFragment;
    RecruitmentFragment recruitmentFragment;
    QZMessageFragment qzMessageFragment;
    MineFragment mineFragment;
    /**
     * 第一次登陆
     */
    public boolean isFirstLogin;

    @Override
    protected void loadViewLayout() {
        isFirstLogin = SharedPreferencesManager.getValue("isFirstLogin", true);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    @Override
    protected JurisdictionPresenter createPresenter() {
        return new JurisdictionPresenter(this);
    }

    @Override
    protected void bindViews() {


        officeFragment = new NewOfficeFragment();
        recruitmentFragment = new RecruitmentFragment();
        qzMessageFragment = new QZMessageFragment();
        mineFragment = new MineFragment();


        fragmentList.add(officeFragment);
        fragmentList.add(recruitmentFragment);
        fragmentList.add(qzMessageFragment);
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
                StatusBarUtil.setColor(QZMainActivity.this, true);
            }
        }, 1000);
        Getapptoupdate();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        SharedPreferencesManager.getToken().equals("");
    }

    public long backTime;


    /**
     * 融云
     */
    private void setRong() {
        token = SharedPreferencesManager.getValue("chenxinqzz_rong_token");
        Logger.e("----求职者-token----" + (TextUtils.isEmpty(token) ? "empty" : "set"));

        //连接融云缓存用户信息 token
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.e("-----求职者连接成功----");
                    Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
                            Conversation.ConversationType.SYSTEM};

                    RongIM.getInstance().removeUnReadMessageCountChangedObserver(QZMainActivity.this);
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(QZMainActivity.this, conversationTypes);


                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });

        }

    }

    /**
     * 点击tab事件
     */
    @Override
    protected void setListener() {
        qz_main_navigation.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                if (SharedPreferencesManager.getToken().equals("")) {
                    if (position == 1 || position == 2 || position == 3) {
                        intent2LoginActivity();
                        return true;
                    } else {
                        selectPosition = position;
                        return false;
                    }

                } else {
                    selectPosition = position;
                    if (position == 2) {
                        if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {
                            ApproveTipDialog tipDialog = new ApproveTipDialog(QZMainActivity.this);
                            tipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                            tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            tipDialog.show();
                            tipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。" +
                                    "我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行聊天");

                            return true;
                        }
                        setImmersive();
                        return false;
                    } else {
                        setImmersive();
                        return false;
                    }
                }
            }

            /**
             * 重复点击选择事件
             */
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

    @Override
    protected void onResume() {
        super.onResume();
    }


    private int selectPosition = 0;

    public void setImmersive() {
        if (selectPosition == 1) {
            if (recruitmentFragment != null) {
                recruitmentFragment.loadImmersive();
            }
        }
        if (selectPosition == 2) {
            if (qzMessageFragment != null) {
                qzMessageFragment.loadImmersive();
            }
            StatusBarUtil.setColor(this, true);
        }
        if (selectPosition == 3) {
            if (mineFragment != null) {
                mineFragment.loadImmersionBar();
            }
        }
        if (selectPosition == 0) {
            ImmersionBar.with(this)
                    .init();
            StatusBarUtil.setColor(QZMainActivity.this, true);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCountChanged(int i) {
        if (i == 0) {
            qz_main_navigation.setMsgPointCount(2, 0);

        } else if (i > 0 && i < 100) {
            qz_main_navigation.setMsgPointCount(2, i);
        } else {
            qz_main_navigation.setMsgPointCount(2, 99);
        }

    }

    /**
     * 获取升级
     */
    public void Getapptoupdate() {
        mvpPresenter.Getapptoupdate(this);
    }

    private Gson gson = new Gson();

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            LocationUtil.startLocation(QZMainActivity.this);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(QZMainActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 获取升级
     */
    @Override
    public void GetapptoupdateInfoSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),false);
                Getapptoupdatebean getapptoupdatebean = gson.fromJson(data, Getapptoupdatebean.class);

                String isforcedupdate = getapptoupdatebean.isforcedupdate + "";
                String androideditionnew = getapptoupdatebean.androideditionnew + "";
                String androidurl = getapptoupdatebean.androidurl + "";
                String editiocontent = getapptoupdatebean.editiocontent + "";
                Logger.e("-------是否强制更新-----" + isforcedupdate + "-------安卓最新版本号-----" + androideditionnew + "获取系统当前版本号" + AppUtils.getVersionName(this));
                Logger.e("-------是否强制更新  " + AppUtils.compareVersion(AppUtils.getVersionName(this) + "", androideditionnew));
                if (AppUtils.compareVersion(AppUtils.getVersionName(this) + "", androideditionnew) == -1) {

                    dialog_Getapptoupdate(isforcedupdate, editiocontent, androidurl);
                }
            }

        }
    }

    /**
     * 签到
     */
    @Override
    public void User_getUserWithdrawalInfoSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
                SignInDialogBean signInDialogBean = gson.fromJson(data, SignInDialogBean.class);
                if (signInDialogBean.is_show.equals("1")) {
                    if (!FunctionUtils.isFastDoubleClick()) {
                        dialog(signInDialogBean.id, signInDialogBean.word);
                    }
                }

            }

        }
    }

    /**
     * 签到
     */
    @Override
    public void signInSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("签到成功");
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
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

    public void dialog_Getapptoupdate(String isforcedupdate, String editiocontent, String androidurl) {
        //自定义对话框

        View view = View.inflate(mContext, R.layout.layout_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        RelativeLayout rl_negative = (RelativeLayout) view.findViewById(R.id.rl_negative);
        View v_neutral_right = (View) view.findViewById(R.id.v_neutral_right);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);

        tv_msg.setText(editiocontent);

        if (isforcedupdate.equals("1")) {
            rl_negative.setVisibility(View.GONE);
            v_neutral_right.setVisibility(View.GONE);
        } else {
            rl_negative.setVisibility(View.VISIBLE);
            v_neutral_right.setVisibility(View.VISIBLE);
        }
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
                Uri uri = Uri.parse(downLoadApkUlr);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppUtils.openBrowser(QZMainActivity.this, androidurl);

                }
            }
        });


        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        System.gc();
    }

    /**
     * 监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongBean event) {
        setRong();


    }

    /**
     * dialog
     */
    public void dialog(String id, String text) {
        //自定义对话框

        View view = View.inflate(mContext, R.layout.second_dialog2, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);

        TextView text_tv = builder.findViewById(R.id.text_tv);

        text_tv.setText(text);

        TextView tv_cancel = (TextView) builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        TextView tv_commit = (TextView) builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn(id);
                builder.dismiss();
            }
        });
        Window window = builder.getWindow();
        window.setDimAmount(0f);//0~1.0调节透明度

        builder.show();
    }

    /**
     * 签到
     */
    public void signIn(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("state", "5");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.signIn(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    /**
     * 监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationResult event) {
        Logger.e("-------定位结果----66666------" + event.isLocationResult());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("longitude", LocationUtil.lng);//获取经度
            jsonObject.put("latitude", LocationUtil.lat);//获取纬度

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Thirdpartylogin_getIsSignInPopUp(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));


    }
}
