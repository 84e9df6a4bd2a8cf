/*
 * Connects content_tv and time_tv to EarlyDepartureApplicationActivity, and sends clicks on
 * jujue_tv and agree_tv to its onViewClicked, which uses the view id to choose between reject and
 * approve. unbind reverses all of this and works only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class EarlyDepartureApplicationActivity_ViewBinding implements Unbinder {
  private EarlyDepartureApplicationActivity target;

  private View view2131296878;

  private View view2131296389;

  public EarlyDepartureApplicationActivity_ViewBinding(EarlyDepartureApplicationActivity target) {
    // The decor view is the root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EarlyDepartureApplicationActivity_ViewBinding(final EarlyDepartureApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // Click-only view: no activity field, so the reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.jujue_tv, "method 'onViewClicked'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarlyDepartureApplicationActivity target = this.target;
    // A second call fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.time_tv = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
