/*
 * Connects IntergralFragment's five view fields to views under the given root. Clicks on
 * qiandao_img, black_image, jifenguize_tv and shouzimx_tv are routed through debouncing listeners
 * to onViewClicked, which switches on the view id. unbind nulls the fields, removes the four
 * listeners, and may run only once.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class IntergralFragment_ViewBinding implements Unbinder {
  private IntergralFragment target;

  private View qiandaoImgView;

  private View blackImageView;

  private View jifenguizeTvView;

  private View shouzimxTvView;

  public IntergralFragment_ViewBinding(final IntergralFragment target, View source) {
    this.target = target;

    View view;
    target.integral_number = Utils.findRequiredViewAsType(source, R.id.integral_number, "field 'integral_number'", TextView.class);
    target.signin_word = Utils.findRequiredViewAsType(source, R.id.signin_word, "field 'signin_word'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // qiandao_img is both a field and a click target, so it is found once, cast to ImageView for
    // the field, and kept in qiandaoImgView for its listener.
    view = Utils.findRequiredView(source, R.id.qiandao_img, "field 'qiandao_img' and method 'onViewClicked'");
    target.qiandao_img = Utils.castView(view, R.id.qiandao_img, "field 'qiandao_img'", ImageView.class);
    qiandaoImgView = view;
    // Each debouncing listener ignores a click that follows too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_img = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'view_img'", ImageView.class);
    // The other three click targets have no field. They are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.black_image, "method 'onViewClicked'");
    blackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenguize_tv, "method 'onViewClicked'");
    jifenguizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouzimx_tv, "method 'onViewClicked'");
    shouzimxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral_number = null;
    target.signin_word = null;
    target.recycler = null;
    target.qiandao_img = null;
    target.view_img = null;

    // Listeners are removed from the kept views so those views no longer call into the fragment.
    qiandaoImgView.setOnClickListener(null);
    qiandaoImgView = null;
    blackImageView.setOnClickListener(null);
    blackImageView = null;
    jifenguizeTvView.setOnClickListener(null);
    jifenguizeTvView = null;
    shouzimxTvView.setOnClickListener(null);
    shouzimxTvView = null;
  }
}
