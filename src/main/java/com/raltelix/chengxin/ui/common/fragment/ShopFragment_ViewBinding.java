/*
 * Connects ShopFragment's tabLayout and vpInformation fields to their views, and routes clicks on
 * the image and linear_ss views to onViewClicked through DebouncingOnClickListener. Each clicked
 * view is kept in its own field so unbind can remove its listener later. unbind nulls target
 * before anything else, so it can run once, and a second call throws.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raltelix.chengxin.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * The image view, kept only so unbind can detach its click listener; view7f0902ad below does the
   * same for linear_ss.
   */
  private View view7f0901fb;

  private View view7f0902ad;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'vpInformation'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view7f0901fb = view;
    // Both listeners capture target and pass the clicked view on, so onViewClicked tells the two
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ss, "method 'onViewClicked'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpInformation = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
