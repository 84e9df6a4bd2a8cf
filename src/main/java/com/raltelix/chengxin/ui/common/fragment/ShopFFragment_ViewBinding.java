/*
 * Connects ShopFFragment's recycler and refresh fields to the views with those ids in the inflated
 * layout, and nulls both again on unbind; both views are required, so a layout lacking either
 * makes the constructor fail.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class ShopFFragment_ViewBinding implements Unbinder {
  private ShopFFragment target;

  @UiThread
  public ShopFFragment_ViewBinding(ShopFFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFFragment target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
