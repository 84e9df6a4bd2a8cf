/*
 * Connects XiaJiaDetailsActivity's annotated fields to views found by id under a root view.
 * Lookups fail if a required id is missing. xiajia_gangwei_tv and chakan_tv are wired to
 * onViewClicked through debouncing listeners, and both views are kept so their listeners can be
 * removed later. unbind nulls every bound field and detaches those listeners, and it can run only
 * once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class XiaJiaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private XiaJiaDetailsActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View xiajiaGangweiView;

  private View chakanView;

  public XiaJiaDetailsActivity_ViewBinding(XiaJiaDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XiaJiaDetailsActivity_ViewBinding(final XiaJiaDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.EasyTitleBar = Utils.findRequiredViewAsType(source, R.id.name_titleBar, "field 'EasyTitleBar'", EasyTitleBar.class);
    // Looked up as a plain View because it serves both a field and a click method; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.xiajia_gangwei_tv, "field 'xiajia_gangwei_tv' and method 'onViewClicked'");
    target.xiajia_gangwei_tv = Utils.castView(view, R.id.xiajia_gangwei_tv, "field 'xiajia_gangwei_tv'", TextView.class);
    xiajiaGangweiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ybm_num_tv = Utils.findRequiredViewAsType(source, R.id.ybm_num_tv, "field 'ybm_num_tv'", TextView.class);
    target.yfq_num_tv = Utils.findRequiredViewAsType(source, R.id.yfq_num_tv, "field 'yfq_num_tv'", TextView.class);
    target.sjlu_num_tv = Utils.findRequiredViewAsType(source, R.id.sjlu_num_tv, "field 'sjlu_num_tv'", TextView.class);
    target.zhaopinzhong_linear = Utils.findRequiredViewAsType(source, R.id.zhaopinzhong_linear, "field 'zhaopinzhong_linear'", LinearLayout.class);
    // chakan_tv has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.chakan_tv, "method 'onViewClicked'");
    chakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XiaJiaDetailsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.city_tv = null;
    target.recyclerView = null;
    target.EasyTitleBar = null;
    target.xiajia_gangwei_tv = null;
    target.ybm_num_tv = null;
    target.yfq_num_tv = null;
    target.sjlu_num_tv = null;
    target.zhaopinzhong_linear = null;

    // Removing the listeners drops the views' references to the activity.
    xiajiaGangweiView.setOnClickListener(null);
    xiajiaGangweiView = null;
    chakanView.setOnClickListener(null);
    chakanView = null;
  }
}
