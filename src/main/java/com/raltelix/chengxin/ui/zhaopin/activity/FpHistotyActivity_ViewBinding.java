/*
 * Connects FpHistotyActivity's four annotated view fields and its go_tv click handler to views
 * under a root view, and clears them in unbind. The one-argument constructor uses the window's
 * decor view as that root. The two-argument constructor looks up each required view and wires
 * go_tv through a debouncing listener to onViewClicked. It keeps go_tv in a field so that unbind
 * can remove that listener.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class FpHistotyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which relies on it to detect a repeated call.
   */
  private FpHistotyActivity target;

  private View view7f0901cf;

  @UiThread
  public FpHistotyActivity_ViewBinding(FpHistotyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpHistotyActivity_ViewBinding(final FpHistotyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view has the wrong class; the
    // quoted text names the member in that message.
    target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.linear_zanwu = Utils.findRequiredViewAsType(source, R.id.linear_zanwu, "field 'linear_zanwu'", LinearLayout.class);
    // Only go_tv gets a click binding; the other views here are only assigned to fields.
    view = Utils.findRequiredView(source, R.id.go_tv, "method 'onViewClicked'");
    view7f0901cf = view;
    // The debouncing listener ignores rapid repeat taps, so FpApplicationActivity is not opened
    // twice by a double tap.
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
    FpHistotyActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fps_titleBar = null;
    target.recycler = null;
    target.refresh = null;
    target.linear_zanwu = null;

    // Detaching the listener drops the anonymous class that captures target.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
