/*
 * Binds the detail fragment's views from its layout into the fragment's fields, and sends clicks
 * on four of those views to the fragment's single onViewClicked method. The constructor finds
 * every view, casts it into its field and attaches the click listeners. unbind undoes all of it
 * and may run only once. The fragment must tell the four clickable views apart by the id of the
 * View it receives.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

/**
 * Holds the target fragment and each clickable view. unbind needs these references to detach the
 * listeners after the fragment's fields have been cleared.
 */
public class MyPublishJobDetailFragment_ViewBinding implements Unbinder {
  private MyPublishJobDetailFragment target;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View detailBtnClickView;

  private View applyNumClickView;

  private View admitNumClickView;

  /**
   * This is the only reference to the work_time_qaq view, because the fragment has no field for
   * it.
   */
  private View workTimeQaqClickView;

  /**
   * Every lookup uses a required variant, so binding stops with an exception as soon as one id is
   * absent from source. The quoted description names the field or method, so the failure message
   * says what was being bound.
   */
  public MyPublishJobDetailFragment_ViewBinding(final MyPublishJobDetailFragment target,
      View source) {
    this.target = target;

    target.detail_refresh = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'detail_refresh'", SwipeRefreshLayout.class);
    target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
    target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
    target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", TextView.class);
    target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", TextView.class);
    target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", TextView.class);
    target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
    target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
    View view;
    // The view is looked up once and used twice: cast into its field, and given a click listener.
    view = Utils.findRequiredView(source, R.id.detail_btn, "field 'detail_btn' and method 'onViewClicked'");
    target.detail_btn = Utils.castView(view, R.id.detail_btn, "field 'detail_btn'", TextView.class);
    detailBtnClickView = view;
    // Each listener captures the final target parameter rather than the field. Clicks therefore
    // reach the fragment until the listener itself is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detail_btn_view = Utils.findRequiredViewAsType(source, R.id.detail_btn_view, "field 'detail_btn_view'", LinearLayout.class);
    target.recruitment_data_title = Utils.findRequiredViewAsType(source, R.id.recruitment_data_title, "field 'recruitment_data_title'", TextView.class);
    target.recruitment_data = Utils.findRequiredViewAsType(source, R.id.recruitment_data, "field 'recruitment_data'", LinearLayout.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.apply_num, "field 'apply_num' and method 'onViewClicked'");
    target.apply_num = Utils.castView(view1, R.id.apply_num, "field 'apply_num'", TextView.class);
    applyNumClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.admit_num, "field 'admit_num' and method 'onViewClicked'");
    target.admit_num = Utils.castView(view2, R.id.admit_num, "field 'admit_num'", TextView.class);
    admitNumClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom_filling_view = Utils.findRequiredView(source, R.id.bottom_filling_view, "field 'bottom_filling_view'");
    target.delete_reason_title = Utils.findRequiredViewAsType(source, R.id.delete_reason_title, "field 'delete_reason_title'", TextView.class);
    target.delete_reason = Utils.findRequiredViewAsType(source, R.id.delete_reason, "field 'delete_reason'", TextView.class);
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    View view3;
    // This view is bound only for its click handler. That is why the description mentions a method
    // and no field, and no target field is assigned.
    view3 = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
    workTimeQaqClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishJobDetailFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the fields are cleared, so the guard above works even if clearing
    // fails partway.
    this.target = null;

    target.detail_refresh = null;
    target.parttime_title = null;
    target.office_type = null;
    target.office_people_num = null;
    target.office_money = null;
    target.office_date = null;
    target.office_time = null;
    target.office_address = null;
    target.office_introduction = null;
    target.detail_btn = null;
    target.detail_btn_view = null;
    target.recruitment_data_title = null;
    target.recruitment_data = null;
    target.apply_num = null;
    target.admit_num = null;
    target.bottom_filling_view = null;
    target.delete_reason_title = null;
    target.delete_reason = null;
    target.recycler_img = null;

    // The listeners are removed because each anonymous listener holds the fragment. A view that
    // outlives the binding would otherwise keep the fragment reachable.
    detailBtnClickView.setOnClickListener(null);
    detailBtnClickView = null;
    applyNumClickView.setOnClickListener(null);
    applyNumClickView = null;
    admitNumClickView.setOnClickListener(null);
    admitNumClickView = null;
    workTimeQaqClickView.setOnClickListener(null);
    workTimeQaqClickView = null;
  }
}
