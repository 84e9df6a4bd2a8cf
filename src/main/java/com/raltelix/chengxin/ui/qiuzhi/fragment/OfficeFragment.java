/*
 * Shows the job-post tab of the job-seeking screen. A presenter fetches office data and a coupon
 * flag. The success callbacks parse a CommonBean JSON envelope, decrypt its data field with
 * RSAEncrypt, and feed the banner, its dot indicator, the tab titles and the pager. The banner
 * page listener and setIndicator share mCurrentItem and the children of ll_indicator, so the dots
 * must exist before paging moves them. Header clicks open other activities or start a location
 * permission check, and the city label is refreshed from LocationUtil.city on resume and on each
 * LocationResult posted over EventBus, which is registered in onCreateView and unregistered in
 * onDestroyView.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LocationResult;
import com.raltelix.chengxin.bean.OfficeDataBean;
import com.raltelix.chengxin.bean.YouHuiJuanBean;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;
import com.raltelix.chengxin.presenter.OfficePresenter;
import com.raltelix.chengxin.ui.common.activity.CommonWebViewActivity;
import com.raltelix.chengxin.ui.common.activity.ScanResultsActivity;
import com.raltelix.chengxin.ui.common.activity.SearchActivity;
import com.raltelix.chengxin.ui.common.activity.SelectCityActivity;
import com.raltelix.chengxin.ui.common.activity.YouHuiJuanLingQuActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.AllOfficeActivity;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.OfficeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职 --岗位
 */
public class OfficeFragment extends BaseMvpFragment<OfficePresenter> implements OfficeView {
    /**
     * Pager adapter, built again from fragmentArrayList each time office data arrives.
     */
    private BaseFragmentAdapter basePagerAdapter;
    /**
     * Index of the indicator dot that is currently enabled; it starts at 0 to match the first dot,
     * which setIndicator enables.
     */
    private int mCurrentItem = 0;
    /**
     * Image addresses handed to the banner; each office response clears and refills this list, so
     * it lines up with bananerBeans by position.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.office_title)
    FrameLayout office_title;
    @BindView(R.id.select_city)
    TextView select_city;
    @BindView(R.id.vt)
    ViewPagerTitle vt;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    @BindView(R.id.office_banner)
    Banner office_banner;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private Gson gson = new Gson();
    public ImmersionBar immersionBar;

    private String tempCity = "";   //当前定位城市
    private String tempCityCode = "";   //当前定位城市代码
    /**
     * Set true each time the view is created, and set false again on the first onResume after
     * that.
     */
    private boolean isOnCreate = true;
    /**
     * Banner entries from the last office response; the banner click handler indexes this list by
     * page position and does nothing while it is null.
     */
    List<OfficeDataBean.BannerBean> bananerBeans;
    /**
     * Tab titles, taken from the classify list in the same order.
     */
    String[] tabs;

    @Override
    protected OfficePresenter createPresenter() {
        return new OfficePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan mode keeps the window from resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the layout fills the @BindView fields that the
        // later hooks use.
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        isOnCreate = true;
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_office, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // Makes the status bar transparent and pads office_title beneath it, so the header is not
        // drawn under the bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar()  //透明状态栏
                .navigationBarEnable(false).titleBar(office_title).init();   //是否可以修改导航栏颜色
    }

    @Override
    protected void processLogic() {
        // Both requests start together, and their results come back through the OfficeView
        // callbacks below.
        mvpPresenter.getOffice(getActivity());
        mvpPresenter.Coupon_getReceiveCouponShow(getActivity());
    }

    @Override
    protected void setListener() {
        office_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the tapped banner's detail text in a web view; position indexes the same
                // list that built bannerUrls.
                if (bananerBeans != null) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("content", bananerBeans.get(position).getDetail());
                    intent.putExtra("title", bananerBeans.get(position).getTitle());
                    intent.putExtra("isText", true);
                    mContext.startActivity(intent);
                }
            }
        });

        office_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Disables the previous dot and enables the new one. For example, moving from page
                // 0 to page 1 turns child 0 off and child 1 on. If an index has no child,
                // getChildAt returns null and the catch absorbs the resulting exception.
                try {
                    ll_indicator.getChildAt(mCurrentItem).setEnabled(false);
                    ll_indicator.getChildAt(position).setEnabled(true);
                    mCurrentItem = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.homepage_search_input, R.id.select_city, R.id.more, R.id.chongxindinwgei_tv, R.id.saoyisao_img, R.id.linear_youhuijuan})
    public void onViewClicked(View view) {
        // Each case sends one header control to its target. The relocate case asks for fine
        // location with request code 4 and only starts locating once permissionsResult reports
        // that the permission was granted.
        switch (view.getId()) {
            case R.id.homepage_search_input:
                intent2Activity(SearchActivity.class);
                break;
            case R.id.more:
                intent2Activity(AllOfficeActivity.class);
                break;
            case R.id.select_city:
                intent2Activity(SelectCityActivity.class);
                break;
            case R.id.chongxindinwgei_tv:
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsUtils.getInstance().chekPermissions(mContext, 4, permissions, permissionsResult);
                break;
            case R.id.saoyisao_img:
                startActivity(new Intent(getActivity(), ScanResultsActivity.class));
                break;
            case R.id.linear_youhuijuan:
                startActivity(new Intent(getActivity(), YouHuiJuanLingQuActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(tempCity)) {
            tempCity = "";
        }
        if (TextUtils.isEmpty(tempCityCode)) {
            tempCityCode = "";
        }

        if (isOnCreate) {
            isOnCreate = false;
        }
        // LocationUtil.city is shared static state, so the label shows whatever value it holds
        // now, which may have changed while the fragment was off screen.
        select_city.setText(LocationUtil.city);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Callback for the permission check: a grant starts LocationUtil locating, and a denial only
     * shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            LocationUtil.startLocation(mContext);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void getOfficeSuccess(String message) {
        // Only code 200 with a non-null data field updates the UI. Any other code shows the server
        // message, and a 200 with null data changes nothing.
        CommonBean commonBean = gson.fromJson(message, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is decrypted with flag false, while the coupon response below
                // uses true.
                String s = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                OfficeDataBean dataBean = gson.fromJson(s, OfficeDataBean.class);

                bannerUrls.clear();
                for (int i = 0; i < dataBean.getBanner().size(); i++) {
                    bannerUrls.add(dataBean.getBanner().get(i).getImg());
                }
                bananerBeans = dataBean.getBanner();
                // Banner and dots are built from the same list, so dot i matches page i.
                initBanner(dataBean.getBanner());
                setIndicator(dataBean.getBanner());
                tabs = new String[dataBean.getClassify().size()];
                for (int i = 0; i < dataBean.getClassify().size(); i++) {
                    tabs[i] = dataBean.getClassify().get(i).getName();
                }
                // Shows the titles with tab 0 selected, then links them to the pager.
                vt.initView(tabs, 0);
                vt.initData(viewpager); // viewpager加载adapter

                if (fragmentArrayList != null) {
                    fragmentArrayList.clear();
                }
                Logger.e("---职位id--长度" + tabs.length);
                for (int i = 0; i < tabs.length; i++) {
                }
                // A new adapter replaces any adapter from an earlier response, and up to three
                // pages on each side are kept alive off screen.
                basePagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentArrayList);
                viewpager.setOffscreenPageLimit(3);
                viewpager.setAdapter(basePagerAdapter);  // 关联

            }
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getOfficeFailed() {
        // On failure this only shows a toast; the banner and tabs keep whatever an earlier
        // response set.
        ToastUtils.showToast("获取职位分类失败");
    }


    @Override
    public void User_getUserWithdrawalInfoInfoSuccess(String data) {
        // Uses the same envelope as the office response. The dialog appears only when the
        // decrypted bean's is_show equals the string "1", and non-200 codes are ignored silently.
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String s = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                YouHuiJuanBean youHuiJuanBean = gson.fromJson(s, YouHuiJuanBean.class);
                if (youHuiJuanBean != null && "1".equals(youHuiJuanBean.is_show)){
                    dialog_youhuijuan();
                }

            }
        }
    }

    //设置指示器内容
    private void setIndicator(List<OfficeDataBean.BannerBean> bannerList) {
        //把之前的指示点给移除
        ll_indicator.removeAllViews();
        // Each dot is 20 by 4 dp, with an 8 dp left margin on every dot except the first. Only dot
        // 0 starts enabled, which matches the initial mCurrentItem of 0.
        LinearLayout.LayoutParams params;
        //循环创建指示点
        for (int i = 0; i < bannerList.size(); i++) {

            View indicator = new View(context);
            //设置指示点的背景
            indicator.setBackgroundResource(R.drawable.indicator);
            indicator.setEnabled(false);
            //给指示点设置宽和高
            params = new LinearLayout.LayoutParams(dip2px(20), dip2px(4));
            if (i != 0) {
                //给指示点设置间距
                params.leftMargin = dip2px(8);
            } else {
                //让indicator选中
                indicator.setEnabled(true);
            }
            indicator.setLayoutParams(params);
            //把指示点添加到ll_indicator中
            ll_indicator.addView(indicator);
        }
    }

    /**
     * Reads bannerUrls, which must already be filled when this runs. The banner auto-plays every
     * 3000 ms with a scale transition, and start must be the last call, after all the settings.
     */
    public void initBanner(List<OfficeDataBean.BannerBean> bannerList) {
        //设置banner样式
        office_banner.setBannerStyle(0);
        //设置图片加载器
        office_banner.setImageLoader(new MyImageLoader());
        //设置图片地址
        office_banner.setImages(bannerUrls);
        office_banner.setBannerAnimation(Transformer.ScaleInOut);
        //设置是否自动轮播
        office_banner.isAutoPlay(true);
        //设置轮播时间
        office_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        office_banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        office_banner.start();
    }

    //设置自定义的图片加载器
    private class MyImageLoader extends ImageLoader {

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page is a rounded image with a corner radius of 32.
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(32);
            return imageView;
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The placeholder and the error image are the same, and the disk cache keeps both the
            // source and the decoded results.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.jiaziashibai)
                    .error(R.mipmap.jiaziashibai)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fallback(new ColorDrawable(Color.RED));
            // A path without "http" is treated as relative and gets a fixed image host prefixed,
            // so a/b.png becomes that host followed by a/b.png.
            if (!path.toString().contains("http")) {
                path = "https://images.example/" + path;
            }
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }



    /**
     * Builds the coupon prompt: the claim image opens the coupon activity and closes the dialog,
     * while the close image only closes it.
     */
    private void dialog_youhuijuan() {
        View viewDialog = View.inflate(mContext, R.layout.youhuijuan_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, viewDialog, R.style.DialogTheme);
        ImageView lingqu_img = builder.findViewById(R.id.lingqu_img);
        ImageView guanbi_img = builder.findViewById(R.id.guanbi_img);
        lingqu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YouHuiJuanLingQuActivity.class));
                builder.dismiss();
            }
        });

        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops onMessageEvent from updating select_city after the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //得到EventBus传过来的位置信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationResult locationResult) {
        // Logs the event's flag but ignores its payload otherwise, reading the city from
        // LocationUtil instead; ThreadMode.MAIN runs the setText on the UI thread.
        Logger.e("-------定位结果----999999------" + locationResult.isLocationResult());
        select_city.setText(LocationUtil.city);
    }

}
