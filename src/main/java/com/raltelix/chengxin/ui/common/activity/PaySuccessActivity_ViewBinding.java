/*
 * Binds PaySuccessActivity's grid and refresh views to its fields and routes clicks from three
 * other views to its onViewClicked; unbind clears the fields, removes those listeners and throws
 * if called twice. The one-argument constructor searches the window's decor view.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View imgView;

  private View fanhuiTvView;

  private View seeOrderTvView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // These three views are click sources only, with no activity field, so they are kept here just
    // so unbind can detach their listeners; a missing ID throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    imgView = view;
    // Debouncing keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui_tv, "method 'onViewClicked'");
    fanhuiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_order_tv, "method 'onViewClicked'");
    seeOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;

    // Detaching the listeners ends their hold on the activity, then the saved references are
    // dropped too.
    imgView.setOnClickListener(null);
    imgView = null;
    fanhuiTvView.setOnClickListener(null);
    fanhuiTvView = null;
    seeOrderTvView.setOnClickListener(null);
    seeOrderTvView = null;
  }
}
