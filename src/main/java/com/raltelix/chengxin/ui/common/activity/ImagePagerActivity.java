/*
 * Pages full-screen images from the string-list extra "image_urls", starting at "image_index"
 * (default 0), with a one-based "current/total" counter. It creates one ImageDetailFragment per
 * URL, and a page listener keeps the counter in step with swipes.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.BaseFragmentAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.ui.qiuzhi.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen images: extras "image_urls" (string list) and "image_index" (first page).
 */
public class ImagePagerActivity extends BaseMvpActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView indicator;

    private List<String> urls;
    private int index;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_image_pager);
        ButterKnife.bind(this);
        urls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so the loop and the size in the counter still
        // work.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        index = getIntent().getIntExtra("image_index", 0);
    }

    @Override
    protected void bindViews() {
        List<Fragment> fragments = new ArrayList<>();
        for (String url : urls) {
            // Fragments follow the URL order, so each page index equals its URL index.
            fragments.add(ImageDetailFragment.newInstance(url));
        }
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        pager.setCurrentItem(index);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // The counter is one-based: a position of 2 with 5 URLs shows "3/5".
        indicator.setText((position + 1) + "/" + urls.size());
    }

    @Override
    protected void setListener() {
        // Keeps the counter matched to the page the user swipes to.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
