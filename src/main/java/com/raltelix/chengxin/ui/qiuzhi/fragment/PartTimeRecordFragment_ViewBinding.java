/*
 * Fills the fragment's refresh-layout and list fields by view id, and sets them back to null on
 * unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or the view
 * has the wrong type; the field description is used in that error.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class PartTimeRecordFragment_ViewBinding implements Unbinder {
  private PartTimeRecordFragment target;

  public PartTimeRecordFragment_ViewBinding(PartTimeRecordFragment target, View source) {
    this.target = target;

    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.recommend_office_list = Utils.findRequiredViewAsType(source, R.id.recommend_office_list, "field 'recommend_office_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartTimeRecordFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_office_refresh = null;
    target.recommend_office_list = null;
  }
}
