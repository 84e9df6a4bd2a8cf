/*
 * Binds the views of FpServiceActivity. It looks up the title bar into the activity's fps_titleBar
 * field and wires four clickable views (fpa_linear, kph_linear, ttm_linear and kps_linear) to the
 * activity's single onViewClicked handler, which receives the clicked view and can tell them apart
 * by id. Each clickable view is kept in a field so unbind can detach its listener later. The
 * constructor must run after the layout is in place, and unbind may run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpServiceActivity_ViewBinding implements Unbinder {
  private FpServiceActivity target;

  private View view7f0901bd;

  private View view7f090274;

  private View view7f090657;

  private View view7f090275;

  @UiThread
  public FpServiceActivity_ViewBinding(FpServiceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpServiceActivity_ViewBinding(final FpServiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the member in the exception thrown when the id is missing or the
    // view has another type.
    target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.fpa_linear, "method 'onViewClicked'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kph_linear, "method 'onViewClicked'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttm_linear, "method 'onViewClicked'");
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kps_linear, "method 'onViewClicked'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FpServiceActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fps_titleBar = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
