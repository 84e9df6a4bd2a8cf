/*
 * Finds the views of SelectOfficeActivity in a root view, stores them in its fields, and sends
 * clicks on current_position and again_location to its OnClick method. unbind clears those fields
 * and removes both click listeners.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class SelectOfficeActivity_ViewBinding implements Unbinder {
  private SelectOfficeActivity target;

  private View view2131296559;

  private View view2131296384;

  public SelectOfficeActivity_ViewBinding(SelectOfficeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOfficeActivity_ViewBinding(final SelectOfficeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, and the error
    // names the field.
    target.select_city_titleBar = Utils.findRequiredViewAsType(source, R.id.select_city_titleBar, "field 'select_city_titleBar'", EasyTitleBar.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", LabelsView.class);
    // Found once as a plain View so the same instance is both stored in the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.current_position, "field 'current_position' and method 'OnClick'");
    target.current_position = Utils.castView(view, R.id.current_position, "field 'current_position'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131296559 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_location, "field 'again_location' and method 'OnClick'");
    target.again_location = Utils.castView(view, R.id.again_location, "field 'again_location'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOfficeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_city_titleBar = null;
    target.leftRecyclerView = null;
    target.city = null;
    target.current_position = null;
    target.again_location = null;

    // Removing the listeners leaves the views with no reference back to the activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
