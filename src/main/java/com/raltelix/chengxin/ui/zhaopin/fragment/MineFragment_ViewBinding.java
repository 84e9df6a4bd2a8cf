/*
 * Connects a MineFragment to its inflated layout. The constructor looks up views in source by
 * resource id and writes six of them straight into the fragment's fields. It gives seventeen views
 * a debounced click listener, and every listener forwards to the fragment's one
 * onViewClicked(View) handler. Each clicked view is also kept in a private field so unbind() can
 * detach its listener later. unbind() is meant to run once after construction: it drops the
 * fragment reference, nulls the fragment's view fields and removes every listener, and a second
 * call throws.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handler is called; unbind() sets it to null,
   * which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each viewNNNN field holds a view that got a click listener in the constructor, kept only so
   * unbind() can clear that listener and let go of the view.
   */
  private View view2101;

  private View view2102;

  private View view2111;

  private View view2110;

  private View view2108;

  private View view2106;

  private View view2104;

  private View view2105;

  private View view2103;

  private View view2107;

  private View view2099;

  private View view2096;

  private View view2098;

  private View view2097;

  private View view2100;

  private View view2113;

  private View view2109;

  /**
   * All lookups run against source, the root of the fragment's layout. findRequiredView and
   * findRequiredViewAsType throw if an id is absent, and the AsType form also throws on a wrong
   * type. The quoted text names the field or method in that error, so a layout missing any of
   * these ids fails here rather than at first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A reused scratch variable: each click-bound view passes through it before it is saved in its
    // own field.
    View view;
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_age_sex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mine_age_sex'", TextView.class);
    target.mine_view = Utils.findRequiredViewAsType(source, R.id.mine_view, "field 'mine_view'", FrameLayout.class);
    // my_popularize is both a field and a click source, so it is looked up once as a plain View
    // and then cast to LinearLayout with castView.
    view = Utils.findRequiredView(source, R.id.my_popularize, "field 'my_popularize' and method 'onViewClicked'");
    target.my_popularize = Utils.castView(view, R.id.my_popularize, "field 'my_popularize'", LinearLayout.class);
    view2101 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once; the fragment tells the sources apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money_balance_tv = Utils.findRequiredViewAsType(source, R.id.money_balance_tv, "field 'money_balance_tv'", TextView.class);
    // From here on the views serve only clicks, so nothing is written into the fragment and the
    // view is kept only in its own field.
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
    view2102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_invite_record, "method 'onViewClicked'");
    view2111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    view2110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_baodan, "method 'onViewClicked'");
    view2108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onViewClicked'");
    view2106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_feedback, "method 'onViewClicked'");
    view2104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view2105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    view2103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_talents_list, "method 'onViewClicked'");
    view2107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_insurance, "method 'onViewClicked'");
    view2099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_liushui, "method 'onViewClicked'");
    view2096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_youhuijuan, "method 'onViewClicked'");
    view2098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hexiaojilu, "method 'onViewClicked'");
    view2097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao, "method 'onViewClicked'");
    view2100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiehuan_linear, "method 'onViewClicked'");
    view2113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_linear, "method 'onViewClicked'");
    view2109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the fragment's fields.
    MineFragment target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references into the old view tree.
    target.mine_head = null;
    target.mine_nick = null;
    target.mine_age_sex = null;
    target.mine_view = null;
    target.my_popularize = null;
    target.money_balance_tv = null;

    // Each listener is removed before its field is cleared; the anonymous listeners capture the
    // fragment, so a view that stays reachable would otherwise keep the fragment reachable too.
    view2101.setOnClickListener(null);
    view2101 = null;
    view2102.setOnClickListener(null);
    view2102 = null;
    view2111.setOnClickListener(null);
    view2111 = null;
    view2110.setOnClickListener(null);
    view2110 = null;
    view2108.setOnClickListener(null);
    view2108 = null;
    view2106.setOnClickListener(null);
    view2106 = null;
    view2104.setOnClickListener(null);
    view2104 = null;
    view2105.setOnClickListener(null);
    view2105 = null;
    view2103.setOnClickListener(null);
    view2103 = null;
    view2107.setOnClickListener(null);
    view2107 = null;
    view2099.setOnClickListener(null);
    view2099 = null;
    view2096.setOnClickListener(null);
    view2096 = null;
    view2098.setOnClickListener(null);
    view2098 = null;
    view2097.setOnClickListener(null);
    view2097 = null;
    view2100.setOnClickListener(null);
    view2100 = null;
    view2113.setOnClickListener(null);
    view2113 = null;
    view2109.setOnClickListener(null);
    view2109 = null;
  }
}
