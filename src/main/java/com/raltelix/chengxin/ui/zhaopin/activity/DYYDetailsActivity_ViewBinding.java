/*
 * Connects DYYDetailsActivity's fields to views in its layout and sends clicks on seven of those
 * views to the activity's onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each required view in source and casts it to the field's type. Three views are both fields and
 * click targets. Four are click-only and exist here only as the view-prefixed fields, which unbind
 * needs in order to detach their listeners. unbind works once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class DYYDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that as its
   * already-cleared marker.
   */
  private DYYDetailsActivity target;

  private View view2131296375;

  private View view2131297848;

  private View view2131296487;

  private View view2131296478;

  private View view2131298079;

  private View view2131298080;

  private View view2131296470;

  public DYYDetailsActivity_ViewBinding(DYYDetailsActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window; the activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DYYDetailsActivity_ViewBinding(final DYYDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view has another type, and
    // the quoted description goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.EasyTitleBar = Utils.findRequiredViewAsType(source, R.id.name_titleBar, "field 'EasyTitleBar'", EasyTitleBar.class);
    target.recommend_office_refresh = Utils.findRequiredViewAsType(source, R.id.recommend_office_refresh, "field 'recommend_office_refresh'", SmartRefreshLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    // The description names both the field and the method, so a failure message shows which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.add_work_tv, "field 'add_work_tv' and method 'onViewClicked'");
    target.add_work_tv = Utils.castView(view, R.id.add_work_tv, "field 'add_work_tv'", TextView.class);
    // Kept so unbind can remove the listener after the activity's own fields have been nulled.
    view2131296375 = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must tell the sources apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiqian_jiesu_tv_tv, "field 'tiqian_jiesu_tv_tv' and method 'onViewClicked'");
    target.tiqian_jiesu_tv_tv = Utils.castView(view, R.id.tiqian_jiesu_tv_tv, "field 'tiqian_jiesu_tv_tv'", TextView.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chunbei_rencai_tv, "field 'chunbei_rencai_tv' and method 'onViewClicked'");
    target.chunbei_rencai_tv = Utils.castView(view, R.id.chunbei_rencai_tv, "field 'chunbei_rencai_tv'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dqd_num_word = Utils.findRequiredViewAsType(source, R.id.dqd_num_word, "field 'dqd_num_word'", TextView.class);
    target.yqd_num_word = Utils.findRequiredViewAsType(source, R.id.yqd_num_word, "field 'yqd_num_word'", TextView.class);
    target.ywc_num_word = Utils.findRequiredViewAsType(source, R.id.ywc_num_word, "field 'ywc_num_word'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // Click-only view: the activity gets no field for it, so this reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.chakan_tv, "method 'onViewClicked'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjqr_tv, "method 'onViewClicked'");
    view2131298079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjwc_tv, "method 'onViewClicked'");
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbrc_tv, "method 'onViewClicked'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DYYDetailsActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that any later call fails at the guard above.
    this.target = null;

    target.recyclerView = null;
    target.EasyTitleBar = null;
    target.recommend_office_refresh = null;
    target.name_tv = null;
    target.city_tv = null;
    target.add_work_tv = null;
    target.tiqian_jiesu_tv_tv = null;
    target.chunbei_rencai_tv = null;
    target.dqd_num_word = null;
    target.yqd_num_word = null;
    target.ywc_num_word = null;
    target.linear = null;

    // Detaching the listeners drops each view's hold on the anonymous listeners, and through them
    // on the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131298079.setOnClickListener(null);
    view2131298079 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
