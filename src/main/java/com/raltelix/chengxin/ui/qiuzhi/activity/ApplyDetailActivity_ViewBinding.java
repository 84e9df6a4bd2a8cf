/*
 * Finds each view ApplyDetailActivity uses under a root view, casts it to the declared widget type
 * and stores it in the activity's field. It then attaches click listeners to six views, and every
 * one of them calls the activity's single onViewClicked(View), which must tell the buttons apart
 * by the view it receives. The constructor does all the binding, and unbind reverses it once. The
 * clickable views are also held here so that unbind can detach their listeners.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ApplyDetailActivity target;

  /**
   * This and the next five fields hold the clickable views so that unbind can clear their
   * listeners. They are the only references kept to the three views that have no field in the
   * activity.
   */
  private View view2131297645;

  private View view2131297193;

  private View view2131296403;

  private View view2131297072;

  private View view2131297137;

  private View view2131298049;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view. Otherwise the required lookups below find nothing and throw.
   */
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException, and the message carries
   * the description string so the failing field or method is named.
   */
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step. A view of a different class also throws, so the
    // layout must use exactly these widget types.
    target.apply_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.apply_detail_titleBar, "field 'apply_detail_titleBar'", EasyTitleBar.class);
    target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
    target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
    target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", TextView.class);
    target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", TextView.class);
    // The layout must declare office_date as MoneyTTFTextView and office_time as a RecyclerView,
    // not plain TextViews.
    target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", MoneyTTFTextView.class);
    target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
    target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
    // The view is looked up once and used both for the field and for the listener, so the stored
    // field and the clickable view are the same instance.
    view = Utils.findRequiredView(source, R.id.rightnow_apply, "field 'rightnow_apply' and method 'onViewClicked'");
    target.rightnow_apply = Utils.castView(view, R.id.rightnow_apply, "field 'rightnow_apply'", TextView.class);
    view2131297645 = view;
    // ButterKnife's debouncing listener uses one gate shared by all such listeners. A second tap,
    // even on another bound button, is dropped until the first click's re-enable has been posted
    // and run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_contact, "field 'phone_contact' and method 'onViewClicked'");
    target.phone_contact = Utils.castView(view, R.id.phone_contact, "field 'phone_contact'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    target.announcer_avatar = Utils.findRequiredViewAsType(source, R.id.announcer_avatar, "field 'announcer_avatar'", RoundedImageView.class);
    target.announcer_name = Utils.findRequiredViewAsType(source, R.id.announcer_name, "field 'announcer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.announcer_follow, "field 'announcer_follow' and method 'onViewClicked'");
    target.announcer_follow = Utils.castView(view, R.id.announcer_follow, "field 'announcer_follow'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // navigation, online_contact and work_time_qaq only get a click listener. The activity has no
    // field for them and sees them only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_contact, "method 'onViewClicked'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared before any other work, so calling unbind a second time
    // reaches the throw instead of touching the views again.
    ApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field in the activity is null. Code that reads them later must
    // expect that.
    target.apply_detail_titleBar = null;
    target.parttime_title = null;
    target.office_type = null;
    target.office_people_num = null;
    target.office_money = null;
    target.office_date = null;
    target.office_time = null;
    target.office_address = null;
    target.office_introduction = null;
    target.rightnow_apply = null;
    target.phone_contact = null;
    target.recycler_img = null;
    target.announcer_avatar = null;
    target.announcer_name = null;
    target.announcer_follow = null;
    target.linear = null;

    // Each listener captures the target, so leaving it on the view would keep the activity
    // reachable through that view. The listener is removed first and the handle is cleared after.
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
  }
}
