/*
 * Fills the fragment's refresh layout and list fields from its view by id and type. unbind nulls
 * them, so the fragment holds no views after teardown.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class TalentMarketListFragment_ViewBinding implements Unbinder {
  private TalentMarketListFragment target;

  public TalentMarketListFragment_ViewBinding(TalentMarketListFragment target, View source) {
    this.target = target;

    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.recommend_office_list = Utils.findRequiredViewAsType(source, R.id.recommend_office_list, "field 'recommend_office_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TalentMarketListFragment target = this.target;
    // The target reference serves as the bound flag. It is null after the first unbind, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_office_refresh = null;
    target.recommend_office_list = null;
  }
}
