/*
 * Connects YouHuiJuanLingQuActivity's four view fields to views found under a root view and
 * forwards clicks on Platform_Statement_tv to the activity's OnClick. unbind clears those fields
 * and that listener, and can run only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class YouHuiJuanLingQuActivity_ViewBinding implements Unbinder {
  private YouHuiJuanLingQuActivity target;

  private View platformStatementView;

  public YouHuiJuanLingQuActivity_ViewBinding(YouHuiJuanLingQuActivity target) {
    // With no root given, the activity window's decor view is searched, so the views must already
    // be in the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public YouHuiJuanLingQuActivity_ViewBinding(final YouHuiJuanLingQuActivity target, View source) {
    this.target = target;

    View view;
    target.youhuijuan_titleBar = Utils.findRequiredViewAsType(source, R.id.youhuijuan_titleBar, "field 'youhuijuan_titleBar'", EasyTitleBar.class);
    target.kong_img = Utils.findRequiredViewAsType(source, R.id.kong_img, "field 'kong_img'", ImageView.class);
    target.youhuijuan_recycle = Utils.findRequiredViewAsType(source, R.id.youhuijuan_recycle, "field 'youhuijuan_recycle'", RecyclerView.class);
    target.youhuijuan_refresh = Utils.findRequiredViewAsType(source, R.id.youhuijuan_refresh, "field 'youhuijuan_refresh'", SmartRefreshLayout.class);
    // A required lookup throws when the id is absent from the layout instead of returning null.
    view = Utils.findRequiredView(source, R.id.Platform_Statement_tv, "method 'OnClick'");
    platformStatementView = view;
    // The debouncing listener drops a click that arrives right after another one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouHuiJuanLingQuActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuijuan_titleBar = null;
    target.kong_img = null;
    target.youhuijuan_recycle = null;
    target.youhuijuan_refresh = null;

    platformStatementView.setOnClickListener(null);
    platformStatementView = null;
  }
}
