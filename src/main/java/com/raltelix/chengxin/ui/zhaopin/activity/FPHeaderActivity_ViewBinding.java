/*
 * Connects a FPHeaderActivity to its layout. The constructor looks up twelve views by id under a
 * source view, checks their type and assigns them to the activity's fields. Three more views,
 * qy_linear, gr_linear and sava_tv, get debouncing click listeners that all forward to the
 * activity's onViewClicked. The activity holds no reference to these three click sources, so they
 * are kept in private fields for unbind to detach. unbind clears every assigned field and listener
 * and may run only once after construction.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class FPHeaderActivity_ViewBinding implements Unbinder {
  private FPHeaderActivity target;

  private View qyLinearView;

  private View grLinearView;

  private View savaTvView;

  public FPHeaderActivity_ViewBinding(FPHeaderActivity target) {
    // With no source given, the window's decor view is the search root, so each required id must
    // be inside the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public FPHeaderActivity_ViewBinding(final FPHeaderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted field name in its message, if the id is missing
    // or the view is of another class, so layout mismatches surface when the activity binds.
    target.fps_titleBar = Utils.findRequiredViewAsType(source, R.id.fps_titleBar, "field 'fps_titleBar'", EasyTitleBar.class);
    target.qy_img = Utils.findRequiredViewAsType(source, R.id.qy_img, "field 'qy_img'", ImageView.class);
    target.gr_img = Utils.findRequiredViewAsType(source, R.id.gr_img, "field 'gr_img'", ImageView.class);
    target.linear_sh = Utils.findRequiredViewAsType(source, R.id.linear_sh, "field 'linear_sh'", LinearLayout.class);
    target.linear_mr = Utils.findRequiredViewAsType(source, R.id.linear_mr, "field 'linear_mr'", LinearLayout.class);
    target.direct_admit = Utils.findRequiredViewAsType(source, R.id.direct_admit, "field 'direct_admit'", CheckBox.class);
    target.invoice_name = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'invoice_name'", EditText.class);
    target.invoice_number = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoice_number'", EditText.class);
    target.invoice_address = Utils.findRequiredViewAsType(source, R.id.invoice_address, "field 'invoice_address'", EditText.class);
    target.invoice_phone = Utils.findRequiredViewAsType(source, R.id.invoice_phone, "field 'invoice_phone'", EditText.class);
    target.invoice_bank = Utils.findRequiredViewAsType(source, R.id.invoice_bank, "field 'invoice_bank'", EditText.class);
    target.invoice_card = Utils.findRequiredViewAsType(source, R.id.invoice_card, "field 'invoice_card'", EditText.class);
    // The three click sources all reach the same handler, which tells them apart by view.getId().
    view = Utils.findRequiredView(source, R.id.qy_linear, "method 'onViewClicked'");
    qyLinearView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on sava_tv does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gr_linear, "method 'onViewClicked'");
    grLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sava_tv, "method 'onViewClicked'");
    savaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FPHeaderActivity target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on the already-nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fps_titleBar = null;
    target.qy_img = null;
    target.gr_img = null;
    target.linear_sh = null;
    target.linear_mr = null;
    target.direct_admit = null;
    target.invoice_name = null;
    target.invoice_number = null;
    target.invoice_address = null;
    target.invoice_phone = null;
    target.invoice_bank = null;
    target.invoice_card = null;

    // The listeners capture target, so they are removed after the fields are cleared to drop the
    // last references from the views to the activity.
    qyLinearView.setOnClickListener(null);
    qyLinearView = null;
    grLinearView.setOnClickListener(null);
    grLinearView = null;
    savaTvView.setOnClickListener(null);
    savaTvView = null;
  }
}
