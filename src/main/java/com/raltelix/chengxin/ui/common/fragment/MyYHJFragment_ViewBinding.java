/*
 * Finds MyYHJFragment's empty image, coupon list and refresh layout in the inflated view and
 * assigns them to its fields. unbind sets them back to null. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

/**
 * @ Description：我的优惠卷Fragment
 */
public class MyYHJFragment_ViewBinding implements Unbinder {
  private MyYHJFragment target;

  public MyYHJFragment_ViewBinding(MyYHJFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is of another class, and names the field
    // in the message.
    target.kong_img = Utils.findRequiredViewAsType(source, R.id.kong_img, "field 'kong_img'", ImageView.class);
    target.youhuijuan_recycle = Utils.findRequiredViewAsType(source, R.id.youhuijuan_recycle, "field 'youhuijuan_recycle'", RecyclerView.class);
    target.youhuijuan_refresh = Utils.findRequiredViewAsType(source, R.id.youhuijuan_refresh, "field 'youhuijuan_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyYHJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kong_img = null;
    target.youhuijuan_recycle = null;
    target.youhuijuan_refresh = null;
  }
}
