/*
 * A ButterKnife view binding for RecruitmentFragment. The constructor looks up each required view
 * by id, assigns it to the fragment's field, and attaches a debouncing click listener to want_job
 * that forwards to onViewClicked. unbind clears those fields and the listener, and it can run only
 * once.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class RecruitmentFragment_ViewBinding implements Unbinder {
  private RecruitmentFragment target;

  /**
   * Keeps the want_job view so that unbind can remove its listener.
   */
  private View view7f0906db;

  @UiThread
  public RecruitmentFragment_ViewBinding(final RecruitmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.published_job_titleBar = Utils.findRequiredViewAsType(source, R.id.published_job_titleBar, "field 'published_job_titleBar'", EasyTitleBar.class);
    target.published_job_refresh = Utils.findRequiredViewAsType(source, R.id.published_job_refresh, "field 'published_job_refresh'", SmartRefreshLayout.class);
    target.published_job_list = Utils.findRequiredViewAsType(source, R.id.published_job_list, "field 'published_job_list'", RecyclerView.class);
    target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", FrameLayout.class);
    target.published_job_view = Utils.findRequiredViewAsType(source, R.id.published_job_view, "field 'published_job_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.want_job, "method 'onViewClicked'");
    view7f0906db = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentFragment target = this.target;
    // target is cleared at the next step, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.published_job_titleBar = null;
    target.published_job_refresh = null;
    target.published_job_list = null;
    target.empty_page = null;
    target.published_job_view = null;

    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
  }
}
