/*
 * Collects a real name, an ID card number and photos of both sides of the ID card, then submits
 * them encrypted through RealNamePresenter. Tapping either photo sets flag, asks PermissionsUtils
 * for camera and storage access, and on a pass shows an action sheet that opens PictureSelector's
 * camera or gallery with request code 188. onActivityResult resolves the picked path and hands it
 * to getFile, which compresses it with Luban and uploads it on a worker thread through
 * saveInfomation. That upload stores the server's returned value in avatar_str or emblem_str and
 * reports back through handler. The submit button needs all four values, shows an agreement
 * dialog, and on agree sends the encrypted JSON; the success callback stores auth data, notifies
 * other screens and closes.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.Manifest;
import android.app.Activity;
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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.RealnameBean;
import com.raltelix.chengxin.bean.RongBean;
import com.raltelix.chengxin.bean.UploadResponse;
import com.raltelix.chengxin.customview.CustomLoadingDialog;
import com.raltelix.chengxin.presenter.RealNamePresenter;
import com.raltelix.chengxin.util.FileUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.util.webtext;
import com.raltelix.chengxin.view.RealNameVew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the RealNameVew side of the presenter pair: the presenter's real_name and real_word
 * calls come back through real_nameSuccess, real_nameFailed and real_wordInfoSuccess.
 */
public class RealNameActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameVew {

    @BindView(R.id.ocr_scan_result_titleBar)
    EasyTitleBar ocr_scan_result_titleBar;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_emblem)
    ImageView iv_emblem;
    @BindView(R.id.name_tv)
    EditText name_tv;
    @BindView(R.id.idcard_tv)
    EditText idcard_tv;
    /**
     * Created once in ActionSheetDialog and reused on every later photo tap.
     */
    ActionSheetDialog dialog;

    String[] permissions;
    /**
     * imagePath holds the last picked path and is replaced by the compressed path after a
     * successful upload; each compressed path belongs to one side.
     */
    private String imagePath = null, compressionImgPath_avatar = null, compressionImgPath_emblem = null;

    /**
     * Which side is being handled: 0 means iv_avatar and avatar_str, 1 means iv_emblem and
     * emblem_str. It is set on tap and read in onActivityResult, and getFile keeps its value for
     * that pick's compression and upload.
     */
    private int flag = 0;

    private Gson gson = new Gson();

    /**
     * Empty until saveInfomation stores the server's value for that side, and the submit button
     * stays blocked until both are non-empty; they are written from the upload thread and read on
     * the UI thread.
     */
    String avatar_str = "", emblem_str = "";

    /**
     * Only a pass opens the picker sheet; a refusal shows a toast and leaves flag set for the next
     * pass.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ActionSheetDialog();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(RealNameActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionsUtils call permissionsResult once the user answers
        // the system prompt.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_realname);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        ocr_scan_result_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.btn_start_scan, R.id.iv_avatar, R.id.iv_emblem})
    public void onViewClicked(View view) {
        // For the submit button the checks run in order (name, ID number, front photo, back
        // photo), so only the first missing value gets a toast and the dialog opens only when all
        // four pass.
        switch (view.getId()) {
            case R.id.btn_start_scan:

                if (name_tv.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写真实姓名");
                } else if (idcard_tv.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写身份证号码");
                } else if (TextUtils.isEmpty(avatar_str)) {
                    ToastUtils.showToast("请拍摄人像面");
                } else if (TextUtils.isEmpty(emblem_str)) {
                    ToastUtils.showToast("请拍摄国徽面");
                } else {
                    dialog();
                }

                break;
            case R.id.iv_avatar:
                // flag must be set before the permission check, because the pick result is only
                // routed to a side in onActivityResult, which reads flag.
                flag = 0;
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // Request code 1 is the code PermissionsUtils receives back in
                // onRequestPermissionsResult.
                PermissionsUtils.getInstance().chekPermissions(RealNameActivity.this, 1, permissions, permissionsResult);

                break;
            case R.id.iv_emblem:
                flag = 1;
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                PermissionsUtils.getInstance().chekPermissions(RealNameActivity.this, 1, permissions, permissionsResult);

                break;
        }
    }

    /**
     * Both choices finish with forResult(188), the code onActivityResult accepts.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍摄", "相册"};

        if (dialog == null) {
            dialog = new ActionSheetDialog(this, stringItems, null);
        }

        dialog.isTitleShow(false).titleHeight(65).titleTextSize_SP(15).itemTextColor(getResources().getColor(R.color.color_333)).cancelText(getResources().getColor(R.color.color_333)).show();
        // The listener is set again on every show; since dialog is reused, the new listener
        // replaces the old one.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create(RealNameActivity.this).openCamera(PictureMimeType.ofImage()).forResult(188);
                    dialog.dismiss();
                } else if (position == 1) {
                    // Gallery mode is limited to exactly one image, so onActivityResult only has
                    // to handle index 0.
                    PictureSelector.create(RealNameActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).minSelectNum(1).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE).forResult(188);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through with nothing changed.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);

            // The uncompressed pick is loaded into the side's ImageView first; getFile loads the
            // compressed file into it again later.
            if (flag == 0) {
                ImageLoader.defaultWith(RealNameActivity.this, resultList.get(0).getPath(), iv_avatar);
            }

            if (flag == 1) {
                ImageLoader.defaultWith(RealNameActivity.this, resultList.get(0).getPath(), iv_emblem);
            }

            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getPath().contains("content://")) {
                    resultList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(resultList.get(i).getPath())));
                }
            }

            imagePath = resultList.get(0).getPath();

            getFile(resultList.get(0).getPath());
        }
    }

    private void getFile(String path) {
        // The side is captured now, so a later tap that changes flag cannot redirect this
        // compression or upload to the other side.
        final int side = flag;
        // Compressed copies go to a Chengxin/Temp folder on external storage; mkdirs simply
        // returns false when the folder already exists.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Chengxin/Temp");
        file.mkdirs();
        List<File> entryList = new ArrayList<>();
        entryList.add(new File(path));
        // ignoreBy(100) gives Luban the size threshold below which it skips compression, and the
        // filter keeps empty paths and .gif files out of compression.
        Luban.with(this).load(entryList).ignoreBy(100).setTargetDir(file.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.e("----file--" + file.getPath());

                        if (side == 0) {
                            compressionImgPath_avatar = file.getPath();
                            ImageLoader.defaultWith(RealNameActivity.this, compressionImgPath_avatar, iv_avatar);

                            // progressDialog is created lazily and shared by both sides, the
                            // handler and the submit callbacks, so later dismiss calls depend on
                            // this first creation.
                            if (progressDialog == null) {
                                progressDialog = new CustomLoadingDialog(RealNameActivity.this, R.style.myProgressDialog);
                                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            }

                            progressDialog.show();

                            // saveInfomation uses OkHttp's blocking execute, so it runs on a new
                            // thread to keep the UI thread free.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (compressionImgPath_avatar != null) {
                                        saveInfomation("https://api.example/api/Login/upimage", compressionImgPath_avatar, side);
                                    } else {
                                        ToastUtils.showToast("图片获取异常，请稍后重试");
                                    }
                                }
                            }).start();
                        }

                        if (side == 1) {
                            compressionImgPath_emblem = file.getPath();
                            ImageLoader.defaultWith(RealNameActivity.this, compressionImgPath_emblem, iv_emblem);

                            if (progressDialog == null) {
                                progressDialog = new CustomLoadingDialog(RealNameActivity.this, R.style.myProgressDialog);
                                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            }

                            progressDialog.show();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (compressionImgPath_emblem != null) {
                                        saveInfomation("https://api.example/api/Login/upimage", compressionImgPath_emblem, side);
                                    } else {
                                        ToastUtils.showToast("图片获取异常，请稍后重试");
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("----onError--" + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Shows the agreement dialog; its text is loaded into the WebView later, and only agree_tv
     * sends the data.
     */
    private void dialog() {
        final View v = View.inflate(mContext, R.layout.realname_dialog, null);

        final MyDialog builder = new MyDialog(mContext, 0, 0, v, R.style.DialogTheme);

        WebView mWebView = (WebView) builder.findViewById(R.id.mWebView);

        // The presenter loads the agreement text and returns it through real_wordInfoSuccess along
        // with this WebView.
        mvpPresenter.real_word(RealNameActivity.this, mWebView);

        TextView diss_tv = (TextView) builder.findViewById(R.id.diss_tv);
        TextView agree_tv = (TextView) builder.findViewById(R.id.agree_tv);

        ImageView img = (ImageView) builder.findViewById(R.id.image);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        diss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request body from both fields and the two stored upload results; put
                // can only fail for a null key or an invalid number, so the catch just logs.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("true_name", name_tv.getText().toString());
                    jsonObject.put("id_card", idcard_tv.getText().toString());
                    jsonObject.put("id_card_front", avatar_str);
                    jsonObject.put("id_card_back", emblem_str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON string is encrypted before it reaches the presenter; real_nameSuccess
                // reverses this with apiRequestDecrypt on the reply.
                String en_json = RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true);
                mvpPresenter.real_name(RealNameActivity.this, en_json);
            }
        });

        builder.show();
    }

    @Override
    public void real_nameSuccess(String data) {
        // progressDialog is non-null here because both stored strings are set only after getFile
        // has created it.
        progressDialog.dismiss();

        // Only code 200 counts as success; any other code only shows the server message and leaves
        // the screen open.
        CommonBean bean = new Gson().fromJson(data, CommonBean.class);

        if (bean.getCode() == 200) {
            String description = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);

            RongBean result = gson.fromJson(description, RongBean.class);

            ToastUtils.showToast(bean.getMsg());

            // Marks the user as verified, stores the entered name as nickname and keeps both
            // tokens from the decrypted RongBean for later use.
            SharedPreferencesManager.setValue("chenxinuser_auth", 1);
            SharedPreferencesManager.setValue("chenxinuser_nick", name_tv.getText().toString());
            SharedPreferencesManager.setValue("chenxinqzz_rong_token", result.getQzz_rongtoken());
            SharedPreferencesManager.setValue("chenxinzpz_rong_token", result.getZpz_rongtoken());

            // An empty RongBean goes to EventBus subscribers, and the finishActivity broadcast
            // goes to any registered receiver, before this screen closes.
            EventBus.getDefault().post(new RongBean());

            Intent intent = new Intent();
            intent.setAction("finishActivity");
            sendBroadcast(intent);

            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void real_nameFailed() {
        progressDialog.dismiss();

        ToastUtils.showToast("上传失败");
    }

    @Override
    public void real_wordInfoSuccess(String data, WebView webView) {
        // Only a 200 response with non-null data gets decrypted and shown; any other reply leaves
        // the WebView empty.
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String result = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);

                RealnameBean realnameBean = gson.fromJson(result, RealnameBean.class);

                webtext.webtext(realnameBean.word, webView);
            }
        }
    }

    /**
     * Shared between the upload thread and handler: handler case 0 reads result, which is assigned
     * before that message is sent.
     */
    CommonBean bean;
    CustomLoadingDialog progressDialog;
    CommentResult result;

    /**
     * Blocking multipart upload of one image, run off the UI thread. It stores the server's value
     * for side 0 or 1 and posts status codes to handler, which updates the UI.
     */
    public void saveInfomation(String path, String imgPath, int side) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each request carries a token header from the stored device id, on top of the token form
        // field added below.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id"));
                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        // Connect, read and write timeouts are 60 seconds each, so a stalled upload leaves the
        // spinner up for up to that long per phase.
        OkHttpClient client = builder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        RequestBody requestBody = null;

        // Both callers pass a non-null path, so requestBody is always built here.
        if (imgPath != null) {
            File imgFile = new File(imgPath);
            requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
        }

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imgPath, requestBody)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .build();

        Request request;
        request = new Request.Builder()
                .url(path)
                .post(multipartBody)
                .build();

        Call call = client.newCall(request);

        Response response;

        String string = null;
        try {
            // On IOException string stays null. Tracing that case: the first block sends -2, which
            // handler ignores, and the second sends -1, which shows a toast and dismisses the
            // spinner.
            response = call.execute();
            string = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.e("---上传图片返回--" + string);

        // First parse: on 200, the decrypted data's getAvatar() is stored for the given side.
        // Both sides read getAvatar().
        try {
            if (string != null) {
                bean = gson.fromJson(string, CommonBean.class);
                // A non-200 code here sends -1, and the second parse below then sends 0 or 1 for
                // the same reply, so handler gets two messages for one upload.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        String details = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);

                        Logger.e("---详情数据--" + details);

                        UploadResponse result = gson.fromJson(details, UploadResponse.class);

                        if (side == 0) {
                            avatar_str = result.getAvatar();
                        }

                        if (side == 1) {
                            emblem_str = result.getAvatar();
                        }
                    }
                } else {
                    handler.sendEmptyMessage(-1);
                }
            } else {
                handler.sendEmptyMessage(-2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (string != null) {
                // The second parse only decides the UI outcome: 200 records the uploaded path in
                // imagePath and closes the spinner, and any other code shows the server message.
                result = new Gson().fromJson(string, CommentResult.class);

                if (result.getCode() == 200) {
                    imagePath = imgPath;

                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            } else {
                handler.sendEmptyMessage(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure lands here on the worker thread, so the toast and dismiss are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("上传tup失败");
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Built during field initialisation on the UI thread, so handleMessage runs there; -2 has no
     * case and does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ToastUtils.showToast("保存信息失败");
                    progressDialog.dismiss();
                    break;
                case 0:
                    ToastUtils.showToast(result.getMsg());
                    progressDialog.dismiss();
                    break;
                case 1:
                    progressDialog.dismiss();
                    break;
            }
        }
    };
}
