/*
 * Connects a PartTimeDetailFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view and stores fifteen of them in the fragment's fields, checking
 * their types. It gives seven views a debouncing click listener, and all seven forward to the
 * fragment's single onViewClicked, which must tell them apart by the view it receives. Those seven
 * views are also kept here so that unbind can detach their listeners. The fragment's fields are
 * only usable after construction, and unbind works once: a second call throws.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class PartTimeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here marks the bindings as
   * already cleared.
   */
  private PartTimeDetailFragment target;

  /**
   * These seven references exist only so unbind can remove the click listeners. The navigation,
   * homepage, online-contact and work-time views have no fragment field, so these are their only
   * references.
   */
  private View announcerFollowView;
  private View rightnowApplyView;
  private View phoneContactView;
  private View navigationView;
  private View announcerHomepageView;
  private View onlineContactView;
  private View workTimeQaqView;

  /**
   * Each findRequired call throws if the id is absent from source, and the quoted description
   * names the binding in the error. A layout missing any of these views therefore fails here, not
   * later with a null field.
   */
  public PartTimeDetailFragment_ViewBinding(final PartTimeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
    target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
    target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", MoneyTTFTextView.class);
    target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", MoneyTTFTextView.class);
    target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", TextView.class);
    target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
    target.office_tip = Utils.findRequiredViewAsType(source, R.id.office_tip, "field 'office_tip'", TextView.class);
    target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
    target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
    target.announcer_avatar = Utils.findRequiredViewAsType(source, R.id.announcer_avatar, "field 'announcer_avatar'", RoundedImageView.class);
    target.announcer_name = Utils.findRequiredViewAsType(source, R.id.announcer_name, "field 'announcer_name'", TextView.class);
    // The view is looked up once and serves both the fragment field and the click listener. That
    // is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.announcer_follow, "field 'announcer_follow' and method 'onViewClicked'");
    target.announcer_follow = Utils.castView(view, R.id.announcer_follow, "field 'announcer_follow'", TextView.class);
    announcerFollowView = view;
    // Each click is passed through to the fragment's onViewClicked with the clicked view.
    // ButterKnife's debouncing suppresses a rapid repeat click on any of the debounced views until
    // the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightnow_apply, "field 'rightnow_apply' and method 'onViewClicked'");
    target.rightnow_apply = Utils.castView(view, R.id.rightnow_apply, "field 'rightnow_apply'", TextView.class);
    rightnowApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_contact, "field 'phone_contact' and method 'onViewClicked'");
    target.phone_contact = Utils.castView(view, R.id.phone_contact, "field 'phone_contact'", TextView.class);
    phoneContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    // This view only needs a listener, so it is never cast or assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.announcer_homepage, "method 'onViewClicked'");
    announcerHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_contact, "method 'onViewClicked'");
    onlineContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
    workTimeQaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before being cleared, so the field resets below can still
    // reach the fragment.
    PartTimeDetailFragment target = this.target;
    // A second unbind reaches this line with the field already null and throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parttime_title = null;
    target.office_type = null;
    target.office_people_num = null;
    target.office_money = null;
    target.office_date = null;
    target.office_time = null;
    target.office_tip = null;
    target.office_address = null;
    target.office_introduction = null;
    target.announcer_avatar = null;
    target.announcer_name = null;
    target.announcer_follow = null;
    target.rightnow_apply = null;
    target.phone_contact = null;
    target.recycler_img = null;

    // Each anonymous listener captures the final target. Removing the listeners stops these views
    // from holding the fragment after unbind, and nulling the fields drops this object's own
    // references to the views.
    announcerFollowView.setOnClickListener(null);
    announcerFollowView = null;
    rightnowApplyView.setOnClickListener(null);
    rightnowApplyView = null;
    phoneContactView.setOnClickListener(null);
    phoneContactView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    announcerHomepageView.setOnClickListener(null);
    announcerHomepageView = null;
    onlineContactView.setOnClickListener(null);
    onlineContactView = null;
    workTimeQaqView.setOnClickListener(null);
    workTimeQaqView = null;
  }
}
