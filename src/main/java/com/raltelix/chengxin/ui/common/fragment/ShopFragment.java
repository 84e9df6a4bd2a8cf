/*
 * Builds the exchange-shop screen: a scrollable tab strip over a ViewPager with one ShopFFragment
 * per category fetched from the server. processLogic asks ShopListPresenter for the category list,
 * and shoplistViewSuccess decrypts and parses it. For each category it then adds a title, a
 * ShopFFragment built from its type_id, and a tab, hands the fragments and titles to
 * HomeInfoAdapter, and links the tabs to the pager. The back image finishes the host and the
 * search bar opens SearchShopActivity; shoplistViewFailed does nothing.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.ShopListBean;
import com.raltelix.chengxin.presenter.ShopListPresenter;
import com.raltelix.chengxin.ui.common.activity.SearchShopActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.ShoplistView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商城的fragment
 *
 */

public class ShopFragment extends BaseMvpFragment<ShopListPresenter> implements ShoplistView {
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.vp_information)
    ViewPager vpInformation;
    Unbinder unbinder;
    private HomeInfoAdapter homeInfoAdapter;
    private Gson gson = new Gson();
    /**
     * Filled in step with titles, so index i of this list is the page whose tab shows titles[i].
     */
    private List<BaseMvpFragment> infoFragmentList;
    private List<String> titles;

    @Override
    protected ShopListPresenter createPresenter() {
        return new ShopListPresenter(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//当键盘弹出使视图上移
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.shop_fragment, container, false);
    }

    @Override
    protected void bindViews(View view) {
    }

    /**
     * Bound to the back image and the search bar by ShopFragment_ViewBinding; the image closes the
     * host by calling mContext.finish().
     */
    @OnClick({R.id.image, R.id.linear_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                mContext.finish();
                break;
            case R.id.linear_ss:
                startActivity(new Intent(mContext, SearchShopActivity.class));
                break;
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        // Only the category list is fetched here; each tab's goods are requested by its own
        // ShopFFragment.
        mvpPresenter.Shop_getShopTypeList(mContext);
    }

    @Override
    public void shoplistViewSuccess(String shoplistView) {
        CommonBean commonBean = gson.fromJson(shoplistView, CommonBean.class);
        // Both a 200 code and a non-null data field are needed; any other answer leaves the screen
        // without tabs.
        if (commonBean.getCode() == 200 && commonBean.getData() != null) {
            String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
            Logger.e("---shop_list--" + decrypt);
            List<ShopListBean> shopListBefore = gson.fromJson(decrypt, new TypeToken<List<ShopListBean>>() {
            }.getType());
            // An empty category list also builds no tabs and no adapter.
            if (shopListBefore.size() > 0) {
                titles = new ArrayList<>();
                infoFragmentList = new ArrayList<>();
                for (ShopListBean item : shopListBefore) {
                    titles.add(item.name);
                    // Each page gets its category's type_id, which it later sends in its own goods
                    // requests.
                    infoFragmentList.add(ShopFFragment.newInstance(item.type_id));
                    tabLayout.addTab(tabLayout.newTab()
                            .setText(item.name));
                }
                tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                // The child fragment manager is used because the pages live inside this fragment
                // rather than directly in the activity.
                homeInfoAdapter = new HomeInfoAdapter(getChildFragmentManager(), infoFragmentList, titles);
                // Keeps three pages on each side of the current one alive, so moving between
                // nearby tabs does not recreate their lists.
                vpInformation.setOffscreenPageLimit(3);
                vpInformation.setAdapter(homeInfoAdapter);
                tabLayout.setupWithViewPager(vpInformation);
            }
        }
    }

    @Override
    public void shoplistViewFailed() {
    }

    /**
     * Serves the page fragments and tab titles by position; getCount reads the title list, which
     * matches the fragment list because both grow in the same loop.
     */
    class HomeInfoAdapter extends FragmentPagerAdapter {
        private List<BaseMvpFragment> fragmentList;
        private List<String> list;

        public HomeInfoAdapter(@NonNull FragmentManager fm, List<BaseMvpFragment> fragmentList, List<String> list) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // so each prebuilt instance is handed over once and then reused.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
