/*
 * Binds the refresh layout and the job list into MyPublishJobFragment and clears both fields on
 * unbind. Both views are required, so binding throws if either id is missing from source.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class MyPublishJobFragment_ViewBinding implements Unbinder {
  private MyPublishJobFragment target;

  public MyPublishJobFragment_ViewBinding(MyPublishJobFragment target, View source) {
    this.target = target;

    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.recommend_office_list = Utils.findRequiredViewAsType(source, R.id.recommend_office_list, "field 'recommend_office_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPublishJobFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_office_refresh = null;
    target.recommend_office_list = null;
  }
}
