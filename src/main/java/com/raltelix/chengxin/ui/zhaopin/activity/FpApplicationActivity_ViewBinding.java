/*
 * Connects an FpApplicationActivity to its layout. The constructor finds the title bar, list,
 * select image and total text by id and stores them in the activity's fields. It also routes
 * clicks on the select image and on next_tv to the activity's onViewClicked. unbind reverses all
 * of this and may be called only once per binding.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpApplicationActivity_ViewBinding implements Unbinder {
  private FpApplicationActivity target;

  /**
   * Kept only so unbind can detach the click listener from the select image.
   */
  private View view7f0905bb;

  private View view7f09033d;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups throw.
   */
  public FpApplicationActivity_ViewBinding(FpApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FpApplicationActivity_ViewBinding(final FpApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.fpa_titleBar = Utils.findRequiredViewAsType(source, R.id.fpa_titleBar, "field 'fpa_titleBar'", EasyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view needs both a field and a click listener, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.select_img, "field 'select_img' and method 'onViewClicked'");
    target.select_img = Utils.castView(view, R.id.select_img, "field 'select_img'", ImageView.class);
    view7f0905bb = view;
    // A debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    // next_tv is wired only for clicks and has no field in the activity, so unbind only removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FpApplicationActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpa_titleBar = null;
    target.recyclerView = null;
    target.select_img = null;
    target.all_tv = null;

    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
