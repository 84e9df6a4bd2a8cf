/*
 * Runs the launch screen. On first launch it shows a registration notice dialog and waits for
 * consent. Otherwise it initialises the application, uploads any .txt crash logs and starts
 * location. A LocationResult arriving on the EventBus, or a permission denial, then either
 * requests a public key and device id from the presenter (signed by getMillions) or, when a device
 * id is already stored, schedules routing. The handler's message 2 does the routing: with no
 * stored token it opens login (plus registration when a clipboard invite was found), otherwise the
 * stored identity picks the main screen, and the splash finishes.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;

import com.amap.api.maps.MapsInitializer;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseApplication;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LocationResult;
import com.raltelix.chengxin.bean.PublicKeyBean;
import com.raltelix.chengxin.customview.RegisterNoticeDialog;
import com.raltelix.chengxin.presenter.SplashPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SplashView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView, RegisterNoticeDialog.AgreeRegisterListener {

    //是否用户首次登陆
    private boolean isFirst, rongyun, ts;
    /**
     * Consent dialog, shown only on first launch; its buttons call back into agreeRegister and
     * disagreeRegister on this activity.
     */
    RegisterNoticeDialog noticeDialog;

    /**
     * Invite identity taken from the second &-part of the clipboard text; it is passed to
     * RegisterActivity only when isJumpRegPage is true.
     */
    private String inviteIdentity;

    /**
     * Promotion code taken from the first &-part of the clipboard text; it is forwarded together
     * with inviteIdentity.
     */
    private String popularizeCode;
    /**
     * Set once a valid invite is found. After that getContent stops reading the clipboard, and
     * message 2 opens registration on top of login.
     */
    private boolean isJumpRegPage = false;
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_splash);
        // Tells the map SDK that its privacy notice was shown and agreed before any location call.
        // This runs on every launch, even before the notice dialog below is answered.
        MapsInitializer.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);

        // Registered here so onMessageEvent receives LocationResult; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Each flag defaults to true when nothing is stored, so a fresh install counts as a first
        // launch. isFirst is read only here, so it keeps its launch-time value after agreeRegister
        // stores false, and routing still passes isFirst=true.
        isFirst = SharedPreferencesManager.getValue("isFirst", true);
        ts = SharedPreferencesManager.getValue("ts", true);
        rongyun = SharedPreferencesManager.getValue("rongyun", true);
        noticeDialog = new RegisterNoticeDialog(this, this);
        noticeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Logger.e("是不是第一次登录---" + isFirst);

        // A first launch waits for consent before any SDK initialisation, upload or location.
        // Later launches start the chain at once: initialization, then uploadCrashFiles, which
        // ends by starting location on every path.
        if (isFirst) {
            noticeDialog.show();
        } else {
            Logger.e("三方-------不是第一次登录");
            BaseApplication.getInstance().initialization();
            uploadCrashFiles();
            Logger.e("经纬度---------" + LocationUtil.city+"------"+LocationUtil.lat+"--------"+LocationUtil.lng);
        }
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(SplashActivity.this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }
    //权限申请结果回调
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // On grant, the same upload-then-locate chain as a returning launch runs.
        @Override
        public void passPermissons() {
            uploadCrashFiles();
        }

        @Override
        public void forbitPermissons() {
            // On denial the log upload and location are skipped, and the flow continues like
            // onMessageEvent: fetch a key when no device id is stored, else route after one
            // second.
            Toast.makeText(SplashActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();


            if (TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxindevice_id"))){
                mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
            }else {
                handler.sendEmptyMessageDelayed(2, 1000);

            }
        }
    };



    /**
     * Routing handler on the main thread. Message 1 only re-posts message 2 after 100 ms. Message
     * 2 reads the token and identity when it is handled, so it sees values saved by
     * getRequestSuccess just before.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    handler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    //判断是否存在用户信息，如果有直接跳转至主页面
                    if (SharedPreferencesManager.getToken().equals("")) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        intent.putExtra("isFirst", isFirst);
                        startActivity(intent);
                        // Registration is started after login, so it sits above login and going
                        // back from it lands on login.
                        if (isJumpRegPage) {
                            intent = new Intent(SplashActivity.this, RegisterActivity.class);
                            intent.putExtra("inviteIdentity", inviteIdentity);
                            intent.putExtra("popularizeCode", popularizeCode);
                            startActivity(intent);
                        }
                    } else {
                        // Identity 0 opens identity selection, 1 opens QZMainActivity and 2 opens
                        // ZPMainActivity. Any other stored value starts nothing, yet the splash
                        // still finishes below.
                        if (SharedPreferencesManager.getIntValue("chenxinidentity") == 0) {
                            Intent intent = new Intent(SplashActivity.this, SelectIdentityActivity.class);
                            intent.putExtra("identity", SharedPreferencesManager.getIntValue("chenxinidentity"));
                            startActivity(intent);
                        } else if (SharedPreferencesManager.getIntValue("chenxinidentity") == 1) {
                            Intent intent = new Intent(SplashActivity.this, QZMainActivity.class);
                            intent.putExtra("isFirst", isFirst);
                            startActivity(intent);

                        } else if (SharedPreferencesManager.getIntValue("chenxinidentity") == 2) {
                            Intent intent = new Intent(SplashActivity.this, ZPMainActivity.class);
                            intent.putExtra("isFirst", isFirst);
                            startActivity(intent);

                        }
                    }
                    // Finishing removes the splash from the back stack, so going back from the
                    // next screen does not return here.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //获取剪切板内容
        if (!isFirst) {
            getContent();
        }
    }

    /**
     * Reads the clipboard 500 ms later on the main thread. Once an invite is captured, later calls
     * do nothing, so a later resume cannot overwrite it.
     */
    private void getContent() {
        if (!isJumpRegPage) {
            // The read is delayed rather than done in onResume because recent Android versions
            // give clipboard data only to an app with input focus, which the window may not yet
            // have.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String clip = getClipboardContent(SplashActivity.this);
                    // Expects "invite_code=C&invite_identity=I" with the code first. For example,
                    // "invite_code=AB12&invite_identity=2" gives code "AB12" and identity "2".
                    // Text with fewer than two &-parts, or a part without a value after '=', is
                    // ignored.
                    String[] parts = clip == null ? null : clip.split("&");
                    if (clip != null && clip.contains("invite_code") && clip.contains("invite_identity")
                            && parts.length > 1 && parts[0].split("=").length > 1 && parts[1].split("=").length > 1) {
                        // Values are taken by position, not by key name, so the first part is
                        // always used as the code even if the keys appear in another order.
                        String identity = clip.split("&")[1].split("=")[1];
                        String code = clip.split("&")[0].split("=")[1];
                        inviteIdentity = identity;
                        popularizeCode = code;
                        isJumpRegPage = true;
                        // Clearing the clipboard keeps the same invite from being read again on
                        // the next launch.
                        clearClipboard();
                        Logger.e("inviteIdentity启动页----" + inviteIdentity + "----" + popularizeCode);
                    } else {
                        isJumpRegPage = false;
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 读取剪切板内容
     */
    public String getClipboardContent(Context context) {
        // Returns the first item's text, coerced so URI or intent items also give text. It returns
        // null when there is no clipboard service, no clip, no item or no text.
        String mClipboardContent = null;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                if (clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    // 获取数据
                    if (item != null) {
                        CharSequence content = item.coerceToText(context);
                        if (content != null) {
                            mClipboardContent = content.toString();
                        }
                    }
                }
            }
        }
        return mClipboardContent;
    }


    @Override
    public void agreeRegister() {
        // Grants data-collection consent to the push SDK, starts the clipboard check and stores
        // isFirst as false so later launches skip the dialog. Unlike a returning launch, no
        // initialization, log upload or location runs; the key is requested directly.
        JCollectionAuth.setAuth(this, true);
        getContent();
        SharedPreferencesManager.setValue("isFirst", false);
        mvpPresenter.getPublicKey(SplashActivity.this,getMillions());

    }

    // 运行时隐私政策提示
    public void dialog() {
        // Both buttons continue to the key request; only the confirm button also stores ts as
        // false.
        View view = View.inflate(mContext, R.layout.tuisong_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView settingImgTv = builder.findViewById(R.id.tv_cancel);
        settingImgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesManager.setValue("ts", false);
                mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
                builder.dismiss();
            }
        });

        builder.show();

    }

    //融云隐私政策提示
    public void dialog_rongyun() {
        // Confirm also stores rongyun as false and runs application initialization before
        // requesting the key; cancel only requests the key.
        View view = View.inflate(mContext, R.layout.rongyun_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView settingImgTv = builder.findViewById(R.id.tv_cancel);
        settingImgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesManager.setValue("rongyun", false);
                BaseApplication.getInstance().initialization();
                mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
                builder.dismiss();
            }
        });

        builder.show();

    }

    @Override
    public void disagreeRegister() {
        // Refuses consent and opens login without finishing the splash or storing isFirst.
        JCollectionAuth.setAuth(this, false);
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        intent.putExtra("isFirst",isFirst);
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationResult location) {
        if (TextUtils.isEmpty(SharedPreferencesManager.getValue("chenxindevice_id"))){
            mvpPresenter.getPublicKey(SplashActivity.this,getMillions());
        }else {
            handler.sendEmptyMessageDelayed(2, 1000);

        }
    }

    public void clearClipboard() {
        // Writes the current clip back, then sets the text to null. Any exception, such as when
        // there is no primary clip, is logged and ignored.
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception e) {
                Logger.e(e.getMessage());

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and dropping queued messages stop a pending message 2 from starting
        // another activity and calling finish after this one is gone.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * 给网络请求添加弹框
     */

    public void requestError() {
        // The left button exits the splash. The right button retries the key request, and a
        // further failure comes back here with a new dialog.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("网络异常，请稍后重试").style(1).titleTextSize(20)
                .btnTextColor(getResources().getColor(R.color.color_999), getResources().getColor(R.color.appColor))
                .titleTextColor(getResources().getColor(R.color.appColor))
                .btnText("退出", "重试").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                mvpPresenter.getPublicKey(SplashActivity.this, getMillions());
            }
        });
    }

    @Override
    public void getRequestSuccess(String result) {
        Logger.e("------公钥---" + result);
        // Code 200 with data stores the non-empty pubkey and device id, then routes after 500 ms.
        // Code 200 without data shows the retry dialog. Any other code only shows the message, so
        // the splash stays open with no routing scheduled.
        PublicKeyBean publicKeyBean = new Gson().fromJson(result, PublicKeyBean.class);
        if (publicKeyBean.getCode() == 200) {
            if (publicKeyBean.getData()!=null){
                if (!TextUtils.isEmpty(publicKeyBean.getData().getPubkey())){
                    SharedPreferencesManager.setValue("chenxinpublic_key",publicKeyBean.getData().getPubkey());
                }
                if (!TextUtils.isEmpty(publicKeyBean.getData().getDevice_id())){
                    SharedPreferencesManager.setValue("chenxindevice_id",publicKeyBean.getData().getDevice_id());
                }
                handler.sendEmptyMessageDelayed(2, 500);
            }else {
                requestError();
            }


        } else {
            ToastUtils.showToast(publicKeyBean.getMsg());
        }

    }

    @Override
    public void getRequestFailed() {
        // A failed key request reported by the presenter shows the same exit-or-retry dialog.
        requestError();
    }

    public String getMillions(){
        // The time is formatted to the minute with no seconds, so calls within the same minute
        // pass the same text to DateUtils. The result is the MD5 of that value with a fixed suffix
        // appended.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        String millionsNoSecond = DateUtils.getMillionsNoSecond(nowTime);
        return getMD5Str(millionsNoSecond + "YOUR_SIGN_SALT");
    }

    /**
     * 进行MD5加密
     *
     * @param str 要加密的明文字符串
     * @return 加密后的16进制字符串
     */
    public String getMD5Str(String str) {
        // The digest is read as a positive BigInteger and printed in base 16, which drops leading
        // zeros: a digest whose first byte is 0x0a gives 31 characters, not 32.
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            digest = md.digest(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //16是表示转换为16进制数
        String md5Str = new BigInteger(1, digest).toString(16);
        return md5Str;

    }
    /**
     * 上传本地log
     */
    public void uploadCrashFiles() {
        // Every path ends in LocationUtil.startLocation: directly when there are no logs,
        // otherwise after the upload response, whether it succeeded or failed. A code 200 reply
        // deletes the whole Log folder, including files that were not uploaded.
        List<File> logList = getAllCrashFileName();

        if (logList == null || logList.isEmpty()) {
            LocationUtil.startLocation(this);
            return;
        }
        // All log files go in one multipart request under the repeated field file[]; tag(this)
        // ties the request to this activity.
        OkGo.<String>post("https://api.example/api/Index/uplogtxt").tag(this)
                .isMultipart(true)
                .addFileParams("file[]", logList)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(json, CommonBean.class);
                        if (commonBean.getCode() == 200) {
                            // 删除文件
                            File file = new File(Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/" + getString(getApplicationInfo().labelRes) + "/" + "Log" + "/");
                            deleteDir(file.getPath());
                        }
                        LocationUtil.startLocation(SplashActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LocationUtil.startLocation(SplashActivity.this);
                    }
                });
    }

    /**
     * 获取存在sd卡中错误日志文件
     *
     * @return
     */
    public List<File> getAllCrashFileName() {
        // Collects .txt files from the Log folder (under external storage, in a folder named after
        // the app label) and from one level of its subfolders; deeper levels are not searched. If
        // the folder is missing, listFiles returns null and the loop throws; the catch swallows it
        // and an empty list is returned. A throw part-way keeps the files found so far.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + getString(getApplicationInfo().labelRes) + "/" + "Log" + "/");
        String path = file.getPath();
        List<File> files = new ArrayList<>();
        File[] logFiles = new File(path).listFiles();
        String name;
        String newPath;
        File[] fileNames;

        try {
            for (int i = 0; i < logFiles.length; i++) {
                if (logFiles[i].isFile()) {
                    name = logFiles[i].getName();
                    if (name.endsWith(".txt")) {
                        files.add(logFiles[i]);
                    }
                } else {
                    newPath = logFiles[i].getPath();
                    fileNames = new File(newPath).listFiles();
                    for (int a = 0; a < fileNames.length; a++) {
                        if (fileNames[a].isFile()) {
                            name = fileNames[a].getName();
                            if (name.endsWith(".txt")) {
                                // Rebuilt from the folder path and the file name; it points to the
                                // same file as fileNames[a].
                                files.add(new File(newPath + "/" + name));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * 根据路径删除指定的目录。
     *
     * @param dirPath 要删除的目录路径
     */
    public void deleteDir(String dirPath) {
        File file = new File(dirPath);
        deleteDirWithFile(file);
    }

    /**
     * 根据File对象，递归删除目录下的文件以及目录
     *
     * @param dir
     */
    public void deleteDirWithFile(File dir) {
        // Works depth-first: it deletes files, recurses into subfolders, then removes the
        // now-empty folder. A missing path or a plain file is ignored.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file);  //递归
        }
        dir.delete();// 删除目录本身
    }
}
