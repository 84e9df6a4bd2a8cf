/*
 * Collects the first step of a job posting (category, title, work address, dates, phone, a
 * direct-hire flag, up to six photos and up to three labels) and passes it in a Bundle under "key"
 * to OfficeInfoActivity. Address, date and category come back from child screens through
 * onActivityResult. Choosing an address, or loading a template, sends the city to time_limit,
 * whose response sets position_hour, is_release_today and time. Picked photos are compressed and
 * shown in a grid; on next step a background thread uploads each local file in turn, joins the
 * returned addresses with any existing http URLs into a shared StringBuffer, and posts to a
 * main-thread Handler that navigates or shows an error. Server replies are parsed as CommonBean,
 * and their data field is decrypted with RSAEncrypt before Gson maps it. A saved template can
 * prefill the form, either from the "historyList" extra once labels have loaded or from the paged
 * history dialog.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.RecyclerListAdapter;
import com.raltelix.chengxin.adapter.RecyclerListAdapterString;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.HistoryListBean;
import com.raltelix.chengxin.bean.TimeLimtBean;
import com.raltelix.chengxin.bean.UploadResponse;
import com.raltelix.chengxin.bean.WorkLabBean;
import com.raltelix.chengxin.customview.CustomLoadingDialog;
import com.raltelix.chengxin.helper.OnStartDragListener;
import com.raltelix.chengxin.presenter.CompleteOfficePresenter;
import com.raltelix.chengxin.ui.common.activity.SelectAddressActivity;
import com.raltelix.chengxin.ui.common.activity.SelectDateActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.FileUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.RecyclerItemClickListener;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.CompleteOfficeView;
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

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's CompleteOfficeView, as the photo grid's item-click listener and as an
 * OnStartDragListener whose method does nothing.
 */
public class CompleteOfficeActivity extends BaseMvpActivity<CompleteOfficePresenter> implements CompleteOfficeView, OnStartDragListener, RecyclerListAdapter.OnRItemClickListener {

    @BindView(R.id.complete_office_titleBar)
    EasyTitleBar complete_office_titleBar;

    @BindView(R.id.photo_list)
    RecyclerView photo_list;
    @BindView(R.id.office_title)
    EditText office_title;
    @BindView(R.id.work_date)
    TextView work_date;
    @BindView(R.id.work_address)
    TextView work_address;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.direct_admit)
    CheckBox direct_admit;
    /**
     * One Intent is reused for several child screens: setClass only retargets it, so extras such
     * as is_release_today stay on it for later launches until next_step or the handler replaces it
     * with a fresh Intent.
     */
    Intent intent = new Intent();

    /**
     * These location and date fields stay null until a child screen or a template fills them, and
     * they go into the Bundle as they are, including null.
     */
    private String selectedProvince = null;
    private String selectedCity = null;
    private String selectedArea = null;
    private String cityCode = null;
    private String lat = null;
    private String lng = null;
    private String selectedDates = null;
    private String selectYearMonthDay = null;

    /**
     * Holds the last upload response written on the upload thread; handler case -1 reads its
     * message.
     */
    CommonBean bean;
    CustomLoadingDialog progressDialog;
    private Gson gson = new Gson();
    @BindView(R.id.work_class_tv)
    TextView work_class_tv;
    /**
     * Empty until a category is chosen or a template sets it; next_step refuses to continue while
     * it is empty.
     */
    private String sortId = "";

    @BindView(R.id.history_linear)
    LinearLayout history_linear;
    private HistoryListBean historyListBean;
    /**
     * Set by timeLimitSuccess; is_release_today is forwarded to SelectDateActivity as an extra.
     */
    private String position_hour = null;
    private String is_release_today = "";

    /**
     * maxSize caps the photo grid at six; size is recomputed as the free slots before each pick,
     * e.g. 4 photos leaves 2.
     */
    int maxSize = 6;
    private int size = maxSize;
    /**
     * Collects comma-separated image URLs in grid order for one upload run; it is emptied before
     * each run.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Set by uploadPhoto when an image fails, so the upload loop stops; reset before each run.
     */
    private volatile boolean uploadFailed = false;
    RecyclerListAdapterString adapter;
    /**
     * Paths or URLs for the grid; a picker result replaces its contents, and a template appends
     * its stored URLs.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Tells passPermissons what to open once permissions pass: 0 opens the address picker and 1
     * opens the photo source sheet.
     */
    private int flag = 0;
    private List<HistoryListBean> history_list = new ArrayList<>();
    /**
     * One-based page for the history dialog, requested ten rows at a time.
     */
    private int page = 1;
    private String is_show;
    private String time;
    private List<String> remark_list=new ArrayList<>();
    ActionSheetDialog photoDialog;
    /**
     * Labels loaded from the server; each entry's isChoose flag marks whether it is selected.
     */
    private List<WorkLabBean> work_tab_liat = new ArrayList<>();
    private CommonAdapter work_tab_adapter;
    @BindView(R.id.work_tab_recycle)
    RecyclerView work_tab_recycle;
    /**
     * Stays null until the first label tap or template prefill. After that it holds the ids of the chosen labels.
     */
    private List<String> list_select;
    /**
     * Chosen label ids joined by commas without spaces, e.g. ids 3 and 7 give "3,7".
     */
    private String label_str = "";
    private List<HistoryListBean.LabelArrDTO> historyList_label=new ArrayList<>();

    @Override
    protected CompleteOfficePresenter createPresenter() {
        return new CompleteOfficePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The template visibility request is sent only after ButterKnife has bound history_linear,
        // which its callback changes.
        setContentView(R.layout.activity_complete_office);
        ButterKnife.bind(this);
        setHistory_show();
    }

    @Override
    protected void bindViews() {
        // The loading dialog is created once and reused for every upload run.
        progressDialog = new CustomLoadingDialog(this, R.style.myProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The label response later triggers getHistoryTemplate, so a template's labels can only be
        // matched after the labels have arrived.
        mvpPresenter.Home_getWorkLabel(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The photo grid uses three columns; change animations are turned off so
        // notifyDataSetChanged does not make the thumbnails flash.
        adapter = new RecyclerListAdapterString(this, this, maxSize);
        ((SimpleItemAnimator) photo_list.getItemAnimator())
                .setSupportsChangeAnimations(false);

        photo_list.setHasFixedSize(true);
        photo_list.setAdapter(adapter);
        photo_list.setNestedScrollingEnabled(false);
        adapter.setOnRItemClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photo_list.setLayoutManager(layoutManager);
        photo_list.setHasFixedSize(true);
    }

    @Override
    protected void setListener() {
        complete_office_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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

    @OnClick({R.id.work_date, R.id.work_address, R.id.next_step, R.id.used_tv, R.id.work_class_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_date:
                // A date can be chosen only once an address or cityCode exists, because
                // is_release_today for the date picker comes from the city's time limits.
                if (work_address.getText().toString().equals("")&&cityCode==null){
                    ToastUtils.showToast("请选择工作地点");
                    return;
                }
                // The button is disabled and re-enabled after 200 ms so a quick double tap cannot
                // open two date pickers.
                work_date.setEnabled(false);
                intent.setClass(this, SelectDateActivity.class).putExtra("is_release_today", is_release_today);
                startActivityForResult(intent, 3003);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        work_date.setEnabled(true);
                    }
                }, 200);
                break;
            case R.id.work_class_tv:
                intent.setClass(this, SelectJobSortActivity.class);
                startActivityForResult(intent, 3005);
                break;
            case R.id.work_address:
                flag = 0;
                String[] perms4 = {Manifest.permission.ACCESS_FINE_LOCATION};
                // The permission outcome comes back through onRequestPermissionsResult to
                // permissionsResult, where flag 0 selects the address branch.
                PermissionsUtils.getInstance().chekPermissions(this, 5, perms4, permissionsResult);
                break;
            case R.id.next_step:
                // Checks run in form order and stop at the first failure with a toast; the address
                // passes if either its text or cityCode is set.
                if (sortId.equals("")) {
                    ToastUtils.showToast("请选择职位分类");
                    return;
                }
                if (office_title.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入标题");
                    return;
                }
                if (work_address.getText().toString().equals("")&&cityCode==null) {
                    ToastUtils.showToast("请选择工作地点");
                    return;
                }
                if (work_date.getText().toString().equals("")){
                    ToastUtils.showToast("请选择日期");
                    return;
                }
                if (contact_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入电话号码");
                    return;
                }
                // With photos present, images are uploaded first and navigation waits for handler
                // message 1; with none, it navigates at once with an empty position_img.
                if (!adapter.getData().isEmpty()) {
                    progressDialog.show();
                    progressDialog.setContent("上传中...");
                    // Clears the buffer and the failure flag so that a retry does not reuse URLs
                    // or a failure from an earlier run.
                    sb.delete(0, sb.toString().length());
                    uploadFailed = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Entries containing "http" are already remote and are appended as
                            // they are; local ones are uploaded one by one on this thread.
                            // Whichever branch handles the last index sends message 1. For
                            // example, [remote a, local b] gives "a," and then b's returned
                            // address.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).contains("http")) {
                                    if (i != adapter.getData().size() - 1)
                                        sb.append(adapter.getData().get(i) + ",");
                                    else {
                                        sb.append(adapter.getData().get(i));
                                        handler.sendEmptyMessage(1);
                                    }
                                } else {
                                    uploadPhoto("https://api.example/api/Login/upimage", adapter.getData().get(i), i);
                                    // After a failure the loop stops, so later images are not
                                    // uploaded; uploadPhoto has already sent the error message.
                                    if (uploadFailed) break;
                                }
                            }
                        }
                    }).start();
                } else {
                    // The keys here match those that handler case 1 sends, with position_img left
                    // empty.
                    intent = new Intent(CompleteOfficeActivity.this, OfficeInfoActivity.class);
                    Bundle b = new Bundle();
                    b.putString("position_img", "");
                    b.putString("selectedDates", selectedDates);
                    b.putString("selectYearMonthDay", selectYearMonthDay);
                    b.putString("title", office_title.getText().toString());
                    b.putString("phone", contact_phone.getText().toString());
                    b.putString("direct_admit", direct_admit.isChecked() ? "1" : "0");
                    b.putString("selectedProvince", selectedProvince);
                    b.putString("selectedCity", selectedCity);
                    b.putString("selectedArea", selectedArea);
                    b.putString("work_address", work_address.getText().toString());
                    b.putString("lat", lat);
                    b.putString("lng", lng);
                    b.putString("cityCode", cityCode);
                    b.putString("sortId", sortId);
                    b.putString("position_hour", position_hour);
                    b.putString("time", time);
                    b.putString("label_str", label_str);
                    // remark_list is added only when a template supplied remarks.
                    if (remark_list.size()>0)
                        b.putString("remark_list", CommonUtil.ListToString(remark_list));
                    b.putString("is_show",is_show);
                    intent.putExtra("key", b);
                    startActivity(intent);
                }
                break;
            case R.id.used_tv:
                startActivity(new Intent(this,SelectHistoryTemplateActivity.class));
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the upload
     * thread are handled on the UI thread. what 1 means all images are done, -1 means the server
     * returned a non-200 code (its msg is shown), and -2 means no usable response.
     */
    Handler handler = new Handler() {
        // Runs on the main thread; rebuilds the same Bundle as the no-photo branch, with the
        // joined image URLs as position_img.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    progressDialog.dismiss();
                    intent = new Intent(CompleteOfficeActivity.this, OfficeInfoActivity.class);
                    Bundle b = new Bundle();
                    b.putString("position_img", sb.toString());
                    b.putString("selectedDates", selectedDates);
                    b.putString("selectYearMonthDay", selectYearMonthDay);
                    b.putString("title", office_title.getText().toString());
                    b.putString("phone", contact_phone.getText().toString());
                    b.putString("direct_admit", direct_admit.isChecked() ? "1" : "0");
                    b.putString("selectedProvince", selectedProvince);
                    b.putString("selectedCity", selectedCity);
                    b.putString("selectedArea", selectedArea);
                    b.putString("work_address", work_address.getText().toString());
                    b.putString("lat", lat);
                    b.putString("lng", lng);
                    b.putString("cityCode", cityCode);
                    b.putString("sortId",sortId);
                    b.putString("position_hour", position_hour);
                    if (remark_list.size()>0)
                        b.putString("remark_list",CommonUtil.ListToString(remark_list));
                    b.putString("is_show",is_show);
                    intent.putExtra("key", b);
                    b.putString("time", time);
                    b.putString("label_str", label_str);
                    startActivity(intent);
                    break;
                case -1:
                    progressDialog.dismiss();
                    // Shows the message from the server's non-200 upload response.
                    ToastUtils.showToast(bean.getMsg());
                    break;
                case -2:
                    progressDialog.dismiss();
                    ToastUtils.showToast("上传失败");
                    break;
            }
        }
    };

    /**
     * 历史记录
     */
    private void History_dialog() {
        // Builds the history template dialog: pull-to-refresh resets to page 1 and clears the
        // list, load-more advances the page, and the first page is requested before the dialog is
        // shown.
        View view = View.inflate(mContext, R.layout.history_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        RecyclerView recycler = builder.findViewById(R.id.recycler);
        ImageView guanbi_img = builder.findViewById(R.id.guanbi_img);
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        SmartRefreshLayout history_refresh = builder.findViewById(R.id.history_refresh);
        history_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                history_list.clear();
                setHistory_list_request(history_refresh, recycler, builder);
            }
        });
        history_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                setHistory_list_request(history_refresh, recycler, builder);
            }
        });
        page = 1;
        history_list.clear();
        setHistory_list_request(history_refresh, recycler, builder);
        builder.show();
    }

    //历史模版数据
    public void setHistory_list_request(SmartRefreshLayout history_refresh, RecyclerView recycler, MyDialog dialog) {
        // Requests ten templates of the current page filtered by sortId; the presenter receives
        // the refresh layout, list and dialog so its callbacks can update them.
        JSONObject object = new JSONObject();
        try {
            object.put("page", String.valueOf(page));
            object.put("limit", "10");
            object.put("classify", sortId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Pub_getHistoryTemplateList(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true), history_refresh, recycler, dialog);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Before the address picker opens, location services are checked, and if neither the
            // GPS nor the network provider is on, the settings prompt is shown instead.
            if (flag == 0) {
                if (isLocServiceEnable(CompleteOfficeActivity.this)) {
                    work_address.setEnabled(false);
                    intent.setClass(CompleteOfficeActivity.this, SelectAddressActivity.class);
                    startActivityForResult(intent, 3001);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            work_address.setEnabled(true);
                        }
                    }, 200);
                } else LocServiceDialog();
            }
            if (flag == 1) {
                uploadPhotoDialog();
            }
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(CompleteOfficeActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsUtils so it can call passPermissons or forbitPermissons.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Asks to turn on location; the confirm button opens the system location settings.
     */
    public void LocServiceDialog() {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("定位服务未开启，是否开启？").style(1).titleTextSize(20).btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor)).titleTextColor(mContext.getResources().getColor(R.color.appColor)).btnText("取消", "确定").show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child result is matched by request and result code: 3001/3002 address, 3003/3004
        // date, 3005/3006 category, and 188 with RESULT_OK for the picture picker. A new address
        // refreshes the city time limits.
        if (requestCode == 3001 && resultCode == 3002) {
            work_address.setText(data.getStringExtra("selectedAddress"));
            selectedProvince = data.getStringExtra("selectedProvice");
            selectedCity = data.getStringExtra("selectedCity");
            selectedArea = data.getStringExtra("selectedArea");
            cityCode = data.getStringExtra("cityCode");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            time_limit();
        }
        if (requestCode == 3003 && resultCode == 3004) {
            selectedDates = data.getStringExtra("selectedDates");
            selectYearMonthDay = data.getStringExtra("selectYearMonthDay");
            work_date.setText(selectedDates);
        }
        if (requestCode == 3005 && resultCode == 3006) {
            sortId=data.getStringExtra("sortId");
            String sortName=data.getStringExtra("sortName");
            work_class_tv.setText(sortName);
        }
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
            selectList.clear();
            for (int i = 0; i < selectPictureList.size(); i++) {
                selectList.add(selectPictureList.get(i).getPath());
            }
            for (int i = 0; i < selectList.size(); i++) {
                if (selectPictureList.get(i).getPath().contains("content://")) {
                    selectPictureList.get(i).setPath(FileUtil.getRealFilePath(this, Uri.parse(selectPictureList.get(i).getPath())));
                    selectList.set(i, selectPictureList.get(i).getPath());
                }
                // Compression of each picked file is started; the grid is refreshed from the
                // callback of the last index.
                getFile(selectPictureList.get(i).getPath(), i);
            }
        }
    }

    FinishReceiver mFinish;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on every return to this screen; register only once
        if (mFinish == null) {
            mFinish = new FinishReceiver();
            registerReceiver(mFinish, new IntentFilter("finishActivity"));
        }
    }

    /**
     * Closes this screen when a "finishActivity" broadcast arrives; it is registered in onStart
     * and unregistered in onDestroy.
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            CompleteOfficeActivity.this.finish();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void OnRItemClick(int position, boolean isDelete) {
        flag = 1;
        size = maxSize - adapter.getData().size();
        if (isDelete) {
            if (size < 1) {
                CommonUtil.toast("最多可选择" + maxSize + "张图片");
            } else {
                String[] perms4 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Camera and storage permissions are requested with code 3 and share the same
                // result callback.
                PermissionsUtils.getInstance().chekPermissions(this, 3, perms4, permissionsResult);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in onStart.
        unregisterReceiver(mFinish);
    }

    /**
     * Sends the selected city, encrypted, to fetch that city's limits; the reply arrives in
     * timeLimitSuccess.
     */
    public void time_limit() {
        JSONObject object = new JSONObject();
        try {
            object.put("city", selectedCity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("---发布岗位--" + object.toString());
        mvpPresenter.time_limit(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @Override
    public void timeLimitSuccess(String response) {
        Logger.e("-------发布岗位，获取对应市区能选择小时限制数-----" + response);
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        // The three limit fields change only on code 200 with non-null data; otherwise earlier
        // values remain.
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                TimeLimtBean limtBean = gson.fromJson(decrypt, TimeLimtBean.class);
                position_hour = limtBean.position_hour;
                is_release_today = limtBean.is_release_today;
                time=limtBean.time;
                Logger.e("-------发布岗位，选择小时限制数-----" + position_hour);
            }
        }
    }

    public void setHistory_show() {
        mvpPresenter.Pub_getHistoryTemplateShow(this);
    }

    @Override
    public void Pub_getHistoryTemplateShowSuccess(String response) {
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                TimeLimtBean limtBean = gson.fromJson(decrypt, TimeLimtBean.class);
                // "1" shows the template entry row and "2" hides it; other values leave it as it
                // is. The value is also forwarded as is_show.
                if (limtBean.is_show.equals("1"))
                    history_linear.setVisibility(View.VISIBLE);
                if (limtBean.is_show.equals("2"))
                    history_linear.setVisibility(View.GONE);
                is_show=""+limtBean.is_show;
            }
        }
    }

    @Override
    public void Pub_getHistoryTemplateListSuccess(String response, SmartRefreshLayout history_refresh, RecyclerView recycler, MyDialog dialog) {
        // Both refresh indicators are stopped before the reply is checked, so they end even when
        // the code is not 200.
        history_refresh.finishRefresh();
        history_refresh.finishLoadMore();
        CommonBean bean = gson.fromJson(response, CommonBean.class);
        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                List<HistoryListBean> list = gson.fromJson(decrypt, new TypeToken<List<HistoryListBean>>() {
                }.getType());
                if (list != null) {
                    // Each page is appended to history_list, and a new adapter is then bound over
                    // the whole accumulated list.
                    history_list.addAll(list);
                }
                // Cleared here so that tapping a template fills the grid with that template's
                // URLs.
                selectList.clear();
                CommonAdapter<HistoryListBean> history_adapter = new CommonAdapter<HistoryListBean>(this, R.layout.item_history, history_list) {
                    @Override
                    protected void convert(ViewHolder holder, HistoryListBean historyBean, int position) {
                        TextView history_tv = holder.getConvertView().findViewById(R.id.history_tv);
                        history_tv.setText(historyBean.name_word + "");
                    }
                };
                recycler.setAdapter(history_adapter);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recycler.setLayoutManager(manager);
                recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Prefills the form from the tapped template and refreshes the city
                        // limits; this path leaves sortId and the labels unchanged.
                        for (String url : history_list.get(position).position_img) {
                            selectList.add(url);
                        }
                        office_title.setText(history_list.get(position).name + "");
                        contact_phone.setText(history_list.get(position).link_tel + "");
                        // An if_recruit value other than "1" or "0" leaves the checkbox as it is.
                        if ("1".equals(history_list.get(position).if_recruit))
                            direct_admit.setChecked(true);
                        if ("0".equals(history_list.get(position).if_recruit))
                            direct_admit.setChecked(false);
                        selectedProvince = history_list.get(position).province + "";
                        selectedCity = history_list.get(position).city + "";
                        selectedArea = history_list.get(position).area + "";
                        work_address.setText(history_list.get(position).address + "");
                        lat = history_list.get(position).lat + "";
                        lng = history_list.get(position).lng + "";
                        cityCode = history_list.get(position).ad_code + "";
                        time_limit();
                        remark_list=history_list.get(position).remark_list;
                        adapter.setData(selectList);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }));
            }
        }
    }

    @Override
    public void Pub_getHistoryTemplateListFailed(SmartRefreshLayout history_refresh) {
        history_refresh.finishRefresh();
        history_refresh.finishLoadMore();
    }

    @Override
    public void Home_getWorkLabelSuccess(String response) {
        CommonBean bean=gson.fromJson(response,CommonBean.class);
        if (bean.getCode()==200){
            if (bean.getData()!=null){
                String decrypt = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                List<WorkLabBean> list=gson.fromJson(decrypt,new TypeToken<List<WorkLabBean>>(){}.getType());
                if (list!=null){
                    // Labels are added and shown before getHistoryTemplate runs, so a template's
                    // label ids can be matched to loaded labels.
                    work_tab_liat.addAll(list);
                    setWork_tab();
                }
                getHistoryTemplate();
            }
        }
    }

    //上拉菜单
    private void uploadPhotoDialog() {
        // The action sheet is built once and reused. Both choices return through request code 188:
        // index 0 opens the gallery limited to the free slots, and index 1 opens the camera.
        String[] items = {"相册", "拍照"};
        if (photoDialog == null)
            photoDialog = new ActionSheetDialog(mContext, items, null);
        photoDialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(getResources().getColor(R.color.color_999)).cancelText(getResources().getColor(R.color.color_333))
                .show();

        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    size = maxSize - adapter.getData().size();
                    if (size < 1) {
                        ToastUtils.showToast("最多可选择" + maxSize + "张图片");
                    } else {
                        PictureSelector.create(CompleteOfficeActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(size)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);//相册
                    }
                } else if (position == 1) {
                    PictureSelector.create(CompleteOfficeActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(188);
                }
                photoDialog.dismiss();
            }
        });
    }

    /**
     * Compresses one image into a Chengxin/Temp folder on external storage, skipping files under
     * Luban's 100 KB threshold as well as GIFs and empty paths. The compressed file is only
     * logged, and selectList keeps the original paths that uploadPhoto reads. The grid refresh
     * happens only in onSuccess for the last index.
     */
    private void getFile(final String path, int position) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Chengxin/Temp");
        file.mkdirs();
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        Luban.with(this).load(files).ignoreBy(100).setTargetDir(file.getPath()).filter(
                new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }
        ).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Logger.e("----file--" + file.getPath());
                if (position == selectList.size() - 1) {
                    adapter.refresh(selectList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("----onError--" + e.getMessage());
            }
        }).launch();
    }

    /**
     * Runs on the upload thread and blocks on execute. Each call builds its own client with a
     * token header and 60-second timeouts, then posts the file as multipart "file" together with a
     * "token" form field. Success appends the returned address to sb; failure sets uploadFailed
     * and sends -1 for a non-200 code or -2 otherwise.
     */
    public void uploadPhoto(String url, String photo_url, int position) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder1 = request.newBuilder();
                builder1.addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id"));
                request = builder1.build();
                return chain.proceed(request);
            }
        });
        OkHttpClient client = builder.connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        RequestBody photo = null;
        if (photo_url != null) {
            File file = new File(photo_url);
            photo = RequestBody.create(MediaType.parse("image/png"), file);
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", photo_url, photo)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .build();

        Request request = new Request.Builder().url(url).post(requestBody).build();
        String result = null;
        try {
            // An IOException leaves result null, which leads to message -2 below.
            result = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.e("上传结果：" + result);
        try {
            if (result != null) {
                bean = gson.fromJson(result, CommonBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        result = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                        Logger.e("---详情数据--" + result);
                        UploadResponse uploadResponse = gson.fromJson(result, UploadResponse.class);
                        // Commas separate entries and the last grid index ends the run, e.g. three
                        // images give "u0,u1,u2" followed by message 1.
                        if (position != adapter.getData().size() - 1)
                            sb.append(uploadResponse.getAvatar() + ",");
                        else {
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


    //职位标签
    private void setWork_tab() {
        // Tapping a label toggles its isChoose flag, restyles it and rebuilds the selection; a
        // fourth label is refused once list_select already holds three.
        work_tab_adapter = new CommonAdapter<WorkLabBean>(this,R.layout.item_work_tab,work_tab_liat) {
            @Override
            protected void convert(ViewHolder holder, WorkLabBean workLabBean, int position) {
                TextView text = holder.itemView.findViewById(R.id.text);
                text.setText(workLabBean.getLabel_name()+"");
                if (workLabBean.isChoose()){
                    text.setBackgroundResource(R.drawable.shape_blue);
                    text.setTextColor(getResources().getColor(R.color.appColor));
                }else {
                    text.setBackgroundResource(R.drawable.shape_huise);
                    text.setTextColor(getResources().getColor(R.color.color_666));
                }
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (workLabBean.isChoose()){
                            workLabBean.setChoose(false);
                            text.setBackgroundResource(R.drawable.shape_huise);
                            text.setTextColor(getResources().getColor(R.color.color_666));
                            select();
                        }else {
                            if (list_select!=null&&list_select.size()>2){
                                ToastUtils.showToast("最多选择3个");
                                return;
                            }
                            workLabBean.setChoose(true);
                            text.setBackgroundResource(R.drawable.shape_blue);
                            text.setTextColor(getResources().getColor(R.color.appColor));
                            select();
                        }
                    }
                });
            }
        };
        work_tab_recycle.setAdapter(work_tab_adapter);
        // Vertical scrolling is turned off so the wrapped labels size to their content and scroll
        // with the page.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        work_tab_recycle.setLayoutManager(layoutManager);
    }

    private void select() {
        // Rebuilds the selection from every label flagged isChoose, in list order; strips the
        // brackets and spaces from List.toString, so [3, 7] becomes "3,7" and an empty list
        // becomes "".
        list_select=new ArrayList<>();
        for (int i = 0; i < work_tab_liat.size(); i++) {
            if (work_tab_liat.get(i).isChoose()){
                list_select.add(""+work_tab_liat.get(i).getLabel_id());
            }
        }
        label_str= list_select.toString().substring(list_select.toString().indexOf("[")+1, list_select.toString().indexOf("]")).replaceAll(" ","");
        Logger.e("标签---"+label_str);
    }

    private void getHistoryTemplate() {
        // The template comes from the "historyList" Serializable extra; without it the form stays
        // empty.
        historyListBean = (HistoryListBean) getIntent().getSerializableExtra("historyList");
        if (historyListBean != null) {
            for (String url : historyListBean.position_img) {
                selectList.add(url);
            }
            office_title.setText(historyListBean.name + "");
            contact_phone.setText(historyListBean.link_tel + "");
            if ("1".equals(historyListBean.if_recruit))
                direct_admit.setChecked(true);
            if ("0".equals(historyListBean.if_recruit))
                direct_admit.setChecked(false);
            selectedProvince = historyListBean.province + "";
            selectedCity = historyListBean.city + "";
            selectedArea = historyListBean.area + "";
            work_address.setText(historyListBean.address + "");
            lat = historyListBean.lat + "";
            lng = historyListBean.lng + "";
            cityCode = historyListBean.ad_code + "";
            work_class_tv.setText(""+historyListBean.classify_name);
            // Refreshes the limits for the template's city; sortId and remarks are taken from the
            // template.
            time_limit();
            sortId=""+historyListBean.classify;
            remark_list=historyListBean.remark_list;
            adapter.setData(selectList);
            adapter.notifyDataSetChanged();
            historyList_label.clear();
            historyList_label=historyListBean.label_arr;
            List<String> list=new ArrayList<>();
            // Marks loaded labels whose id matches a template label. Every template label id goes
            // into the list, including ids not found among the loaded labels, but only when both
            // lists are non-empty.
            if (historyList_label.size()>0&&work_tab_liat.size()>0){
                for (int i = 0; i < historyList_label.size(); i++) {
                    for (int j = 0; j < work_tab_liat.size(); j++) {
                        if (String.valueOf(work_tab_liat.get(j).getLabel_id()).equals(historyList_label.get(i).label_id)){
                            work_tab_liat.get(j).setChoose(true);
                        }
                    }
                    list.add(""+historyList_label.get(i).label_id);
                    Logger.e("标签------++++++++"+historyList_label.get(i).label_id);
                }
            }
            // Same bracket-stripping format as select(); list_select is set so the three-label
            // limit counts the prefilled labels.
            label_str= list.toString().substring(list.toString().indexOf("[")+1, list.toString().indexOf("]")).replaceAll(" ","");
            list_select = list;
            work_tab_adapter.notifyDataSetChanged();
        }
    }
}
