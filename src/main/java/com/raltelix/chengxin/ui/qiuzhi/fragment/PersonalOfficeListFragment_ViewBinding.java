/*
 * Connects the fragment's two annotated fields to their views: the constructor looks each one up
 * by id in the inflated view and checks its type, and unbind clears both fields.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class PersonalOfficeListFragment_ViewBinding implements Unbinder {
  private PersonalOfficeListFragment target;

  public PersonalOfficeListFragment_ViewBinding(PersonalOfficeListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.recommend_office_list = Utils.findRequiredViewAsType(source, R.id.recommend_office_list, "field 'recommend_office_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalOfficeListFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_office_refresh = null;
    target.recommend_office_list = null;
  }
}
