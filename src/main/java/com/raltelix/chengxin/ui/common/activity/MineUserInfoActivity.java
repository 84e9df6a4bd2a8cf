/*
 * Lets the user replace their avatar by taking or picking a photo, compressing it, and uploading
 * it with a blocking multipart POST. A permission check opens the source sheet. The picker result
 * arrives in onActivityResult, which converts content URIs to file paths and starts Luban
 * compression. Compression's onSuccess fills compressionImgPath, and only that path is uploaded
 * when confirm is tapped. saveInfomation runs on a worker thread and reports back to the
 * main-thread handler with message codes 1, 0 and -1, passing the parsed response through the
 * result field. The nickname row shows a stored verification state and opens real-name
 * verification.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyInfoBean;
import com.raltelix.chengxin.customview.CustomLoadingDialog;
import com.raltelix.chengxin.presenter.UpdateUserInfoPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;
import com.raltelix.chengxin.util.FileUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MineUserInfoVew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineUserInfoActivity extends BaseMvpActivity<UpdateUserInfoPresenter> implements MineUserInfoVew{

    @BindView(R.id.mine_info_titleBar)
    EasyTitleBar mine_info_titleBar;
    @BindView(R.id.head_iv)
    RoundedImageView head_iv;
    @BindView(R.id.nick_tv)
    TextView nick_tv;
    @BindView(R.id.user_mobile)
    TextView user_mobile;
    /**
     * Created on the first tap of the avatar row and reused afterwards; its item listener is set
     * again each time it is shown.
     */
    ActionSheetDialog dialog;
    /**
     * Filled only by the request-code 9 branch of onActivityResult.
     */
    ArrayList<String> oriPath = null;
    /**
     * Set from the picker result and again by saveInfomation after a successful upload; confirm
     * goes ahead when either this or compressionImgPath is non-null.
     */
    private String imagePath = null;//上传的图片路径
    private String compressionImgPath = null;//压缩后的显示图
    /**
     * Created lazily on the first confirm tap; every handler case dismisses it, so messages assume
     * confirm has run first.
     */
    CustomLoadingDialog progressDialog;
    /**
     * Written on the upload worker thread before it posts message 0, then read by the handler to
     * show the server's message.
     */
    CommentResult result;
    /**
     * Read from the launching Intent's "myInfo" extra and may be null, in which case bindViews
     * leaves the avatar and mobile untouched.
     */
    private MyInfoBean myInfo;
    /**
     * Handed to PermissionsUtils with the camera and storage permissions; the sheet opens only
     * when they pass, and otherwise a toast is shown.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ActionSheetDialog();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(MineUserInfoActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Created with no explicit looper, so it runs on the thread that builds the activity, which
     * lets the worker thread post UI updates here. Case 1 closes the screen and sends a
     * "finishActivity" broadcast for any receiver listening for that action.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 0://服务器返回失败
                    ToastUtils.showToast(result.getMsg());
                    progressDialog.dismiss();
                    break;
                case -1://请求无返回
                    ToastUtils.showToast("保存信息失败");
                    progressDialog.dismiss();
                    break;
                case 1://保存信息
                    ToastUtils.showToast("保存信息成功");
                    progressDialog.dismiss();
                    finish();
                    Intent intent = new Intent();
                    intent.setAction("finishActivity");
                    sendBroadcast(intent);
                    break;
            }
        }
    };

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the layout is set so that bindViews can fill the views from it.
        myInfo = (MyInfoBean) getIntent().getSerializableExtra("myInfo");
        setContentView(R.layout.activity_mine_user_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        if(myInfo != null){
            if(myInfo.getAvatar() != null){
                if(myInfo.getAvatar().contains("http://")){
                    ImageLoader.headWith(this,myInfo.getAvatar(), head_iv);
                }else {
                    ImageLoader.headWith(this,"https://app.avatar-host.example/"+myInfo.getAvatar(), head_iv);
                }
            }
            if(myInfo.getMobile() != null){
                user_mobile.setText(myInfo.getMobile());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than bindViews so the row refreshes when RealNameActivity
        // returns. A flag of 1 shows the stored nickname and disables the row, so tapping it no
        // longer starts verification; any other value shows the unverified label.
        if(SharedPreferencesManager.getIntValue("chenxinuser_auth") == 1){
            nick_tv.setText(SharedPreferencesManager.getValue("chenxinuser_nick"));
            nick_tv.setEnabled(false);
        }else {
            nick_tv.setText("待认证");
            nick_tv.setEnabled(true);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mine_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.confirm,R.id.head_ll,R.id.nick_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Either path lets the spinner open, but the worker below uploads only the
                // compressed one.
                if(compressionImgPath == null && imagePath == null){
                    ToastUtils.showToast("请选择头像上传");
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new CustomLoadingDialog(this, R.style.myProgressDialog);
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.show();
                // saveInfomation blocks on the network call, so it runs off the UI thread. If
                // compression has not produced a file yet, nothing is uploaded and the spinner closes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if(compressionImgPath != null){
                            saveInfomation("https://app.avatar-host.example/api/Login/upload",compressionImgPath);
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast("图片获取异常，请稍后重试");
                                    progressDialog.dismiss();
                                }
                            });
                        }

                    }
                }).start();
                break;
            case R.id.head_ll:
                //点击头像
                String[] permissions  = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Request code 0; the system result comes back through onRequestPermissionsResult,
                // which lets PermissionsUtils call permissionsResult.
                PermissionsUtils.getInstance().chekPermissions(this,0,permissions,permissionsResult);
                break;
            case R.id.nick_tv:
                //实名认证
                startActivityForResult(new Intent(this,RealNameActivity.class),1000);
                break;
        }
    }

    /**
     * 权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 保存个人信息
     * @param url
     */
    public void saveInfomation(String url, String imagePath){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id"));
                Request build = builder.build();
                return chain.proceed(build);
            }
        });
        OkHttpClient client = builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build();
        //添加值
        MultipartBody requestBody = null;
        RequestBody body1 = null;
        // Confirm only calls this with a non-null path.
        if(imagePath != null){
            File file = new File(imagePath);
            body1 = RequestBody.create(MediaType.parse("image/png"), file);
        }
        requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imagePath,body1)
                .addFormDataPart("token",SharedPreferencesManager.getToken())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Response response = null;
        String str = null;
        // An IOException leaves str null, and that leads to message -1 below.
        try {
            response = client.newCall(request).execute();
            str = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("---上传头像返回--"+str);
        try {
            if(str != null){
                // Stored in the field rather than a local variable because handler case 0 reads
                // its message after this thread has moved on.
                result = (new Gson()).fromJson(str.toString(), CommentResult.class);
                if(result.getCode() == 200){
                    // The parameter shadows the field, so this copies the uploaded path into the
                    // activity's state.
                    this.imagePath = imagePath;
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 1;
                    handler.sendMessage(msg1);
                }else {
                    Message msg0 = handler.obtainMessage();
                    msg0.what = 0;
                    handler.sendMessage(msg0);
                }
            }else {
                Message msg1 = handler.obtainMessage();
                msg1.what= -1;
                handler.sendMessage(msg1);
            }


        }catch (Exception e){
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("上传头像失败");
                    progressDialog.dismiss();
                }
            });
        }
    }



    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Position 0 opens the camera and position 1 opens the gallery; both return through
     * onActivityResult with PictureConfig.CHOOSE_REQUEST. Each item dismisses the sheet after
     * launching the picker.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍摄", "相册"};
        if(dialog == null){
            dialog = new ActionSheetDialog(this, stringItems, null);
        }
        dialog.isTitleShow(false).titleHeight((float) 65).titleTextSize_SP((float) 15)
                .itemTextColor(getResources().getColor(R.color.color_333)).cancelText(getResources().getColor(R.color.color_333)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create(MineUserInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    dialog.dismiss();
                } else if (position == 1) {
                    PictureSelector.create(MineUserInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Presenter callback: parses the reply as CommonBean, shows a success toast on code 200 and
     * otherwise shows the server's message.
     */
    @Override
    public void upateUserInfoSuccess(String obj) {
        CommonBean bean = new Gson().fromJson(obj,CommonBean.class);
        if(bean.getCode() == 200){
            ToastUtils.showToast("保存成功");

        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the first entry of the "oriPathList" extra as the image and previews it. No
        // compression is started here.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            oriPath = data.getStringArrayListExtra("oriPathList");
            if (oriPath != null && !oriPath.isEmpty()) {
                imagePath = oriPath.get(0);
                ImageLoader.headWith(this,imagePath, head_iv);
            }

        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ImageLoader.headWith(this,selectList.get(0).getPath(), head_iv);
            for(int i=0;i<selectList.size();i++){
                if(selectList.get(i).getPath().contains("content://")){
                    selectList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(selectList.get(i).getPath())));
                }
            }
            imagePath =  selectList.get(0).getPath();
            // Starts asynchronous compression. The upload path comes from its onSuccess, so the
            // previous image's path is cleared first.
            compressionImgPath = null;
            getFile(imagePath);
        }
    }

    /**
     * Shows a failure toast and closes the screen.
     */
    @Override
    public void upateUserInfoFailed() {
        ToastUtils.showToast("修改个人信息失败");
        finish();
    }

    /**
     * 压缩图片
     * @param oraPath
     */
    private void getFile(String oraPath){
        String targetDir = Environment.getExternalStorageDirectory().getPath()
                + "/Chengxin/Temp";
        File file = new File(targetDir);
        file.mkdirs();
        List<File> list = new ArrayList<>();
        list.add(new File(oraPath));
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(file.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Skips empty paths and GIFs whatever their case, so "a.GIF" becomes
                        // "a.gif", matches, and is not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                                         @Override
                                         public void onStart() {

                                         }

                                         @Override
                                         public void onSuccess(File file) {
                                             Logger.e("----file--"+file.getPath());
                                             // This is the only place compressionImgPath gets a
                                             // value, and so the only way an upload can start; the
                                             // preview switches to the compressed file.
                                             compressionImgPath = file.getPath();
                                             ImageLoader.headWith(MineUserInfoActivity.this,compressionImgPath,head_iv);

                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             // On error compressionImgPath stays null, as the
                                             // pick left it.
                                             Logger.e("----onError--"+e.getMessage());
                                         }

                                     }
                ).launch();
    }
}
