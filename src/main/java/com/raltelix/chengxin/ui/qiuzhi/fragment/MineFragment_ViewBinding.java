/*
 * Connects MineFragment to its layout. Seven display views are found by id and stored in the
 * fragment's fields. Seventeen clickable views each get a debounced listener that hands the tapped
 * view to the fragment's single onViewClicked. my_popularize is the only view that is both stored
 * in a fragment field and clickable. Each clickable view is also kept in a private field here, so
 * unbind can remove its listener after clearing the fragment's fields; unbind can run only once.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Like every view_ field below, kept only so unbind can remove the listener set on this view.
   */
  private View view_jife_linear;

  private View view_my_popularize;

  private View view_mine_info;

  private View view_qiehuan_linear;

  private View view_contact_us;

  private View view_delivery_record;

  private View view_part_time_record;

  private View view_my_wallet;

  private View view_customer_feedback;

  private View view_setting;

  private View view_about_us;

  private View view_credit_record;

  private View view_job_invite;

  private View view_my_follow;

  private View view_my_baodan;

  private View view_my_hexiaojilu;

  private View view_my_youhuijuan;

  /**
   * target is final because the anonymous listeners capture it; each listener keeps the fragment
   * reachable until unbind detaches it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One temporary reference, reused for each clickable view before that view is saved in its own
    // field.
    View view;
    // Throws if the id is missing from source or the view is not a RoundedImageView; the quoted
    // text names the field in the error.
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_age_sex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mine_age_sex'", TextView.class);
    target.money_balance_tv = Utils.findRequiredViewAsType(source, R.id.money_balance_tv, "field 'money_balance_tv'", TextView.class);
    // Only the SwipeRefreshLayout reference is stored here; its refresh listener is not set in
    // this class.
    target.mine_refresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mine_refresh'", SwipeRefreshLayout.class);
    target.job_invite_num = Utils.findRequiredViewAsType(source, R.id.job_invite_num, "field 'job_invite_num'", TextView.class);
    target.mine_view = Utils.findRequiredViewAsType(source, R.id.mine_view, "field 'mine_view'", FrameLayout.class);
    // Lookup for a method-only binding: it checks that the view exists but not its type, since
    // only the View setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.jife_linear, "method 'onViewClicked'");
    view_jife_linear = view;
    // DebouncingOnClickListener drops a click when another debounced click was handled just before
    // it, until a posted reset runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment receives the id of the view that was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    // my_popularize is found first, then castView checks that it is a LinearLayout before the
    // fragment field gets it.
    view = Utils.findRequiredView(source, R.id.my_popularize, "field 'my_popularize' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout; the same view object is also kept
    // in view_my_popularize.
    target.my_popularize = Utils.castView(view, R.id.my_popularize, "field 'my_popularize'", LinearLayout.class);
    view_my_popularize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
    view_mine_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each later block repeats three steps: find the view, remember it for unbind, attach a
    // forwarding listener. A new clickable view also needs its two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.qiehuan_linear, "method 'onViewClicked'");
    view_qiehuan_linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onViewClicked'");
    view_contact_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_record, "method 'onViewClicked'");
    view_delivery_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_time_record, "method 'onViewClicked'");
    view_part_time_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    view_my_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_feedback, "method 'onViewClicked'");
    view_customer_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view_about_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_record, "method 'onViewClicked'");
    view_credit_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // job_invite is bound here only as a click target; its count is shown in the separate
    // job_invite_num field.
    view = Utils.findRequiredView(source, R.id.job_invite, "method 'onViewClicked'");
    view_job_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onViewClicked'");
    view_my_follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_baodan, "method 'onViewClicked'");
    view_my_baodan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hexiaojilu, "method 'onViewClicked'");
    view_my_hexiaojilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; adding one after it still has to follow the same find, remember and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.my_youhuijuan, "method 'onViewClicked'");
    view_my_youhuijuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the fragment's fields are
    // reset.
    MineFragment target = this.target;
    // Guards against a second unbind; without it the code below would fail on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so bindings count as cleared even if a later step throws.
    this.target = null;

    target.mine_head = null;
    target.mine_nick = null;
    target.mine_age_sex = null;
    target.money_balance_tv = null;
    target.mine_refresh = null;
    target.job_invite_num = null;
    target.mine_view = null;
    // The field is cleared here with the others; the listener on the same view is removed below
    // through view_my_popularize.
    target.my_popularize = null;

    // Removing each listener drops the view's reference to the fragment, so taps after unbind no
    // longer reach onViewClicked.
    view_jife_linear.setOnClickListener(null);
    view_jife_linear = null;
    view_my_popularize.setOnClickListener(null);
    view_my_popularize = null;
    view_mine_info.setOnClickListener(null);
    view_mine_info = null;
    view_qiehuan_linear.setOnClickListener(null);
    view_qiehuan_linear = null;
    view_contact_us.setOnClickListener(null);
    view_contact_us = null;
    view_delivery_record.setOnClickListener(null);
    view_delivery_record = null;
    view_part_time_record.setOnClickListener(null);
    view_part_time_record = null;
    view_my_wallet.setOnClickListener(null);
    view_my_wallet = null;
    view_customer_feedback.setOnClickListener(null);
    view_customer_feedback = null;
    view_setting.setOnClickListener(null);
    view_setting = null;
    view_about_us.setOnClickListener(null);
    view_about_us = null;
    view_credit_record.setOnClickListener(null);
    view_credit_record = null;
    view_job_invite.setOnClickListener(null);
    view_job_invite = null;
    view_my_follow.setOnClickListener(null);
    view_my_follow = null;
    view_my_baodan.setOnClickListener(null);
    view_my_baodan = null;
    view_my_hexiaojilu.setOnClickListener(null);
    view_my_hexiaojilu = null;
    view_my_youhuijuan.setOnClickListener(null);
    // After this every private view_ field is null; none of them can be used again.
    view_my_youhuijuan = null;
  }
}

