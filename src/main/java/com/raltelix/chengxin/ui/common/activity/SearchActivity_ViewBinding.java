/*
 * Binds the search screen's views by id into the activity's fields and routes taps on back,
 * search_tv and delete_history to one onViewClicked handler, which tells them apart by view id.
 * The constructor needs the content view already set: every lookup is required, and ButterKnife
 * throws if an id is missing or the view has the wrong type. unbind undoes each step and may run
 * only once.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.raltelix.chengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener; the activity gets no field
   * for it.
   */
  private View view_back;

  private View view_search_tv;

  private View view_delete_history;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.history_layout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'history_layout'", LinearLayout.class);
    target.hot_labels = Utils.findRequiredViewAsType(source, R.id.hot_labels, "field 'hot_labels'", LabelsView.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'history_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.result_list = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'result_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    view_search_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'onViewClicked'");
    view_delete_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of touching views that are already cleared.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.history_layout = null;
    target.hot_labels = null;
    target.history_list = null;
    target.refresh = null;
    target.result_list = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    view_back.setOnClickListener(null);
    view_back = null;
    view_search_tv.setOnClickListener(null);
    view_search_tv = null;
    view_delete_history.setOnClickListener(null);
    view_delete_history = null;
  }
}

