/*
 * Wires OfficeFragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each required id and fails with a message naming the field or method if the
 * view is missing or of the wrong type. It routes six controls to onViewClicked through debouncing
 * listeners. unbind reverses this once: it nulls the fields and clears the listeners, and the
 * clickable views are kept only so their listeners can be cleared.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.SlideViewPager;
import com.raltelix.chengxin.customview.ViewPagerTitle;

public class OfficeFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as released.
   */
  private OfficeFragment target;

  /**
   * These views are kept so unbind can detach their click listeners.
   */
  private View selectCityView;
  private View homepageSearchView;
  private View moreView;
  private View chongxinView;
  private View saoyisaoView;
  private View youhuijuanView;

  public OfficeFragment_ViewBinding(OfficeFragment target, View source) {
    this.target = target;

    target.office_title = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'office_title'", FrameLayout.class);
    View view;
    // select_city is both a bound field and a click source, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onViewClicked'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", TextView.class);
    selectCityView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", ViewPagerTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlideViewPager.class);
    target.office_banner = Utils.findRequiredViewAsType(source, R.id.office_banner, "field 'office_banner'", Banner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homepage_search_input, "method 'onViewClicked'");
    homepageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongxindinwgei_tv, "method 'onViewClicked'");
    chongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoyisao_img, "method 'onViewClicked'");
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_youhuijuan, "method 'onViewClicked'");
    youhuijuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeFragment target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.office_title = null;
    target.select_city = null;
    target.vt = null;
    target.viewpager = null;
    target.office_banner = null;
    target.ll_indicator = null;

    // Detaching each listener removes its reference to the fragment, so the released views no
    // longer call into it.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    homepageSearchView.setOnClickListener(null);
    homepageSearchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    chongxinView.setOnClickListener(null);
    chongxinView = null;
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
    youhuijuanView.setOnClickListener(null);
    youhuijuanView = null;
  }
}
