/*
 * Connects TypeListActivity to its layout. It finds the title bar, list, select-all icon and
 * confirm button under a root view and stores them in the activity's fields. Clicks on the icon
 * and the button go through a debouncing listener to onViewClicked. Both clicked views are kept so
 * that unbind() can detach their listeners and clear all four fields, and unbind() may run only
 * once.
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

public class TypeListActivity_ViewBinding implements Unbinder {
  private TypeListActivity target;

  private View view2131297723;

  private View view2131296533;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public TypeListActivity_ViewBinding(TypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeListActivity_ViewBinding(final TypeListActivity target, View source) {
    this.target = target;

    View view;
    target.work_overtime_titleBar = Utils.findRequiredViewAsType(source, R.id.work_overtime_titleBar, "field 'work_overtime_titleBar'", EasyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_img, "field 'select_img' and method 'onViewClicked'");
    target.select_img = Utils.castView(view, R.id.select_img, "field 'select_img'", ImageView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TypeListActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_overtime_titleBar = null;
    target.recyclerView = null;
    target.select_img = null;
    target.confirm = null;

    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
