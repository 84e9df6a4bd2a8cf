/*
 * Binds NewOfficeFragment to its layout with the same scheme as the other bindings. Four views are
 * found, type-checked and stored in fields. Nine clickable views get debounced listeners that pass
 * the tapped view to the fragment's onViewClicked. Four of the clickable ones, xinzi_tv,
 * gangwei_classity_tv, select_city and all_tv, are also cast to TextView and stored. unbind clears
 * all eight fields and removes the nine listeners, and a second call throws.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOfficeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructor fills the fields of this fragment, and unbind reads them.
   */
  private NewOfficeFragment target;

  /**
   * Like the other view_ fields, kept only so unbind can detach this view's listener.
   */
  private View view_saoyisao_img;

  private View view_xinzi_tv;

  private View view_homepage_search_input;

  private View view_gangwei_classity_tv;

  private View view_select_city;

  private View view_chongxindinwgei_tv;

  private View view_all_tv;

  private View view_shaixuan_classity_tv;

  private View view_linear_youhuijuan;

  /**
   * target is final because every anonymous listener below captures it.
   */
  public NewOfficeFragment_ViewBinding(final NewOfficeFragment target, View source) {
    this.target = target;

    View view;
    target.linear_classity = Utils.findRequiredViewAsType(source, R.id.linear_classity, "field 'linear_classity'", LinearLayout.class);
    target.office_title = Utils.findRequiredViewAsType(source, R.id.office_title, "field 'office_title'", FrameLayout.class);
    // The view must really be a SmartRefreshLayout, or the lookup throws.
    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.recommend_office_list = Utils.findRequiredViewAsType(source, R.id.recommend_office_list, "field 'recommend_office_list'", RecyclerView.class);
    // Method-only binding: the view is checked for presence, not type.
    view = Utils.findRequiredView(source, R.id.saoyisao_img, "method 'onViewClicked'");
    view_saoyisao_img = view;
    // Debounced: a click that follows another debounced click too closely is dropped until the
    // posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that are both clickable and stored use two steps: find the view, then castView
    // checks it is a TextView before it goes into the field.
    view = Utils.findRequiredView(source, R.id.xinzi_tv, "field 'xinzi_tv' and method 'onViewClicked'");
    target.xinzi_tv = Utils.castView(view, R.id.xinzi_tv, "field 'xinzi_tv'", TextView.class);
    view_xinzi_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_search_input, "method 'onViewClicked'");
    view_homepage_search_input = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gangwei_classity_tv, "field 'gangwei_classity_tv' and method 'onViewClicked'");
    target.gangwei_classity_tv = Utils.castView(view, R.id.gangwei_classity_tv, "field 'gangwei_classity_tv'", TextView.class);
    view_gangwei_classity_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_city is stored as a TextView and also sends its clicks to onViewClicked; both uses
    // depend on this single lookup.
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onViewClicked'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", TextView.class);
    view_select_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: no fragment field refers to this view.
    view = Utils.findRequiredView(source, R.id.chongxindinwgei_tv, "method 'onViewClicked'");
    view_chongxindinwgei_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onViewClicked'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    view_all_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan_classity_tv, "method 'onViewClicked'");
    view_shaixuan_classity_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; all nine listeners call the same method.
    view = Utils.findRequiredView(source, R.id.linear_youhuijuan, "method 'onViewClicked'");
    view_linear_youhuijuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOfficeFragment target = this.target;
    // A second unbind throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as cleared even if a later step throws.
    this.target = null;

    // Fields are cleared in a different order from binding; each one is independent, so order does
    // not matter.
    target.select_city = null;
    target.linear_classity = null;
    target.office_title = null;
    target.recommend_office_refresh = null;
    target.recommend_office_list = null;
    target.all_tv = null;
    target.xinzi_tv = null;
    target.gangwei_classity_tv = null;

    // Detaching listeners stops taps from reaching the fragment after unbind, and the views no
    // longer hold it.
    view_saoyisao_img.setOnClickListener(null);
    view_saoyisao_img = null;
    view_xinzi_tv.setOnClickListener(null);
    view_xinzi_tv = null;
    view_homepage_search_input.setOnClickListener(null);
    view_homepage_search_input = null;
    view_gangwei_classity_tv.setOnClickListener(null);
    view_gangwei_classity_tv = null;
    view_select_city.setOnClickListener(null);
    view_select_city = null;
    view_chongxindinwgei_tv.setOnClickListener(null);
    view_chongxindinwgei_tv = null;
    view_all_tv.setOnClickListener(null);
    view_all_tv = null;
    view_shaixuan_classity_tv.setOnClickListener(null);
    view_shaixuan_classity_tv = null;
    view_linear_youhuijuan.setOnClickListener(null);
    view_linear_youhuijuan = null;
  }
}

