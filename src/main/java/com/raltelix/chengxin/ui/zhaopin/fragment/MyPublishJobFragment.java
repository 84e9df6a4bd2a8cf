/*
 * Shows a paged list of the jobs the user has published, filtered by the type given in the
 * fragment arguments. Each request is a JSON object that is encrypted with RSAEncrypt and sent
 * through the presenter. The presenter calls back with an encrypted response, which is decrypted,
 * parsed with Gson and handed to the adapter. The page number resets to 1 on resume, on
 * pull-to-refresh and on a RefreshBean event; load-more increments it, and a failed response rolls
 * it back. A separate callback opens a QR code dialog, whose layout can be saved to the gallery
 * once storage permission is granted.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.MyPublishJobAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyPublishedJobBean;
import com.raltelix.chengxin.bean.RefreshBean;
import com.raltelix.chengxin.bean.WorkQrcodeBean;
import com.raltelix.chengxin.presenter.MyPublishedJobPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ScreenUtils;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyPublishedJobView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishJobFragment extends BaseMvpFragment<MyPublishedJobPresenter> implements MyPublishedJobView {


    /**
     * These views are bound by ButterKnife in onCreateView and are null before that call.
     */
    @BindView(R.id.recommend_office_refresh)
    SmartRefreshLayout recommend_office_refresh;
    @BindView(R.id.recommend_office_list)
    RecyclerView recommend_office_list;
    /**
     * This is the page number to request next. Callbacks use page == 1 to decide whether to
     * replace the list or append to it.
     */
    private int page = 1;
    /**
     * type is sent as the request's state and is also passed to the adapter.
     */
    private int type;
    /**
     * Holds only the most recently parsed page, not the whole list shown.
     */
    List<MyPublishedJobBean> myPublishedJobBeans;
    private Gson gson = new Gson();
    Unbinder unbinder;
    MyPublishJobAdapter adapter;

    /**
     * id is stored in the arguments, but this class only reads type back.
     */
    public static MyPublishJobFragment newInstance(int type, int id) {
        MyPublishJobFragment fragment = new MyPublishJobFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(final LayoutInflater inflater, final ViewGroup container) {
        // type defaults to 0 if no "type" argument was supplied.
        type = getArguments().getInt("type", 0);
        return inflater.inflate(R.layout.fragment_recommend_office, container, false);
    }


    @Override
    protected MyPublishedJobPresenter createPresenter() {
        return new MyPublishedJobPresenter(this);
    }

    @Override
    protected void bindViews(final View view) {

        // The adapter receives the presenter, so rows can make their own presenter calls.
        adapter = new MyPublishJobAdapter(type, mvpPresenter);
        recommend_office_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommend_office_list.setNestedScrollingEnabled(false);
        recommend_office_list.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        request();
    }

    /**
     * request reads the current page, so callers set page before calling it. For example, type 1
     * and page 2 give {"state":"1","page":"2","limit":"10"}, which is encrypted and passed to
     * getMyPublishedList.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", String.valueOf(type));
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyPublishedList(getActivity(), RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        recommend_office_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        recommend_office_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the request fails, the failure
                // paths below undo the increment.
                page++;
                request();
            }
        });
    }

    @Override
    public void getPublishedListSuccess(final String data) {
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
        Logger.e("---岗位列表--" + data);
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String dataStr = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("---岗位列表data--" + dataStr);
                myPublishedJobBeans = gson.fromJson(dataStr, new TypeToken<List<MyPublishedJobBean>>() {
                }.getType());
                if (myPublishedJobBeans != null) {
                    CommonUtil.setListData(adapter, page == 1, myPublishedJobBeans, 9);
                }
            }
        } else {
            // This rolls back the load-more increment. For example, a failed request for page 3
            // sets page back to 2, so the next load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getPublishedListFailed() {
        if (page > 1) {
            page--;
        }
        recommend_office_refresh.finishLoadMore();
        recommend_office_refresh.finishRefresh();
        ToastUtils.showToast("获取岗位列表失败");
    }

    @Override
    public void Home_getWorkQrcodeSuccess(final String data) {
        CommonBean bean = gson.fromJson(data, CommonBean.class);
        if (bean.getCode() == 200 && bean.getData() != null) {
            String data1 = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
            WorkQrcodeBean workQrcodeBeans = gson.fromJson(data1, WorkQrcodeBean.class);
            dialog(workQrcodeBeans);
        }
    }

    @Override
    public void Home_getWorkQrcodeFailed() {

    }

    /**
     * Builds the QR dialog from ewm_dialog and finds its child views through the dialog.
     * linear_eweima is stored in a field so the permission callback can take a snapshot of the
     * most recently opened dialog.
     */
    private void dialog(final WorkQrcodeBean workQrcodeBeans) {
        View dialog_view = View.inflate(mContext, R.layout.ewm_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, dialog_view, R.style.DialogTheme);
        TextView work_name = builder.findViewById(R.id.work_name);
        TextView work_time = builder.findViewById(R.id.work_time);
        ImageView iv_erweima = builder.findViewById(R.id.iv_erweima);
        ImageView guanbi_img = builder.findViewById(R.id.guanbi_img);
        TextView save_tv = builder.findViewById(R.id.save_tv);
        linear_eweima = builder.findViewById(R.id.linear_eweima);

        // Appending "" turns each value into a String before it is set as text.
        work_name.setText(workQrcodeBeans.work_name + "");
        work_time.setText(workQrcodeBeans.work_time + "");
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                builder.dismiss();
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Requests the read and write storage permissions with request code 2. The outcome
                // arrives at permissionsResult.
                String[] mPermissionList = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsUtils.getInstance().chekPermissions((Activity) context, 2, mPermissionList, permissionsResult);
            }
        });

        setcode(workQrcodeBeans.work_qrcode, iv_erweima);
        builder.show();
    }

    //设置二维码
    Bitmap avatarBitmap;

    /**
     * Draws the code in two ways. Glide loads the logo asynchronously, and a Handler draws 60 ms
     * later with whatever avatarBitmap holds at that point, which may be null or an earlier logo.
     * The code is square, with a side equal to the screen width minus 450; a 1080-pixel-wide
     * screen gives 630 by 630. Drawing errors are printed and swallowed.
     */
    private void setcode(final String writeoff_qrcode, final ImageView iv_erweima) {
        Glide.with(this).asBitmap().load(R.mipmap.logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
                avatarBitmap = resource;
                // A logo that arrives after the delayed draw below redraws the code with it.
                if (writeoff_qrcode != null) {
                    try {
                        iv_erweima.setImageBitmap(CommonUtil.generateBitmap(writeoff_qrcode, ScreenUtils.getScreenWidth(getActivity()) - 450, ScreenUtils.getScreenWidth(getActivity()) - 450, avatarBitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Without a code string, nothing is drawn; only the logo is loaded.
        if (writeoff_qrcode != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        iv_erweima.setImageBitmap(CommonUtil.generateBitmap(writeoff_qrcode, ScreenUtils.getScreenWidth(getActivity()) - 450, ScreenUtils.getScreenWidth(getActivity()) - 450, avatarBitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 60);
        }
    }

    LinearLayout linear_eweima;

    /**
     * On a grant, the bitmap of the last dialog's linear_eweima layout is saved to the system
     * gallery. On a denial, a toast is shown.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            //保存本地
            CommonUtil.saveToSystemGallery(getActivity(), CommonUtil.getViewGroupBitmap(linear_eweima));
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(context, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * autoRefresh starts the refresh listener, which resets page to 1 and requests the list again.
     * The event is delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean refreshEvent) {
        recommend_office_refresh.autoRefresh();
    }

    /**
     * The soft-input mode is set on the hosting activity's window, not only on this fragment.
     * Binding and EventBus registration happen after the base class has created the view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters here, in the counterpart of onCreateView's registration, so the EventBus
        // stops delivering RefreshBean events to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
