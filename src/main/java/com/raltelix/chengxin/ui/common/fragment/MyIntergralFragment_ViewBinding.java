/*
 * Connects MyIntergralFragment's four view fields and eleven click targets to an inflated view,
 * and later releases them. The constructor finds each required view in source and assigns the
 * typed ones to the fragment. Each clickable view gets a listener that forwards to onViewClicked.
 * Those views are kept so that unbind can detach the listeners. unbind works once; a second call
 * throws because target has been cleared.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;

public class MyIntergralFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released.
   */
  private MyIntergralFragment target;

  private View view2131296763;

  private View view2131296377;

  private View view2131296935;

  private View view2131296916;

  private View view2131296923;

  private View view2131296922;

  private View view2131296925;

  private View view2131296945;

  private View view2131296943;

  private View view2131296942;

  private View view2131296929;

  public MyIntergralFragment_ViewBinding(final MyIntergralFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or its view is not of the given class; the description string
    // names the field in the error.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    // Here the description names the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view2131296763 = view;
    // The debouncing listener ignores clicks that follow in quick succession, so a double tap
    // starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_linear, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order differs from the @OnClick list, but each view gets its own listener, so the
    // order has no effect.
    view = Utils.findRequiredView(source, R.id.linear_pswd, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_all, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dfk, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dfh, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dsh, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tksh, "method 'onViewClicked'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_szmx, "method 'onViewClicked'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sy, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_kefu, "method 'onViewClicked'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntergralFragment target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.avatar = null;
    target.nickname = null;
    target.user_id = null;

    // Removing each listener drops the views' references to the fragment through the anonymous
    // listeners.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
