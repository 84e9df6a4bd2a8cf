/*
 * Lets a user request a refund for an order. On start it asks the presenter for the order's refund
 * details, sending an RSAEncrypt-encrypted payload, and fills the header views and the list of
 * refund reasons. The user picks a reason in a bottom dialog and can add up to maxSize photos from
 * the gallery or camera, which Luban compresses before they appear in the photo grid. On commit
 * with no photos the request goes out directly. Otherwise a background thread uploads each local
 * photo with OkHttp and collects the returned URLs in sb, then posts to handler, which builds and
 * submits the refund request on the main thread.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.RecyclerListAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.RefundBean;
import com.raltelix.chengxin.bean.UploadResponse;
import com.raltelix.chengxin.customview.CustomLoadingDialog;
import com.raltelix.chengxin.helper.OnStartDragListener;
import com.raltelix.chengxin.presenter.RefundPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.FileUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.RefundView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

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
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RefundActivity extends BaseMvpActivity<RefundPresenter>  implements RefundView,
        OnStartDragListener, RecyclerListAdapter.OnRItemClickListener {

    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @BindView(R.id.commodity_logo)
    RoundedImageView commodity_logo;
    @BindView(R.id.order_commodity_name)
    TextView order_commodity_name;
    @BindView(R.id.order_commodity_num)
    TextView order_commodity_num;
    @BindView(R.id.refund_type)
    TextView refund_type;
    @BindView(R.id.refund_pay_money)
    TextView refund_pay_money;
    @BindView(R.id.refund_pay_integral)
    TextView refund_pay_integral;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.photo_list)
    RecyclerView photo_list;

    private Gson gson=new Gson();

    RecyclerListAdapter adapter;

    CustomLoadingDialog progressDialog;
    /**
     * Caps the photo grid; it is passed to RecyclerListAdapter and used to work out how many slots
     * remain.
     */
    int maxSize = 9;

    /**
     * Remaining slots, recomputed before each pick as maxSize minus the photos already in the
     * adapter; with 4 photos it is 9 - 4 = 5.
     */
    private int size=9;

    /**
     * Holds only the latest picker result; its paths are rewritten to the compressed files before
     * the grid is refreshed with it.
     */
    private List<LocalMedia> selectList= new ArrayList<>() ;
    private CommonAdapter adapter_reason;

    /**
     * Written by uploadPhoto on the upload thread and read by handler case -1 to show the server's
     * rejection message.
     */
    CommonBean bean;
    /**
     * Starts empty and is replaced by refundSuccess; the reason dialog adapts whichever list is
     * current when it opens.
     */
    private List<RefundBean.RefundTypeListDTO> list=new ArrayList<>();

    private int select =0;

    /**
     * Stays true until the first reason tap, and while it is true no row draws a selection icon;
     * select is the tapped row's position.
     */
    private boolean flag=true;

    /**
     * Empty means no reason has been chosen yet; the commit click checks for this before
     * submitting.
     */
    private String refund_type_id="";


    /**
     * Collects the comma-separated photo URLs written by the upload thread; it is cleared at the
     * start of each upload run.
     */
    StringBuffer sb = new StringBuffer();

    /**
     * volatile because uploadPhoto sets it on the upload thread and the upload loop reads it; it
     * is reset before each run.
     */
    private volatile boolean uploadFailed;

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_refund);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Shown only while photos upload; upload failures and both submit callbacks dismiss it.
        progressDialog = new CustomLoadingDialog(this, R.style.myProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @OnClick({R.id.linear_reason, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_reason:
                dialog();
                break;
            case R.id.commit_tv:
                // Commit is blocked with a toast until a reason row has set refund_type_id.
                if(refund_type_id.equals("")){
                    ToastUtils.showToast("请选择退款类型");
                    return;
                }
                Refund_request();
                break;
        }
    }

    /**
     * Builds a new bottom dialog and adapter on every open; the sure button only dismisses,
     * because a choice takes effect as soon as a row is tapped.
     */
    private void dialog(){
        View inflate = View.inflate(mContext, R.layout.reason_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        RecyclerView recycler=builder.findViewById(R.id.recycler);
        TextView sure_tv=builder.findViewById(R.id.sure_tv);

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        adapter_reason=new CommonAdapter<RefundBean.RefundTypeListDTO>(this, R.layout.item_reason, list ) {
            @Override
            protected void convert(ViewHolder holder, RefundBean.RefundTypeListDTO item, int position) {
                LinearLayout linear = holder.itemView.findViewById(R.id.linear);
                ImageView image = holder.itemView.findViewById(R.id.image);
                holder.setText(R.id.refund_name,item.refund_name);

                // Before any tap, rows keep the icon from their layout; after one, only the row at
                // select gets the selected icon.
                if(!flag)
                {
                    if(position==select){
                        image.setBackgroundResource(R.mipmap.yxuanzhong);
                    }else{
                        image.setBackgroundResource(R.mipmap.weixuanzhong);
                    }
                }

                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only requests a redraw; rows rebind on a later layout pass, by which
                        // time select and flag already hold the tapped row.
                        adapter_reason.notifyDataSetChanged();
                        select=position;
                        flag=false;
                        // The tapped row's id becomes the refund_type_id sent on commit, and its
                        // name is shown in reason_tv.
                        refund_type_id=item.refund_type_id;
                        reason_tv.setText(item.refund_name);

                    }
                });
            }
        };

        recycler.setAdapter(adapter_reason);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        builder.show();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The details request starts before the photo grid is set up; its response touches only
        // the header views and list.
        request();
        adapter = new RecyclerListAdapter(this, this, maxSize);
        ((SimpleItemAnimator) photo_list.getItemAnimator()).setSupportsChangeAnimations(false);
        photo_list.setHasFixedSize(true);
        photo_list.setAdapter(adapter);
        photo_list.setNestedScrollingEnabled(false);
        adapter.setOnRItemClickListener(this);

        // Photos are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photo_list.setLayoutManager(manager);
        photo_list.setHasFixedSize(true);
    }

    public void request(){
        JSONObject jsonObject=new JSONObject();
        try {
            // The order id comes from the launching Intent's order_id extra; the JSON is encrypted
            // before the presenter sends it.
            jsonObject.put("order_id",getIntent().getStringExtra("order_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_refundOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));
    }

    @Override
    protected void setListener() {
        od_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void refundSuccess(String data) {
        // The response is an envelope whose data field is itself encrypted; only code 200 with
        // non-null data is decrypted into RefundBean, and any other response leaves the screen
        // unchanged.
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if(bean.getCode()==200&&bean.getData()!=null){
            String s = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
            RefundBean bean1 = gson.fromJson(s, RefundBean.class);

            ImageLoader.defaultWith(mContext,bean1.order_commodity_logo,commodity_logo);
            order_commodity_name.setText(bean1.order_commodity_name);
            // A count of 3 is shown as "共3件".
            order_commodity_num.setText("共"+bean1.order_commodity_num+"件");
            refund_type.setText(bean1.refund_type_word);
            od_titleBar.setTitle(bean1.refund_type);
            refund_pay_money.setText("￥"+bean1.refund_pay_money);
            refund_pay_integral.setText(bean1.refund_pay_integral+"积分");

            // Replaces the list reference, so only a reason dialog opened after this sees the
            // reasons.
            list=bean1.refund_type_list;

        }
    }
    @Override
    public void refundFailed(){

    }

    @Override
    public void actionRefundOfOrderSuccess(String data) {
        // Dismissed on every result; on the path without photos the dialog was never shown.
        progressDialog.dismiss();
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        // Code 200 closes the screen; any other code shows the server's message and leaves the
        // form open for another try.
        if(bean.getCode()==200){
            ToastUtils.showToast(bean.getMsg());
            finish();
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void actionRefundOfOrderFailed(){
        progressDialog.dismiss();

    }

    /**
     * Created on the main thread as an activity field, so the upload thread posts here to reach
     * views and the presenter. 1 means all URLs are collected and the request is submitted. -1
     * means the server rejected an upload. -2 means no usable response was read.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    JSONObject jsonObject=new JSONObject();
                    try {
                        // Same fields as the no-photo path in Refund_request, except
                        // order_refund_img carries sb's URLs, for example "u1,u2".
                        jsonObject.put("order_id",getIntent().getStringExtra("order_id"));
                        jsonObject.put("refund_type_id",refund_type_id);
                        jsonObject.put("order_refund_ly",edit.getText().toString());
                        jsonObject.put("order_refund_img",sb.toString());
                        Logger.e("上传结果：-------"+sb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mvpPresenter.Shoporder_actionRefundOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));

                    break;
                case -1:
                    progressDialog.dismiss();
                    // bean is the field set by uploadPhoto and holds the rejecting response.
                    ToastUtils.showToast(bean.getMsg());

                    break;
                case -2:
                    progressDialog.dismiss();
                    ToastUtils.showToast("上传失败");
                    break;


            }
        }
    };



    public void Refund_request(){
       // With an empty grid the request is submitted at once with an empty image field and no
       // upload thread.
       if(adapter.getData().isEmpty()){
            JSONObject jsonObject=new JSONObject();
          try {
              jsonObject.put("order_id",getIntent().getStringExtra("order_id"));
              jsonObject.put("refund_type_id",refund_type_id);
              jsonObject.put("order_refund_ly",edit.getText().toString());
              jsonObject.put("order_refund_img","");
          } catch (JSONException e) {
              e.printStackTrace();
          }
          mvpPresenter.Shoporder_actionRefundOfOrder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),true));

      }else {
           progressDialog.show();
           progressDialog.setContent("上传中...");
           // Clears URLs from an earlier attempt so a retry does not append to them.
           sb.delete(0,sb.toString().length());
           uploadFailed=false;
           // uploadPhoto makes blocking network calls, so uploads run on a separate thread;
           // results reach the views only through handler.
           new Thread(new Runnable() {
               @Override
               public void run() {
                   for (int i = 0; i < adapter.getData().size(); i++) {
                       // A path containing "http" is treated as already uploaded and appended as
                       // it is; any other path is uploaded first.
                       if(((LocalMedia) adapter.getData().get(i)).getPath().contains("http")){
                           // Commas follow every item except the last, so three items give
                           // "a,b,c"; message 1 is sent only when the last index is handled, here
                           // or in uploadPhoto.
                           if(i!=adapter.getData().size()-1){
                               sb.append(((LocalMedia) adapter.getData().get(i)).getPath()+",");
                           }else{
                               sb.append(((LocalMedia) adapter.getData().get(i)).getPath());
                               handler.sendEmptyMessage(1);

                           }
                       }else{
                           uploadPhoto("https://api.shop.example/api/Login/upimage",((LocalMedia) adapter.getData().get(i)).getPath(),i);
                           // After a failed upload the loop stops, so later photos are skipped and
                           // message 1 is never sent; the handler reports the failure instead.
                           if(uploadFailed){
                               break;
                           }
                       }
                   }
               }
           }).start();
       }

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }



    /**
     * The photo source sheet opens only after the requested permissions are granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            uploadPhotoDialog();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(RefundActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionsUtils, which calls back into permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    ActionSheetDialog photoDialog;

    @Override
    public void OnRItemClick(int position, boolean isChecked) {
        // Only checked clicks start a pick; with 9 photos and maxSize 9, size is 0 and a limit
        // toast appears instead.
        size = maxSize - adapter.getData().size();
        if (isChecked) {
            if (size < 1)
                CommonUtil.toast("最多可选择"+ maxSize +"张图片");
            else {
                //选取照片
                String permission[] = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Camera and storage permissions are requested together under request code 3.
                PermissionsUtils.getInstance().chekPermissions(this, 3, permission, permissionsResult);
            }
        }
    }

    private void  uploadPhotoDialog(){
        String [] mItmes={"相册","拍照"};

        // The sheet is created once and reused; its item listener is set again on every open.
        if(photoDialog==null){
            photoDialog = new ActionSheetDialog(mContext, mItmes, null);
        }
        photoDialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .itemTextColor(getResources().getColor(R.color.color_999))
                .cancelText(getResources().getColor(R.color.color_333))
                .show();

        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    // Recomputed because the grid may have changed; gallery selection is capped at
                    // the remaining slots, while the camera branch does no slot check here.
                    size = maxSize - adapter.getData().size();
                    if (size < 1)
                        ToastUtils.showToast("最多可选择"+ maxSize +"张图片");
                    else {
                        PictureSelector.create(RefundActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(size)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }else if(position==1){
                    PictureSelector.create(RefundActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                photoDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (resultCode == -1) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(resultIntent);
                    selectList.clear();
                    selectList.addAll(result);
                    for (int i = 0; i < selectList.size(); i++) {
                        if(selectList.get(i).getPath().contains("content://")){
                            String realFilePath = FileUtil.getRealFilePath(this, Uri.parse(selectList.get(i).getPath()));
                            selectList.get(i).setPath(realFilePath);
                        }
                       // Each image is compressed asynchronously, tagged with its index in
                       // selectList.
                       getFile(selectList.get(i).getPath(),i);
                    }
                    break;
            }
        }
    }

    private void  getFile(String path ,int num){
        // Compressed copies go to a Chengxin/Temp folder on external storage; mkdirs creates it
        // when it is missing.
        File parent=new File(Environment.getExternalStorageDirectory().getPath()+"/Chengxin"+"/"+"Temp");
        parent.mkdirs();
        List<File> files=new ArrayList<>();
        files.add(new File(path));
        Luban.with(this)
                .load(files)
                .ignoreBy(100)
                .setTargetDir(parent.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs fail the filter and are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File files) {
                        Logger.e("----file--"+files.getPath());
                        // A successful compression points that entry at the compressed file.
                        selectList.get(num).setPath(files.getPath());
                        // The grid is refreshed from the callback for the last index.
                        if(num==selectList.size()-1){
                            adapter.refresh(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.e("----onError--"+e.getMessage());
                        // On error the entry keeps its original path; the last index still
                        // triggers the refresh so the picked images appear.
                        if(num==selectList.size()-1){
                            adapter.refresh(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).launch();
    }

    /**
     * Runs on the upload thread and blocks for the whole request; each call builds a new client
     * with 60-second timeouts whose interceptor adds a token header from the stored
     * chenxindevice_id value.
     */
    public  void uploadPhoto(String url, String filePath,int num) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor headInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newbBuilder = request.newBuilder();

                //使用添加方法，而不是设置
                newbBuilder.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id"));
                Request newRequest = newbBuilder.build();
                return chain.proceed(newRequest);
            }
        };
        builder.addInterceptor(headInterceptor);

        OkHttpClient okHttpClient = builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        String responseBody=null;

        RequestBody fileBody = null;
        if(filePath != null){
            File file = new File(filePath);
            fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Sends a multipart form with the image in a part named file and a token field from
        // SharedPreferencesManager.getToken().
        MultipartBody multipartBody = multipartBuilder.addFormDataPart("file", filePath, fileBody)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();

            ResponseBody body = response.body();
            // An IOException is only printed and leaves responseBody null, which is reported below
            // as message -2.
            responseBody = body.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("上传结果："+responseBody);
        try {
            // Code 200 with data appends the returned URL; code 200 without data, no body, or any
            // exception sends -2; any other code sends -1. Each failure sets uploadFailed before
            // posting so the loop in Refund_request stops.
            if(responseBody!=null){
                //后台返回首先我会去判断当前请求是不是成功

                bean = gson.fromJson(responseBody, CommonBean.class);
                if(bean.getCode()==200){
                    if(bean.getData()!=null) {
                        String data = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                        Logger.e("---详情数据--" + data);
                        UploadResponse uploadResponse = gson.fromJson(data, UploadResponse.class);

                        // num is the photo's adapter index, so the final photo appends its URL
                        // without a comma and sends message 1.
                        if(num!=adapter.getData().size()-1){
                            sb.append(uploadResponse.getAvatar()+",");
                        }else{
                            sb.append(uploadResponse.getAvatar());
                            handler.sendEmptyMessage(1);

                        }
                    }else{
                        uploadFailed=true;
                        handler.sendEmptyMessage(-2);
                    }
                }else{
                    uploadFailed=true;
                    handler.sendEmptyMessage(-1);
                }
            }else{
                uploadFailed=true;
                handler.sendEmptyMessage(-2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            uploadFailed=true;
            handler.sendEmptyMessage(-2);
        }

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }



}
