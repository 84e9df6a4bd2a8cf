/*
 * Binds the refund form's views into RefundActivity fields and sends clicks on the reason row and
 * the commit button to the activity's onViewClicked, following ButterKnife's Unbinder contract.
 * The constructor looks each view up under one root view and fails at once if a view is missing or
 * has the wrong type. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind may run only once: it nulls each bound field and drops both listeners, so the activity
 * keeps no view references after teardown.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private RefundActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to this view.
   */
  private View viewLinearReason;

  private View viewCommitTv;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", RecyclerView.class);
    target.commodity_logo = Utils.findRequiredViewAsType(source, R.id.commodity_logo, "field 'commodity_logo'", RoundedImageView.class);
    target.order_commodity_name = Utils.findRequiredViewAsType(source, R.id.order_commodity_name, "field 'order_commodity_name'", TextView.class);
    target.order_commodity_num = Utils.findRequiredViewAsType(source, R.id.order_commodity_num, "field 'order_commodity_num'", TextView.class);
    target.refund_type = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refund_type'", TextView.class);
    target.refund_pay_money = Utils.findRequiredViewAsType(source, R.id.refund_pay_money, "field 'refund_pay_money'", TextView.class);
    target.refund_pay_integral = Utils.findRequiredViewAsType(source, R.id.refund_pay_integral, "field 'refund_pay_integral'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    // Both clickable views share one handler, and the activity tells them apart by the view passed
    // in. The debouncing listener ignores a click that arrives right after another, so a quick
    // double tap is handled once.
    view = Utils.findRequiredView(source, R.id.linear_reason, "method 'onViewClicked'");
    viewLinearReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onViewClicked'");
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // target is cleared before the fields are reset, so any later unbind call throws here instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.od_titleBar = null;
    target.photo_list = null;
    target.commodity_logo = null;
    target.order_commodity_name = null;
    target.order_commodity_num = null;
    target.refund_type = null;
    target.refund_pay_money = null;
    target.refund_pay_integral = null;
    target.edit = null;
    target.reason_tv = null;

    viewLinearReason.setOnClickListener(null);
    viewLinearReason = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
  }
}
