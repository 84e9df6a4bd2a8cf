/*
 * Hosts four MyPublishJobFragment pages in a swipeable pager, one per entry of tabs, and offers a
 * scan icon and a coupon link. bindViews builds the pages and posts a RefreshBean whenever a page
 * is selected. processLogic asks the presenter about the coupon popup, and
 * User_getUserWithdrawalInfoInfoSuccess shows it when the decrypted reply has is_show "1". The
 * scan icon opens ScanResultsActivity only after PermissionsUtils reports the camera and storage
 * permissions granted.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.RefreshBean;
import com.raltelix.chengxin.bean.YouHuiJuanBean;
import com.raltelix.chengxin.customview.DefaultViewPagerTitle;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.presenter.OfficePresenter;
import com.raltelix.chengxin.ui.common.activity.ScanResultsActivity;
import com.raltelix.chengxin.ui.common.activity.YouHuiJuanLingQuActivity;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.OfficeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobFragment extends BaseMvpFragment<OfficePresenter> implements OfficeView {
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    @BindView(R.id.vt)
    DefaultViewPagerTitle vt;

    private BaseFragmentAdapter basePagerAdapter;
    /**
     * A field, so it outlives the fragment's view and must be emptied before pages are added
     * again.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Order matches page order: entry k belongs to the page made with newInstance(k + 1, k + 1).
     */
    String[] tabs = new String[]{"招聘中", "工作中", "已完成", "已下架"};
    public ImmersionBar immersionBar;
    Unbinder unbinder;
    private boolean isOnCreate = true;

    @Override
    protected OfficePresenter createPresenter() {
        return new OfficePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        isOnCreate = true;
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_job, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // Created once and kept across later bindViews calls.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        vt.initView(tabs, 0);
        vt.initData(viewpager);
        if (fragmentArrayList != null) {
            // Cleared first because the list outlives the view; a second bindViews would otherwise
            // leave eight pages instead of four.
            fragmentArrayList.clear();
        }
        // Runs i = 1..4 for the four tabs, passing the same 1-based index as both arguments.
        for (int i = 1; i <= tabs.length; i++) {
            fragmentArrayList.add(MyPublishJobFragment.newInstance(i, i));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        basePagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentArrayList);
        // Keeps up to two pages on each side of the current one alive; with four tabs, pages 1 and
        // 2 stay loaded while page 0 is shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(basePagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Logger.e("滑动---onPageSelected--" + i);
                // Every selection posts a new RefreshBean on the default EventBus; the refresh
                // listeners in AdmittedFragment and ApplyedFragment post the same event type.
                EventBus.getDefault().post(new RefreshBean());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.saoyisao_img, R.id.linear_youhuijuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoyisao_img:
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The outcome arrives in permissionsResult: passPermissons opens the scanner and
                // forbitPermissons shows a toast.
                PermissionsUtils.getInstance().chekPermissions(getActivity(), 6, permissions, permissionsResult);
                break;
            case R.id.linear_youhuijuan:
                startActivity(new Intent(getActivity(), YouHuiJuanLingQuActivity.class));
                break;
        }
    }

    /**
     * Declared after onViewClicked but set up when the fragment is constructed, so it exists
     * before any click.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            startActivity(new Intent(getActivity(), ScanResultsActivity.class));
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(mContext, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic() {
        // Only asks for the coupon popup check; the pages themselves are built in bindViews.
        mvpPresenter.Coupon_getReceiveCouponShow(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Gson gson = new Gson();

    @Override
    public void User_getUserWithdrawalInfoInfoSuccess(String s) {
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String json = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                YouHuiJuanBean juanBean = gson.fromJson(json, YouHuiJuanBean.class);
                // "1".equals also handles a null is_show; any other value, a null data field or a
                // code other than 200 shows nothing.
                if (juanBean != null && "1".equals(juanBean.is_show)) {
                    dialog_youhuijuan();
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call; both buttons dismiss it, and lingqu_img also opens
     * YouHuiJuanLingQuActivity first.
     */
    private void dialog_youhuijuan() {
        View view = View.inflate(mContext, R.layout.youhuijuan_dialog, null);
        MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        ImageView lingqu_img = (ImageView) builder.findViewById(R.id.lingqu_img);
        ImageView guanbi_img = (ImageView) builder.findViewById(R.id.guanbi_img);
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

    /**
     * The remaining OfficeView callbacks are left empty on this screen.
     */
    @Override
    public void getOfficeSuccess(String s) {

    }

    @Override
    public void getOfficeFailed() {

    }
}
