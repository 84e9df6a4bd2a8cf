/*
 * Collects feedback text, a phone number or email, and a set of picked images, then submits them
 * through HelpFeedbackPresenter as RSA-encrypted JSON. Picked images are compressed with Luban one
 * at a time, and the adapter is refreshed only after every compression callback has reported. On
 * submit, images whose path lacks "http" are uploaded one by one on a background thread with
 * OkHttp. Each returned image URL is appended to sb, and the last image posts message 1 to
 * handler, which builds the request on the main thread. The presenter's result comes back through
 * helpFeedbackSuccess or helpFeedbackFailed, which close the progress dialog.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.raltelix.chengxin.adapter.RecyclerListAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommentResult;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.UploadResponse;
import com.raltelix.chengxin.customview.CustomLoadingDialog;
import com.raltelix.chengxin.helper.OnStartDragListener;
import com.raltelix.chengxin.presenter.HelpFeedbackPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.FileUtil;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.HelpFeedbackVew;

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

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 描述：意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackVew, OnStartDragListener, RecyclerListAdapter.OnRItemClickListener {

    @BindView(R.id.help_feedback_titleBar)
    EasyTitleBar help_feedback_titleBar; // 标题栏
    @BindView(R.id.commit_feedback)
    TextView commit_feedback;// 提交反馈
    @BindView(R.id.help_feedback_content)
    EditText help_feedback_content; // 反馈内容
    @BindView(R.id.help_feedback_number)
    TextView help_feedback_number; // 反馈字数
    @BindView(R.id.input_phone_or_email)
    EditText input_phone_or_email; // 输入手机号或邮箱
    @BindView(R.id.photo_list)
    RecyclerView photo_list;  // 图片列表
    @BindView(R.id.delete_photo)
    TextView delete_photo; // 删除图片
    /**
     * Shown while images upload; dismissed by handler's failure codes and by both presenter
     * callbacks.
     */
    CustomLoadingDialog progressDialog;

    Intent intent = new Intent();
    private static final int IMAGE_PICKER = 201;
    /**
     * Image cap, passed to the adapter and used with size to limit how many images the gallery may
     * return.
     */
    int maxSize = 6;
    RecyclerListAdapter adapter;
    /**
     * Recomputed as maxSize minus the adapter's image count before each pick; with 4 images held,
     * 6 - 4 = 2 becomes the gallery's maxSelectNum.
     */
    private int size = 6;  // 还可选择的图片数量
    private Gson gson = new Gson();
    /**
     * Comma-joined image URLs, built by the upload thread in adapter order and read by handler
     * case 1; emptied before each submit.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Set by uploadPhoto on any failure and read by the upload loop after each image so it stops;
     * reset on the main thread before each run.
     */
    private volatile boolean uploadFailed;

    /*
    * 选择图片变量*/
    private List<LocalMedia> selectList = new ArrayList<>();  // 选择图片集合
    /**
     * Counts finished compressions, success or error, for the current pick; reset in
     * onActivityResult and compared with selectList.size() to decide when to refresh.
     */
    private int compressCount;

    /**
     * Created on the main thread, so the upload thread posts here to touch views. Codes: -1 means
     * the server rejected an image, -2 means no usable response, 1 means all images are done.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    // 上传失败
                    progressDialog.dismiss();
                    // bean holds the response uploadPhoto parsed last, so the toast shows the
                    // server's own message for the rejected image.
                    ToastUtils.showToast(bean.getMsg());
                    break;
                case -2:
                    // 上传失败
                    progressDialog.dismiss();
                    ToastUtils.showToast("上传失败");
                    break;
                case 1:
                    // 图片上传完成
                    JSONObject object1 = new JSONObject();
                    // Same JSON as the no-image path in setListener, except image carries the
                    // joined URLs; two uploads give "urlA,urlB".
                    try {
                        object1.put("mobile", input_phone_or_email.getText().toString());
                        object1.put("remark", help_feedback_content.getText().toString());
                        object1.put("image", sb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog left open since the upload stays up here; helpFeedbackSuccess or
                    // helpFeedbackFailed dismisses it.
                    mvpPresenter.feedback(FeedbackActivity.this, RSAEncrypt.apiRequestEncrypt(object1.toString(), true));
                    break;

            }
        }
    };

    UploadResponse result;
    CommonBean bean;

    @Override
    protected HelpFeedbackPresenter createPresenter() {
        return new HelpFeedbackPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_feedback);
        // Binding must follow setContentView, since the lookups search the inflated layout and
        // throw on a missing view.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        progressDialog = new CustomLoadingDialog(this, R.style.myProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new RecyclerListAdapter(this, this, maxSize);
        ((SimpleItemAnimator) photo_list.getItemAnimator()).setSupportsChangeAnimations(false);
        photo_list.setHasFixedSize(true);
        photo_list.setAdapter(adapter);
        photo_list.setNestedScrollingEnabled(false);
        adapter.setOnRItemClickListener(this);
        // Three columns, matching imageSpanCount(3) in the gallery picker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photo_list.setLayoutManager(gridLayoutManager);
        photo_list.setHasFixedSize(true);
    }

    @Override
    protected void setListener() {
        help_feedback_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 提交反馈
        commit_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Content is checked before contact, and only empty strings are rejected, so text
                // of spaces alone passes.
                if (help_feedback_content.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写您对我们平台的宝贵意见");
                } else if (input_phone_or_email.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写您的电话或邮箱");
                } else {
                    // 上传图片
                    if (adapter.getData().isEmpty()) {
                        JSONObject object1 = new JSONObject();
                        try {
                            object1.put("mobile", input_phone_or_email.getText().toString());
                            object1.put("remark", help_feedback_content.getText().toString());
                            object1.put("image", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mvpPresenter.feedback(FeedbackActivity.this, RSAEncrypt.apiRequestEncrypt(object1.toString(), true));
                    } else {
                        progressDialog.show();
                        progressDialog.setContent("上传中...");
                        // Clears URLs from an earlier attempt so a retry does not append to them.
                        sb.delete(0, sb.toString().length());
                        uploadFailed = false;
                        // Uploads run on a new thread because uploadPhoto blocks on execute();
                        // results reach the views only through handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 循环上传图片
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    // Paths containing "http" are taken as already hosted and
                                    // appended as they are; for [local a, http b] the loop uploads
                                    // a, appends its URL with a comma, then appends b and posts 1
                                    // itself.
                                    if (adapter.getData().get(i).getPath().contains("http")) {
                                        if (i != adapter.getData().size() - 1) {
                                            sb.append(adapter.getData().get(i).getPath() + ",");
                                        } else {
                                            sb.append(adapter.getData().get(i).getPath());
                                            handler.sendEmptyMessage(1);
                                        }
                                    } else {
                                        uploadPhoto("https://api.example/api/Login/upimage",adapter.getData().get(i).getPath(),i);
                                        // Stops at the first failure so no more images upload;
                                        // uploadPhoto has already posted the failure code.
                                        if (uploadFailed) {
                                            break;
                                        }
                                    }

                                }


                            }
                        }).start();
                    }
                }

            }

        });
    }

    @OnClick({R.id.delete_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    ActionSheetDialog photoDialog;

    /**
     * The action sheet is built once and reused, and its item listener is set again on each show.
     * Item 0 opens the gallery limited to the free slots and item 1 opens the camera; both come
     * back to onActivityResult with CHOOSE_REQUEST, and the sheet closes after either choice.
     */
    private void uploadPhotoDialog() {
        final String[] stringItems = {"相册", "拍照"};
        if (photoDialog == null) {
            photoDialog = new ActionSheetDialog(mContext, stringItems, null);
        }

        photoDialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .itemTextColor(getResources().getColor(R.color.color_999))
                .cancelText(getResources().getColor(R.color.color_333))
                .show();
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Recomputed because images may have changed since OnRItemClick; with 6 held,
                    // size is 0 and only the toast shows.
                    size = maxSize - adapter.getData().size();
                    if (size < 1) {
                        ToastUtils.showToast("最多可选择" + maxSize + "张图片");
                    } else {
                        PictureSelector.create(FeedbackActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(size)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }

                } else if (position == 1) {
                    PictureSelector.create(FeedbackActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
                photoDialog.dismiss();
            }
        });
    }

    @Override
    public void helpFeedbackSuccess(String result) {
        progressDialog.dismiss();
        CommentResult commentResult = gson.fromJson(result, CommentResult.class);

        if (commentResult.getCode() == 200) {
            ToastUtils.showToast(commentResult.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void helpFeedbackFailed() {
        progressDialog.dismiss();
        ToastUtils.showToast("提交反馈失败");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // selectList holds only this pick, and compressCount restarts so the refresh
                    // check compares against this pick's size.
                    selectList.clear();
                    selectList.addAll(list);
                    compressCount = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getPath().contains("content://")) {
                            selectList.get(i).setPath(FileUtil.getRealFilePath(FeedbackActivity.this, Uri.parse(selectList.get(i).getPath())));
                        }

                        // Compression is asynchronous; the adapter is refreshed once every
                        // callback has finished.
                        getFile(selectList.get(i).getPath(), i);
                    }
                    break;
                }
        }
    }

    /**
     * Blocks the calling thread: sends the file and the token as multipart form data, and on code
     * 200 decrypts data to read the image URL. position decides the suffix: every image but the
     * last gets a trailing comma, and the last posts message 1. Each failure sets uploadFailed and
     * posts -1 for a non-200 code, or -2 for no body, null data or an exception.
     */
    public void uploadPhoto(String url,String filePath, int position) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // The header value and the form field named token come from two different
                // SharedPreferencesManager lookups.
                builder.addHeader("token",SharedPreferencesManager.getValue("chenxindevice_id"));
                return chain.proceed(builder.build());
            }
        });
        // A new client with 60-second connect, read and write timeouts is built for each image.
        OkHttpClient client = httpBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        RequestBody body = null;
        if (filePath != null) {
            File file = new File(filePath);
            body = RequestBody.create(MediaType.parse("image/png"), file);
        }
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePath, body)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();

        // result stays null when execute or reading the body throws, which leads to code -2 below.
        String result = null;
        try {
            Response response = client.newCall(request).execute();
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("上传结果："+result);
        try {
            if (result != null) {
                // Kept in a field so handler case -1 can show its message.
                bean = gson.fromJson(result, CommonBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        String data = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                        Logger.e("---详情数据--" + data);
                        UploadResponse uploadResponse = gson.fromJson(data, UploadResponse.class);
                        // With 3 images, positions 0 and 1 append "url," and position 2 appends
                        // "url" and posts 1, giving "u0,u1,u2".
                        if (position != adapter.getData().size() - 1) {
                            sb.append(uploadResponse.getAvatar() + ",");
                        } else {
                            sb.append(uploadResponse.getAvatar());
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        uploadFailed = true;
                        handler.sendEmptyMessage(-2);
                    }
                } else {
                    uploadFailed = true;
                    handler.sendEmptyMessage(-1);
                }
            } else {
                uploadFailed = true;
                handler.sendEmptyMessage(-2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadFailed = true;
            handler.sendEmptyMessage(-2);
        }
    }

    @Override
    public void OnRItemClick(int position, boolean isAddBik) {
        size = maxSize - adapter.getData().size();
        if (isAddBik) {
            if (size < 1) {
                CommonUtil.toast("最多可选择6张图片");
            } else {

                /*** 检测拍照权限是否开启 ***/
                String[] permissionsNeeded = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsUtils.getInstance().chekPermissions(this, 3, permissionsNeeded, permissionsResult);
            }
        }
    }

    /**
     * Callback for that permission check: granted opens the action sheet, refused shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            uploadPhotoDialog();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(FeedbackActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionsUtils so the check started in OnRItemClick can
        // finish.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Compresses one image into Chengxin/Temp under external storage and writes the new path into
     * selectList at index number; GIFs and empty paths are kept out of compression by the filter.
     * Success and error both count toward compressCount, so a failed image keeps its original path
     * but the final refresh still happens. With 3 picks the adapter refreshes on the third
     * callback, whichever image it belongs to.
     */
    private void getFile(String path, int number) {
        File path1 = new File(Environment.getExternalStorageDirectory().getPath() + "/Chengxin/Temp");
        // The result of mkdirs is not checked; it returns false when the folder already exists.
        path1.mkdirs();
        List<File> list = new ArrayList<File>();
        list.add(new File(path));
        Luban.with(this)
                .load(list)                     //传人要压缩的图片列表
                .ignoreBy(100)                  //忽略不压缩图片的大小,不压缩100k以下
                .setTargetDir(path1.getPath())  //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {         //设置开启压缩条件
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.e("----file--" + file.getPath());
                        selectList.get(number).setPath(file.getPath());
                        // The count is raised before the comparison; with 2 picks the refresh runs
                        // when it reaches 2.
                        if (++compressCount == selectList.size()) {
                            adapter.refresh(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("----onError--" + e.getMessage());
                        // Errors count too, or a failed image would stop the adapter from ever
                        // refreshing.
                        if (++compressCount == selectList.size()) {
                            adapter.refresh(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).launch();    //启动压缩
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
