/*
 * Wires a SelectIdentityActivity to its views. The constructor looks up the back arrow and the
 * current-identity label by id and stores them in the activity's fields. It also gives the job
 * seeker and recruiter views debounced click listeners, and both listeners forward to the
 * activity's onViewClicked. Those two views are kept in fields so that unbind can detach their
 * listeners and clear every reference.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  private View view7f0800c9;

  private View view7f080347;

  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.current_identity = Utils.findRequiredViewAsType(source, R.id.current_identity, "field 'current_identity'", TextView.class);
    // findRequiredView throws when the id is absent. The quoted text names the method that needed
    // the view, for the error message.
    view = Utils.findRequiredView(source, R.id.job_seeker, "method 'onViewClicked'");
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruiter, "method 'onViewClicked'");
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectIdentityActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.current_identity = null;

    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
  }
}
