/*
 * Looks up the order-details screen's views inside a root view, assigns them to the activity's
 * fields, and wires three of them to the activity's one onViewClicked handler; unbind undoes all
 * of it. The one-argument constructor uses the window's decor view as that root, so the activity's
 * content view must be set before either constructor runs. The three clickable views are also kept
 * in this object's own fields, because unbind still needs them to detach listeners after the
 * activity's fields have been nulled.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared, so a second unbind call throws.
   */
  private OrderDetailsActivity target;

  private View linearWuAddressView;

  private View linearAddressView;

  private View duihuanTvView;

  /**
   * Delegates to the two-argument constructor with the whole window hierarchy as the lookup root.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // ID is absent from source or the view is not of the requested class, so the layout and the
    // activity's field types must stay in step.
    target.od_titleBar = Utils.findRequiredViewAsType(source, R.id.od_titleBar, "field 'od_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.linear_wu_address, "field 'linear_wu_address' and method 'onViewClicked'");
    target.linear_wu_address = Utils.castView(view, R.id.linear_wu_address, "field 'linear_wu_address'", LinearLayout.class);
    linearWuAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been
    // released, so a double tap reaches onViewClicked once; each handler passes the clicked view
    // so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; its previous value is already saved in linearWuAddressView.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linear_address' and method 'onViewClicked'");
    target.linear_address = Utils.castView(view, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.put_name = Utils.findRequiredViewAsType(source, R.id.put_name, "field 'put_name'", TextView.class);
    target.put_phone = Utils.findRequiredViewAsType(source, R.id.put_phone, "field 'put_phone'", TextView.class);
    target.put_address_str = Utils.findRequiredViewAsType(source, R.id.put_address_str, "field 'put_address_str'", TextView.class);
    target.commodity_logo = Utils.findRequiredViewAsType(source, R.id.commodity_logo, "field 'commodity_logo'", RoundedImageView.class);
    target.commodity_name = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodity_name'", TextView.class);
    target.commodity_integral = Utils.findRequiredViewAsType(source, R.id.commodity_integral, "field 'commodity_integral'", TextView.class);
    target.jf = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf'", TextView.class);
    target.commodity_money = Utils.findRequiredViewAsType(source, R.id.commodity_money, "field 'commodity_money'", TextView.class);
    target.jg = Utils.findRequiredViewAsType(source, R.id.jg, "field 'jg'", TextView.class);
    target.xu_commodity_integral = Utils.findRequiredViewAsType(source, R.id.xu_commodity_integral, "field 'xu_commodity_integral'", TextView.class);
    target.xu_jf = Utils.findRequiredViewAsType(source, R.id.xu_jf, "field 'xu_jf'", TextView.class);
    target.xu_commodity_money = Utils.findRequiredViewAsType(source, R.id.xu_commodity_money, "field 'xu_commodity_money'", TextView.class);
    target.xu_jg = Utils.findRequiredViewAsType(source, R.id.xu_jg, "field 'xu_jg'", TextView.class);
    target.is_money_word = Utils.findRequiredViewAsType(source, R.id.is_money_word, "field 'is_money_word'", TextView.class);
    target.is_integral_word = Utils.findRequiredViewAsType(source, R.id.is_integral_word, "field 'is_integral_word'", TextView.class);
    // duihuan_tv is both a field and a click source, so it is cast to TextView and also tracked in
    // duihuanTvView.
    view = Utils.findRequiredView(source, R.id.duihuan_tv, "field 'duihuan_tv' and method 'onViewClicked'");
    target.duihuan_tv = Utils.castView(view, R.id.duihuan_tv, "field 'duihuan_tv'", TextView.class);
    duihuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_content_et = Utils.findRequiredViewAsType(source, R.id.order_content_et, "field 'order_content_et'", EditText.class);
    target.commodity_num = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'commodity_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the null check and the resets below use the same reference after
    // the field is cleared.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout.
    target.od_titleBar = null;
    target.linear_wu_address = null;
    target.linear_address = null;
    target.put_name = null;
    target.put_phone = null;
    target.put_address_str = null;
    target.commodity_logo = null;
    target.commodity_name = null;
    target.commodity_integral = null;
    target.jf = null;
    target.commodity_money = null;
    target.jg = null;
    target.xu_commodity_integral = null;
    target.xu_jf = null;
    target.xu_commodity_money = null;
    target.xu_jg = null;
    target.is_money_word = null;
    target.is_integral_word = null;
    target.duihuan_tv = null;
    target.order_content_et = null;
    target.commodity_num = null;

    // Listeners are removed through this object's saved references, since the matching activity
    // fields were nulled above; this drops each listener's hold on the activity.
    linearWuAddressView.setOnClickListener(null);
    linearWuAddressView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    duihuanTvView.setOnClickListener(null);
    duihuanTvView = null;
  }
}
