/*
 * Connects LogisticsActivity's seven view fields to the views under a source view and routes
 * clicks on copy_tv to onViewClicked. The constructor fills the fields and keeps the copy_tv view
 * so that unbind can later remove its listener. unbind may run only once; it nulls the activity
 * fields and detaches the listener.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f090127;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.or_titleBar = Utils.findRequiredViewAsType(source, R.id.or_titleBar, "field 'or_titleBar'", EasyTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.commodity_logo = Utils.findRequiredViewAsType(source, R.id.commodity_logo, "field 'commodity_logo'", RoundedImageView.class);
    target.order_commodity_num = Utils.findRequiredViewAsType(source, R.id.order_commodity_num, "field 'order_commodity_num'", TextView.class);
    target.logistics_status_word = Utils.findRequiredViewAsType(source, R.id.logistics_status_word, "field 'logistics_status_word'", TextView.class);
    target.logistics_name = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logistics_name'", TextView.class);
    target.logistics_number = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'logistics_number'", TextView.class);
    // copy_tv has no activity field; it is looked up only to attach the debouncing listener. That
    // listener calls onViewClicked, whose switch matches on this view's id.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second call finds target null and throws, instead of touching the view field that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.or_titleBar = null;
    target.recycler = null;
    target.commodity_logo = null;
    target.order_commodity_num = null;
    target.logistics_status_word = null;
    target.logistics_name = null;
    target.logistics_number = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
