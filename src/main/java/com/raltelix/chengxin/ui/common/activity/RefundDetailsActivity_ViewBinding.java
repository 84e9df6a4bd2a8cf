/*
 * Binds RefundDetailsActivity's layout into its fields: twenty-two views are looked up and cast,
 * and the two copy buttons get debounced click listeners that call onViewClicked. Each required
 * lookup fails with the quoted field or method name if the view is absent or has another type. A
 * layout change that drops one of these ids therefore breaks when the views are bound, not later.
 * unbind undoes this exactly once: it nulls each field and removes both copy listeners.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing the bindings twice.
   */
  private RefundDetailsActivity target;

  /**
   * The copy views are kept only so that unbind can detach the listeners attached to them.
   */
  private View viewCopyTv;

  private View viewCopyTv2;

  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
    target.commodity_logo = Utils.findRequiredViewAsType(source, R.id.commodity_logo, "field 'commodity_logo'", RoundedImageView.class);
    target.order_commodity_name = Utils.findRequiredViewAsType(source, R.id.order_commodity_name, "field 'order_commodity_name'", TextView.class);
    target.order_commodity_num = Utils.findRequiredViewAsType(source, R.id.order_commodity_num, "field 'order_commodity_num'", TextView.class);
    target.refund_type = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refund_type'", TextView.class);
    target.refund_pay_money = Utils.findRequiredViewAsType(source, R.id.refund_pay_money, "field 'refund_pay_money'", TextView.class);
    target.refund_pay_integral = Utils.findRequiredViewAsType(source, R.id.refund_pay_integral, "field 'refund_pay_integral'", TextView.class);
    target.shuoming_tv = Utils.findRequiredViewAsType(source, R.id.shuoming_tv, "field 'shuoming_tv'", TextView.class);
    target.refund_word = Utils.findRequiredViewAsType(source, R.id.refund_word, "field 'refund_word'", TextView.class);
    target.refund_cl_word = Utils.findRequiredViewAsType(source, R.id.refund_cl_word, "field 'refund_cl_word'", TextView.class);
    target.refund_th_name = Utils.findRequiredViewAsType(source, R.id.refund_th_name, "field 'refund_th_name'", TextView.class);
    target.refund_th_address = Utils.findRequiredViewAsType(source, R.id.refund_th_address, "field 'refund_th_address'", TextView.class);
    target.refund_th_bz = Utils.findRequiredViewAsType(source, R.id.refund_th_bz, "field 'refund_th_bz'", TextView.class);
    target.refund_th_show = Utils.findRequiredViewAsType(source, R.id.refund_th_show, "field 'refund_th_show'", LinearLayout.class);
    target.odd_button = Utils.findRequiredViewAsType(source, R.id.odd_button, "field 'odd_button'", LinearLayout.class);
    target.odd_word_tv = Utils.findRequiredViewAsType(source, R.id.odd_word_tv, "field 'odd_word_tv'", TextView.class);
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
    // commit_tv is bound as a plain field with no click handler here. The activity attaches its
    // own listener in refundSuccess.
    target.commit_tv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.odd_word_et = Utils.findRequiredViewAsType(source, R.id.odd_word_et, "field 'odd_word_et'", EditText.class);
    target.wuliu_et = Utils.findRequiredViewAsType(source, R.id.wuliu_et, "field 'wuliu_et'", EditText.class);
    target.commit_tv2 = Utils.findRequiredViewAsType(source, R.id.commit_tv2, "field 'commit_tv2'", TextView.class);
    // Both copy views call the same onViewClicked, which tells them apart by view id. The
    // debouncing listener ignores a click that arrives right after another one.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    viewCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv2, "method 'onViewClicked'");
    viewCopyTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // Reading and clearing target first means the field resets below run only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.od_titleBar = null;
    target.commodity_logo = null;
    target.order_commodity_name = null;
    target.order_commodity_num = null;
    target.refund_type = null;
    target.refund_pay_money = null;
    target.refund_pay_integral = null;
    target.shuoming_tv = null;
    target.refund_word = null;
    target.refund_cl_word = null;
    target.refund_th_name = null;
    target.refund_th_address = null;
    target.refund_th_bz = null;
    target.refund_th_show = null;
    target.odd_button = null;
    target.odd_word_tv = null;
    target.photo_list = null;
    target.commit_tv = null;
    target.reason_tv = null;
    target.odd_word_et = null;
    target.wuliu_et = null;
    target.commit_tv2 = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity passed to the constructor.
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
    viewCopyTv2.setOnClickListener(null);
    viewCopyTv2 = null;
  }
}
