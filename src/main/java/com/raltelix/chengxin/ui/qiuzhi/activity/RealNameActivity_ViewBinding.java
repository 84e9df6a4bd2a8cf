/*
 * Connects RealNameActivity's fields to views found in a source view and sends clicks on the two
 * photo views and the scan button to onViewClicked through DebouncingOnClickListener. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind clears
 * every bound field and listener and works only once.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener after the
   * activity fields are cleared.
   */
  private View view7f090239;

  private View view7f09023e;

  private View view7f0900c2;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With no source view given, lookups start from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout, and the error text names the
    // field and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emblem, "field 'iv_emblem' and method 'onViewClicked'");
    target.iv_emblem = Utils.castView(view, R.id.iv_emblem, "field 'iv_emblem'", ImageView.class);
    view7f09023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", EditText.class);
    target.idcard_tv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcard_tv'", EditText.class);
    target.ocr_scan_result_titleBar = Utils.findRequiredViewAsType(source, R.id.ocr_scan_result_titleBar, "field 'ocr_scan_result_titleBar'", EasyTitleBar.class);
    // The scan button has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_start_scan, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // target set to null marks the bindings as cleared, so a second unbind throws instead of
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.iv_emblem = null;
    target.name_tv = null;
    target.idcard_tv = null;
    target.ocr_scan_result_titleBar = null;

    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
