/*
 * Connects a FpDetailsActivity to its layout. The constructor fills thirteen view fields by id. It
 * also routes clicks on five views (qy_linear, gr_linear, name_img, see_linear and submit_tv) to
 * the single onViewClicked, which branches on the view id. Those five views have no field in the
 * activity, so this object keeps their references only for unbind. unbind nulls the fields,
 * detaches each listener, and may run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FpDetailsActivity_ViewBinding implements Unbinder {
  private FpDetailsActivity target;

  /**
   * The first of five stored click views; each is kept solely so unbind can detach its listener.
   */
  private View view7f090413;

  private View view7f0901d3;

  private View view7f09032d;

  private View view7f0905ab;

  private View view7f090605;

  public FpDetailsActivity_ViewBinding(FpDetailsActivity target) {
    // Searches under the window's decor view, so the activity must call this only after
    // setContentView, as it does in loadViewLayout.
    this(target, target.getWindow().getDecorView());
  }

  public FpDetailsActivity_ViewBinding(final FpDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the layout or the view is of another type.
    target.fpd_titleBar = Utils.findRequiredViewAsType(source, R.id.fpd_titleBar, "field 'fpd_titleBar'", EasyTitleBar.class);
    target.qy_img = Utils.findRequiredViewAsType(source, R.id.qy_img, "field 'qy_img'", ImageView.class);
    target.gr_img = Utils.findRequiredViewAsType(source, R.id.gr_img, "field 'gr_img'", ImageView.class);
    target.linear_sh = Utils.findRequiredViewAsType(source, R.id.linear_sh, "field 'linear_sh'", LinearLayout.class);
    target.invoice_name_et = Utils.findRequiredViewAsType(source, R.id.invoice_name_et, "field 'invoice_name_et'", EditText.class);
    target.invoice_number_et = Utils.findRequiredViewAsType(source, R.id.invoice_number_et, "field 'invoice_number_et'", EditText.class);
    target.invoice_address_et = Utils.findRequiredViewAsType(source, R.id.invoice_address_et, "field 'invoice_address_et'", EditText.class);
    target.invoice_phone_et = Utils.findRequiredViewAsType(source, R.id.invoice_phone_et, "field 'invoice_phone_et'", EditText.class);
    target.invoice_bank_et = Utils.findRequiredViewAsType(source, R.id.invoice_bank_et, "field 'invoice_bank_et'", EditText.class);
    target.invoice_card_et = Utils.findRequiredViewAsType(source, R.id.invoice_card_et, "field 'invoice_card_et'", EditText.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    // The company option row; its click sets flag to 1 in the activity and triggers a new lookup.
    view = Utils.findRequiredView(source, R.id.qy_linear, "method 'onViewClicked'");
    view7f090413 = view;
    // Each listener is debounced, so a rapid double tap on submit or on an option does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gr_linear, "method 'onViewClicked'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_img, "method 'onViewClicked'");
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_linear, "method 'onViewClicked'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_tv is the last view wired; unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FpDetailsActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here before anything is
    // cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without view references once unbound.
    target.fpd_titleBar = null;
    target.qy_img = null;
    target.gr_img = null;
    target.linear_sh = null;
    target.invoice_name_et = null;
    target.invoice_number_et = null;
    target.invoice_address_et = null;
    target.invoice_phone_et = null;
    target.invoice_bank_et = null;
    target.invoice_card_et = null;
    target.content_et = null;
    target.email_et = null;
    target.money_tv = null;

    // The anonymous listeners hold the activity, so removing them stops these views from calling
    // back into it after unbind.
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
  }
}
